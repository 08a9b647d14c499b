/*
 * Handles clicks on header menu views, with actionId choosing the behaviour. Ids 0 and 1 and the
 * default branch collapse the menu through the MenuFacade held in mText, with argument 5. Each
 * passes a HeaderMenuAction (ids 2, 1 and 0 respectively) that carries the real work. Id 2 works
 * in place and then collapses the menu without a follow-up action. It opens the site-reviews panel
 * through a VIEW intent when a panel controller exists and the network is up. Failing that, it
 * opens AboutActivity when there is no tab or the tab is incognito, and otherwise opens reviews
 * for the active tab and logs the request.
 */
package com.yandex.browser.commonmenu.widgets.header;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yandex.browser.inside.InsideFacade;
import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.controller.InsideEvent$TrayButtonTap;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.lib.slidepanel.protect.ReviewsData;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.omnibar.menu.report.CommonMenuReportManager;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel;
import com.yandex.browser.omnibar.menu.widgets.header.VisitedReviews;
import com.yandex.browser.report.MenuReportManager;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.website.reviews.SiteReviewsSlidePanelControllerImpl;
import com.yandex.browser.website.reviews.WebsiteReviewsController;
import com.yandex.omnibarmenu.MenuConfiguration;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;
import java.util.Objects;

import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.AboutActivity;
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsNavigationImpl;

