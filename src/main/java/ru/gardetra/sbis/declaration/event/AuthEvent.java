/*
 * Describes an authorization event by its type and two flags; each constructor sets the type and
 * at most one flag, leaving the other false.
 */
package ru.gardetra.sbis.declaration.event;

/**
 * Событие авторизации.
 */
public class AuthEvent {

    public EventType eventType;

    public boolean isSessionClosed;

    public boolean isNewAccount;

    public AuthEvent(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * The boolean comes before the type here and after it in the next constructor, which is what
     * tells the two overloads apart.
     */
    public AuthEvent(boolean isSessionClosed, EventType eventType) {
        this(eventType);
        this.isSessionClosed = isSessionClosed;
    }

    public AuthEvent(EventType eventType, boolean isNewAccount) {
        this(eventType);
        this.isNewAccount = isNewAccount;
    }

    public enum EventType {

        /**
         * Событие выполнения авторизации.
         */
        LOGIN,

        /**
         * Событие выхода из аккаунта.
         */
        LOGOUT,

        AUTHORIZED
    }
}
