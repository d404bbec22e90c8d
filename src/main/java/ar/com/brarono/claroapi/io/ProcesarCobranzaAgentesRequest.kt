/*
 * Carries the body that procesarCobranza posts. Jackson writes each field under its upper-case key
 * and leaves out any field that is null.
 */
package ar.com.brarono.claroapi.io

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal
import java.util.Date

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class ProcesarCobranzaAgentesRequest {

    @JsonProperty("NRO_CLIENTE")
    var nroCliente: String? = null

    @JsonProperty("NRO_PEDIDO")
    var nroPedido: String? = null

    /**
     * Written as a day-month-year string in GMT-03:00. For example, an instant at 01:00 UTC lands
     * on the previous calendar day in the output.
     */
    @JsonProperty("FECHA_COBRO")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd-MM-yyyy", timezone = "GMT-03:00")
    var fechaCobro: Date? = null

    @JsonProperty("NRO_ID_PAGO")
    var nroIdPago: String? = null

    @JsonProperty("NRO_TRANSFERENCIA")
    var nroTransferencia: String? = null

    /**
     * BigDecimal keeps the amount's exact decimal digits when it is written.
     */
    @JsonProperty("IMPORTE")
    var importe: BigDecimal? = null

    @JsonProperty("MONEDA")
    var moneda: String? = null

    override fun toString(): String {
        return "ProcesarCobranzaAgentesRequest(nroCliente=$nroCliente, nroPedido=$nroPedido, fechaCobro=$fechaCobro, nroIdPago=$nroIdPago, nroTransferencia=$nroTransferencia, importe=$importe, moneda=$moneda)"
    }
}
