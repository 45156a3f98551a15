/*
 * Defines how HTTP request and response headers are rendered as log text, separately from body
 * bytes.
 */
package net.prilavio.netty.handler.logging.provider

import io.netty.handler.codec.http.HttpRequest
import io.netty.handler.codec.http.HttpResponse

interface HeaderStatementProvider {
    
    fun requestHeader(request: HttpRequest): String

    fun responseHeader(response: HttpResponse): String
}
