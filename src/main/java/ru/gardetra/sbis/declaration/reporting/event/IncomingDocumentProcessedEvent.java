package ru.gardetra.sbis.declaration.reporting.event;

import androidx.annotation.NonNull;

import ru.gardetra.sbis.declaration.notification.NotificationUUID;

/**
 * Событие обработки входящего документа.
 * Документ считается обработанным при фиксации отправки его реквизитов.
 */
public class IncomingDocumentProcessedEvent {

    @NonNull
    public final NotificationUUID notificationUuid;

    public IncomingDocumentProcessedEvent(@NonNull final NotificationUUID notificationUuid) {
        this.notificationUuid = notificationUuid;
    }
}
