/*
 * Jackson-mapped holder for one order record whose JSON keys are upper-case names; every field is
 * nullable and starts as null, so partial payloads still bind.
 */
package ar.com.brarono.claroapi.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.Date

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
open class Pedido {
    @JsonProperty("TIPO_PED")
    var tipoPedido: String? = null

    @JsonProperty("NRO_PED")
    var numeroPedido: String? = null

    /**
     * Read and written as a day-month-year string at a fixed UTC-3 offset, so the stored instant
     * is midnight at that offset rather than in the server's zone.
     */
    @JsonProperty("FECHA")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "dd-MM-yyyy", timezone = "GMT-03:00")
    var fecha: Date? = null

    @JsonProperty("IMPORTE")
    var importe: BigDecimal? = null

    @JsonProperty("MONEDA")
    var moneda: String? = null

    override fun toString(): String {
        return "Pedido(tipoPedido=$tipoPedido, numeroPedido=$numeroPedido, fecha=$fecha, importe=$importe, moneda=$moneda)"
    }

}
