package ru.gardetra.sbis.verification_decl.login.event

/**
 * Событие хоста авторизации: смена адреса сервера.
 *
 * @property host новый адрес.
 */
class HostEvent(val host: String)
