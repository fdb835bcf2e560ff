/*
 * Gives callers an HTTP response's status code and its body as text.
 */
package ru.gardetra.sbis.network_native.httpclient;

public interface IHttpResponse {
    int getStatusCode();

    String getBody();
}
