/*
 * Holds one client record that Jackson maps to and from JSON, pairing upper-case keys like
 * NUMERO_CLIENTE with nullable properties that default to null.
 */
package ar.com.brarono.claroapi.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null properties are left out of written JSON, and unknown incoming keys are skipped rather than
 * failing deserialization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Cliente (
        @JsonProperty("NUMERO_CLIENTE")
        var numeroCliente: String ? = null,
        @JsonProperty("STATUS")
        var status: String ? = null,
        @JsonProperty("CUIT")
        var cuit: String ? = null,
        @JsonProperty("RAZON_SOCIAL")
        var razonSocial: String ? = null,
        @JsonProperty("DIRECCION")
        var direccion: String ? = null,
        @JsonProperty("EMAIL")
        var email: String ? = null
) {

}
