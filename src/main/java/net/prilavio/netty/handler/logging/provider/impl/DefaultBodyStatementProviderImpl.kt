package net.prilavio.netty.handler.logging.provider.impl

import io.netty.buffer.ByteBuf

import java.nio.charset.Charset

import net.prilavio.netty.handler.logging.provider.BodyStatementProvider

class DefaultBodyStatementProviderImpl : BodyStatementProvider {

    /**
     * Decodes only the readable bytes with the JVM default charset, so output can differ between
     * hosts.
     */
    override fun requestBody(rawContent: ByteBuf): String = "body:\n".plus(rawContent.toString(Charset.defaultCharset()))

    override fun responseBody(rawContent: ByteBuf): String = "body:\n".plus(rawContent.toString(Charset.defaultCharset()))
}
