/*
 * Parses the command-line arguments into connector credentials and one of three operations, runs
 * that operation and prints its response. A wrong operation name or argument count prints usage
 * and exits with status 2.
 */
package ar.com.brarono.claroapi.example

import ar.com.brarono.claroapi.core.ClaroApiConnector
import ar.com.brarono.claroapi.core.ClaroApiConnectorContext
import ar.com.brarono.claroapi.io.ProcesarCobranzaAgentesRequest

import java.math.BigDecimal
import java.util.Date

import kotlin.system.exitProcess

/**
 * The library's caller: builds a ClaroApiConnector from the first three arguments, makes the one
 * call the rest names and prints its response.
 */
fun main(args: Array<String>) {
    // Without this check, args[3] below would throw on short input. uso never returns.
    if (args.size < 4) {
        uso()
    }
    val context = object : ClaroApiConnectorContext {
        override val claroApiBaseUrl = args[0]
        override val claroApiUsername = args[1]
        override val claroApiPassword = args[2]
    }
    val connector = ClaroApiConnector(context)

    // Each operation needs an exact argument count, so extra or missing arguments fall to uso,
    // whose Nothing type fits any branch.
    val response: Any = when {
        args[3] == "deuda" && args.size == 5 -> connector.consultaDeudaAgentes(args[4])
        args[3] == "recaudadores" && args.size == 4 -> connector.consultaClientesAgentes()
        args[3] == "cobrar" && args.size == 8 -> connector.procesarCobranza(ProcesarCobranzaAgentesRequest().apply {
            nroCliente = args[4]
            nroPedido = args[5]
            fechaCobro = Date()
            importe = BigDecimal(args[6])
            moneda = args[7]
        })
        else -> uso()
    }
    println(response)
}

private fun uso(): Nothing {
    System.err.println("Uso: <baseUrl> <usuario> <clave> deuda <nroCliente> | recaudadores"
            + " | cobrar <nroCliente> <nroPedido> <importe> <moneda>")
    exitProcess(2)
}
