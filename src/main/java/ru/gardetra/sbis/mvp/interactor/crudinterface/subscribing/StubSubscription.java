/*
 * Gives a Subscription with no events behind it; instances come only from stub(), since the
 * constructor is private.
 */
package ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing;

import ru.gardetra.sbis.platform.generated.Subscription;

/**
 * Подписка, за которой нет событий.
 */
public final class StubSubscription extends Subscription {

    private StubSubscription() {
    }

    public static Subscription stub() {
        return new StubSubscription();
    }
}
