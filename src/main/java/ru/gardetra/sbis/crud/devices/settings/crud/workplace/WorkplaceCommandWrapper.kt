package ru.gardetra.sbis.crud.devices.settings.crud.workplace

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.gardetra.devices.settings.generated.Workplace

/**
 * Команды над рабочим местом этого устройства.
 */
class WorkplaceCommandWrapper(private val repository: WorkplaceRepository) {

    /**
     * Текущее рабочее место; ошибка, если устройство не привязано к рабочему месту.
     */
    fun fetch(): Single<Workplace> =
        Single.fromCallable { repository.current() ?: throw NoSuchElementException("Устройство не привязано к рабочему месту") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Сохраняет точку продаж [salesPoint] рабочего места [id]. */
    fun saveSalesPoint(id: Long, salesPoint: String): Single<Workplace> =
        Single.fromCallable { repository.setSalesPoint(id, salesPoint) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
