/*
 * Multiplexes three unrelated component-creation callbacks in one class, with the constructor that
 * runs choosing the variant through classId. The three object fields hold different things per
 * variant, and onComponentCreate casts them back to the types that constructor stored. Variants 0
 * and 1 register a destroy listener on the supplied WebSearcher, passing this object and an
 * integer code. Variant 2 registers no listener. On component creation it builds a WebSearcher for
 * the offline new-tab-page helper.
 */
package com.yandex.browser.tabs;

import android.app.Activity;

import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.LongTapActionModeCallback;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.offlinentp.OfflineNtpPageDelegateFactory;
import com.yandex.browser.theme.dark.DarkThemeWebContentsDestroyListener;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import com.yandex.browser.infobars.longtap.LongTapSearchController;

import org.chromium.chrome.browser.offlinentp.OfflineNtpPageTabHelper;
import org.chromium.chrome.browser.tab.TabWebContentsDelegateAndroid;
import org.chromium.content_public.browser.WebContents;

public final class WebTabFindInPage$ContentPart implements WebContentsComponentCreate {
    /**
     * Only 0, 1 or 2 is ever assigned, one per constructor. It picks the branch in
     * onComponentCreate.
     */
    public final int classId;
    /**
     * These three slots are reused with different types per variant, so each cast in
     * onComponentCreate must match the constructor that filled them.
     */
    public final Object mTabPart;
    public final Object mFindController;
    public final Object mDelegate;

    public WebTabFindInPage$ContentPart(WebTabFindInPage tabPart, WebSearcher webContentsComponent,
            final Lazy findController,
            TabWebContentsDelegateAndroid delegate) {
        final int i = 0;
        this.classId = i;
        mTabPart = tabPart;
        mFindController = findController;
        mDelegate = delegate;
        // The listener receives this object together with code 8. Variant 1 passes 6 instead.
        webContentsComponent.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 8));
    }

    public WebTabFindInPage$ContentPart(LongTapSearchController detailsBuilderPart,
            WebSearcher webContentsComponent,
            Activity activity,
            LongTapActionModeCallback actionModeCallback) {
        final int i = 1;
        this.classId = i;
        mTabPart = detailsBuilderPart;
        // In variant 1, mFindController holds the action mode callback and mDelegate holds the
        // activity.
        mFindController = actionModeCallback;
        mDelegate = activity;
        webContentsComponent.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 6));
    }

    public WebTabFindInPage$ContentPart(WebContents webContents, final ChromiumTab tab,
            Optional<OfflineNtpPageDelegateFactory> offlineNtpPageDelegateFactory) {
        final int i = 2;
        this.classId = i;
        mTabPart = webContents;
        mFindController = tab;
        // Variant 2 stores the Optional itself; its value is unwrapped only when the component is
        // created.
        mDelegate = offlineNtpPageDelegateFactory;
    }

    @Override
    public final void onComponentCreate() {
        switch (classId) {
            // Variant 0 stores this object on the tab part so the tab part can reach it.
            case 0:
                ((WebTabFindInPage) mTabPart).mContentPart = this;
                break;
            // Variant 1 installs this object as the callback's click listener. It copies the
            // EXTRA_PWA flag from the activity's intent, which reads false when the extra is
            // absent.
            case 1:
                ((LongTapActionModeCallback) mFindController).mActionClickListener = this;
                ((LongTapActionModeCallback) mFindController).mIsPseudoPwa =
                        ((Activity) mDelegate).getIntent().getBooleanExtra("EXTRA_PWA", false);
                break;
            // Reached only by variant 2.
            default:
                OfflineNtpPageDelegateFactory offlineNtpPageDelegateFactory =
                        (OfflineNtpPageDelegateFactory) ((Optional) mDelegate).value;
                // An empty Optional yields null here, and creation then does nothing.
                if (offlineNtpPageDelegateFactory != null) {
                    OfflineNtpPageTabHelper tabHelper = OfflineNtpPageTabHelper.
                            fromWebContents((WebContents) this.mTabPart);
                    // If the WebContents has no helper attached, no WebSearcher is built.
                    if (tabHelper != null) {
                        WebContents webContents = (WebContents) this.mTabPart;
                        ChromiumTab chromiumTab = (ChromiumTab) this.mFindController;
                        WebSearcher webContentsComponent = new WebSearcher(webContents,
                                offlineNtpPageDelegateFactory.mOfflineNtpPageConfigurator,
                                offlineNtpPageDelegateFactory.mReportManager,
                                offlineNtpPageDelegateFactory.mResources,
                                chromiumTab);
                        tabHelper.mDelegate = webContentsComponent;
                        // A show that arrived before the delegate existed is replayed now. The
                        // flag is then cleared so the same show is not delivered again.
                        if (tabHelper.mPendingShown) {
                            webContentsComponent.onShown();
                            tabHelper.mPendingShown = false;
                        }
                    }
                }
                break;
        }
    }
}
