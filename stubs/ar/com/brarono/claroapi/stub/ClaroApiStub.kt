package ar.com.brarono.claroapi.stub

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Base64

/**
 * Stand-in for the remote collections API, which can't be had here: a small HTTP/JSON server on
 * localhost that answers the three calls of ClaroApiConnector from the recaudadores and unpaid
 * pedidos of a data file, held in memory for the server's life. Every request must carry the
 * Basic credentials it was started with, or gets 401.
 */
class ClaroApiStub(port: Int, usuario: String, clave: String, datos: File) {

    // Amounts are read and written as the file and the body hold them, trailing zeros too.
    private val mapper = ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
        .configure(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES, false)
    private val fechaCobro = DateTimeFormatter.ofPattern("dd-MM-uuuu").withResolverStyle(ResolverStyle.STRICT)
    private val credenciales = "$usuario:$clave"
    private val recaudadores: JsonNode
    private val deudas = mutableMapOf<String, MutableList<JsonNode>>()
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

    val port: Int
        get() = server.address.port

    init {
        val data = mapper.readTree(datos)
        recaudadores = data.path("RECAUDADORES")
        data.path("PEDIDOS").fields().forEach { (cliente, pedidos) -> deudas[cliente] = pedidos.toMutableList() }
        server.createContext("/") { exchange -> exchange.use { responder(it) } }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun responder(exchange: HttpExchange) {
        if (!autorizado(exchange.requestHeaders.getFirst("Authorization"))) {
            exchange.sendResponseHeaders(401, -1)
            return
        }
        val respuesta = when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "GET /PublicarRecaudadoresVirtuales" ->
                respuesta("OK", "Recaudadores virtuales").set("RECAUDADORES", recaudadores)
            "GET /PublicaDeuda" -> publicaDeuda(parametro(exchange, "cliente"))
            "POST /ProcesarCobranza" -> procesarCobranza(mapper.readTree(exchange.requestBody))
            else -> {
                exchange.sendResponseHeaders(404, -1)
                return
            }
        }
        val body = mapper.writeValueAsBytes(respuesta)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun publicaDeuda(cliente: String?): ObjectNode {
        val pedidos = deudas[cliente] ?: return respuesta("ERROR", "Cliente inexistente")
        return respuesta("OK", "Deuda del cliente $cliente").set("PEDIDOS", mapper.valueToTree(pedidos))
    }

    /**
     * Pays the pedido only when every check passes; otherwise the failed check is the reply's
     * MENSAJE and nothing changes.
     */
    private fun procesarCobranza(cobro: JsonNode): ObjectNode {
        val pedidos = deudas[cobro.path("NRO_CLIENTE").asText()] ?: return respuesta("ERROR", "Cliente inexistente")
        val pedido = pedidos.find { it.path("NRO_PED").asText() == cobro.path("NRO_PEDIDO").asText() }
        val importe = cobro.path("IMPORTE")
        val error = when {
            pedido == null -> "Pedido inexistente o ya cobrado"
            !importe.isNumber || importe.decimalValue().compareTo(pedido.path("IMPORTE").decimalValue()) != 0 ->
                "Importe distinto al del pedido"
            cobro.path("MONEDA").asText() != pedido.path("MONEDA").asText() -> "Moneda distinta a la del pedido"
            runCatching { LocalDate.parse(cobro.path("FECHA_COBRO").asText(), fechaCobro) }.isFailure ->
                "Fecha de cobro invalida"
            else -> null
        }
        if (error != null) {
            return respuesta("ERROR", error)
        }
        pedidos.remove(pedido)
        return respuesta("OK", "Cobranza procesada")
    }

    /**
     * Decodes the Basic header on its own, so a client that encodes it wrongly is refused.
     */
    private fun autorizado(header: String?): Boolean {
        if (header == null || !header.startsWith("Basic ")) {
            return false
        }
        return runCatching { String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8) }
            .getOrNull() == credenciales
    }

    private fun respuesta(estado: String, mensaje: String): ObjectNode {
        return mapper.createObjectNode().put("ESTADO", estado).put("MENSAJE", mensaje)
    }

    private fun parametro(exchange: HttpExchange, nombre: String): String? {
        return exchange.requestURI.rawQuery?.split("&")
            ?.map { it.split("=", limit = 2) }
            ?.firstOrNull { URLDecoder.decode(it[0], StandardCharsets.UTF_8) == nombre }
            ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, StandardCharsets.UTF_8) }
    }
}

/**
 * Arguments: <port> <usuario> <clave> <datos.json>.
 */
fun main(args: Array<String>) {
    val stub = ClaroApiStub(args[0].toInt(), args[1], args[2], File(args[3]))
    stub.start()
    println("ClaroApiStub escuchando en http://localhost:${stub.port}")
}
