package ru.gardetra.sbis.verification_decl.auth.auth_shared

/**
 * Функциональность, которую модуль авторизации разделяет с приложением.
 */
interface AuthSharedFeature
