/*
 * Stand-in for the protobuf copy shaded into Tink (obfuscated name kept; that copy is not served here):
 * the entry type of a map field, written as a message with the key as field 1 and the value as field 2.
 * Keys and values may be Integer, Long, Boolean, Float, Double, String or byte[].
 */
package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.StandardCharsets;

public final class bk_2<K, V> {
  /** The metadata of an entry type. */
  public static final class YN_2<K, V> {
  }

  private final YN_2<K, V> metadata = new YN_2<>();

  public YN_2<K, V> lbNbri() {
    return metadata;
  }

  /** The serialized size of one entry written under the given field number of the enclosing message. */
  public int YNrYik(int fieldNumber, K key, V value) {
    int entrySize = tagSize(1) + valueSize(key) + tagSize(2) + valueSize(value);
    return tagSize(fieldNumber) + varintSize(entrySize) + entrySize;
  }

  private static int tagSize(int fieldNumber) {
    return varintSize((long) fieldNumber << 3);
  }

  private static int varintSize(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }

  private static int valueSize(Object value) {
    if (value instanceof Integer) {
      // Negative int32 values are sign-extended to ten bytes.
      return varintSize(((Integer) value).longValue());
    } else if (value instanceof Long) {
      return varintSize((Long) value);
    } else if (value instanceof Boolean) {
      return 1;
    } else if (value instanceof Float) {
      return 4;
    } else if (value instanceof Double) {
      return 8;
    } else if (value instanceof String) {
      int length = ((String) value).getBytes(StandardCharsets.UTF_8).length;
      return varintSize(length) + length;
    } else if (value instanceof byte[]) {
      int length = ((byte[]) value).length;
      return varintSize(length) + length;
    }
    throw new IllegalArgumentException("Unsupported map entry type: " + value);
  }
}
