/*
 * A deprecated LifecycleMarker with pause, resume and destroy hooks.
 */
package app.ads.mediation;

@Deprecated
public interface LegacyLifecycleAware extends LifecycleMarker {
    void onPause();

    void onResume();

    void onDestroy();
}
