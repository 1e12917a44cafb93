/*
 * Checks the bytes WebSocketWriter writes into an okio Buffer for server and client frames, read
 * straight back from that buffer. As the tests show, the first constructor flag turns on masking,
 * the fourth turns on compression, and the last number is the smallest message size that gets
 * compressed.
 */
package app.websocket

import java.io.IOException
import java.util.Random
import java.util.zip.Inflater
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WebSocketWriterTest {
    private val sink = Buffer()

    @Test
    fun serverFramesCarryOpcodeFinAndLengthForm() {
        val writer = WebSocketWriter(false, sink, Random(1), false, false, 1024)
        writer.writePing("hi".encodeUtf8())
        // 0x89 is FIN plus the ping opcode, 0x02 is the payload length, then come the two bytes of
        // "hi".
        assertEquals("89026869", sink.readByteString().hex())
        writer.writeMessageFrame(2, ByteString.of(*ByteArray(300)))
        // 300 is too long for one byte, so the 126 marker (0x7e) is followed by a two-byte length,
        // 0x012c.
        assertEquals("827e012c", sink.readByteString(4).hex())
        sink.skip(300)
        writer.writeMessageFrame(1, ByteString.of(*ByteArray(70000)))
        // 70000 is too long for two bytes, so 0x7f is followed by an eight-byte length, 0x11170.
        assertEquals("817f0000000000011170", sink.readByteString(10).hex())
        sink.skip(70000)
        // Control frames carry at most 125 payload bytes, and close code 1005 may not be sent in a
        // frame.
        assertThrows(IllegalArgumentException::class.java) { writer.writePong(ByteString.of(*ByteArray(126))) }
        assertThrows(IllegalArgumentException::class.java) { writer.writeClose(1005, null) }

        writer.writeClose(1000, "bye".encodeUtf8())
        // Close frame: 0x88, length 5, code 1000 as 0x03e8, then "bye"; after it, message frames
        // throw IOException.
        assertEquals("880503e8627965", sink.readByteString().hex())
        assertThrows(IOException::class.java) { writer.writeMessageFrame(1, "late".encodeUtf8()) }
    }

    @Test
    fun clientFramesAreMaskedWithAFreshKeyAfterEarlierBytes() {
        // The fixed seed makes the keys repeatable; the two bytes written first show that frames
        // are appended after whatever the sink already holds.
        val writer = WebSocketWriter(true, sink, Random(7), false, false, 1024)
        sink.writeUtf8("xx")
        writer.writePing("ping".encodeUtf8())
        writer.writeMessageFrame(1, "Hello".encodeUtf8())

        assertEquals("xx", sink.readUtf8(2))
        // 0x84 sets the mask bit over length 4; a four-byte key follows, and each payload byte is
        // XORed with key[i % 4].
        assertEquals("8984", sink.readByteString(2).hex())
        val pingKey = sink.readByteArray(4)
        assertEquals("ping", unmask(sink.readByteArray(4), pingKey))
        assertEquals("8185", sink.readByteString(2).hex())
        val messageKey = sink.readByteArray(4)
        assertEquals("Hello", unmask(sink.readByteArray(5), messageKey))
        // Each frame draws its own key.
        assertEquals(false, pingKey.contentEquals(messageKey))
    }

    @Test
    fun messagesFromTheMinimumSizeOnAreDeflatedWithRsv1() {
        // Compression is on with a 10-byte threshold.
        val writer = WebSocketWriter(false, sink, Random(), true, false, 10)
        writer.writeMessageFrame(1, "short".encodeUtf8())
        // The 5-byte message is under 10, so it is sent as is, without RSV1.
        assertEquals("8105", sink.readByteString(2).hex())
        assertEquals("short", sink.readUtf8(5))

        val text = "a".repeat(200)
        writer.writeMessageFrame(1, text.encodeUtf8())
        // 0xc1 adds RSV1 to FIN and the text opcode, marking a compressed payload; masking the
        // next byte with 0x7f gives its length.
        assertEquals(0xc1, sink.readByte().toInt() and 0xff)
        val compressed = sink.readByteArray((sink.readByte().toInt() and 0x7f).toLong())
        writer.close()

        val inflater = Inflater(true)
        // Inflater(true) reads raw deflate data; the frame omits the 00 00 ff ff tail of a flush,
        // so it is appended back before inflating.
        inflater.setInput(compressed + byteArrayOf(0, 0, -1, -1))
        val out = ByteArray(400)
        val n = inflater.inflate(out)
        assertArrayEquals(text.toByteArray(), out.copyOf(n))
    }

    /**
     * XORs each byte with key[i % 4] to undo the mask.
     */
    private fun unmask(bytes: ByteArray, key: ByteArray): String =
        String(ByteArray(bytes.size) { (bytes[it].toInt() xor key[it % 4].toInt()).toByte() })
}
