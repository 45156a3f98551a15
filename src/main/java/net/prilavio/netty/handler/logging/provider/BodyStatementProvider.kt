/*
 * Defines how raw request and response body bytes become log text.
 */
package net.prilavio.netty.handler.logging.provider

import io.netty.buffer.ByteBuf

interface BodyStatementProvider {
    fun requestBody(rawContent: ByteBuf): String

    fun responseBody(rawContent: ByteBuf): String
}
