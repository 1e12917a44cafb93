/*
 * Stores up to COUNT integer settings by id, and the present bitfield records which ids were
 * assigned. set stores a value and its bit, and merge copies only the ids set on the other side.
 * Each typed getter falls back to its own default when the bit is clear. For example, set(7, 100)
 * sets bit 7 (present 0x80), after which getInitialWindowSize returns 100.
 */
package http2

/**
 * Settings describe characteristics of the sending peer, which are used by the receiving peer.
 */
class Settings {
    /** Bitfield of which flags that values contains. */
    @JvmField
    var present: Int = 0
    /**
     * Indexed by setting id; bit id of present marks whether values[id] holds an assigned value.
     */
    @JvmField
    val values = IntArray(COUNT)

    /**
     * Example: with ENABLE_PUSH unset and defaultValue true, the fallback is 1, so the result is
     * true; after set(ENABLE_PUSH, 2) the result is false.
     */
    fun getEnablePush(defaultValue: Boolean): Boolean {
        // Unset returns the default; a set value counts as true only when it is exactly 1.
        return (if (present and (1 shl ENABLE_PUSH) != 0) values[ENABLE_PUSH] else if (defaultValue) 1 else 0) == 1
    }

    /**
     * Returns true if a value has been assigned for {@code id}.
     */
    fun isSet(id: Int): Boolean {
        return present and (1 shl id) != 0
    }

    /**
     * Returns the stored value whether or not it was set, so an unset id reads as 0 after clear.
     */
    operator fun get(id: Int): Int = values[id]

    fun clear() {
        present = 0
        // Both are reset: clearing present alone would hide old values from the typed getters, but
        // get would still return them.
        values.fill(0)
    }

    /** Writes {@code value} as the new value for {@code id}. */
    operator fun set(id: Int, value: Int): Settings {
        // Ids outside 0 until COUNT are dropped, yet this is still returned so chained calls keep
        // working.
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }
        // The bit is set before the value is stored. A later set of the same id overwrites the
        // value and leaves the bit set.
        present = present or (1 shl id)
        values[id] = value
        return this
    }

    /**
     * Only ids set in other overwrite; ids unset there keep their current values.
     */
    fun merge(other: Settings) {
        // Copies go through set, so each copied id is also marked present here.
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    /**
     * Returns the number of values that have assigned settings.
     */
    fun size(): Int {
        // For present 0b10010010, ids 1, 4 and 7 are set, so size is 3.
        return Integer.bitCount(present)
    }

    fun getMaxConcurrentStreams(): Int {
        // Unset means no limit, reported as Int.MAX_VALUE.
        return if (present and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        // Unlike getMaxConcurrentStreams, the caller supplies the fallback.
        return if (present and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    fun getMaxHeaderListSize(defaultValue: Int): Int {
        return if (present and (1 shl MAX_HEADER_LIST_SIZE) != 0) values[MAX_HEADER_LIST_SIZE] else defaultValue
    }

    /**
     * Returns the initial window size, or {@code 65535} if it is unset.
     */
    fun getInitialWindowSize(): Int {
        return if (present and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
    }

    fun getHeaderTableSize(): Int {
        // Returns -1 when unset, which cannot be a valid table size.
        return if (present and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    /**
     * Ids 0, 3, 8 and 9 have no name here, yet set still accepts them because they are below
     * COUNT.
     */
    companion object {
        /**
         * Bounds both the values array and the ids set() accepts.
         */
        const val COUNT = 10
        /** Setting id for the header table size. */
        const val HEADER_TABLE_SIZE = 1
        /** Setting id for enabling push. */
        const val ENABLE_PUSH = 2
        /** Setting id for the maximum number of concurrent streams. */
        const val MAX_CONCURRENT_STREAMS = 4
        /** Setting id for the initial window size. */
        const val INITIAL_WINDOW_SIZE = 7
        /** Setting id for the maximum frame size. */
        const val MAX_FRAME_SIZE = 5
        /** Setting id for the maximum header list size. */
        const val MAX_HEADER_LIST_SIZE = 6
        /** Initial window size used when none is set. */
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}
