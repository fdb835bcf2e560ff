package ru.gardetra.sbis.viper.arch.router

/**
 * Прокси роутера для презентера: роутер есть, пока экран запущен. Команды, пришедшие без
 * роутера, выполняются, когда он появится.
 */
class RouterProxy<R : Any> {

    private val pendingCommands = mutableListOf<R.() -> Unit>()

    var router: R? = null
        set(value) {
            field = value
            if (value != null) {
                val commands = pendingCommands.toList()
                pendingCommands.clear()
                commands.forEach { value.it() }
            }
        }

    /** Выполнить переход роутером. */
    fun execute(command: R.() -> Unit) {
        router?.command() ?: pendingCommands.add(command)
    }

    fun onDestroy() {
        router = null
        pendingCommands.clear()
    }
}
