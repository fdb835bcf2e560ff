package ru.gardetra.retail.sale_register.filled_register.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting
import ru.gardetra.retail.sale_register.filled_register.data.SaleChangedEventArgs

class SaleInteractor(private val productCodeRepository: ProductCodeRepository) {

    /** Соответствует ли серийный номер шаблону вида учёта [subAccounting]. */
    fun checkSerialNumberPatternMatching(serialNumber: String, subAccounting: SubAccounting): Single<Boolean> =
        Single.fromCallable { productCodeRepository.checkSerialNumberPatternMatching(serialNumber, subAccounting) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Изменения продажи из ядра; ядро здесь меняет продажу синхронно и таких событий не шлет. */
    val saleChangedEvents: Observable<SaleChangedEventArgs> = Observable.never()
}
