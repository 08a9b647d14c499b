/*
 * Supplies the rating, review count and reviews-icon visibility for the active page, reading them
 * from the Inside facade's current data and model. The constructor wires three hooks: a state
 * observer on the Inside controller, a page-reload listener and a listener on the
 * unread-notifications preference. Reload starts are passed to the Inside controller as events for
 * the active tab. The getters return null whenever Inside has no current data.
 */
package com.yandex.browser.website.reviews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.inside.InsideFacade;
import com.yandex.browser.inside.InsideFacade$$ExternalSyntheticLambda0;
import com.yandex.browser.inside.controller.InsideController;
import com.yandex.browser.inside.controller.InsideEvent$PageReload;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.model.RatingInfo;
import com.yandex.browser.navigation.PageReloadDispatcher;
import com.yandex.browser.navigation.PageReloadDispatcher$PageReloadListener;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.website.WebsiteUGCPreferences;
import com.yandex.imagesearch.preview.CameraSurfaceController$$ExternalSyntheticLambda2;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.WebVerticalsUtils;

public final class WebsiteReviewsController {
    @NonNull
    public final InsideFacade inside;
    @NonNull
    public final WebsiteUGCPreferences preferences;
    @NonNull
    public final SearchEnginesManagerWrapper searchEnginesManager;
    @NonNull
    public final ObserverList<Object> listeners;
    /**
     * Acts as the first gate in shouldShowReviewsIcon; its default of 0 passes that gate because
     * it is below 400.
     */
    public int lastResponseCode;

    public WebsiteReviewsController(
            @NonNull InsideFacade inside,
            @NonNull WebsiteUGCPreferences preferences,
            @NonNull SearchEnginesManagerWrapper searchEnginesManager,
            @NonNull PageReloadDispatcher dispatcher
    ) {
        listeners = new ObserverList<>();
        this.inside = inside;
        this.preferences = preferences;
        this.searchEnginesManager = searchEnginesManager;

        // Observe state changes of the Inside controller.
        InsideController controller = inside.mController;
        controller.mStateObservers.addObserver(
                new InsideFacade$$ExternalSyntheticLambda0(new CameraSurfaceController$$ExternalSyntheticLambda2(this, 3)));

        // Each reload start becomes a PageReload event handled by the Inside controller for
        // whichever tab is active at that moment.
        dispatcher.mReloadListeners.addObserver(new PageReloadDispatcher$PageReloadListener() {
            @Override
            public void onPageReloadStarted() {
                inside.mController.handleEventForActiveTab(InsideEvent$PageReload.EVENT);
            }
        });

        ((ArrayList) preferences.mUnreadNotificationsPreferenceListenersList)
                .add(new WebsiteReviewsPreferenceListener(this));
    }

    @Nullable
    public Float getRating() {
        // Null comes back both when there is no current data and when that data has no rating
        // info.
        final InsideData data = inside.getCurrentData();
        if (data != null) {
            final RatingInfo ratingInfo = data.ratingInfo;
            if (ratingInfo != null) {
                return ratingInfo.getRating();
            }
        }
        return null;
    }

    @Nullable
    public Integer getReviewsCount() {
        @Nullable InsideData data = inside.getCurrentData();
        if (data != null) {
            // Passed through as is, so a null count is returned even when data exists.
            @Nullable Integer commentsCount = data.commentsCount;
            return commentsCount;
        }
        return null;
    }

    public boolean shouldShowReviewsIcon() {
        // 200 and 404 pass this gate and 500 fails it. A 404 still hides the icon later if the
        // model's own response code is 404.
        if (lastResponseCode < 400 || lastResponseCode == 404) {
            @Nullable InsideModel model = inside.mController.getCurrentModel();
            if (model != null) {
                ChromiumTab mTab = model.mTab;
                if (mTab.mInvariantInfo.isIncognito) {
                    return false;
                }
                // Hidden on search and non-http pages, web verticals, error pages or when disabled.
                @Nullable String mCurrentUrl = model.mCurrentUrl;
                // By operator precedence the URL tests apply only to a non-empty URL, while the
                // vertical, preference, error-page and response-code tests apply regardless. A
                // null URL on an error page is therefore still hidden.
                if (mCurrentUrl != null && mCurrentUrl.length() != 0
                        && (searchEnginesManager.isYandexSearchUrl(mCurrentUrl)
                        || !StringsKt.startsWith(mCurrentUrl, "http", false))
                        || WebVerticalsUtils.isWebVertical(mTab.getWebContents())
                        || !(Boolean) ((PreferenceHolder) preferences.mIsUnreadNotificationsEnabled).retrieve()
                        || mTab.mIsShowingErrorPage
                        || model.mLastResponseCode >= 400) {
                    return false;
                }
            }
            // Also reached when there is no current model, so the icon shows by default.
            return true;
        }
        return false;
    }
}
