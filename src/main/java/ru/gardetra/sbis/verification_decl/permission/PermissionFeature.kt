package ru.gardetra.sbis.verification_decl.permission

/**
 * Фича прав доступа пользователя.
 */
interface PermissionFeature
