// Stand-in for the workplace's barcode scanner device (no real scanner is attached here): each code it reads goes to
// the window in front, as a scanner in keyboard mode types its codes into the app that has the focus.
package ru.gardetra.devices.generic.generated

/**
 * Сканер штрихкодов рабочего места: считанный код получает читатель, подключенный последним (окно на переднем плане).
 */
object ScannerDevice {

    @Volatile
    private var reader: ((String) -> Unit)? = null

    /** Получать коды сканера в [reader]; возвращает отключение. */
    fun connect(reader: (String) -> Unit): () -> Unit {
        this.reader = reader
        return { if (this.reader === reader) this.reader = null }
    }

    /** Сканер считал код [code]. */
    fun scan(code: String) {
        reader?.invoke(code)
    }
}
