/*
 * Builds header log text for requests and responses. Each starts with one summary line (method and
 * URI, or status), followed by one "name: value" line per header, each ending in a newline.
 */
package net.prilavio.netty.handler.logging.provider.impl

import io.netty.handler.codec.http.HttpRequest
import io.netty.handler.codec.http.HttpResponse

import net.prilavio.netty.handler.logging.provider.HeaderStatementProvider

class DefaultHeaderStatementProviderImpl : HeaderStatementProvider {

    override fun requestHeader(request: HttpRequest): String {
        val stringBuilder = StringBuilder().apply {
            append("HTTP Request: method=" + request.method() + ", uri=" + request.uri())
            append('\n')
            // Iterating headers yields one entry per value, so a repeated header name appears on
            // several lines.
            request.headers().forEach {
                append(it.key + ": " + it.value)
                append('\n')
            }
        }
        return stringBuilder.toString()
    }

    override fun responseHeader(response: HttpResponse): String {
        val stringBuilder = StringBuilder().apply {
            // The status prints as code and reason phrase, for example "200 OK".
            append("HTTP Response: status=" + response.status())
            append('\n')
            response.headers().forEach {
                append(it.key + ": " + it.value)
                append('\n')
            }
        }
        return stringBuilder.toString()
    }
}
