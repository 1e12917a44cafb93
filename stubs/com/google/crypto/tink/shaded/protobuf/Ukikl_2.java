/*
 * Stand-in for the protobuf copy shaded into Tink (obfuscated name kept; that copy is not served here):
 * a map field, a map that can be made immutable.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.LinkedHashMap;

public final class Ukikl_2<K, V> extends LinkedHashMap<K, V> {
  private static final Ukikl_2<?, ?> EMPTY = new Ukikl_2<>();

  static {
    EMPTY.UYUNYi();
  }

  private boolean mutable = true;

  private Ukikl_2() {
  }

  private Ukikl_2(Ukikl_2<K, V> source) {
    super(source);
  }

  /** The shared empty, immutable map field. */
  @SuppressWarnings("unchecked")
  public static <K, V> Ukikl_2<K, V> bl() {
    return (Ukikl_2<K, V>) EMPTY;
  }

  /** Whether entries may still be added. */
  public boolean Yr() {
    return mutable;
  }

  /** Makes this map field immutable. */
  public void UYUNYi() {
    mutable = false;
  }

  /** A mutable copy of this map field. */
  public Ukikl_2<K, V> Nlkbr() {
    return isEmpty() ? new Ukikl_2<K, V>() : new Ukikl_2<>(this);
  }

  /** Adds every entry of the other map field; throws when this one is immutable. */
  public void Yl(Ukikl_2<K, V> other) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    if (!other.isEmpty()) {
      putAll(other);
    }
  }
}
