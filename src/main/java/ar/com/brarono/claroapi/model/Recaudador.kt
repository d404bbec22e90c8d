/*
 * Jackson-mapped holder for one collecting-entity record, bound to upper-case JSON keys; each
 * field is a nullable string defaulting to null, with no parsing or validation applied.
 */
package ar.com.brarono.claroapi.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null fields are left out when serialized, and incoming keys without a matching property are
 * skipped instead of failing deserialization.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
open class Recaudador {
    @JsonProperty("ID_ENTIDAD")
    var idEntidad: String? = null

    @JsonProperty("CUIT")
    var cuit: String? = null

    @JsonProperty("RAZON_SOCIAL")
    var razonSocial: String? = null

    @JsonProperty("DIRECCION")
    var direccion: String? = null

    @JsonProperty("POBLACION")
    var poblacion: String? = null

    @JsonProperty("EMAIL")
    var email: String? = null

    /**
     * Both status flags stay raw strings; no values are checked, converted or interpreted in this
     * class.
     */
    @JsonProperty("STATUS_DEL")
    var statusDel: String? = null

    @JsonProperty("STATUS_BLOQ")
    var statusBloq: String? = null

    override fun toString(): String {
        return "Recaudador(idEntidad=$idEntidad, cuit=$cuit, razonSocial=$razonSocial, direccion=$direccion, poblacion=$poblacion, email=$email, statusDel=$statusDel, statusBloq=$statusBloq)"
    }

}
