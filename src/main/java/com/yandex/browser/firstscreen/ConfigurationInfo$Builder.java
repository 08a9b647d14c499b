/*
 * Mutable holder of settings that the ConfigurationInfo constructor reads from. The fragment and
 * wallpaper collections are filled in place, while the fields declared final keep the defaults set
 * here.
 */
package com.yandex.browser.firstscreen;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConfigurationInfo$Builder {

    public final ArrayList<String> mFragments = new ArrayList<>();
    public final HashSet<String> mFragmentsToShow = new HashSet<>();
    public final ArrayList<Integer> mWallpapersIds = new ArrayList<>();

    /**
     * Boxed and then unboxed to the long 1000, which the ConfigurationInfo constructor copies
     * unchanged into mShowDelay.
     */
    public final long mShowDelay = Long.valueOf(1000);
    /**
     * Defaults to -1 and is copied unchanged into ConfigurationInfo.mRequirePreloadFont.
     */
    public int mRequirePreloadFont = -1;
    public final boolean mShowSplashOnStart = true;
    public boolean mForcePortrait;
    public boolean mNeedBackgroundFade = true;
    /**
     * Has no initializer, so it stays 0 unless a caller sets it; it becomes mDefaultSlideDuration.
     */
    public int mSlideDuration;
    public boolean mGoToNextSlideByButton = false;

    public final String mVideoPresetName = "B";
    public final String mVideoPreviewColor = "";
    public final String mPageTutorialRootLayoutPresetId = "";
    public final String mTutorialPagePresetId = "";
    public final String mFullscreenTutorialRootLayoutPresetId = "";
    public String mDivStoriesPreset = "";
    public String mDivStoriesConfig = "";
    public String mDivStoriesConfigDefault = "";

    public boolean mIsDarkThemeAvailable = false;
}
