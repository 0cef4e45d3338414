package app.api

import com.github.kittinunf.fuel.core.Request

/** GET requests to the backend with query parameters from a map. */
class ApiClient {
    companion object {
        /**
         * The map's entries become the query in the map's iteration order.
         */
        fun request(path: String, params: Map<String, Any?>): Request = ApiEndpoints.get(path, params.toList())
    }
}
