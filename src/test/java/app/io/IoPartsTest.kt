/*
 * Checks four small helpers, each on its own with no shared state: copying bytes between an okio
 * Buffer and a position in a file channel, merging HTTP/2 settings, finding a regex group by name,
 * and building log tags.
 */
package app.io

import app.text.getNamedGroup
import http2.Settings
import java.io.File
import java.io.RandomAccessFile
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import runtimelog.TagLogger

class IoPartsTest {
    @Test
    fun channelTransferMovesBytesIntoAndOutOfTheFile() {
        val file = File.createTempFile("transfer", null)
        try {
            RandomAccessFile(file, "rw").channel.use { channel ->
                val transfer = ChannelTransfer(channel)
                val source = Buffer().writeUtf8("hello world!")
                // Copies 11 of the 12 buffered bytes to file position 0, so the source keeps only
                // the trailing "!" and the file holds "hello world".
                transfer.transferIn(0, source, 11)
                assertEquals("!", source.readUtf8())
                assertEquals("hello world", file.readText())

                val sink = Buffer()
                // Reads 5 bytes from file position 6, which is where "world" starts in "hello
                // world".
                transfer.transferOut(6, sink, 5)
                assertEquals("world", sink.readUtf8())
                // A byte count larger than the source holds (3 against 2) is refused.
                assertThrows(IndexOutOfBoundsException::class.java) {
                    transfer.transferIn(0, Buffer().writeUtf8("ab"), 3)
                }
            }
        } finally {
            file.delete()
        }
    }

    @Test
    fun settingsMergeOverwritesOnlyTheIdsSetInTheOther() {
        val mine = Settings().set(Settings.HEADER_TABLE_SIZE, 100).set(Settings.MAX_FRAME_SIZE, 16384)
        val other = Settings().set(Settings.MAX_FRAME_SIZE, 32768).set(Settings.INITIAL_WINDOW_SIZE, 1000)
        // Ids set in other replace mine's values (MAX_FRAME_SIZE 16384 becomes 32768) or are added
        // (INITIAL_WINDOW_SIZE). HEADER_TABLE_SIZE, absent from other, stays 100, which leaves
        // three set ids.
        mine.merge(other)
        assertEquals(100, mine.getHeaderTableSize())
        assertEquals(32768, mine.getMaxFrameSize(0))
        assertEquals(1000, mine.getInitialWindowSize())
        assertEquals(3, mine.size())
    }

    @Test
    fun namedGroupIsFoundByNameAndPlainCollectionsAreRefused() {
        val groups = Regex("(?<year>\\d{4})-(?<month>\\d\\d)").find("on 2024-05")!!.groups
        assertEquals("2024", groups.getNamedGroup("year")?.value)

        // Implements MatchGroupCollection but not MatchNamedGroupCollection, so it offers no
        // lookup by name.
        val plain = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
            override val size = 0
            override fun iterator() = emptyList<MatchGroup?>().iterator()
            override fun get(index: Int): MatchGroup? = null
        }
        assertThrows(UnsupportedOperationException::class.java) { plain.getNamedGroup("year") }
    }

    @Test
    fun longTagsAreCutToTheMaximumLength() {
        // The expected tag is 23 characters long, so the long component is cut to fit while the
        // short one passes whole.
        assertEquals("TRuntime.VeryLongCompon", TagLogger.buildTag(TagLogger.tagPrefix, "VeryLongComponentName"))
        assertEquals("TRuntime.Short", TagLogger.buildTag(TagLogger.tagPrefix, "Short"))
    }
}
