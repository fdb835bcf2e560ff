package ru.gardetra.sbis.login.retail.auth

import java.util.UUID

/** UUID из строки вида "xxxxxxxx-xxxx-...". */
fun String.toUuid(): UUID = UUID.fromString(this)
