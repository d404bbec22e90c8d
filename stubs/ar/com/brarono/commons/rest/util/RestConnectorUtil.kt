package ar.com.brarono.commons.rest.util

import java.nio.charset.StandardCharsets
import java.util.Base64

/**
 * Stand-in for the maker's commons REST library, which can't be had here.
 */
object RestConnectorUtil {

    fun getBasicAuthHeader(username: String, password: String): String {
        return "Basic " + Base64.getEncoder().encodeToString("$username:$password".toByteArray(StandardCharsets.UTF_8))
    }
}
