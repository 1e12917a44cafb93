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

fun ConnectionSpec.applyTo(sslSocket: SSLSocket, isFallback: Boolean) {
  this.apply(sslSocket, isFallback)
}

fun Headers.Builder.addHeader(name: String, value: String): Headers.Builder {
  return this.bl(name, value)
}

fun Headers.Builder.addLenient(line: String): Headers.Builder {
  return this.Yi(line)
}

@Throws(IOException::class)
fun parseCookie(currentTimeMillis: Long, url: HttpUrl, setCookie: String): Cookie? {
  return Cookie.parse(currentTimeMillis, url, setCookie)
}

fun Cookie.toCookieString(forObsoleteRfc2965: Boolean): String {
  return this.toString(forObsoleteRfc2965)
}

fun Cache.getCachedResponse(request: Request): Response? {
  return this.get(request)
}
