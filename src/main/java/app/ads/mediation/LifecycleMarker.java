/*
 * An empty marker interface, which LegacyLifecycleAware extends.
 */
package app.ads.mediation;

public interface LifecycleMarker {
}
