package ru.gardetra.retail.cashboxescommon.model

/**
 * Модель обязательного дополнительного поля для покупателя
 */
enum class ClientDataType {

    /**
     * ФИО
     */
    FIO,

    /**
     * Телефон
     */
    PHONE,

    /**
     * E-mail
     */
    EMAIL,

    /**
     * Адрес
     */
    ADDRESS,

    /**
     * Пол
     */
    GENDER,

    /**
     * Дата рождения
     */
    BIRTHDATE

}
