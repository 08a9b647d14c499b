/*
 * One class carries several small model operations, picked by mKind, and each pairs the event
 * types it listens to with a guard in matchInitialState and a model update in apply. Kinds 0 and 8
 * drop the active query, and kinds 1 to 4 clear the loaded data and set the virtual state to "N".
 * Kinds 5, 6, 7 and 9 record the response code, the readability state or the loaded data, and
 * every other kind tracks navigation URLs and refreshes website statistics. apply and
 * matchInitialState cast the event to the class that getDesiredEvents names for the same kind, so
 * the three methods must stay in step.
 */
package com.yandex.browser.inside.controller.behavior;

import J.N;

import android.text.TextUtils;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.inside.controller.InsideEvent;
import com.yandex.browser.inside.controller.InsideEvent$HideInsideForcibly;
import com.yandex.browser.inside.controller.InsideEvent$InsideDataLoaded;
import com.yandex.browser.inside.controller.InsideEvent$InsideQueryCancelled;
import com.yandex.browser.inside.controller.InsideEvent$NavigationEvent;
import com.yandex.browser.inside.controller.InsideEvent$NavigationFinish;
import com.yandex.browser.inside.controller.InsideEvent$NavigationStart;
import com.yandex.browser.inside.controller.InsideEvent$PrerenderedTabCreated;
import com.yandex.browser.inside.controller.InsideEvent$ReadabilityStateChanged;
import com.yandex.browser.inside.controller.InsideEvent$RenderProcessCrash;
import com.yandex.browser.inside.controller.InsideOperation;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.model.RatingInfo;
import com.yandex.browser.inside.net.InsideQueryWebsiteRating;
import com.yandex.browser.inside.net.WebsiteStats;
import com.yandex.browser.inside.model.WebsiteStatsTracker;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.website.reviews.WebsiteReviewsStatsCollector;
import com.yandex.browser.website.reviews.WebsiteStatsHolder;
import com.yandex.xplat.common.YSDate;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.TypesJVMNavigationKt;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class InsideEmbeddedBehavior$ResetQueryOnCancel implements InsideOperation {
    // Selects which of the merged operations this instance performs.
    public final int mKind;

    /**
     * Values 0 to 9 select a fixed case; any other value, negatives included, falls through to the
     * navigation case in all three methods.
     */
    public InsideEmbeddedBehavior$ResetQueryOnCancel(int kind) {
        this.mKind = kind;
    }

    @Override
    public final void apply(InsideModel insideModel, InsideEvent insideEvent, OneShotInvoker oneShotInvoker) {
        switch (mKind) {
            case 0:
                insideModel.mActiveQuery = null;
                return;
            case 1:
                // Kinds 1 and 3 also reset the invoker's mWasInvoked flag to false, while kinds 2
                // and 4 leave the invoker untouched.
                oneShotInvoker.mWasInvoked = false;
                insideModel.mInsideData = null;
                insideModel.mVirtualState = "N";
                return;
            case 2:
                insideModel.mInsideData = null;
                insideModel.mVirtualState = "N";
                return;
            case 3:
                oneShotInvoker.mWasInvoked = false;
                insideModel.mInsideData = null;
                insideModel.mVirtualState = "N";
                // A render process crash additionally marks the sad tab as shown.
                insideModel.mIsSadTabShown = true;
                return;
            case 4:
                insideModel.mInsideData = null;
                insideModel.mVirtualState = "N";
                // A navigation start also drops any pending data event along with the data.
                insideModel.mPendingDataEvent = null;
                return;
            case 5:
                // Kind 5 matches every data load, so the last response code is always the most
                // recent one received.
                insideModel.mLastResponseCode = ((InsideEvent$InsideDataLoaded) insideEvent).responseCode;
                return;
            case 6:
                insideModel.mIsReadabilityEnabled =
                        ((InsideEvent$ReadabilityStateChanged) insideEvent).isReadabilityEnabled;
                return;
            case 7:
                insideModel.mIsReadabilityEnabled = false;
                return;
            case 8:
                insideModel.mActiveQuery = null;
                return;
            case 9:
                // Kind 9 replaces the data only after matchInitialState has seen a changed rating
                // with a non-zero response code.
                insideModel.mInsideData = ((InsideEvent$InsideDataLoaded) insideEvent).insideData;
                return;
            default:
                // The navigation kind handles start, finish and prerendered-tab events, all cast
                // to InsideEvent$NavigationEvent, and stores the event URL as the current URL even
                // when it is null.
                InsideEvent$NavigationEvent navigationEvent = (InsideEvent$NavigationEvent) insideEvent;
                String url = navigationEvent.url;
                if (TextUtils.isEmpty(navigationEvent.referrer)) {
                    TextUtils.equals(insideModel.mCurrentUrl, url);
                }
                insideModel.mCurrentUrl = url;
                WebsiteStatsTracker updatedTabFactory =
                        (WebsiteStatsTracker) insideModel.mRequestManager.websiteStatsTracker;
                // Statistics are refreshed only when the optional collector is present, the URL is
                // non-null and the tab behind the weak reference still has web contents that are
                // not destroyed; otherwise the tracker keeps its previous stats.
                Optional optional = (Optional) updatedTabFactory.turboAppDataProvider;
                if (optional.isPresent() && url != null) {
                    ChromiumTab chromiumTab = (ChromiumTab) ((WeakReference) updatedTabFactory.tabFactory).get();
                    WebContents webContents = chromiumTab != null ? chromiumTab.getWebContents() : null;
                    WebContents liveWebContents = webContents != null && !webContents.isDestroyed() ? webContents : null;
                    if (liveWebContents != null) {
                        WebsiteReviewsStatsCollector websiteReviewsStatsCollector =
                                (WebsiteReviewsStatsCollector) ((Lazy) optional.get()).get();
                        YSDate statsBridge = websiteReviewsStatsCollector.mWebsiteReviewsStatsCollectorBridge;
                        WebsiteStatsHolder websiteStatsHolder = (WebsiteStatsHolder) N.MRQ_DkfF(statsBridge.value,
                                statsBridge, url, liveWebContents);
                        // A null holder sets the tracker's stats to the shared empty stats instead
                        // of keeping those of the previous page.
                        updatedTabFactory.tabStatesFactory = websiteStatsHolder != null ? websiteStatsHolder.websiteStats : WebsiteStats.emptyStats;
                        WebsiteReviewsStatsCollector visitCollector =
                                (WebsiteReviewsStatsCollector) ((Lazy) optional.get()).get();
                        PhoneFeature feature = Features.RATING_FOR_ECOM;
                        // The visit is reported only when the "LastVisit" parameter is on.
                        if (ConfigCore.getParam_gJ3kvFI(feature, "LastVisit", false)) {
                            YSDate websiteReviewsStatsCollectorBridge = visitCollector.mWebsiteReviewsStatsCollectorBridge;
                            N.Mw6wGX4Y(websiteReviewsStatsCollectorBridge.value,
                                    websiteReviewsStatsCollectorBridge, url, liveWebContents);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final List getDesiredEvents() {
        // Several kinds share an event: InsideDataLoaded drives kinds 2, 5, 8 and 9, and
        // NavigationStart drives kinds 4 and 7 and the navigation kind.
        switch (mKind) {
            case 0:
                return Collections.singletonList(InsideEvent$InsideQueryCancelled.class);
            case 1:
                return Collections.singletonList(InsideEvent$HideInsideForcibly.class);
            case 2:
                return Collections.singletonList(InsideEvent$InsideDataLoaded.class);
            case 3:
                return Collections.singletonList(InsideEvent$RenderProcessCrash.class);
            case 4:
                return Collections.singletonList(InsideEvent$NavigationStart.class);
            case 5:
                return Collections.singletonList(InsideEvent$InsideDataLoaded.class);
            case 6:
                return Collections.singletonList(InsideEvent$ReadabilityStateChanged.class);
            case 7:
                return Collections.singletonList(InsideEvent$NavigationStart.class);
            case 8:
                return Collections.singletonList(InsideEvent$InsideDataLoaded.class);
            case 9:
                return Collections.singletonList(InsideEvent$InsideDataLoaded.class);
            default:
                return Arrays.asList(new Class[]{InsideEvent$NavigationStart.class, InsideEvent$NavigationFinish.class, InsideEvent$PrerenderedTabCreated.class});
        }
    }

    @Override
    public final boolean matchInitialState(InsideModel insideModel, InsideEvent insideEvent) {
        switch (mKind) {
            case 0:
                return true;
            case 1:
                return true;
            case 2: {
                // Kind 2 matches only an empty load result while the model holds data whose query
                // is exactly InsideQueryWebsiteRating, not a subclass, and an active query exists;
                // apply then clears that data.
                if (((InsideEvent$InsideDataLoaded) insideEvent).insideData == null) {
                    InsideData insideData = insideModel.mInsideData;
                    if (insideData != null && insideModel.mActiveQuery != null
                            && InsideQueryWebsiteRating.class == insideData.insideQuery.getClass()) {
                        return true;
                    }
                }
                return false;
            }
            case 3:
                return true;
            case 4: {
                InsideEvent$NavigationStart navigationStart = (InsideEvent$NavigationStart) insideEvent;
                InsideData insideData = insideModel.mInsideData;
                // Kind 4 never matches when there is no data to clear.
                if (insideData == null) {
                    return false;
                }
                // A cross-document navigation always clears the data, and so does a same-document
                // one when the tab has no web contents.
                if (navigationStart.isSameDocument) {
                    String url = navigationStart.url;
                    WebContents webContents = insideModel.mTab.getWebContents();
                    if (webContents != null) {
                        GURL lastCommittedUrl = webContents.getLastCommittedUrl();
                        String spec = lastCommittedUrl != null ? lastCommittedUrl.getSpec() : "";
                        // A same-document navigation within the same host keeps the data.
                        if (insideModel.mInsideData == null || (TextUtils.isEmpty(spec) ? TextUtils.isEmpty(url)
                                : TextUtils.isEmpty(url) ? false
                                : TextUtils.equals(UrlUtils.getRawHostForUri(spec),
                                UrlUtils.getRawHostForUri(url)))
                                && TypesJVMNavigationKt.shouldQueryPageUrlOnNavigation(url)) {
                            return false;
                        }
                    }
                }
                // Any navigation not kept by the host check above clears the data.
                return true;
            }
            case 5:
                return true;
            case 6:
                return true;
            case 7:
                return true;
            // Kind 8 matches every data load, so the active query is dropped whenever any load
            // result arrives.
            case 8:
                return true;
            case 9: {
                InsideEvent$InsideDataLoaded insideDataLoaded = (InsideEvent$InsideDataLoaded) insideEvent;
                InsideData currentData = insideModel.mInsideData;
                if (currentData != null) {
                    InsideData loadedData = insideDataLoaded.insideData;
                    if (loadedData != null) {
                        RatingInfo ratingInfo = loadedData.ratingInfo;
                        // Kind 9 matches only when a non-null rating arrives with a non-zero
                        // response code and differs from the current rating; a load while the
                        // model holds no data never matches.
                        if (ratingInfo != null && insideDataLoaded.responseCode != 0
                                && !ratingInfo.equals(currentData.ratingInfo)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default:
                // The navigation kind is skipped entirely while readability is enabled, so neither
                // the current URL nor the statistics change then.
                return !insideModel.mIsReadabilityEnabled;
        }
    }
}
