/*
 * Holds two behaviours, chosen by constructor. Built from a MordaDataController, it registers a
 * passive listener and answers getReasonToUpdate. That method says why the home screen needs a
 * refresh, or returns null to hold back requests after certain errors. Built from a
 * HeavyRequestScheduler$ExecuteHeavyRequestTask, it is that attempt's result sink. onResult merges
 * a successful heavy response into the dispatcher state and fires the finish events. On failure it
 * reports the error and may repost the task after a delay drawn from the retry list.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;


import com.yandex.alicekit.core.utils.Clock;
import com.yandex.alicekit.core.utils.SafeHandler;
import com.yandex.browser.config.Features;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.ArraysKt;

import org.chromium.base.CommandLine;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.json.BlockParser;
import ru.yandex.json.Palette;
import ru.yandex.searchplugin.morda.HomeHeavyRequest;
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;
import ru.yandex.searchplugin.morda.HomeResponse;
import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateDispatcherImpl;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskHeavyRequest;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskHeavyRequest$Fail;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaOutdatedInfo;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;
import yads.m33;

public final class MordaOptionalTasksModule {
    /**
     * Error codes after which getReasonToUpdate waits out the configured delay before reporting
     * any reason.
     */
    public static final Integer[] IMMEDIATE_RETRY_USELESS_ERROR_CODES = {7, 8};

    /**
     * Holds the m33 made by the controller constructor or the task given to the other one; each
     * method casts it to its own type, so calling one on an instance built for the other throws
     * ClassCastException.
     */
    public final Object mExtendedConfig;

    public MordaOptionalTasksModule(MordaDataController controller) {
        mExtendedConfig = new m33(24);
        controller.addPassiveListener(new MordaUpdateRequiredController$1(this));
    }

    public MordaOptionalTasksModule(Object task) {
        this.mExtendedConfig = task;
    }

    /**
     * Returns a reason string or null, checking back-off first, so even outdated elements or an
     * empty cache cannot force a request while it applies. Elapsed time uses the wall clock, so a
     * clock moved backwards gives a negative value that counts as still inside the window.
     */
    public String getReasonToUpdate(MordaUpdateDispatcherState state, MordaOutdatedInfo info) {
        Set outdatedElements = info.outdatedElements;
        long timeSinceLastRequest = System.currentTimeMillis() - state.mLastHomeRequestFinishTimeMs;
        int errorCode = state.mErrorCode;
        // Error 10 mutes updates for 300000 ms: a request that finished 120000 ms ago returns
        // null, while one that finished 400000 ms ago falls through to the checks below.
        if (errorCode == 10 && timeSinceLastRequest < 300000) {
            return null;
        }
        // For codes 7 and 8 the wait comes from the m33 config, read under its read lock, and null
        // is returned until that many milliseconds have passed since the last request finished.
        if (ArraysKt.contains(IMMEDIATE_RETRY_USELESS_ERROR_CODES, errorCode)) {
            m33 config = (m33) mExtendedConfig;
            ReentrantReadWriteLock.ReadLock lock = ((ReentrantReadWriteLock) config.a).readLock();
            lock.lock();
            long delay;
            try {
                delay = config.b;
            } finally {
                lock.unlock();
            }
            if (timeSinceLastRequest < delay) {
                return null;
            }
        }

        // Outdated elements trigger a refresh unless the disable-ttl-ttv-morda-cards-update
        // command-line switch is present.
        if (!outdatedElements.isEmpty() && !CommandLine.sInstance.hasSwitch("disable-ttl-ttv-morda-cards-update")) {
            return "outdated elements: " + outdatedElements;
        }
        if (state.mCachedWrappers.isEmpty()) {
            return "no cards found";
        }
        // Any remaining error code other than -1 yields a reason; -1 with cached cards and nothing
        // outdated means no update.
        if (errorCode != -1) {
            return TLocalIoTSource$$ExternalSyntheticOutline0.m(errorCode, "error in last request: ");
        }
        return null;
    }

    /**
     * Called directly from run when the request set has one request; it is the only shown place
     * where the attempt budget is decremented and the request is marked finished.
     */
    public void onResult(Either$1 result) {
        HeavyRequestScheduler$ExecuteHeavyRequestTask task = (HeavyRequestScheduler$ExecuteHeavyRequestTask) mExtendedConfig;
        MordaUpdateDispatcherState state = ((MordaUpdateDispatcherImpl) task.mStateProvider.arg).mState;

        // Results for a request set the dispatcher no longer holds, or for a request already
        // finished, are dropped without touching the budget.
        if (state.mHomeHeavyRequest == task.mHomeHeavyRequest && !task.mRequest.mFinished) {
            Either$1 prevResult;
            boolean allFinished = true;

            // On success the response is saved through the external card storage. Fresh wrappers
            // are created from its blocks and placed ahead of the list returned alongside. The
            // merged list, the disabled card ids and the transform then act on a builder copied
            // from the current state.
            if (result.isSuccess()) {
                MordaDispatcherTaskHeavyRequest mordaDispatcherTaskHeavyRequest = (MordaDispatcherTaskHeavyRequest) ((Yatagan$FeedSdkComponent$DoubleCheck) task.configSaver.mFlagUpdaterProvider).get();
                MordaUpdateDispatcherState$Builder builder = new MordaUpdateDispatcherState$Builder(state);
                Object obj = result.getResult();
                b heavyResult = mordaDispatcherTaskHeavyRequest.mExternalCardWrapperStorage.saveHeavyResult(mordaDispatcherTaskHeavyRequest.mCardWrapperContainer, (HomeResponse) obj);
                Collection wrappers = mordaDispatcherTaskHeavyRequest.createWrappers((ArrayList) ((HomeResponse) heavyResult.a).mHome.mBlock);
                ArrayList mergedWrappers = new ArrayList<>();
                mergedWrappers.addAll(wrappers);
                mergedWrappers.addAll((List) heavyResult.b);
                mordaDispatcherTaskHeavyRequest.updateWrappersCache(builder, mergedWrappers, ((MordaDelegate) mordaDispatcherTaskHeavyRequest.pendingRecognition).getDisabledCardIds());
                mordaDispatcherTaskHeavyRequest.transformLoadedWrappers(builder);
                Features.FLEX_NTP.isEnabled();
                prevResult = new Either$1(builder.build(), 0);
            }
            else {
                prevResult = new Either$1((MordaTaskHeavyRequest$Fail) result.getFail(), 1);
            }

            HeavyRequestScheduler$ExecuteHeavyRequestTask task2 = (HeavyRequestScheduler$ExecuteHeavyRequestTask) mExtendedConfig;
            // Counted on every result, success or failure, so the retry delay index below advances
            // by one per attempt.
            task2.mRemainingHeavyRequests--;
            if (prevResult.isSuccess()) {
                HeavyRequestScheduler$ExecuteHeavyRequestTask task3 = (HeavyRequestScheduler$ExecuteHeavyRequestTask) mExtendedConfig;
                // Marked before the scan below, so a later duplicate result for this request is
                // dropped by the guard at the top.
                task3.mRequest.mFinished = true;

                BlockParser blockParser = task3.mCallback;
                Either$1 nextResult = prevResult;
                MordaUpdateDispatcherState successResult = (MordaUpdateDispatcherState) nextResult.getResult();
                HomeMultiHeavyRequests multiRequests = successResult.mHomeHeavyRequest;
                // allFinished stays true if the state carries no multi request or every listed
                // request is finished; one unfinished entry makes it false.
                if (multiRequests != null) {
                    for (HomeHeavyRequest request : (List<HomeHeavyRequest>) multiRequests.mHomeHeavyRequests) {
                        allFinished = allFinished && request.mFinished;
                    }
                }

                MordaUpdateDispatcherImpl homeCardFactory = (MordaUpdateDispatcherImpl) blockParser.homeCardFactory;
                int errorCode = successResult.mErrorCode;
                List layoutElements = successResult.mCachedLayoutElements;
                List externalLayoutElements = successResult.mCachedExternalLayoutElements;
                String encodedInputParams = successResult.mCachedEncodedInputParams;
                Long cachedTtl = successResult.mCachedTtl;
                List serverExperiments = successResult.mServerExperiments;
                List popupPromoItems = successResult.mCachedPopupPromoItems;
                List tooltipTriggers = successResult.mCachedDivTooltipTriggers;
                HomeMultiHeavyRequests multiHeavyRequests = successResult.mHomeHeavyRequest;
                boolean restoreFinished = successResult.mMordaRestoreFinished;
                int geoId = successResult.mCachedGeoId;
                int geoCountryId = successResult.mCachedGeoCountryId;
                String country = successResult.mCachedCountry;
                DivServices divServices = successResult.mDivServices;
                String msid = successResult.mMsid;
                String blenderMetaInfo = successResult.mBlenderMetaInfo;
                boolean largeFeedPromo = successResult.mLargeFeedPromo;
                WelcomeTab welcomeTab = successResult.mWelcomeTab;
                DivBender divBender = successResult.mDivBender;
                Uri requestUrl = successResult.mRequestUrl;
                Signal divProfile = successResult.mDivProfile;
                Palette palette = successResult.mPalette;
                DivNtp divNtp = successResult.mDivNtp;
                String inputGiftUrl = successResult.mInputGiftUrl;
                long lastRequestFinishTimeMs = successResult.mLastHomeRequestFinishTimeMs;

                // The dispatcher state is replaced by a copy of the built one, with allFinished
                // written in and list fields re-wrapped. A null server experiment list becomes an
                // empty list, while other null lists stay null. The finish event and both
                // schedulers run only after the new state is in place.
                homeCardFactory.mState = new MordaUpdateDispatcherState(errorCode,
                        layoutElements == null ? null : MordaUpdateDispatcherState$Builder.wrapList(layoutElements),
                        externalLayoutElements == null ? null : MordaUpdateDispatcherState$Builder.wrapList(externalLayoutElements),
                        encodedInputParams,
                        successResult.mCachedWrappers, cachedTtl, serverExperiments == null ? Collections.EMPTY_LIST : MordaUpdateDispatcherState$Builder.wrapList(serverExperiments),
                        popupPromoItems == null ? null : MordaUpdateDispatcherState$Builder.wrapList(popupPromoItems),
                        multiHeavyRequests, allFinished, restoreFinished, false,
                        geoId, geoCountryId, country, null, divServices,
                        msid, blenderMetaInfo, largeFeedPromo, welcomeTab, requestUrl, divBender,
                        tooltipTriggers == null ? null : MordaUpdateDispatcherState$Builder.wrapList(tooltipTriggers),
                        divProfile, palette, divNtp, inputGiftUrl, lastRequestFinishTimeMs);
                ((MordaUpdateDispatcherImpl) blockParser.homeCardFactory).fireRequestFinish(3);
                ((MordaUpdateDispatcherImpl) blockParser.homeCardFactory).scheduleAutoUpdate();
                ((MordaUpdateDispatcherImpl) blockParser.homeCardFactory).scheduleTtviewClean();
            }
            else {
                // A failure is reported with fireRequestError(3, ...) in both branches; needRetry
                // only decides whether another attempt is posted.
                boolean needRetry = ((MordaTaskHeavyRequest$Fail) prevResult.getFail()).mNeedRetry;
                HeavyRequestScheduler$ExecuteHeavyRequestTask task4 = (HeavyRequestScheduler$ExecuteHeavyRequestTask) mExtendedConfig;
                BlockParser callback = task4.mCallback;
                Uri requestUrl = ((HeavyRequestScheduler$ExecuteHeavyRequestTask) mExtendedConfig).mRequest.mUri;
                if (needRetry) {
                    ((MordaUpdateDispatcherImpl) callback.homeCardFactory).fireRequestError(3, requestUrl, false);
                    task4 = (HeavyRequestScheduler$ExecuteHeavyRequestTask) mExtendedConfig;
                    if (task4.mRemainingHeavyRequests > 0) {
                        List lastDelays = (List) task4.configSaver.mGeoSettingsManagerProvider;
                        int remainingRequests = task4.mRemainingHeavyRequests;
                        long delayMs = 0;
                        // The delay is taken from the end of the list by the remaining count: with
                        // delays [1000, 5000, 30000] the budget starts at 4, so failures leave 3,
                        // 2, 1 and pick 1000, 5000 and 30000 ms, and at 0 nothing is posted.
                        if (lastDelays.size() >= remainingRequests && remainingRequests > 0) {
                            delayMs = (long) ((Integer) lastDelays.get(lastDelays.size() - remainingRequests)).intValue();
                        }

                        HeavyRequestScheduler$ExecuteHeavyRequestTask task5 = (HeavyRequestScheduler$ExecuteHeavyRequestTask) mExtendedConfig;
                        ConfigSaver configSaver = task5.configSaver;
                        LooperHandler tab = (LooperHandler) configSaver.mAppPreferencesManagerProvider;
                        Clock clock = (Clock) configSaver.mCookieManagerProvider;
                        clock.getClass();
                        // The task itself is reposted at uptime plus the delay under
                        // HEAVY_REQUEST_TOKEN, and its run check drops the retry if the state
                        // moved on meanwhile.
                        long uptimeMillis = SystemClock.uptimeMillis() + delayMs;

                        ((Handler) ((SafeHandler) tab.state).strategy).postAtTime(task5, "HEAVY_REQUEST_TOKEN", uptimeMillis);
                    }
                }
                else {
                    ((MordaUpdateDispatcherImpl) callback.homeCardFactory).fireRequestError(3, requestUrl, false);
                }
            }
        }
    }
}
