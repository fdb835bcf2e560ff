// Stand-in for the company's network API service behind sign-in: there is no server here, so the
// sign-in module gets a service that nothing calls through.
package ru.gardetra.sbis.network_native.apiservice

import ru.gardetra.sbis.network_native.apiservice.contract.ApiService

object LocalApiService : ApiService {

    val provider = ApiService.Provider { this }
}
