package ar.com.brarono.commons.rest.util

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Stand-in for the maker's commons REST library, which can't be had here: builds a path followed
 * by its query, names and values URL-encoded as UTF-8.
 */
class QueryBuilder {

    class Builder {

        private var path = ""
        private val params = mutableListOf<String>()

        fun path(path: String): Builder {
            this.path = path
            return this
        }

        fun add(name: String, value: String): Builder {
            params.add(encode(name) + "=" + encode(value))
            return this
        }

        /**
         * No "?" is written when nothing was added.
         */
        fun build(): String {
            return if (params.isEmpty()) path else path + "?" + params.joinToString("&")
        }

        private fun encode(text: String) = URLEncoder.encode(text, StandardCharsets.UTF_8)
    }
}
