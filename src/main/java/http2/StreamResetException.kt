package http2

import java.io.IOException

/**
 * Signals that a stream was reset.
 */
class StreamResetException(
    /** The error code the stream was reset with. */
    @JvmField val errorCode: ErrorCode2
) : IOException("stream was reset: $errorCode")
