/*
 * The shared lifecycle callbacks plus rewarded-ad load, open, close, reward, failure and
 * completion.
 */
package app.ads.mediation;

public interface RewardedCallbacks extends AdLifecycleCallbacks {

    void onRewardedLoaded();

    void onRewardedOpened();

    void onRewardedClosed();

    void onRewardEarned();

    void onRewardedFailed();

    void onRewardedComplete();
}
