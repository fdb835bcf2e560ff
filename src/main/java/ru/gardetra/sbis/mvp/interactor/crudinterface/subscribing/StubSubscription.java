package ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing;

import ru.gardetra.sbis.platform.generated.Subscription;

/**
 * Подписка, за которой нет событий: включение и выключение ничего не меняют.
 */
public final class StubSubscription extends Subscription {

    private StubSubscription() {
    }

    public static Subscription stub() {
        return new StubSubscription();
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }
}
