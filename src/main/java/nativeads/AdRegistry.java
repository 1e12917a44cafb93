/*
 * Holds one shared static WeakHashMap, whose keys are weakly referenced.
 */
package nativeads;

import java.util.WeakHashMap;

@Deprecated
public final class AdRegistry {
  public static final WeakHashMap entries = new WeakHashMap();
}
