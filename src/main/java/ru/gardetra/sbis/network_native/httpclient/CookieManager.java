package ru.gardetra.sbis.network_native.httpclient;

/**
 * Keeps the cookies of network requests. The implementation decides what they are bound to
 * (for example, the user session).
 */
public interface CookieManager {
}
