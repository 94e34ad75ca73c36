package app.net

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The exchange set-up reads OkHttp's internal call, chain and connection state, which no
        // public API exposes; OkHttp's own ConnectInterceptor does the same work.
        return okhttp3.internal.connection.ConnectInterceptor.intercept(chain)
    }
}
