/*
 * Stand-in for the ad SDK, which no registry serves. It shows no ads: a banner slot gets a plain
 * placeholder, and every reward video reports that no ad could be loaded.
 */
package com.fenghuajueli.lib_ad;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdShowUtils {

    private static final AdShowUtils instance = new AdShowUtils();

    public static AdShowUtils getInstance() {
        return instance;
    }

    public String getChapinAdKey(String name) {
        return name;
    }

    public void loadChapinAD(Activity activity, String key) {
    }

    public void destoryChapinAd(String key) {
    }

    public void loadBannerAd(Activity activity, String key, FrameLayout layout) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("AD");
        placeholder.setBackgroundColor(Color.LTGRAY);
        layout.addView(placeholder);
    }

    public void destroyBanner(String key) {
    }

    public void loadRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
        listener.onAdLoadError();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onAdLoadError();

        void onAdVideoBarClick();
    }
}
