package app.net

import app.net.http.ExchangeCodec
import app.net.http.RealInterceptorChain
import app.net.http1.Http1ExchangeCodec
import app.net.http2.Http2ExchangeCodec
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource
import okio.Timeout

object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val call = realChain.call
        // Both checks run under the call lock. They fail with "released" once no more exchanges
        // are expected, or while any body or socket stream is still open.
        synchronized(call) {
            check(call.expectMoreExchanges) { "released" }
            check(!(call.responseBodyOpen || call.requestBodyOpen || call.socketSourceOpen || call.socketSinkOpen))
        }
        // Throws if the call has no exchange finder.
        val exchangeFinder = call.exchangeFinder!!
        val connection = exchangeFinder.find()
        val client: OkHttpClient = call.client

        // Pick the codec that matches the connection's protocol.
        val readTimeout = realChain.readTimeoutMillis
        val streams = connection.streams
        val http2Connection = connection.http2Connection
        val codec: ExchangeCodec
        if (http2Connection != null) {
            codec = Http2ExchangeCodec(client, connection, realChain, http2Connection)
        } else {
            // Only the HTTP/1 path sets timeouts here: the socket and source get the read limit,
            // and the sink gets the write limit.
            connection.socket.soTimeout = readTimeout
            val timeout: Timeout = (streams.source as BufferedSource).timeout()
            val unit = TimeUnit.MILLISECONDS
            timeout.timeout(readTimeout.toLong(), unit)
            (streams.sink as BufferedSink).timeout().timeout(realChain.writeTimeoutMillis.toLong(), unit)
            codec = Http1ExchangeCodec(client, connection, streams)
        }
        val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
        // The exchange is registered on the call before the body flags are opened.
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        synchronized(call) {
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // Checked after registration, so a canceled call throws instead of sending the request.
        if (call.canceled) {
            throw IOException("Canceled")
        }

        // Later interceptors get a chain copy that carries this exchange.
        return realChain.copy(exchange = exchange).proceed(realChain.request)
    }
}
