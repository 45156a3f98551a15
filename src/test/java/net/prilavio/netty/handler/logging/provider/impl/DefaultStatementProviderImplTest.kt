/*
 * Checks the default header and body statement providers against exact expected strings, using
 * Netty request and response objects and byte buffers. Header text is a request or status line
 * followed by one "Name: value" line per header value, each ending in a newline. Body text is
 * "body:", a newline, then the buffer's readable bytes decoded as UTF-8.
 */
package net.prilavio.netty.handler.logging.provider.impl

import io.netty.buffer.Unpooled
import io.netty.handler.codec.http.DefaultHttpRequest
import io.netty.handler.codec.http.DefaultHttpResponse
import io.netty.handler.codec.http.HttpMethod
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpVersion
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultStatementProviderImplTest {

    private val headers = DefaultHeaderStatementProviderImpl()
    private val bodies = DefaultBodyStatementProviderImpl()
    /**
     * The "é" takes two bytes in UTF-8, so decoding with another charset would change the expected
     * text.
     */
    private val json = "{\"name\":\"café\"}"

    @Test
    fun requestHeaderGivesOneLinePerHeaderValue() {
        val request = DefaultHttpRequest(HttpVersion.HTTP_1_1, HttpMethod.POST, "/items")
        // Adding the same name twice keeps both values, so two Accept lines are expected in
        // insertion order.
        request.headers().add("Accept", "text/plain").add("Accept", "text/html")
        assertEquals("HTTP Request: method=POST, uri=/items\nAccept: text/plain\nAccept: text/html\n", headers.requestHeader(request))
    }

    @Test
    fun responseHeaderGivesOnlyTheStatusLineWithNoHeaders() {
        val response = DefaultHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.NOT_FOUND)
        assertEquals("HTTP Response: status=404 Not Found\n", headers.responseHeader(response))
        // The same response is reused, so the second call shows that headers are read at call
        // time.
        response.headers().add("Age", "0")
        assertEquals("HTTP Response: status=404 Not Found\nAge: 0\n", headers.responseHeader(response))
    }

    @Test
    fun requestBodyDecodesOnlyTheReadableBytesAsUtf8() {
        // skipBytes(4) moves the reader index past "read", leaving only the JSON readable.
        val content = Unpooled.copiedBuffer("read$json", Charsets.UTF_8).skipBytes(4)
        assertEquals("body:\n$json", bodies.requestBody(content))
        // The reader index is still 4, so producing the body text does not consume the buffer.
        assertEquals(4, content.readerIndex())
    }

    @Test
    fun responseBodyDecodesUtf8() {
        assertEquals("body:\n$json", bodies.responseBody(Unpooled.copiedBuffer(json, Charsets.UTF_8)))
    }
}
