/*
 * Holds the JSON reply of procesarCobranza, which has only ESTADO and MENSAJE. Any other key is
 * ignored, and null fields are left out if the object is written back.
 */
package ar.com.brarono.claroapi.io

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class ProcesarCobranzaAgentesResponse {

    @JsonProperty("ESTADO")
    var estado: String? = null

    @JsonProperty("MENSAJE")
    var mensaje: String? = null

    override fun toString(): String {
        return "ProcesarCobranzaAgentesResponse(estado=$estado, mensaje=$mensaje)"
    }


}
