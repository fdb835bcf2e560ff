package ru.gardetra.retail.sale_register.client.utils

/**
 * Возвращает строку в случае, если она не является "пустой", т.е. содержит хотя бы один непробельный символ, иначе null
 */
fun String.takeIfNotBlank() = this.takeUnless(String::isBlank)
