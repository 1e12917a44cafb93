package app.ads.mediation;

/**
 * Is told whether immersive mode is now enabled or disabled.
 */
public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean enable);
}
