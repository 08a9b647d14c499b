/*
 * Tracks one tab's readability state and reacts to callbacks from the native readability tab
 * helper and from the safe-browsing helper. Detection results, invalidation and threat updates
 * become onReadabilityModeInited calls on the ReadabilityStateDispatcher, which forwards them only
 * for the active controller. handlePendingSwitch posts any runnable held in
 * mPendingReadabilitySwitch to the handler, after a detection result or a show/hide event,
 * provided readability is detected. Each show or hide logs a tap event with the last source, the
 * click time and whether this is the first open since navigation.
 */
package com.yandex.browser.tabs.readability;

import J.N;

import android.os.Handler;
import android.os.SystemClock;

import com.yandex.browser.SafeBrowsingStateTabHelper;
import com.yandex.browser.SafeBrowsingStateTabHelper$Observer;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.lib.histograms.scenarios.LoadPageInNewTab;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.xplat.common.YSDate;

import java.util.concurrent.TimeUnit;

import org.chromium.content.browser.PopupController;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class TabReadabilityController$TabState implements ReadabilityTabHelperObserver, SafeBrowsingStateTabHelper$Observer {
    /**
     * The owning controller. Its regularTypeface$delegate, boldTypeface$delegate,
     * yandexSansCondMediumTypeface$delegate and appContext fields are cast to the dispatcher, the
     * tab utils, the histograms and the Handler.
     */
    public final MtUiFontHelper this$0;
    public final GalleryReportManager mReportManager;
    public WebContents mWebContents;
    public SafeBrowsingStateTabHelper mSafeBrowsingStateTabHelper;
    /**
     * Wraps the long returned by N.Mbw5HSBS. A value of 0 means already released, so the release
     * in onDestroyedWebContents happens at most once.
     */
    public YSDate mTabHelperObserverBinding;
    public boolean mReadabilityModeOn;
    public boolean mReadabilityDetected;
    /**
     * Set when the state is invalidated while the mode is off. The next detection result is then
     * compared against the stored one before listeners are notified.
     */
    public boolean mReadabilityBeingRedetected;
    public int mLastSource;
    /**
     * True until the first readability page is shown after construction or after a navigation. It
     * is reported with every tap event.
     */
    public boolean mNextOpenIsFirst;
    /**
     * Uptime in milliseconds of the last switch made while the mode was off. It is logged with the
     * following show/hide events.
     */
    public long mClickTime;
    /**
     * Set when a pending switch is posted. Cleared by show, hide, detection results, invalidation
     * and the tag-0 runnable.
     */
    public boolean mStateChanging;
    public TabReadabilityController$TabState$$ExternalSyntheticLambda1 mPendingReadabilitySwitch;

    public TabReadabilityController$TabState(MtUiFontHelper helper, WebContents webContents, ReadabilityTabUtils tabUtils, GalleryReportManager reportManager) {
        this.this$0 = helper;
        this.mNextOpenIsFirst = true;
        this.mWebContents = webContents;
        // N.Mbw5HSBS receives this object and the WebContents. Its result is wrapped so it can be
        // zeroed once released.
        long nativeBinding = N.Mbw5HSBS(this, webContents);
        YSDate binding = new YSDate();
        binding.value = nativeBinding;
        this.mTabHelperObserverBinding = binding;
        this.mReportManager = reportManager;
        // The helper may be null. Registration, and the later removals in onDestroy and
        // onReplacedWebContents, only happen for a non-null helper.
        SafeBrowsingStateTabHelper helperContents = (SafeBrowsingStateTabHelper) N.Meg$Imkb(this.mWebContents);
        this.mSafeBrowsingStateTabHelper = helperContents;
        if (helperContents != null) {
            helperContents.mObservers.addObserver(this);
        }
    }

    /**
     * The pending runnable is posted only if readability is detected, and it is cleared in every
     * case. On an undetected page a pending switch is therefore discarded, not kept for a later
     * retry.
     */
    public final void handlePendingSwitch() {
        if (mReadabilityDetected) {
            TabReadabilityController$TabState$$ExternalSyntheticLambda1 runnable = this.mPendingReadabilitySwitch;
            if (runnable != null) {
                this.mStateChanging = true;
                ((Handler) this$0.appContext).post(runnable);
            }
        }
        this.mPendingReadabilitySwitch = null;
    }

    /**
     * Clears detection, mode, the in-flight flag and the pending switch, then reports "not
     * detected, mode off". mNextOpenIsFirst and mReadabilityBeingRedetected are left as they are.
     */
    public final void invalidateState() {
        this.mReadabilityDetected = false;
        this.mReadabilityModeOn = false;
        this.mStateChanging = false;
        this.mPendingReadabilitySwitch = null;
        MtUiFontHelper mUiFontHelper = this.this$0;
        ((ReadabilityStateDispatcher) mUiFontHelper.regularTypeface$delegate).onReadabilityModeInited(mUiFontHelper, false, false);
    }

    @Override
    public final void onDestroy() {
        // Only detaches from the safe-browsing helper. The native binding is released in
        // onDestroyedWebContents.
        SafeBrowsingStateTabHelper safeBrowsingStateTabHelper = this.mSafeBrowsingStateTabHelper;
        if (safeBrowsingStateTabHelper != null) {
            safeBrowsingStateTabHelper.mObservers.removeObserver(this);
        }
    }

    @Override
    public final void onDestroyedWebContents(WebContents webContents) {
        // Zeroing value after N.M$BPlJUi makes any repeated call skip the release.
        YSDate binding = this.mTabHelperObserverBinding;
        long value = binding.value;
        if (value != 0) {
            N.M$BPlJUi(value);
            binding.value = 0L;
        }
    }

    @Override
    public final void onHideReadabilityPage() {
        this.mStateChanging = false;
        // Logs a hide tap with the current first-open flag. Unlike onShowReadabilityPage, it
        // leaves mNextOpenIsFirst unchanged, then runs any pending switch.
        boolean mNextOpenIsFirst = this.mNextOpenIsFirst;
        String url = getUrl();
        int mLastSource = this.mLastSource;
        long clickTime = this.mClickTime;
        GalleryReportManager reportManager = this.mReportManager;
        reportManager.getClass();
        GalleryReportManager.logTapEvent(false, mNextOpenIsFirst, url, mLastSource, clickTime);
        handlePendingSwitch();
    }

    @Override
    public final void onNavigatedFromFrame() {
        // Navigation makes the next shown page count as a first open again, before invalidateState
        // clears the rest.
        this.mNextOpenIsFirst = true;
        invalidateState();
    }

    @Override
    public final void onPerformCheckReadability(boolean expectingReadabilityDetected) {
        // The histogram scenario records the expectation only while it is waiting for a check, and
        // it accepts just the first one. A negative expectation ends any redetection and drops the
        // pending switch, so that switch never runs.
        LoadPageInNewTab loadPageInNewTab = ((AbroHistograms) this.this$0.yandexSansCondMediumTypeface$delegate).loadPageInNewTab;
        if (loadPageInNewTab.mExpectingReadabilityCheck) {
            loadPageInNewTab.mExpectingReadabilityDetected = expectingReadabilityDetected;
            loadPageInNewTab.mExpectingReadabilityCheck = false;
        }
        if (!expectingReadabilityDetected) {
            this.mReadabilityBeingRedetected = false;
            this.mPendingReadabilitySwitch = null;
        }
    }

    @Override
    public final void onReadabilityCheckDone(boolean isReadabilityDetected) {
        MtUiFontHelper mUiFontHelper = this.this$0;
        LoadPageInNewTab loadPageInNewTab = ((AbroHistograms) mUiFontHelper.yandexSansCondMediumTypeface$delegate).loadPageInNewTab;
        if (loadPageInNewTab.mExpectingReadabilityDetected) {
            // Example: load stopped at uptime 1000 ms and detection arrives at 1250 ms, giving a
            // 250 ms sample. If loading has not finished, 0 is recorded instead.
            loadPageInNewTab.mRecordHistogramProxy.recordTimesHistogram("ABRO.LoadPageInNewTab.LoadStoppedToReadabilityDetected", loadPageInNewTab.mIsLoadingFinished ? SystemClock.uptimeMillis() - loadPageInNewTab.mLoadStoppedTimestampMillis : 0L, TimeUnit.MILLISECONDS);
            loadPageInNewTab.mExpectingReadabilityDetected = false;
        }
        // A redetection that yields the same result does not notify listeners.
        if (!this.mReadabilityBeingRedetected || this.mReadabilityDetected != isReadabilityDetected) {
            ((ReadabilityStateDispatcher) mUiFontHelper.regularTypeface$delegate).onReadabilityModeInited(mUiFontHelper, isReadabilityDetected, this.mReadabilityModeOn);
        }
        // Assigned only after the comparison above, which needs the previous result. For example,
        // a redetected true after a stored false still notifies listeners.
        this.mReadabilityDetected = isReadabilityDetected;
        this.mReadabilityBeingRedetected = false;
        this.mStateChanging = false;
        handlePendingSwitch();
    }

    @Override
    public final void onReadabilityStateInvalidated() {
        // With the mode on, the whole state is reset and listeners are told readability is gone.
        // With it off, the detection result is kept and the next check result is treated as a
        // redetection.
        if (this.mReadabilityModeOn) {
            invalidateState();
        } else {
            this.mReadabilityBeingRedetected = true;
        }
    }

    @Override
    public final void onReplacedWebContents(WebContents newWebContents) {
        // Moves the observer registration from the old helper to the new WebContents' helper, then
        // replaces mWebContents. The native binding in mTabHelperObserverBinding is left as it
        // was.
        SafeBrowsingStateTabHelper safeBrowsingStateTabHelper = this.mSafeBrowsingStateTabHelper;
        if (safeBrowsingStateTabHelper != null) {
            safeBrowsingStateTabHelper.mObservers.removeObserver(this);
        }
        SafeBrowsingStateTabHelper helperContents = (SafeBrowsingStateTabHelper) N.Meg$Imkb(newWebContents);
        this.mSafeBrowsingStateTabHelper = helperContents;
        if (helperContents != null) {
            helperContents.mObservers.addObserver(this);
        }
        this.mWebContents = newWebContents;
    }

    @Override
    public final void onShowReadabilityPage() {
        this.mStateChanging = false;
        boolean mNextOpenIsFirst = this.mNextOpenIsFirst;
        String url = getUrl();
        int mLastSource = this.mLastSource;
        long clickTime = this.mClickTime;
        GalleryReportManager reportManager = this.mReportManager;
        reportManager.getClass();
        GalleryReportManager.logTapEvent(true, mNextOpenIsFirst, url, mLastSource, clickTime);
        // Later shows are logged as not first until the next onNavigatedFromFrame.
        this.mNextOpenIsFirst = false;
        handlePendingSwitch();
        ((Handler) this.this$0.appContext).post(new TabReadabilityController$TabState$$ExternalSyntheticLambda0(this, 0));
    }

    @Override
    public final void onThreatUpdated(int threat) {
        MtUiFontHelper mUiFontHelper = this.this$0;
        // A threat of 0 reports the stored detection and mode. Any other value reports readability
        // as unavailable without touching the stored flags, so a later 0 reports them again.
        if (threat == 0) {
            ((ReadabilityStateDispatcher) mUiFontHelper.regularTypeface$delegate).onReadabilityModeInited(mUiFontHelper, this.mReadabilityDetected, this.mReadabilityModeOn);
        } else {
            ((ReadabilityStateDispatcher) mUiFontHelper.regularTypeface$delegate).onReadabilityModeInited(mUiFontHelper, false, false);
        }
    }

    public final String getUrl() {
        // Only used for tap logging: a destroyed WebContents yields an empty string, and an
        // incognito tab yields the literal "incognito" instead of its URL.
        if (this.mWebContents.isDestroyed()) {
            return "";
        }
        if (this.mWebContents.isIncognito()) {
            return "incognito";
        }
        return this.mWebContents.getVisibleUrl().getSpec();
    }

    /**
     * Branches on the stored mode, not on the requested one. If the mode is on, it calls
     * N.MwBTl$wB. Otherwise it records the click time and calls N.MaB6OsCO with a tag-1 runnable.
     * Popups and text selection are cleared first in both cases. The requested value is stored
     * last, so a request (source 3, true) made while off takes the second branch and leaves
     * mReadabilityModeOn true.
     */
    public final void switchReadabilityModeImpl(int readabilitySource, boolean isReadabilityModeOn) {
        ReadabilityTabUtils readabilityTabUtils = (ReadabilityTabUtils) this.this$0.boldTypeface$delegate;
        this.mLastSource = readabilitySource;
        PopupController.hidePopupsAndClearSelection(this.mWebContents);
        if (this.mReadabilityModeOn) {
            WebContents webContents = this.mWebContents;
            readabilityTabUtils.getClass();
            N.MwBTl$wB(webContents);
        } else {
            this.mClickTime = SystemClock.uptimeMillis();
            WebContents webContents2 = this.mWebContents;
            TabReadabilityController$TabState$$ExternalSyntheticLambda0 runnable = new TabReadabilityController$TabState$$ExternalSyntheticLambda0(this, 1);
            readabilityTabUtils.getClass();
            N.MaB6OsCO(webContents2, runnable);
        }
        this.mReadabilityModeOn = isReadabilityModeOn;
    }
}
