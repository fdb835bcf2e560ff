package ru.gardetra.sbis.salesimple.controller

import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.salesimple.model.NomenclatureSource
import ru.gardetra.sbis.salesimple.model.Page
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclature
import ru.gardetra.sbis.salesimple.model.SimplifiedNomenclatureSection

/**
 * Репозиторий для загрузки данных упрощенной продажи.
 */
interface SaleSimpleRepository {
    /**
     * Загружает корневые номенклатуры.
     *
     * @param priceListId идентификатор прайс-листа
     * @param columnCount количество колонок
     * @param rowCount количество строк
     */
    fun getRootNomenclatures(
        priceListId: Long,
        columnCount: Int,
        rowCount: Int
    ): Single<Page<SimplifiedNomenclature>>

    /**
     * Загружает секции по идентификатору секции.
     *
     * @param sectionId идентификатор секции
     * @param source источник номенклатур
     * @param columnCount количество колонок
     * @param rowCount количество строк
     * @param excludedFolders исключенные папки, которые не должны быть в результате
     */
    fun getSectionsBySection(
        sectionId: Long,
        source: NomenclatureSource,
        columnCount: Int,
        rowCount: Int,
        excludedFolders: ArrayList<UUID>
    ): Single<Page<SimplifiedNomenclatureSection>>

    /**
     * Загружает номенклатуры по идентификатору секции.
     */
    fun getNomenclaturesBySection(
        sectionId: Long,
        priceListId: Long,
        columnCount: Int,
        rowCount: Int,
        excludedFolders: ArrayList<UUID>
    ): Single<Page<SimplifiedNomenclature>>
}
