package ru.gardetra.retail.cashboxescommon.interactor

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import ru.gardetra.retail.cashboxescommon.model.CommonRemainders
import ru.gardetra.retail.cashboxescommon.repository.RemaindersRepository

/**
 * Интерактор для взаимодействия с данными об остатках на основе информации из продажи.
 *
 * @param repository: Репозиторий.
 */
class RemaindersInteractor @Inject internal constructor(
    private val repository: RemaindersRepository
) {

    /**
     * Получение номенклатур
     * с нулевыми остатками
     * из продажи по ее uuid.
     */
    fun getSaleAbsentNomenclatures(saleUuid: UUID): Single<List<CommonRemainders>> {
        // The repository call is deferred until subscription and runs on the io scheduler. Any
        // exception it throws becomes onError, and the result arrives on the main thread.
        return Single.fromCallable { repository.getSaleAbsentNomenclatures(saleUuid) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
