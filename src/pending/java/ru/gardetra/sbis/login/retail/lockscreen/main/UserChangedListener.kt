package ru.gardetra.sbis.login.retail.lockscreen.main

import ru.gardetra.sbis.login.retail.users.presentation.viewmodel.UserVm

/** Интерфейс для уведомления основного фрагмента об изменении пользователя */
interface UserChangedListener {

    /** Метод для уведомления об изменении пользователя */
    fun onUserChanged(userVm: UserVm)
}
