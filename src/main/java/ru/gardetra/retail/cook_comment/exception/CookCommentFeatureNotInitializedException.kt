package ru.gardetra.retail.cook_comment.exception

/**
 * Исключение, которое выбрасывается при обращении к недоступному функционалу модуля
 *  "Комментарий для повара".
 */
class CookCommentFeatureNotInitializedException :
    Exception("Модуль `Комментарий для повара` не инициализирован!")
