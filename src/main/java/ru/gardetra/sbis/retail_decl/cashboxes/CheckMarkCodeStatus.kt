package ru.gardetra.sbis.retail_decl.cashboxes

/** Статус проверки кода маркировки; все статусы до [SUCCESS] - неуспешные. */
enum class CheckMarkCodeStatus { NOT_CHECKED, ERROR, SUCCESS }
