/*
 * Builds the screen as a frame with a bottom banner slot, creates the ad helper, starts the SDK
 * through JSBridge and preloads an insert ad. Show and load calls all go to PlaceholderAds. The
 * insert cycle shares the flag Constants.IS_LOADINSERT_SUCCESS: a finished load sets it,
 * showInsert clears it, and closing the ad reloads.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import ads.placeholder.PlaceholderAds;
import ads.placeholder.PlaceholderAds.Kind;

public class AppActivity extends Activity
{
    public static AppActivity mActivity;

    private PlaceholderAds mAds;
    private FrameLayout mBannerSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate overwrites this static field, so it holds the latest activity; nothing
        // here clears it.
        mActivity = this;
        // The frame stands where the game's view goes, with the banner slot at its bottom.
        FrameLayout frame = new FrameLayout(this);
        mBannerSlot = new FrameLayout(this);
        frame.addView(mBannerSlot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(frame);
        mAds = new PlaceholderAds(this);
        JSBridge.initSDK(this, Constants.BUGLY_APP_ID);
        loadInsert();
    }

    private void loadInsert() {
        mAds.load(Kind.INSERT, () -> Constants.IS_LOADINSERT_SUCCESS = true);
    }

    public void showVideo() {
        mAds.show(Kind.VIDEO, null);
    }

    public void showFullAd() {
        mAds.show(Kind.FULL, null);
    }

    public void showSplashAd() {
        mAds.show(Kind.SPLASH, null);
    }

    public void showInsert() {
        // With no loaded insert the call does nothing. Clearing the flag before showing means a
        // second call shows nothing until the reload finishes.
        if (!Constants.IS_LOADINSERT_SUCCESS) return;
        Constants.IS_LOADINSERT_SUCCESS = false;
        mAds.show(Kind.INSERT, this::loadInsert);
    }

    public void newLoadBanner() {
        mAds.load(Kind.BANNER, () -> {
            // Emptying the slot first keeps only one banner in it when loads repeat.
            mBannerSlot.removeAllViews();
            mBannerSlot.addView(mAds.banner());
        });
    }

    public void showBanner() {
        mBannerSlot.setVisibility(View.VISIBLE);
    }

    public void hideBanner() {
        mBannerSlot.setVisibility(View.GONE);
    }
}
