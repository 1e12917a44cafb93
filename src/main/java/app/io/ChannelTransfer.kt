/*
 * Copies a byte range between a file channel and an in-memory okio Buffer at an explicit file
 * position, in either direction, repeating the channel transfer until the requested count has
 * moved.
 */
package app.io

import okio.Buffer
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * Copies bytes between a [FileChannel] and a buffer.
 */
class ChannelTransfer(private val fileChannel: FileChannel) {

    @Throws(IOException::class)
    fun transferIn(position: Long, source: Buffer, byteCount: Long) {
        // byteCount must be between 0 and source.size, inclusive.
        if (byteCount < 0L || byteCount > source.size) {
            throw IndexOutOfBoundsException()
        }
        // Each transferFrom call may move fewer bytes than asked, so the position advances and the
        // count shrinks by what was actually read out of source.
        var nextPosition = position
        var remainingCount = byteCount
        while (remainingCount > 0) {
            val bytesTransferred = fileChannel.transferFrom(source, nextPosition, remainingCount)
            nextPosition += bytesTransferred
            remainingCount -= bytesTransferred
        }
    }

    @Throws(IOException::class)
    fun transferOut(position: Long, sink: Buffer, byteCount: Long) {
        if (byteCount < 0L) {
            throw IndexOutOfBoundsException()
        }
        var nextPosition = position
        var remainingCount = byteCount
        while (remainingCount > 0) {
            val bytesTransferred = fileChannel.transferTo(nextPosition, remainingCount, sink)
            nextPosition += bytesTransferred
            remainingCount -= bytesTransferred
        }
    }

}
