package ar.com.brarono.commons.rest.core

/**
 * Stand-in for the maker's commons REST library, which can't be had here: the base URL that every
 * request path is appended to.
 */
class RestConnectorEnvironment(val baseUrl: String)
