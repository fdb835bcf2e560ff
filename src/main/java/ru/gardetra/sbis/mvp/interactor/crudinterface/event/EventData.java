/*
 * Holds one named event with its string parameters, as SubscriptionManager publishes it to its
 * subscribers.
 */
package ru.gardetra.sbis.mvp.interactor.crudinterface.event;

import java.util.Map;

/**
 * Событие, пришедшее по подписке {@link ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager}.
 */
public class EventData {

    private final String mName;

    private final Map<String, String> mParams;

    public EventData(String name, Map<String, String> params) {
        mName = name;
        mParams = params;
    }

    public String getName() {
        return mName;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    /**
     * Compares with equals on the stored name, so a null stored name throws here.
     */
    public boolean isEvent(String name) {
        return mName.equals(name);
    }
}
