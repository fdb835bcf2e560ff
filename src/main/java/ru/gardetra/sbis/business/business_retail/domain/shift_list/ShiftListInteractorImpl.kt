/*
 * Reads the shift list through BaseRequestInteractor. Its read command converts results of the
 * generated ShiftListFilter, imported under an alias to avoid a clash with the domain filter of
 * the same name. Before the command is built, ShiftListMapper is given the constructor's filter.
 */
package ru.gardetra.sbis.business.business_retail.domain.shift_list

import ru.gardetra.sbis.business.business_retail.data.shift_list.ShiftListRepository
import ru.gardetra.sbis.business.business_retail.data.shift_list.mapper.ShiftListMapper
import ru.gardetra.sbis.business.common.domain.interactor.command.CrudCommand
import ru.gardetra.sbis.business.common.domain.interactor.command.impl.BaseReadCommand
import ru.gardetra.sbis.business.common.domain.interactor.impl.BaseRequestInteractor
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.mobile.ofd_reports.generated.ListResultOfShiftListInfoMapOfStringString
import ru.gardetra.sbis.mobile.ofd_reports.generated.ShiftListFilter as NativeShiftListFilter

/** Интерактор списка смен. */
internal class ShiftListInteractorImpl(
    filter: ShiftListFilter,
    repository: ShiftListRepository,
    mapper: ShiftListMapper,
    networkUtils: NetworkUtils
) : BaseRequestInteractor<ShiftListResult, ShiftListFilter>(filter, repository) {

    /**
     * setFilter runs once, here, with the filter passed to the constructor, and before
     * BaseReadCommand receives the mapper.
     */
    override val fetchCommand: CrudCommand<ShiftListResult, ShiftListFilter> =
        BaseReadCommand<ListResultOfShiftListInfoMapOfStringString, ShiftListResult, NativeShiftListFilter, ShiftListFilter>(
            repository, mapper.also { it.setFilter(filter) }, networkUtils
        )
}
