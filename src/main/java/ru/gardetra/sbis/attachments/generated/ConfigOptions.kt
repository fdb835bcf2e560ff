/*
 * Holds only string constants used as keys for a read-write settings section; instances carry no
 * state.
 */
package ru.gardetra.sbis.attachments.generated

/**
 * Опции для настроечного раздела чтения-записи
 */
class ConfigOptions {

    override fun toString(): String {
        return "ConfigOptions{" + "}"
    }

    companion object {
        const val IS_PRINT_TEMPL_FEATURE_ON = "print_templ_mobile"
        const val MOB_PRINT_FORM = "MobilePrintingForm"
        const val USER_ID = "UserId"
    }
}
