/*
 * Decides whether the active tab's page can be printed and starts printing it through Chromium's
 * PrintingControllerImpl. canBePrinted turns down null tabs, error or sad pages, titles with an
 * empty URL and a busy controller. When the corporate testing feature is on, it also turns down
 * pages that N.MCDSmQjq rejects. It then reports whether the system print spooler package is
 * enabled, caching that answer until onActivityStopWithNative clears it. print wraps the tab in a
 * TabPrinter and hands it, with mPrintManagerDelegate, to the controller. Both methods fetch the
 * controller singleton lazily and do nothing while it is unavailable.
 */
package com.yandex.browser.menu.items.print;

import J.N;

import android.app.Activity;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ITitle;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import org.chromium.chrome.browser.printing.TabPrinter;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.printing.PrintingControllerImpl;

import ru.rustore.sdk.appupdate.SharedCallbackHolder;

public final class PagePrinter implements ActivityStartStopWithNative {
    public final Activity mActivity;
    /**
     * Built once per activity and passed to every print job as its print-manager delegate.
     */
    public final SharedCallbackHolder mPrintManagerDelegate;
    /**
     * Fetched lazily from PrintingControllerImpl.getInstance(); while that returns null, the field
     * stays null and each call tries again.
     */
    public PrintingControllerImpl mPrintingController;
    /**
     * Three-state cache: null means unknown and makes the next canBePrinted ask PackageManager;
     * TRUE or FALSE is reused until the activity stops.
     */
    public Boolean mPrintingServiceEnabled;

    public PagePrinter(BaseBrowserActivity activity, CallbackHolder startupCallbackHolder, ActivityCallbackDispatcher callbackDispatcher) {
        this.mActivity = activity;
        this.mPrintManagerDelegate = new SharedCallbackHolder(activity, startupCallbackHolder);
        // Registration is what lets onActivityStopWithNative reset the spooler cache.
        callbackDispatcher.addListener(this);
    }

    public final boolean canBePrinted(BrowserMenuTabController tab) {
        boolean canStartPrint = false;
        if (tab != null) {
            boolean isErrorPage = false;
            // Kind 0 holds a BaseTabController and every other kind holds a StandaloneTab, so a
            // mismatched kind would throw ClassCastException at the cast.
            switch (tab.mTabKind) {
                case 0:
                    isErrorPage = ((BaseTabController) tab.mBaseTabController).isShowingErrorPage();
                    break;
                default:
                    ChromiumTab chromiumTab = ((StandaloneTab) tab.mBaseTabController).mTab;
                    // A sad tab, shown after the renderer dies, is treated the same as an error
                    // page.
                    if (!chromiumTab.isShowingSadTab()) {
                        isErrorPage = chromiumTab.mIsShowingErrorPage;
                        break;
                    } else {
                        isErrorPage = true;
                        break;
                    }
            }
            if (!isErrorPage) {
                ITitle title = tab.getTitle();
                // A null title or an empty URL rules out printing, for example on a blank new tab.
                if (title != null && !title.getUrl().isEmpty()) {
                    if (this.mPrintingController == null) {
                        this.mPrintingController = PrintingControllerImpl.getInstance();
                    }
                    if (this.mPrintingController != null) {
                        // Defaults to true, so the filter applies only when the feature is on and
                        // both the URL and the Chromium tab exist; a null profile also allows
                        // printing.
                        boolean isFilterPage = true;
                        if (Features.CORPORATE_BROWSER_TESTING_FEATURE.isEnabled() && tab.getUrl() != null && tab.getChromiumTab() != null) {
                            Profile profile = tab.getChromiumTab().getProfile();
                            String url = tab.getUrl();
                            if (profile == null) {
                                isFilterPage = true;
                            } else {
                                isFilterPage = N.MCDSmQjq(profile, url);
                            }
                        }
                        // While a job is in progress the item is reported as unavailable, and the
                        // spooler is not queried.
                        if (isFilterPage && !this.mPrintingController.mIsBusy) {
                            if (this.mPrintingServiceEnabled != null) {
                                canStartPrint = this.mPrintingServiceEnabled.booleanValue();
                            } else {
                                try {
                                    // 1 is COMPONENT_ENABLED_STATE_ENABLED and 0 is
                                    // COMPONENT_ENABLED_STATE_DEFAULT, both counted as enabled;
                                    // any disabled state gives false. The call throws
                                    // IllegalArgumentException if the package is not installed.
                                    int state = this.mActivity.getPackageManager().getApplicationEnabledSetting("com.android.printspooler");
                                    this.mPrintingServiceEnabled = Boolean.valueOf(state == 1 || state == 0);
                                } catch (RuntimeException e) {
                                    // A missing package or any other runtime failure caches false,
                                    // so the lookup is not retried until the activity stops.
                                    this.mPrintingServiceEnabled = Boolean.FALSE;
                                }
                                canStartPrint = this.mPrintingServiceEnabled.booleanValue();
                            }
                        }
                    }
                }
            }
        }
        return canStartPrint;
    }

    @Override
    public final void onActivityStartWithNative() {
    }

    @Override
    public final void onActivityStopWithNative() {
        // Forgets the spooler answer, so a change to the spooler's enabled state made while the
        // activity was stopped is picked up by the next check.
        this.mPrintingServiceEnabled = null;
    }

    public final void print(BrowserMenuTabController tab) {
        TabPrinter tabPrinter;
        if (tab != null) {
            if (this.mPrintingController == null) {
                this.mPrintingController = PrintingControllerImpl.getInstance();
            }
            // Only the busy flag is checked here; error pages, the URL and the spooler state are
            // checked only in canBePrinted.
            if (this.mPrintingController != null && !this.mPrintingController.mIsBusy) {
                switch (tab.mTabKind) {
                    case 0:
                        ChromiumTab chromiumTab = ((BaseTabController) tab.mBaseTabController).getChromiumTab();
                        // A kind-0 tab with no Chromium tab yields no printer, and the method
                        // returns without starting anything.
                        tabPrinter = chromiumTab == null ? null : new TabPrinter(chromiumTab);
                        break;
                    default:
                        tabPrinter = new TabPrinter(((StandaloneTab) tab.mBaseTabController).mTab);
                        break;
                }
                if (tabPrinter != null) {
                    PrintingControllerImpl printingController = this.mPrintingController;
                    // Checked again just before the job is queued.
                    if (!printingController.mIsBusy) {
                        // The pending job reuses the render process and frame ids already stored
                        // on the controller.
                        int renderProcessId = printingController.mRenderProcessId;
                        int renderFrameId = printingController.mRenderFrameId;
                        printingController.setPendingPrint(tabPrinter, this.mPrintManagerDelegate, renderProcessId, renderFrameId);
                        // setPendingPrint must come first, because startPendingPrint acts on the
                        // job it stored.
                        printingController.startPendingPrint();
                    }
                }
            }
        }
    }
}
