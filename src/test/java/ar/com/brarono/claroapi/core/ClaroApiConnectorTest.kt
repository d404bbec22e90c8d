/*
 * Exercises each ClaroApiConnector call over HTTP against a local server loaded from a JSON data
 * file, checking parsed fields, error replies, request serialization and refused credentials.
 * JUnit makes a new instance per test method, so each test gets its own server with fresh data,
 * and a payment in one test can't leak into another.
 */
package ar.com.brarono.claroapi.core

import ar.com.brarono.claroapi.io.ProcesarCobranzaAgentesRequest
import ar.com.brarono.claroapi.stub.ClaroApiStub

import com.fasterxml.jackson.databind.ObjectMapper

import java.io.File
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import javax.ws.rs.NotAuthorizedException

import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/**
 * Runs each connector call against the stand-in of the remote API, started afresh for each test.
 */
class ClaroApiConnectorTest {

    /**
     * Port 0 lets the OS pick a free port, and connector() reads the real one from stub.port.
     */
    private val stub = ClaroApiStub(0, "usuario", "clave", File("stubs/claro-api-datos.json"))

    @BeforeEach
    fun start() = stub.start()

    @AfterEach
    fun stop() = stub.stop()

    /**
     * Any clave other than the one the server was built with gets 401 on every request.
     */
    private fun connector(clave: String = "clave") = ClaroApiConnector(object : ClaroApiConnectorContext {
        override val claroApiBaseUrl = "http://localhost:${stub.port}"
        override val claroApiUsername = "usuario"
        override val claroApiPassword = clave
    })

    private fun cobro(nroPedido: String, importe: String) = ProcesarCobranzaAgentesRequest().apply {
        nroCliente = "1001"
        this.nroPedido = nroPedido
        fechaCobro = Date()
        this.importe = BigDecimal(importe)
        moneda = "ARS"
    }

    @Test
    fun consultaDeudaAgentes() {
        val pedido = connector().consultaDeudaAgentes("1001").pedidos!![0]
        assertEquals("A-0001", pedido.numeroPedido)
        assertEquals(BigDecimal("12500.50"), pedido.importe)
        // The pedido's day must come back as midnight at UTC-3, not at UTC.
        assertEquals(Date.from(LocalDate.of(2026, 11, 5).atStartOfDay(ZoneOffset.ofHours(-3)).toInstant()), pedido.fecha)

        val inexistente = connector().consultaDeudaAgentes("9999")
        assertEquals("ERROR", inexistente.estado)
        // An unknown client is answered with ESTADO ERROR and no PEDIDOS, so pedidos is null
        // rather than empty.
        assertNull(inexistente.pedidos)
    }

    @Test
    fun consultaClientesAgentes() {
        val recaudadores = connector().consultaClientesAgentes().recaudadores!!
        assertEquals(listOf("R001", "R002"), recaudadores.map { it.idEntidad })
        assertEquals("S", recaudadores[1].statusBloq)
    }

    @Test
    fun procesarCobranza() {
        val connector = connector()
        assertEquals("OK", connector.procesarCobranza(cobro("A-0001", "12500.5")).estado)
        assertEquals(listOf("A-0002"), connector.consultaDeudaAgentes("1001").pedidos!!.map { it.numeroPedido })

        // Repeating the payment fails because the paid pedido was removed, and A-0002 is refused
        // by a failed check. The next assertion shows that a refused payment changes nothing.
        assertEquals("ERROR", connector.procesarCobranza(cobro("A-0001", "12500.5")).estado)
        assertEquals("ERROR", connector.procesarCobranza(cobro("A-0002", "13000")).estado)
        assertEquals(listOf("A-0002"), connector.consultaDeudaAgentes("1001").pedidos!!.map { it.numeroPedido })
    }

    @Test
    fun cobroSinNulosYFechaEnGmtMenos3() {
        val mapper = ObjectMapper()
        val request = ProcesarCobranzaAgentesRequest().apply {
            nroCliente = "1001"
            fechaCobro = Date.from(Instant.parse("2026-12-18T02:00:00Z"))
        }
        // Comparing parsed trees ignores key order. The expected JSON has no null fields and shows
        // 02:00 UTC as the previous day in GMT-3, from a plain ObjectMapper, so the request class
        // itself must carry both rules.
        assertEquals(mapper.readTree("""{"NRO_CLIENTE":"1001","FECHA_COBRO":"17-12-2026"}"""),
            mapper.readTree(mapper.writeValueAsString(request)))
    }

    @Test
    fun claveIncorrectaFalla() {
        // A wrong password gets 401, which the client raises as NotAuthorizedException.
        assertThrows(NotAuthorizedException::class.java) { connector("otra").consultaClientesAgentes() }
    }
}
