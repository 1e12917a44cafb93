/*
 * Declares an empty final class with no members or behaviour.
 */
package nativeads;

public final class AdMarker {}
