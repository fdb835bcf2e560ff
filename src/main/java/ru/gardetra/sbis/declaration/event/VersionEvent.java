package ru.gardetra.sbis.declaration.event;

import androidx.annotation.NonNull;

/**
 * Класс для передачи событий,
 * связанных с рекомендацией или требованием обновить приложение.
 */
public class VersionEvent {

    /**
     * Set once in the constructor and never changed, so an event keeps the type it was created
     * with.
     */
    @NonNull
    private final EventType mEventType;

    public VersionEvent(@NonNull EventType type) {
        mEventType = type;
    }

    /**
     * @return Тип имеющего место события (см. {@link EventType}).
     */
    @NonNull
    public EventType getType() {
        return mEventType;
    }

    /**
     * Тип {@link VersionEvent события} требующего или рекомендующего пользователю обновить приложение.
     */
    public enum EventType {

        /**
         * Событие рекомендации обновить приложение.
         */
        RECOMMENDED,

        /**
         * Событие обновление приложения является критически важным.
         */
        APP_CRITICAL
    }
}
