package ru.gardetra.sbis.login.common.host.domain

import io.reactivex.subjects.Subject
import javax.inject.Inject
import ru.gardetra.sbis.login.common.host.data.HostRepository
import ru.gardetra.sbis.verification_decl.login.event.HostEvent

/**
 * Хост сервера авторизации при старте приложения.
 */
class HostInteractor @Inject constructor(
    private val hostRepository: HostRepository,
    private val hostSubject: Subject<HostEvent>
) {

    /**
     * Сообщает текущий хост в шину событий хоста, не подписываясь на его смену.
     */
    fun initHostWithoutSubscription() {
        hostSubject.onNext(HostEvent(hostRepository.host))
    }
}
