/*
 * Holds the JSON reply of consultaDeudaAgentes, mapping ESTADO, MENSAJE and PEDIDOS onto nullable
 * fields.
 */
package ar.com.brarono.claroapi.io

import ar.com.brarono.claroapi.model.Pedido

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class ConsultaDeudaAgentesResponse {

    @JsonProperty("ESTADO")
    var estado: String? = null

    @JsonProperty("MENSAJE")
    var mensaje: String? = null

    /**
     * Stays null when the reply has no PEDIDOS key, while an empty JSON array gives an empty list.
     */
    @JsonProperty("PEDIDOS")
    var pedidos: List<Pedido>? = null

    override fun toString(): String {
        return "ConsultaDeudaAgentesResponse(estado=$estado, mensaje=$mensaje, pedidos=$pedidos)"
    }

}
