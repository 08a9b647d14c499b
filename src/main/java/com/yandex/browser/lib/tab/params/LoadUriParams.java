/*
 * Mutable set of options for loading a URI into a tab, changed field by field since nearly every
 * field is public. Constructors record the target, the same Uri as the original target, a
 * transition type and a source string. The setFrom helpers pair a source string with transition
 * bits and an extended transition code, while setForTurboApp, setOpenInNewTab and setOpenChildTab
 * change several placement flags together so they stay consistent. Statistics maps and input
 * timestamps are filled lazily on first use.
 */
package com.yandex.browser.lib.tab.params;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yandex.browser.lib.tab.params.folder.FolderParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.yellowskin.VersionedYellowSkinParams;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public class LoadUriParams {

    public String mTabHostTitleOverride = null;

    public int mReferrerPolicy = 1;

    public long mInputStartUpTimeTimestamp;
    public long mPrevQueryTimestamp;
    public long mInputStartSysTimestamp;

    public boolean mTransitionFromIntent;

    public boolean mIsFromOfflineTab;

    public Integer mClientId;

    public boolean mShouldIgnoreAppPicker;

    public int mTransitionType = 0;
    public int mExtendedTransition = 0;

    public Uri mTarget;
    /**
     * Fixed at construction to the Uri first passed in, while mTarget can be reassigned later, so
     * the two may diverge.
     */
    public final Uri mOriginalTarget;

    public String mSource;
    public HashMap mStatInfo;

    public String mReferrer;
    public String mSearchQuery;

    public boolean mNewTabRequested;

    public boolean mOpenRelatedToActive;
    public boolean mActivateTab = true;
    public UUID mParentId;

    public TabGroupId mTabGroupId;
    public UUID mInsertBeforeTabId;
    public UUID mInsertAfterTabId;

    public boolean mInsertEnd;

    public VersionedYellowSkinParams mYellowSkinParams;

    public int mLaunchRequestId = -1;

    public String mSenderName;

    /** Launcher application id */
    public String mLauncherApplicationId;

    /** UserAgent override params */
    public UserAgentOverrideParams mUserAgentOverrideParams;

    public boolean mIsOverridingUserAgent;
    
    public boolean mFinishOnClose;

    public String mTurboAppId;

    public boolean mEnableDeactivationAnimation;

    public boolean mShouldNavigate = true;

    public boolean mOpenInActiveTab = true;

    /**
     * The map reference never changes, but entries can be added at any time.
     */
    public final HashMap mExtraHeaders = new HashMap();

    public boolean mShouldReplaceEntry = false;

    public Long mSyncVersion;
    
    public FolderParams mFolderParams;

    public boolean mReplaceContent;

    public boolean mShouldClearHistoryList;

    public boolean mShouldTryReturnToSuggestByBack;

    public boolean mShouldClearEcomContent = false;

    public boolean openInActiveTab() {
        return mOpenInActiveTab;
    }

    public final boolean isFromLinkLibrary() {
        // The first three checks call equals on mSource, so mSource must be non-null here; only
        // the last comparison tolerates null.
        return mSource.equals("open_url.history")
                || mSource.equals("bookmarks")
                || mSource.equals("open_url.sessions")
                || "favorites".equals(mSource);
    }

    public final void setFromHistory() {
        mSource = "open_url.history";
        // ORs in the 0xd00 bits and keeps the rest of the caller's transition type, so a
        // transition of 0 becomes 0xd00, that is 3328.
        mTransitionType |= 0xd00;
        mExtendedTransition = 1280;
    }

    public final void setFromBookmarks() {
        mSource = "bookmarks";
        // Unlike the other setFrom helpers this also replaces the low byte: a transition of 0x105
        // keeps 0x100, OR-ing 0xd00 gives 0xd00, and OR-ing 2 gives 0xd02.
        attachAndroidSource(2);
        mExtendedTransition = 1024;
    }

    public final void setFromBooksLibrary() {
        mSource = "books_library";
        mTransitionType |= 0xd00;
        mExtendedTransition = 3584;
    }

    public final void setFromLongTap() {
        mSource = "longtap";
        mTransitionType |= 0xd00;
        mExtendedTransition = 8960;
    }

    public final void setFromVoiceSearch() {
        mSource = "voice";
        mTransitionType |= 0xd00;
        mExtendedTransition = 9216;
    }

    public LoadUriParams(Uri uri) {
        // Both short constructors fall back to the source "other"; this one also uses transition
        // type 0.
        this(0, uri, "other");
    }

    public LoadUriParams(int n, Uri uri) {
        this(n, uri, "other");
    }

    public LoadUriParams(int n, Uri url, String pSource) {
        // The chained assignment gives mTarget and mOriginalTarget the same Uri.
        Uri mUrl = this.mTarget = url;
        this.mOriginalTarget = mUrl;
        this.mTransitionType = n;
        this.mSource = pSource;
    }

    // Replaces the low byte of the transition type with the given value and sets the 0xd00 source bits.
    public final void attachAndroidSource(int n) {
        // Since & binds tighter than |, the old value is masked first: 0x1234 with n = 2 keeps
        // 0x1200, OR-ing 0xd00 gives 0x1f00, and the final OR gives 0x1f02.
        mTransitionType = n | 0xd00 | mTransitionType & ~0xff;
    }

    public final void addStatEventParam(String field, String object) {
        Map map;
        // Both the outer map and the nested "search" map are created on first use; later calls add
        // to the same nested map, and a repeated field overwrites its earlier value.
        if (this.mStatInfo == null) {
            mStatInfo = new HashMap();
        }
        if ((map = (Map)this.mStatInfo.get((Object)"search")) == null) {
            map = new HashMap();
            this.mStatInfo.put((Object)"search", (Object)map);
        }
        map.put((Object)field, (Object)object);
    }

    public final String getApplicationId() {
        // Lookup order: a non-empty launcher id wins, otherwise the yellow skin target tab,
        // otherwise null.
        if (!TextUtils.isEmpty(this.mLauncherApplicationId)) {
            return this.mLauncherApplicationId;
        }
        VersionedYellowSkinParams versionedYellowSkinParams = this.mYellowSkinParams;
        if (versionedYellowSkinParams != null) {
            return versionedYellowSkinParams.getTargetTab();
        }
        return null;
    }

    public final boolean isForTurboApp() {
        return !TextUtils.isEmpty(this.mTurboAppId);
    }

    public final void setForTurboApp(String idTemplate, boolean activateTab) {
        // Results are unused; these calls fail fast on a null id.
        idTemplate.isEmpty();
        idTemplate.endsWith("/");

        // Turbo apps always open in the active tab and never finish on close; only activation is
        // left to the caller.
        this.mOpenInActiveTab = true;
        this.mActivateTab = activateTab;
        this.mFinishOnClose = false;
        this.mTurboAppId = idTemplate;

        // An incognito group is moved to the default group, while any other group is kept as it
        // is.
        if (this.mTabGroupId != null && this.mTabGroupId.isIncognito()) {
            this.mTabGroupId = DefaultTabGroupId.INSTANCE;
        }

        this.mLauncherApplicationId = "";
    }

    public final void submitInputStartTimestampIfAbsent() {
        // Returns only when both timestamps are set; if either is zero both are refreshed
        // together, so an uptime of 500 with a system time of 0 is overwritten as a pair.
        if (mInputStartUpTimeTimestamp != 0L && mInputStartSysTimestamp != 0L) {
            return;
        }
        mInputStartUpTimeTimestamp = SystemClock.uptimeMillis();
        mInputStartSysTimestamp = System.currentTimeMillis();
    }

    public final void setOpenInNewTab() {
        // Opens in a new, activated tab but, unlike setOpenChildTab, leaves the parent id and the
        // related-to-active flag untouched.
        this.mOpenInActiveTab = false;
        this.mActivateTab = true;
    }

    public final void setParentId(UUID parentId) {
        this.mParentId = parentId;
    }

    public final void setFolderParams(FolderParams folderParams) {
        this.mFolderParams = folderParams;
    }

    public final void setOpenChildTab(boolean activateTab) {
        this.mOpenInActiveTab = false;
        this.mActivateTab = activateTab;
        // A child tab drops any explicit parent id and relies on mOpenRelatedToActive instead.
        this.mParentId = null;
        this.mOpenRelatedToActive = true;
    }

}
