package ru.gardetra.sbis.logging.domain

/**
 * Сервис доставки логов. Передаётся модулям как зависимость; своих методов, вызываемых ими, у него нет.
 */
interface LogDeliveryService
