/*
 * Decodes one raw HTTP message from standard input in an embedded Netty pipeline, then prints the
 * providers' header text followed by their body text.
 */
package net.prilavio.netty.handler.logging.provider.impl

import io.netty.buffer.Unpooled
import io.netty.channel.embedded.EmbeddedChannel
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpRequestDecoder
import io.netty.handler.codec.http.HttpResponseDecoder

/** Plays the caller's part: decodes one raw HTTP message from standard input and prints its log text. */
fun main() {
    val raw = System.`in`.readBytes()
    // A leading "HTTP/" marks a status line, so any other input is parsed as a request.
    val decoder = if (String(raw).startsWith("HTTP/")) HttpResponseDecoder() else HttpRequestDecoder()
    // The aggregator merges the decoded parts into one full message of at most 1 shl 20 = 1048576
    // bytes.
    val channel = EmbeddedChannel(decoder, HttpObjectAggregator(1 shl 20))
    channel.writeInbound(Unpooled.wrappedBuffer(raw))
    // Closing the channel lets the decoder emit a message whose body ends at end of input.
    channel.finish()
    val message = channel.readInbound<Any>()
    val headers = DefaultHeaderStatementProviderImpl()
    val bodies = DefaultBodyStatementProviderImpl()
    println(
        if (message is FullHttpRequest) headers.requestHeader(message) + bodies.requestBody(message.content())
        else headers.responseHeader(message as FullHttpResponse) + bodies.responseBody(message.content())
    )
}
