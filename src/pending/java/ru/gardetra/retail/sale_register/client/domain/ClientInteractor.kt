package ru.gardetra.retail.sale_register.client.domain

import androidx.annotation.WorkerThread
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.retail.sale_register.client.Client
import ru.gardetra.retail.sale_register.client.ClientSelectedEvent
import ru.gardetra.retail.sale_register.client.repository.ClientRepository
import ru.gardetra.sbis.common.rx.RxBus

/**
 * Класс для выполнения бизнес логики, связанной с работой с данными о клиенте
 *
 */
class ClientInteractor @Inject constructor(private val clientRepository: ClientRepository,
                                           private val rxBus: RxBus) {

    /**
     * Получить клиента по идентификатору
     *
     * @return [Single] с [Client] - объектами клиента
     */
    fun getClient(clientUUID: UUID): Single<Client> {
        // The repository call runs on the io scheduler only once subscribed; the client, or any
        // exception it throws, arrives on the main thread.
        return Single.fromCallable { clientRepository.getClient(clientUUID) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Возвращает [Observable], с помощью которого возможно получение событий выбора клиента в других экранах
     *
     * @return [Observable]
     */
    fun getClientSelectedEventObservable(): Observable<ClientSelectedEvent> {
        // Selection events published by other screens reach subscribers on the main thread, so
        // handlers may update views directly.
        return rxBus.subscribe(ClientSelectedEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Получить список клиентов по строке поиска
     */
    @WorkerThread
    fun getClientsSync(searchString: String): List<Client> {
        // Blocks the caller: no scheduler is applied here.
        return clientRepository.getClients(searchString)
    }
}
