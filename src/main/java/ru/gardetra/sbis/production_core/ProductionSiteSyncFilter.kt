package ru.gardetra.sbis.production_core

/**
 * Вспомогательный класс фильтра для синхронизации участков.
 */
class ProductionSiteSyncFilter
/**
 * Вспомогательный фильтр для получения (синхронизации) данных по участкам.
 * @param visible `true` - объекты, попадающие под фильтр должны быть видны.
 * @param deleted Фильтр по признаку удаления.
 */
    (
        /**
         * `true` - объекты, попадающие под фильтр должны быть видны.
         */
    var visible: Boolean? = null,

        /**
         * Фильтр по признаку удаления.
         */
    var deleted: Boolean? = null) {

    /**
     * Преобразовать в строку.
     * @return Строку с подробным описанием объекта.
     */
    override fun toString(): String {
        // Both flags are Boolean?, so each has three states. For example, visible=true with
        // deleted unset gives ProductionSiteSyncFilter{visible=true,deleted=null}.
        var sb = "ProductionSiteSyncFilter{" + "visible=" + visible
        sb += ",deleted=" + deleted
        return "$sb}"
    }


}
