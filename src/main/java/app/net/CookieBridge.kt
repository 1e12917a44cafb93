/*
 * Exposes OkHttp's internal helpers as public extension and top-level functions in app.net. Each
 * one passes its arguments unchanged to the matching okhttp3.internal function and returns that
 * function's result. None keeps state or adds checks, so behaviour, exceptions and nullability are
 * exactly those of the OkHttp call.
 */
package app.net

import java.io.IOException

import javax.net.ssl.SSLSocket

import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Cookie
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.addHeaderLenient
import okhttp3.internal.applyConnectionSpec
import okhttp3.internal.cacheGet
import okhttp3.internal.cookieToString

fun ConnectionSpec.applyTo(sslSocket: SSLSocket, isFallback: Boolean) {
  applyConnectionSpec(this, sslSocket, isFallback)
}

fun Headers.Builder.addHeader(name: String, value: String): Headers.Builder {
  return this.add(name, value)
}

fun Headers.Builder.addLenient(line: String): Headers.Builder {
  return addHeaderLenient(this, line)
}

/**
 * The caller supplies the current time rather than it being read here, so cookie timing is worked
 * out against the caller's clock.
 */
@Throws(IOException::class)
fun parseCookie(currentTimeMillis: Long, url: HttpUrl, setCookie: String): Cookie? {
  return okhttp3.internal.parseCookie(currentTimeMillis, url, setCookie)
}

fun Cookie.toCookieString(forObsoleteRfc2965: Boolean): String {
  return cookieToString(this, forObsoleteRfc2965)
}

fun Cache.getCachedResponse(request: Request): Response? {
  return cacheGet(this, request)
}
