/*
 * Supplies the base URL and credentials that ClaroApiConnector reads once at construction.
 */
package ar.com.brarono.claroapi.core

interface ClaroApiConnectorContext {

    val claroApiBaseUrl: String

    val claroApiUsername: String

    val claroApiPassword: String
}
