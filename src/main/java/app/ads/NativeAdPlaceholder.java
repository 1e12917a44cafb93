/*
 * Empty final class with no members; the NativeAdOptions constructor takes it as an argument.
 */
package app.ads;

public final class NativeAdPlaceholder {
}
