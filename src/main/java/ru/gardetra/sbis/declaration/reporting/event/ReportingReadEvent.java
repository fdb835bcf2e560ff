package ru.gardetra.sbis.declaration.reporting.event;

import androidx.annotation.NonNull;

import ru.gardetra.sbis.declaration.notification.NotificationUUID;

/**
 * Событие «Доработанный отчет прочитан».
 * Происходит при открытии карточки с доработанным отчетом.
 */
public class ReportingReadEvent {

    @NonNull
    public final NotificationUUID notificationUuid;

    /**
     * The UUID is not checked for null here. The annotation only warns at compile time.
     */
    public ReportingReadEvent(@NonNull final NotificationUUID notificationUuid) {
        this.notificationUuid = notificationUuid;
    }

}
