package ar.com.brarono.commons.rest.core

import javax.ws.rs.client.Invocation

/**
 * Stand-in for the maker's commons REST library, which can't be had here: what a RestConnector
 * asks of its owner before it sends anything.
 */
interface RestSecurityManager {

    /**
     * Adds this caller's headers to a request about to be sent, and returns the builder to send.
     */
    fun addHeaders(builder: Invocation.Builder?): Invocation.Builder?

    /**
     * Asked once when the client is built: true accepts any certificate and host name.
     */
    fun getDisableHTTPSErrors(): Boolean
}
