package ar.com.brarono.commons.rest.core

import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import javax.ws.rs.client.Client
import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.client.Entity
import javax.ws.rs.core.MediaType

/**
 * Stand-in for the maker's commons REST library, which can't be had here: one Jersey client that
 * sends JSON to the environment's base URL plus a path, with the security manager's headers, and
 * reads the reply as the given type. A non-2xx reply throws as JAX-RS does.
 */
class RestConnector(private val environment: RestConnectorEnvironment,
                    private val securityManager: RestSecurityManager) {

    private val client: Client = buildClient()

    fun genericGet(request: Any?, responseType: Class<*>, path: String): Any? {
        return send("GET", request, responseType, path)
    }

    fun genericPost(request: Any?, responseType: Class<*>, path: String): Any? {
        return send("POST", request, responseType, path)
    }

    private fun send(method: String, request: Any?, responseType: Class<*>, path: String): Any? {
        val builder = client.target(environment.baseUrl + path).request(MediaType.APPLICATION_JSON)
        val secured = securityManager.addHeaders(builder) ?: builder

        return secured.method(method, request?.let { Entity.json(it) }, responseType)
    }

    private fun buildClient(): Client {
        val builder = ClientBuilder.newBuilder()
        if (securityManager.getDisableHTTPSErrors()) {
            val trustAll = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            }
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustAll), null)
            builder.sslContext(sslContext).hostnameVerifier { _, _ -> true }
        }
        return builder.build()
    }
}
