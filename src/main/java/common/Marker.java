/*
 * Final class with no members, so it carries no state or behaviour.
 */
package common;

public final class Marker {
}