public final class HeaderMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final HeaderWidget shareParams;

    public HeaderMenuClickListener(HeaderWidget shareParams, int actionId) {
        this.actionId = actionId;
        this.shareParams = shareParams;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays false unless the reviews controller has a current model that carries inside data;
        // it is reported as "backend status".
        boolean hasInsideData = false;
        HeaderWidget shareParams = this.shareParams;
        switch (this.actionId) {
            case 0:
                ((MenuFacade) shareParams.mText).collapseMenu(new HeaderMenuAction(shareParams, 2), 5);
                return;
            case 1:
                ((MenuFacade) shareParams.mText).collapseMenu(new HeaderMenuAction(shareParams, 1), 5);
                return;
            case 2:
                MobileMenuHeaderWidgetModel headerModel = (MobileMenuHeaderWidgetModel) shareParams.mWindow;
                Optional reviewsControllerOptional = headerModel.websiteReviewsController;
                MenuTabProvider menuTabProvider = headerModel.menuTabProvider;
                Optional slidePanelOptional = headerModel.siteReviewsSlidePanelController;
                // Both conditions must hold. With a panel controller present but no network,
                // control falls to the else branch, the same path as when no panel controller
                // exists.
                if (slidePanelOptional.isPresent() && headerModel.networkStateProvider.isNetworkAvailable()) {
                    BrowserMenuTabController activeTabForMenu = menuTabProvider.getActiveTabForMenu();
                    if (activeTabForMenu == null) {
                        // Each early return in this case also skips the collapseMenu call at the
                        // end, so the menu stays open when a precondition fails.
                        return;
                    }
                    WebContents webContents = activeTabForMenu.getWebContents();
                    if (webContents == null) {
                        return;
                    }
                    Object siteReviewsSlidePanelController = slidePanelOptional.value;
                    if (siteReviewsSlidePanelController == null) {
                        return;
                    }
                    SiteReviewsSlidePanelControllerImpl siteReviewsSlidePanelControllerImpl = (SiteReviewsSlidePanelControllerImpl) siteReviewsSlidePanelController;
                    ReviewsData reviewsData = siteReviewsSlidePanelControllerImpl.getReviewsData();
                    if (reviewsData == null) {
                        return;
                    }
                    // The review URL is built from the active tab's WebContents and the panel's
                    // reviews data. It is then sent as an ACTION_VIEW intent to the panel's own
                    // intent handler rather than to another activity.
                    Uri createOpenSiteReviewActionUrl = siteReviewsSlidePanelControllerImpl.createOpenSiteReviewActionUrl(webContents, reviewsData);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(createOpenSiteReviewActionUrl);
                    siteReviewsSlidePanelControllerImpl.intentHandler.onNewIntent(intent);
                } else {
                    BrowserMenuTabController currentTab = menuTabProvider.getActiveTabForMenu();
                    // A missing tab is handled like an incognito tab: both open AboutActivity
                    // through the settings router's activity and context.
                    if (currentTab == null || currentTab.isIncognito()) {
                        BarrierHolder openSettingsRouter = headerModel.openSettingsRouter;
                        Activity activity = (Activity) openSettingsRouter.callback;
                        SearchAppSettingsNavigationImpl searchAppSettingsNavigationImpl = (SearchAppSettingsNavigationImpl) openSettingsRouter.holder;
                        Objects.requireNonNull(searchAppSettingsNavigationImpl);
                        activity.startActivity(new Intent(searchAppSettingsNavigationImpl.context, AboutActivity.class));
                    } else {
                        if (!reviewsControllerOptional.isPresent()) {
                            return;
                        }
                        WebsiteReviewsController websiteReviewsController = (WebsiteReviewsController) reviewsControllerOptional.get();
                        InsideFacade insideFacade = websiteReviewsController.inside;
                        // Stops when the controller says the reviews icon should not show, so a
                        // tap can only open reviews the header would display.
                        if (!websiteReviewsController.shouldShowReviewsIcon()) {
                            return;
                        }
                        // With no rating, the current inside data must have both positive and
                        // negative review counts. getCurrentData is read again before checking the
                        // negative count.
                        if (websiteReviewsController.getRating() == null) {
                            InsideData currentData = insideFacade.getCurrentData();
                            if (currentData == null || currentData.positiveReviewsCount == null) {
                                return;
                            }
                            InsideData latestData = insideFacade.getCurrentData();
                            if (latestData == null || latestData.negativeReviewsCount == null) {
                                return;
                            }
                        }
                        String currentUrl = headerModel.currentUrl;
                        // Records the page as visited only when a current URL exists and the
                        // visited-reviews holder is already populated.
                        if (currentUrl != null && headerModel.visitedReviews.value != null) {
                            ((VisitedReviews) headerModel.visitedReviews.get()).visited.add(currentUrl);
                        }
                        InsideFacade reviewsInside = ((WebsiteReviewsController) reviewsControllerOptional.get()).inside;
                        InsideController insideController = reviewsInside.mController;
                        InsideModel currentModel = insideController.getCurrentModel();
                        // Stays null when the inside controller has no current model, so the
                        // logged "url" can be null.
                        String modelUrl = null;
                        if (currentModel != null) {
                            String currentModelUrl = currentModel.mCurrentUrl;
                            if (currentModel.mInsideData != null) {
                                hasInsideData = true;
                            }
                            modelUrl = currentModelUrl;
                        }
                        Objects.requireNonNull(reviewsInside.mReporter);
                        HashMap hashMap = new HashMap();
                        hashMap.put("url", modelUrl);
                        // Logged as the string "true" or "false" next to the fixed source "tray".
                        hashMap.put("backend status", String.valueOf(hasInsideData));
                        hashMap.put("source", "tray");
                        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                        ReportManager.getReporter("main").logEvent("inside open request", hashMap);
                        // The tray-tap event is sent only when inside data is available, yet the
                        // open request above is logged in every case.
                        if (reviewsInside.getCurrentData() != null) {
                            insideController.handleEventForActiveTab(InsideEvent$TrayButtonTap.EVENT);
                        }
                        if (headerModel.commonMenuReportManager.value != null) {
                            CommonMenuReportManager commonMenuReportManager = (CommonMenuReportManager) headerModel.commonMenuReportManager.get();
                            MenuConfiguration menuConfiguration = headerModel.menuConfiguration;
                            // Falls back to an empty stat string when there is no menu
                            // configuration or it has no log info.
                            String statString = "";
                            if (menuConfiguration != null) {
                                StaticMenuConfigLogInfo logInfo = menuConfiguration.getLogInfo();
                                if (logInfo != null) {
                                    statString = logInfo.statString;
                                }
                            }
                            BrowserMenuTabController activeTabForLog = menuTabProvider.getActiveTabForMenu();
                            Objects.requireNonNull(commonMenuReportManager.menuReportManager);
                            // Logged under "header" with the stat string and the tab active at the
                            // time of logging.
                            MenuReportManager.logMenuTap("header", statString, activeTabForLog, null, 0);
                        }
                    }
                }
                ((MenuFacade) shareParams.mText).collapseMenu(5);
                return;
            default:
                ((MenuFacade) shareParams.mText).collapseMenu(new HeaderMenuAction(shareParams, 0), 5);
                return;
        }
    }
}
