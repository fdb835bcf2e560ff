package ru.gardetra.sbis.network_native.httpclient;

/**
 * A CookieManager bound to nothing: used when the client gives none.
 */
public class CookieManagerStub implements CookieManager {
}
