package ru.gardetra.sbis.crud.sale.model

/**
 * Версия формата фискальных документов (ФФД) и её код у ККТ.
 */
enum class DocumentFdVersion(val code: Int, val versionName: String) {
    FD_VERSION_1_0(1, "1.0"),
    FD_VERSION_1_05(2, "1.05"),
    FD_VERSION_1_1(3, "1.1"),
    FD_VERSION_1_2(4, "1.2");

    companion object {
        fun getDocumentFdVersionByCode(code: Int?): DocumentFdVersion? = values().firstOrNull { it.code == code }
    }
}
