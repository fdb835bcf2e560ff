package ru.gardetra.sbis.common_appmarket.data

/**
 * Архитектуры процессора, под которые собираются дистрибутивы.
 */
enum class Abi(val value: String) {
    ARM64_V8A("arm64-v8a"),
    ARMEABI_V7A("armeabi-v7a"),
    X86_64("x86_64");

    companion object {

        /** Архитектура по имени из [android.os.Build.SUPPORTED_ABIS], null для остальных. */
        fun fromString(value: String): Abi? = values().firstOrNull { it.value == value }
    }
}
