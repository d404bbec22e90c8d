/*
 * Holds the JSON reply of consultaClientesAgentes: a status, a message and a recaudadores list,
 * each mapped from an upper-case key.
 */
package ar.com.brarono.claroapi.io

import ar.com.brarono.claroapi.model.Recaudador

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading and null fields are left out when writing, so any key
 * missing from a reply stays null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class ConsultaClientesAgentesResponse {

    @JsonProperty("ESTADO")
    var estado: String? = null

    @JsonProperty("MENSAJE")
    var mensaje: String? = null

    @JsonProperty("RECAUDADORES")
    var recaudadores: List<Recaudador>? = null

    override fun toString(): String {
        return "ConsultaClientesAgentesResponse(estado=$estado, mensaje=$mensaje, recaudadores=$recaudadores)"
    }

}
