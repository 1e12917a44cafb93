/*
 * Stand-in for the protobuf copy shaded into Tink (obfuscated name kept; that copy is not served here):
 * the operations on a map field that rrki_2 implements.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.Map;

public interface iYUY_2 {
  /** The map field as a map for reading. */
  Map<?, ?> ibl(Object mapField);

  /** Whether the map field is immutable. */
  boolean bl(Object mapField);

  /** Makes the map field immutable and returns it. */
  Object YN(Object mapField);

  /** The map field as a map for writing. */
  Map<?, ?> lbNbri(Object mapField);

  /** A new mutable map field. */
  Object kNr(Object mapDefaultEntry);

  /** The metadata of a map entry type. */
  bk_2.YN_2<?, ?> NbN(Object mapEntry);

  /** Merges the source map field into the destination and returns the result. */
  Object YNrYik(Object destination, Object source);

  /** The serialized size of the map field under a field number. */
  int Yi(int fieldNumber, Object mapField, Object mapDefaultEntry);
}
