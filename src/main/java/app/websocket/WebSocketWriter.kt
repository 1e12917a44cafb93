/*
 * Encodes WebSocket frames in the RFC 6455 layout and writes them into an okio sink. Control
 * frames (ping, pong, close) go through writeControlFrame, which caps payloads at 125 bytes and
 * flushes at once. Data frames go through writeMessageFrame, which may deflate the payload, picks
 * a 7-bit, 16-bit or 64-bit length, and emits only complete segments. When acting as a client,
 * every frame is masked with four fresh random bytes. After writeClose both writers throw, while
 * close() only releases the deflater.
 */
package app.websocket

import okhttp3.internal.ws.MessageDeflater
import okhttp3.internal.ws.WebSocketProtocol
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import java.io.Closeable
import java.io.IOException
import java.util.Random

class WebSocketWriter(private val isClient: Boolean, private val sink: BufferedSink, private val random: Random, private val perMessageDeflate: Boolean, private val noContextTakeover: Boolean, private val minimumDeflateSize: Long) : Closeable {

    /**
     * This is set by writeClose even when the close write fails; once it is true, both frame
     * writers throw IOException.
     */
    private var closed = false
    private val sinkBuffer: Buffer = sink.buffer
    private val messageBuffer: Buffer = Buffer()
    private var deflater: MessageDeflater? = null
    /**
     * The mask key and cursor exist only for clients, which is why the client branches use !!.
     */
    private val maskKey = if (isClient) ByteArray(4) else null
    private val maskCursor = if (isClient) Buffer.UnsafeCursor() else null

    fun getRandom(): Random {
        return this.random
    }

    fun getSink(): BufferedSink {
        return this.sink
    }

    fun writeControlFrame(opcode: Int, payload: ByteString) {
        if (this.closed) {
            throw IOException("closed")
        }

        val length: Int = payload.size
        if (length > 125L) {
            throw IllegalArgumentException("Payload size must be less than or equal to 125")
        }

        // OR-ing 128 sets the FIN bit, so every control frame is sent unfragmented.
        this.sinkBuffer.writeByte(opcode or 128)
        if (this.isClient) {
            // Here 128 is the mask bit, so a client ping with 4 payload bytes writes 132 followed
            // by the key.
            this.sinkBuffer.writeByte(length or 128)
            this.random.nextBytes(this.maskKey!!)
            this.sinkBuffer.write(this.maskKey)
            if (length > 0) {
                // Masking starts at payloadStart so that only the payload bytes are XORed, not the
                // header or key already in the buffer.
                val payloadStart = this.sinkBuffer.size
                this.sinkBuffer.write(payload)
                this.sinkBuffer.readAndWriteUnsafe(this.maskCursor!!)
                this.maskCursor.seek(payloadStart)
                WebSocketProtocol.toggleMask(this.maskCursor, this.maskKey)
                this.maskCursor.close()
            }
        } else {
            this.sinkBuffer.writeByte(length)
            this.sinkBuffer.write(payload)
        }

        this.sink.flush()
    }

    fun writePong(payload: ByteString) {
        this.writeControlFrame(10, payload)
    }

    fun writeMessageFrame(formatOpcode: Int, data: ByteString) {
        if (this.closed) {
            throw IOException("closed")
        }

        // The data is staged in messageBuffer so it can be compressed in place and its final
        // length known before the header is written.
        this.messageBuffer.write(data)
        var b0 = formatOpcode

        // Deflation runs only when enabled and the raw data reaches minimumDeflateSize; OR-ing 64
        // sets RSV1 to mark the message as compressed. The deflater is created once and reused.
        if (this.perMessageDeflate && data.size >= this.minimumDeflateSize) {
            if (this.deflater == null) {
                this.deflater = MessageDeflater(this.noContextTakeover)
            }
            this.deflater!!.deflate(this.messageBuffer)
            b0 = b0 or 64
        }

        b0 = b0 or 128
        this.sinkBuffer.writeByte(b0)

        var b1 = 0
        if (this.isClient) {
            b1 = b1 or 128
        }

        val length = this.messageBuffer.size
        // The length is measured after any deflation. A 100-byte payload fits in the second byte,
        // 300 writes 126 followed by a 2-byte length, and 70000 writes 127 followed by an 8-byte
        // length.
        if (length <= 125L) {
            b1 = b1 or length.toInt()
            this.sinkBuffer.writeByte(b1)
        } else if (length <= 65535L) {
            b1 = b1 or 126
            this.sinkBuffer.writeByte(b1)
            this.sinkBuffer.writeShort(length.toInt())
        } else {
            b1 = b1 or 127
            this.sinkBuffer.writeByte(b1)
            this.sinkBuffer.writeLong(length)
        }

        if (this.isClient) {
            this.random.nextBytes(this.maskKey!!)
            this.sinkBuffer.write(this.maskKey)
            if (length > 0) {
                this.messageBuffer.readAndWriteUnsafe(this.maskCursor!!)
                // The whole of messageBuffer is payload, so masking starts at offset 0.
                this.maskCursor.seek(0L)
                WebSocketProtocol.toggleMask(this.maskCursor, this.maskKey)
                this.maskCursor.close()
            }
        }

        this.sinkBuffer.write(this.messageBuffer, length)
        // Only complete segments are pushed out, so unlike control frames, a tail may wait in the
        // sink until a later flush.
        this.sink.emitCompleteSegments()
    }

    public override fun close() {
        if (this.deflater != null) {
            this.deflater!!.close()
        }
    }

    fun writePing(payload: ByteString) {
        this.writeControlFrame(9, payload)
    }

    fun writeClose(code: Int, reason: ByteString?) {
        // Code 0 with no reason sends an empty payload. Otherwise the payload is the 2-byte code
        // followed by any reason bytes, and a nonzero code is validated first.
        val payload = if (!(code == 0 && reason == null)) {
            if (code != 0) {
                WebSocketProtocol.validateCloseCode(code)
            }

            val buffer = Buffer()
            buffer.writeShort(code)
            if (reason != null) {
                buffer.write(reason)
            }
            buffer.readByteString()
        } else ByteString.EMPTY

        try {
            this.writeControlFrame(8, payload)
        } finally {
            // Because this runs in finally, no frame can follow a close attempt, even if writing
            // the close frame threw.
            this.closed = true
        }
    }
}
