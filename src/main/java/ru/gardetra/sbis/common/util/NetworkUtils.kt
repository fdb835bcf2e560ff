/*
 * Answers whether the device's active network reports internet capability, using the connectivity
 * service looked up once through the application context.
 */
package ru.gardetra.sbis.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Проверка наличия сети.
 */
class NetworkUtils @Inject constructor(context: Context) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * true, если у активной сети есть выход в интернет.
     */
    fun isConnected(): Boolean {
        // With no active network or no reported capabilities, capabilities is null, and the
        // comparison with true turns that into false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
