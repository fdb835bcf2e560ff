// Stand-in for the network library's error type (the library is not here).
package ru.gardetra.sbis.network_native.error;

/** Ошибка сетевого запроса. */
public interface ISbisError {
}
