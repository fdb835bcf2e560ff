/*
 * Holds a notification's UUID in a final field, set once by the constructor and marked non-null.
 */
package ru.gardetra.sbis.declaration.notification;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Идентификатор уведомления.
 */
public final class NotificationUUID {

    @NonNull
    public final UUID uuid;

    public NotificationUUID(@NonNull UUID uuid) {
        this.uuid = uuid;
    }
}
