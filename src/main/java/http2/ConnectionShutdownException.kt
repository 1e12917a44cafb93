/*
 * Declares an IOException subtype that carries no message or cause.
 */
package http2

import java.io.IOException

class ConnectionShutdownException : IOException()
