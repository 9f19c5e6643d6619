package app.http.parse

import app.io.ByteSource
import http.Headers

/** Reads headers or trailers. */
class HeaderReader(
    val source: ByteSource
) {
    /** Bytes left to read before the HTTP/1.1 header or trailer section is too long. */
    var limit = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val headers = Headers.Builder()

        // parse the header and add them to builder
        var line: String
        // An empty line ends the section; every line counts against the one shared limit.
        while (readLine().also { line = it }.isNotEmpty()) {
            headers.addLine(line)
        }

        return headers.build()
    }

    fun readLine(): String {
        val line = source.readUtf8LineStrict(limit)
        limit -= line.length
        return line
    }

    companion object {
        /**
         * 256 * 1024 = 262144.
         */
        private const val HEADER_LIMIT = 256 * 1024
    }
}
