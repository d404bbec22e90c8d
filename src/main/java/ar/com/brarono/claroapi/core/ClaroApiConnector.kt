/*
 * Wraps a REST service behind three calls: consultaDeudaAgentes looks up debt by client number,
 * consultaClientesAgentes fetches the recaudadores list, and procesarCobranza posts a payment.
 * Each call builds a path, passes it to one RestConnector created from the context's base URL, and
 * casts the result back to its response class. The class is also that connector's
 * RestSecurityManager, passed in as this at construction. In that role it supplies an
 * Authorization header from the username and password read once from the context.
 */
package ar.com.brarono.claroapi.core

import ar.com.brarono.claroapi.io.ConsultaClientesAgentesResponse
import ar.com.brarono.claroapi.io.ConsultaDeudaAgentesResponse
import ar.com.brarono.claroapi.io.ProcesarCobranzaAgentesRequest
import ar.com.brarono.claroapi.io.ProcesarCobranzaAgentesResponse
import ar.com.brarono.commons.rest.core.RestConnector
import ar.com.brarono.commons.rest.core.RestConnectorEnvironment
import ar.com.brarono.commons.rest.core.RestSecurityManager
import ar.com.brarono.commons.rest.util.QueryBuilder
import ar.com.brarono.commons.rest.util.RestConnectorUtil

import javax.ws.rs.client.Invocation

import org.apache.log4j.Logger

class ClaroApiConnector( context: ClaroApiConnectorContext): RestSecurityManager {

    private val log = Logger.getLogger(ClaroApiConnector::class.java)

    /**
     * These credentials are copied when the object is built, so later values from the context are
     * never read again. They are used only by addHeaders.
     */
    private val username     = context.claroApiUsername
    private val password     = context.claroApiPassword

    private val restConnector: RestConnector

    /**
     * Kotlin initializes members in declaration order, so log, username and password are already
     * set when this block runs. The base URL is read only here.
     */
    init {
        log.debug("Creando ClaroApiConnector para url [${context.claroApiBaseUrl}], username [$username]")
        val environment = RestConnectorEnvironment(context.claroApiBaseUrl)

        restConnector = RestConnector(environment, this)
    }

    fun consultaDeudaAgentes(nroCliente: String): ConsultaDeudaAgentesResponse {
        val path: String = QueryBuilder
            .Builder()
            .path("/PublicaDeuda")
            .add("cliente", nroCliente)
            .build()

        log.debug("[consultaDeudaAgentes] Request GET deuda agentes con nroCliente [${nroCliente}], path [${path}]")

        // The result is cast to the expected response type. A null or differently typed result
        // makes this cast throw instead of returning.
        val response = restConnector.genericGet(null,
            ConsultaDeudaAgentesResponse::class.java,
            path) as ConsultaDeudaAgentesResponse

        log.debug("[consultaDeudaAgentes] Response GET deuda agentes [$response]")

        return response
    }

    fun consultaClientesAgentes(): ConsultaClientesAgentesResponse {
        val path = "/PublicarRecaudadoresVirtuales"

        log.debug("[consultaClientesAgentes] Request GET clientes agentes, path [${path}]")

        val response = restConnector.genericGet(null,
            ConsultaClientesAgentesResponse::class.java,
            path) as ConsultaClientesAgentesResponse

        log.debug("[consultaClientesAgentes] Response GET clientes agentes [$response]")

        return response
    }

    fun procesarCobranza(request: ProcesarCobranzaAgentesRequest): ProcesarCobranzaAgentesResponse {
        val path = "/ProcesarCobranza"

        log.debug("[procesarCobranza] Request POST procesar cobranza, request [$request] path [${path}]")

        val response = restConnector.genericPost(request,
            ProcesarCobranzaAgentesResponse::class.java,
            path) as ProcesarCobranzaAgentesResponse

        log.debug("[procesarCobranza] Response POST procesar cobranza [$response]")

        return response
    }

    /**
     * Attaches the Authorization header that RestConnectorUtil builds from the stored credentials.
     * A null builder is passed back as null with nothing added.
     */
    override fun addHeaders(builder: Invocation.Builder?): Invocation.Builder? {
        builder?.header("Authorization", RestConnectorUtil.getBasicAuthHeader(username, password))

        return builder
    }

    override fun getDisableHTTPSErrors(): Boolean {
        return false
    }
}
