/*
 * Receives the outcome of an HTTP call: either the response, or an ISbisError when the call fails.
 */
package ru.gardetra.sbis.network_native.httpclient;

import ru.gardetra.sbis.network_native.error.ISbisError;

public interface IHttpResponseCallback {

    void onResponse(IHttpResponse response);

    void onFailure(ISbisError error);

}
