/*
 * A deprecated empty interface that declares no methods.
 */
package app.ads.mediation;

@Deprecated
public interface LegacyMarker {
}
