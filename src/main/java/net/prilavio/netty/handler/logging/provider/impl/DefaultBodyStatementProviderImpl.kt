package net.prilavio.netty.handler.logging.provider.impl

import io.netty.buffer.ByteBuf

import net.prilavio.netty.handler.logging.provider.BodyStatementProvider

class DefaultBodyStatementProviderImpl : BodyStatementProvider {

    /**
     * Decodes only the readable bytes as UTF-8, whatever the host's default charset.
     */
    override fun requestBody(rawContent: ByteBuf): String = "body:\n".plus(rawContent.toString(Charsets.UTF_8))

    override fun responseBody(rawContent: ByteBuf): String = "body:\n".plus(rawContent.toString(Charsets.UTF_8))
}
