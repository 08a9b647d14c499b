/*
 * Immutable set of first-screen settings that can be passed between components as a Parcelable. An
 * instance is built either from a ConfigurationInfo$Builder or from a Parcel written by
 * writeToParcel. The builder supplies some values, and many others are fixed to false or 0.
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order: two
 * string lists, a long, an int, one boolean array holding all 17 flags, an int, eight strings,
 * nine ints, the wallpaper id list and a final long. Adding a field means changing both methods at
 * the same position.
 */
package com.yandex.browser.firstscreen;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.startup.StartupInfoCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigurationInfo implements Parcelable {

    /**
     * Read-only list of fragment names. When built from a builder, it is a view over the builder's
     * list, so later changes to that list show through here.
     */
    public final List<String> mFragments;
    /**
     * Read-only set. In a Parcel it is written as a string list and rebuilt as a HashSet, so
     * iteration order may differ after unparcelling.
     */
    public final Set<String> mFragmentsToShow;
    /**
     * A builder always supplies 1000 here, because the builder field is final.
     */
    public final long mShowDelay;
    public final int mRequirePreloadFont;
    public final boolean mShowSplashOnStart;
    public final boolean mForcePortrait;
    public final boolean mSmoothCloseAnimation;
    public final boolean mNewWallpaper;
    public final boolean mNeedBackgroundFade;
    public final int mNewWallpaperResource;
    public final boolean mShowLicenseOnVideo;
    public final boolean mShowProgressOnVideo;
    public final boolean mDontSkipWelcomeOnBackPressed;

    public final boolean mShouldShowCloseButtons;

    public final boolean mShowSplashWhenNoFragments;
    public final boolean mIsWorkingWithPassport;
    public final boolean mCanShowEmptyAmScreen;
    public final String mVideoPresetName;
    public final String mVideoPreviewColor;
    public final boolean mShouldUseVideoFirstFrameAsPreview;
    public final String mPageTutorialRootLayoutPresetId;
    public final String mTutorialPagePresetId;
    public final String mFullscreenTutorialRootLayoutPresetId;
    public final String mStoriesPreset;
    public final String mStoriesConfig;
    public final String mStoriesConfigDefault;
    public final int mDefaultSlideDuration;
    public final boolean mGoToNextSlideByButton;
    /**
     * The reference is final, but the list is a plain ArrayList. One constructor fills it with
     * addAll and the other with readList.
     */
    public final ArrayList<Integer> mWallpaperIds = new ArrayList<>();
    public final long mProfileLoginMigrationOnboardingDelayMs;

    public final int mSyncIndexStringTitle;
    public final int mSyncIndexStringSubtitle;
    public final int mSyncIndexStringPositiveButton;
    public final int mSyncIndexStringNegativeButton;

    public final int mDefaultIndexStringTitle;
    public final int mDefaultIndexStringSubtitle;
    public final int mDefaultIndexStringPositiveButton;
    public final int mDefaultIndexStringNegativeButton;
    public final boolean mDefaultBulletListSubtitleEnabled;
    public final boolean mIsDarkThemeAvailable;
    public final boolean mTranslationScreenIsOptional;

    /**
     * Copies values from the builder. Fields with no builder counterpart get constants: for
     * example, mNewWallpaperResource is 0 and every sync and default index string is 0.
     */
    public ConfigurationInfo(ConfigurationInfo$Builder builder) {
        mFragments = Collections.unmodifiableList(builder.mFragments);
        mFragmentsToShow = Collections.unmodifiableSet(builder.mFragmentsToShow);
        mShowDelay = builder.mShowDelay;
        mRequirePreloadFont = builder.mRequirePreloadFont;
        mShowSplashOnStart = builder.mShowSplashOnStart;
        mForcePortrait = builder.mForcePortrait;
        mSmoothCloseAnimation = false;
        mNewWallpaper = false;
        mNeedBackgroundFade = builder.mNeedBackgroundFade;
        mNewWallpaperResource = 0;
        mShowLicenseOnVideo = false;
        mShowProgressOnVideo = false;
        mDontSkipWelcomeOnBackPressed = false;
        mShouldShowCloseButtons = false;
        mIsWorkingWithPassport = false;
        mCanShowEmptyAmScreen = false;
        mVideoPresetName = builder.mVideoPresetName;
        mVideoPreviewColor = builder.mVideoPreviewColor;
        mShouldUseVideoFirstFrameAsPreview = false;
        mPageTutorialRootLayoutPresetId = builder.mPageTutorialRootLayoutPresetId;
        mTutorialPagePresetId = builder.mTutorialPagePresetId;
        mFullscreenTutorialRootLayoutPresetId = builder.mFullscreenTutorialRootLayoutPresetId;
        mShowSplashWhenNoFragments = false;
        // The builder's mDiv* names map to the mStories* fields here.
        mStoriesPreset = builder.mDivStoriesPreset;
        mStoriesConfig = builder.mDivStoriesConfig;
        mStoriesConfigDefault = builder.mDivStoriesConfigDefault;
        mDefaultSlideDuration = builder.mSlideDuration;
        mGoToNextSlideByButton = builder.mGoToNextSlideByButton;

        mSyncIndexStringTitle = 0;
        mSyncIndexStringSubtitle = 0;
        mSyncIndexStringPositiveButton = 0;
        mSyncIndexStringNegativeButton = 0;

        mDefaultIndexStringTitle = 0;
        mDefaultIndexStringSubtitle = 0;
        mDefaultIndexStringPositiveButton = 0;
        mDefaultIndexStringNegativeButton = 0;
        mDefaultBulletListSubtitleEnabled = false;
        mTranslationScreenIsOptional = false;

        // Copied element by element, so unlike mFragments this list does not follow later changes
        // to the builder's list.
        mWallpaperIds.addAll(builder.mWallpapersIds);

        mProfileLoginMigrationOnboardingDelayMs = 0;
        mIsDarkThemeAvailable = builder.mIsDarkThemeAvailable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mFragments);
        // HashSet iteration order decides the written order. Duplicates cannot occur because the
        // source is a set.
        dest.writeStringList(new ArrayList<>(mFragmentsToShow));
        dest.writeLong(mShowDelay);
        dest.writeInt(mRequirePreloadFont);
        // All flags go into one array, and each index position is part of the contract with the
        // Parcel constructor. For example, mGoToNextSlideByButton is the 13th entry and is read
        // back as flags[12].
        dest.writeBooleanArray(new boolean[]{
                mShowSplashOnStart,
                mForcePortrait,
                mSmoothCloseAnimation,
                mNewWallpaper,
                mNeedBackgroundFade,
                mShowLicenseOnVideo,
                mShowProgressOnVideo,
                mDontSkipWelcomeOnBackPressed,
                mShouldShowCloseButtons,
                mShowSplashWhenNoFragments,
                mIsWorkingWithPassport,
                mCanShowEmptyAmScreen,
                mGoToNextSlideByButton,
                mTranslationScreenIsOptional,
                mShouldUseVideoFirstFrameAsPreview,
                mDefaultBulletListSubtitleEnabled,
                mIsDarkThemeAvailable
        });
        // Written right after the flag array, and read at the same point before the strings.
        dest.writeInt(mNewWallpaperResource);
        dest.writeString(mVideoPresetName);
        dest.writeString(mVideoPreviewColor);
        dest.writeString(mPageTutorialRootLayoutPresetId);
        dest.writeString(mTutorialPagePresetId);
        dest.writeString(mFullscreenTutorialRootLayoutPresetId);
        dest.writeString(mStoriesPreset);
        dest.writeString(mStoriesConfig);
        dest.writeString(mStoriesConfigDefault);
        dest.writeInt(mDefaultSlideDuration);

        dest.writeInt(mSyncIndexStringTitle);
        dest.writeInt(mSyncIndexStringSubtitle);
        dest.writeInt(mSyncIndexStringPositiveButton);
        dest.writeInt(mSyncIndexStringNegativeButton);

        dest.writeInt(mDefaultIndexStringTitle);
        dest.writeInt(mDefaultIndexStringSubtitle);
        dest.writeInt(mDefaultIndexStringPositiveButton);
        dest.writeInt(mDefaultIndexStringNegativeButton);

        // writeList stores each Integer with its type, so readList can rebuild it.
        dest.writeList(mWallpaperIds);

        dest.writeLong(mProfileLoginMigrationOnboardingDelayMs);
    }


    /**
     * Creator the platform uses to rebuild instances from a Parcel. It is a StartupInfoCreator
     * built with 5; the other Parcelable types here build theirs with 6 and 7.
     */
    public static final Parcelable.Creator<ConfigurationInfo> CREATOR = (Parcelable.Creator) new StartupInfoCreator(5);

    /**
     * Each Parcel read must follow the write order in writeToParcel. A mismatch would shift every
     * later value onto the wrong field.
     */
    public ConfigurationInfo(Parcel in) {
        List<String> fragments = new ArrayList<>();
        // readStringList fills the supplied empty list in place.
        in.readStringList(fragments);
        mFragments = Collections.unmodifiableList(fragments);
        ArrayList<String> list = new ArrayList<>();
        in.readStringList(list);
        mFragmentsToShow = Collections.unmodifiableSet(new HashSet<>(list));
        mShowDelay = in.readLong();
        mRequirePreloadFont = in.readInt();
        // Flags are read in the order they are written by writeToParcel
        boolean[] flags = in.createBooleanArray();
        // The array holds 17 entries, indices 0 to 16, matching the literal written in
        // writeToParcel.
        mShowSplashOnStart = flags[ 0];
        mForcePortrait = flags[1];
        mSmoothCloseAnimation = flags[2];
        mNewWallpaper = flags[3];
        mNeedBackgroundFade = flags[4];
        mShowLicenseOnVideo = flags[5];
        mShowProgressOnVideo = flags[6];
        mDontSkipWelcomeOnBackPressed = flags[7];
        mShouldShowCloseButtons = flags[8];
        mShowSplashWhenNoFragments = flags[9];
        mIsWorkingWithPassport = flags[10];
        mCanShowEmptyAmScreen = flags[11];
        mGoToNextSlideByButton = flags[12];
        mTranslationScreenIsOptional = flags[13];
        // Parcel reads resume here after the boolean array. The flag lookups mixed in below come
        // from the array already in memory and do not move the Parcel position.
        mNewWallpaperResource = in.readInt();
        mVideoPresetName = in.readString();
        mVideoPreviewColor = in.readString();
        mShouldUseVideoFirstFrameAsPreview = flags[14];
        mPageTutorialRootLayoutPresetId = in.readString();
        mTutorialPagePresetId = in.readString();
        mFullscreenTutorialRootLayoutPresetId = in.readString();
        mStoriesPreset = in.readString();
        mStoriesConfig = in.readString();
        mStoriesConfigDefault = in.readString();
        mDefaultSlideDuration = in.readInt();
        mSyncIndexStringTitle = in.readInt();
        mSyncIndexStringSubtitle = in.readInt();
        mSyncIndexStringPositiveButton = in.readInt();
        mSyncIndexStringNegativeButton = in.readInt();
        mDefaultIndexStringTitle = in.readInt();
        mDefaultIndexStringSubtitle = in.readInt();
        mDefaultIndexStringPositiveButton = in.readInt();
        mDefaultIndexStringNegativeButton = in.readInt();
        // flags[15] and flags[16] are the last two entries of the written array.
        mDefaultBulletListSubtitleEnabled = flags[15];

        mIsDarkThemeAvailable = flags[16];

        // Fills the list allocated at its declaration. The Integer class loader resolves the
        // stored values.
        in.readList(mWallpaperIds, Integer.class.getClassLoader());
        // Written last, so it must be read last.
        mProfileLoginMigrationOnboardingDelayMs = in.readLong();
    }
}
