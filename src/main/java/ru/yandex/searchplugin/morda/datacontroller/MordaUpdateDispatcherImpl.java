/*
 * Runs morda card updates on a worker handler and reports the results to the main thread. The
 * public entry points cancel pending work by string token and post new runnables to the worker
 * handler. performUpdateRequest loads cards from the network, builds a new
 * MordaUpdateDispatcherState and persists the parts of the response. It then reports through
 * fireRequestFinish or fireRequestError, both of which post to the main-looper handler, and on
 * success it also queues any heavy requests. All methods share the volatile mState, which is
 * replaced as a whole object rather than edited in place. isPaused gates most scheduling, and
 * getOutdatedInfo refreshes the input params, possibly clearing cached cards, before it decides
 * which layout elements need reloading.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.ArraySet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMap;
import androidx.collection.ArrayMap$EntrySet;
import androidx.collection.ArrayMap$MapIterator;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;
import coil.util._SvgUtils;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.alicekit.core.utils.SafeHandler;
import com.yandex.android.common.logger.Log;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Features;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.morda.div2.Div2BlockWithMeta;
import com.yandex.morda.div2.Div2CardWrapper;
import com.yandex.pay.base.api.YPay;
import com.yandex.pulse.histogram.Metadata;

import flex.utils.kotlin.CoroutinesDispatchers;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonObject$$ExternalSyntheticLambda0;

import com.yandex.morda.div2.Div2CardMeta;

import org.chromium.base.CommandLine;
import org.json.JSONArray;
import org.json.JSONException;

import ru.rustore.sdk.core.tasks.Task$$ExternalSyntheticLambda2;
import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.json.BlockParser;
import ru.yandex.json.Home$UserInfo;
import ru.yandex.json.HomeLayoutElement;
import ru.yandex.json.HomeMapperUtils;
import ru.yandex.json.Palette;
import ru.yandex.json.ResponseMetadata;
import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.timer.FpsMeter;
import ru.yandex.searchplugin.ApplicationModule$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.MainActivityProvider;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl;
import ru.yandex.searchplugin.morda.HomeHeavyRequest;
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;
import ru.yandex.searchplugin.morda.MordaBrokenCardsInventory;
import ru.yandex.searchplugin.morda.MordaLib;
import ru.yandex.searchplugin.morda.MordaLoggerImpl;
import ru.yandex.searchplugin.morda.MordaModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.morda.MordaRequestParamsImpl;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.config.MordaExtendedConfig;
import ru.yandex.searchplugin.morda.datacontroller.v2.Either$1;
import ru.yandex.searchplugin.morda.datacontroller.v2.HeavyRequestScheduler$ExecuteHeavyRequestTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaOptionalTasksModule;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState$Builder;
import ru.yandex.searchplugin.morda.datacontroller.v2.datasync.DatasyncSnapshotTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.datasync.DatasyncSnapshotTask$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.morda.datacontroller.v2.datasync.DatasyncSnapshotTask$Blocker;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskCheckAndUpdateInputParams;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskUpdateCards;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskLoadCardsFromNetwork$CumulativeResponse;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskLoadCardsFromNetwork$Fail;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskLoadCardsFromNetwork$Out;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.UpdateAuthTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.ExternalCardWrapperStorage;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSendPushTags;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.GetOutdatedCardsTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaOutdatedInfo;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetOutdatedLayoutElements;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTimeIn$1;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;
import ru.yandex.searchplugin.morda.storage.MordaPaletteStorage;
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences;
import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.portal.api2.LayoutItem;
import ru.yandex.searchplugin.portal.api2.PromoItem;
import ru.yandex.searchplugin.runtime.LibraryLoadTask;
import ru.yandex.searchplugin.service.push.JobPushSyncServlet;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.update.AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;
import yads.gn1$$ExternalSyntheticLambda5;
import yads.il;
import yads.xk$$ExternalSyntheticLambda0;

/**
 * Coordinates card loading, cleanup and state for the home feed. Its work runs on two handlers:
 * mUpdateHandler for updates and mUiHandler for callbacks. Methods that read mState and then
 * assign it do no locking of their own.
 */
public final class MordaUpdateDispatcherImpl {
    /**
     * Each token tags runnables posted through post on the update handler. cancel can then drop
     * one kind of pending work, such as only pending auto updates, and leave the other kinds
     * queued.
     */
    private static final String RESTORE_TOKEN = "RESTORE_TOKEN";
    private static final String UPDATE_TOKEN = "UPDATE_TOKEN";
    private static final String FORCE_UPDATE_TOKEN = "FORCE_UPDATE_TOKEN";
    private static final String INPUT_PARAMS_CHANGED_TOKEN = "INPUT_PARAMS_CHANGED_TOKEN";
    private static final String AUTO_UPDATE_TOKEN = "AUTO_UPDATE_TOKEN";
    private static final String TTVIEW_CLEAN_TOKEN = "TTVIEW_CLEAN_TOKEN";
    /**
     * Public, unlike most tokens. performUpdateRequest cancels and re-posts under this token after
     * every successful light response.
     */
    public static final String REGION_NAME_UPDATE_TOKEN = "REGION_NAME_UPDATE_TOKEN";
    private static final String REMOVE_FROM_CACHE_TOKEN = "REMOVE_FROM_CACHE_TOKEN";
    private static final String PARTIAL_FORCE_UPDATE_TOKEN = "PARTIAL_FORCE_UPDATE_TOKEN";
    /**
     * Holds all nine tokens in one array, so code holding the dispatcher can go through every kind
     * of pending work at once.
     */
    public static final Object[] TOKENS = {
            RESTORE_TOKEN,
            UPDATE_TOKEN,
            FORCE_UPDATE_TOKEN,
            INPUT_PARAMS_CHANGED_TOKEN,
            AUTO_UPDATE_TOKEN,
            TTVIEW_CLEAN_TOKEN,
            REGION_NAME_UPDATE_TOKEN,
            REMOVE_FROM_CACHE_TOKEN,
            PARTIAL_FORCE_UPDATE_TOKEN
    };


    /**
     * Bound to the main looper in the constructor. fireRequestStart, fireRequestError and
     * fireRequestFinish post their callbacks here, so listeners run on the UI thread whatever
     * thread called them.
     */
    @NonNull
    public final LooperHandler mUiHandler;
    /**
     * Worker handler taken from MordaHandlers. post, cancel and scheduleTtviewClean reach its
     * underlying android Handler through state.strategy, so token-tagged runnables and their
     * removal both go to this queue.
     */
    @NonNull
    public final LooperHandler mUpdateHandler;

    @NonNull
    public final MordaDataController mDataController;
    @NonNull
    public final MordaLoggerImpl mMordaLogger;
    @NonNull
    public final MordaCardsTracer mMordaCardsTracer;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mMordaTaskDeleteData;
    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mMordaPreferences;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mTaskRestoreCards;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mMordaTaskLoadMordaPages;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mTaskUpdateCards;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mMordaDispatcherTaskUpdateReceivedRegionName;
    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mTaskCheckAndUpdateInputParams;
    /**
     * Despite its type, used as the heavy-request scheduler. cancel() drops queued heavy requests,
     * and its mAppPreferencesManagerProvider is the LooperHandler that heavy-request tasks are
     * posted to.
     */
    @NonNull
    public final ConfigSaver mHeavyRequestScheduler;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mTaskGetTtlUpTo;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mTaskGetTtviewUpTo;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mTaskTtviewClean;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mGetOutdatedCardsTask;

    @NonNull
    public final FpsMeter mTtviewCleanTaskGetRetryDelay =
            new FpsMeter(5000L, 300000L);
    @NonNull
    public final FpsMeter mTtviewCleanLoopTaskGetRetryDelay =
            new FpsMeter(2000L, 1200000L);

    @NonNull
    public final MordaDelegate mMordaDataControllerConfiguration;
    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mPopupPromoItemsLoadTask;
    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mTaskLoadLayout;
    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mTaskRestoreFromDatabase;
    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mInputParamsHandler;
    @NonNull
    public final Clock mClock;
    @NonNull
    public final MordaExtendedConfig mExtendedConfig;
    @NonNull
    public final MordaOptionalTasksModule mMordaUpdateRequiredController;

    @NonNull
    public final OkHttpCallbackApp mCardsRestoreCriticalSection;

    /**
     * The most recently posted finish runnable. It is kept so the next fireRequestFinish can
     * remove it from the UI queue if it has not run yet, so a stale snapshot is not delivered
     * after a newer one.
     */
    @Nullable
    public MordaUpdateDispatcherImpl$$ExternalSyntheticLambda7 mRequestFinishCallback;
    /**
     * Starts as INITIAL and is only ever replaced by a freshly built state. The field is volatile,
     * so a reader on another thread sees either the whole old state or the whole new one.
     */
    @NonNull
    public volatile MordaUpdateDispatcherState mState = MordaUpdateDispatcherState.INITIAL;
    /**
     * Starts true. Unless the configuration makes isPaused follow the data controller, update,
     * scheduleAutoUpdate and scheduleTtviewClean post nothing until this flag is cleared.
     */
    public volatile boolean mIsPaused = true;
    public volatile boolean mIsRestored = false;
    public volatile boolean mShouldRestartOnResume = false;
    public volatile boolean mIsInputParamsChangedEventHandlingScheduled = false;

    /**
     * Stores the injected tasks and providers without calling them, so construction does no
     * loading. The worker handler from handlers must really be a LooperHandler, or the cast throws
     * ClassCastException.
     */
    public MordaUpdateDispatcherImpl(@NonNull MordaHandlers handlers,
                                     @NonNull MordaDataController dataController,
                                     @NonNull Yatagan$FeedSdkComponent$ProviderImpl inputParamsHandler,
                                     @NonNull Yatagan$FeedSdkComponent$ProviderImpl taskLoadLayout,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck taskRestoreFromDatabase,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck taskRestoreCards,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck getOutdatedCardsTask,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck taskUpdateCards,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck mordaDispatcherTaskUpdateReceivedRegionName,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck taskGetTtlUpTo,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck taskGetTtviewUpTo,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck taskTtviewClean,
                                     @NonNull LibraryLoadTask loadMordaTask,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck mordaTaskDeleteData,
                                     @NonNull Yatagan$FeedSdkComponent$ProviderImpl mordaPreferences,
                                     @NonNull Yatagan$FeedSdkComponent$DoubleCheck mordaTaskLoadMordaPages,
                                     @NonNull Yatagan$FeedSdkComponent$ProviderImpl taskCheckAndUpdateInputParams,
                                     @NonNull MordaDelegate mordaDataControllerConfiguration,
                                     @NonNull ConfigSaver heavyRequestScheduler,
                                     @NonNull MordaLoggerImpl logger,
                                     @NonNull MordaCardsTracer cardsTracer,
                                     @NonNull Yatagan$FeedSdkComponent$ProviderImpl popupPromoItemsLoadTask,
                                     @NonNull final MordaExtendedConfig experiments,
                                     @NonNull OkHttpCallbackApp cardsRestoreCriticalSection,
                                     @NonNull MordaOptionalTasksModule mordaUpdateRequiredController,
                                     @NonNull Clock clock) {
        new ArrayList<>();
        mDataController = dataController;
        mInputParamsHandler = inputParamsHandler;
        mTaskLoadLayout = taskLoadLayout;
        mTaskRestoreFromDatabase = taskRestoreFromDatabase;
        mTaskRestoreCards = taskRestoreCards;
        mGetOutdatedCardsTask = getOutdatedCardsTask;
        mTaskUpdateCards = taskUpdateCards;
        mMordaDispatcherTaskUpdateReceivedRegionName = mordaDispatcherTaskUpdateReceivedRegionName;
        mTaskGetTtlUpTo = taskGetTtlUpTo;
        mTaskGetTtviewUpTo = taskGetTtviewUpTo;
        mTaskTtviewClean = taskTtviewClean;

        mMordaTaskDeleteData = mordaTaskDeleteData;
        mMordaPreferences = mordaPreferences;
        mMordaTaskLoadMordaPages = mordaTaskLoadMordaPages;
        mTaskCheckAndUpdateInputParams = taskCheckAndUpdateInputParams;
        mHeavyRequestScheduler = heavyRequestScheduler;

        mMordaCardsTracer = cardsTracer;
        mMordaLogger = logger;

        mCardsRestoreCriticalSection = cardsRestoreCriticalSection;
        // Built here rather than injected, so UI callbacks always land on the main looper even if
        // the dispatcher is created on another thread.
        mUiHandler = new LooperHandler(Looper.getMainLooper());
        mUpdateHandler = (LooperHandler) handlers.workerHandler;

        mMordaDataControllerConfiguration = mordaDataControllerConfiguration;

        mPopupPromoItemsLoadTask = popupPromoItemsLoadTask;
        mExtendedConfig = experiments;
        mMordaUpdateRequiredController = mordaUpdateRequiredController;
        mClock = clock;
    }

    /**
     * Unlike update, this runs even while paused. It clears pending normal, forced, partial forced
     * and auto updates, and any queued heavy requests, so the forced update posted last is the
     * only update work left queued.
     */
    public final void forceUpdate(@NonNull MordaUpdateCause cause) {
        cancel(UPDATE_TOKEN);
        cancel(FORCE_UPDATE_TOKEN);
        cancel(PARTIAL_FORCE_UPDATE_TOKEN);
        cancel(AUTO_UPDATE_TOKEN);
        // Heavy requests queued for an earlier light response are dropped. Without this, their
        // results could arrive after the forced reload and mix old heavy data into the new state.
        mHeavyRequestScheduler.cancel();
        // Uses the same runnable type as update. The differences are that this passes a runnable
        // built from this dispatcher in place of the caller's elements getter, and it builds the
        // logger runnable with 0 instead of 1.
        MordaUpdateDispatcherImpl$$ExternalSyntheticLambda10 lambda = new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda10(this, 0);
        MordaLoggerImpl mordaLogger = this.mMordaLogger;
        MordaUpdateDispatcherImpl$$ExternalSyntheticLambda11 lambda2 = new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda11(mordaLogger, 0);
        post(new gn1$$ExternalSyntheticLambda5(this, lambda, cause, lambda2, 11), FORCE_UPDATE_TOKEN);
    }

    /**
     * Skipped entirely when auto update is disabled in the extended config or the
     * "disable-ttl-ttv-morda-cards-update" command-line switch is present. Otherwise any pending
     * auto update is removed first, so at most one from this path is ever queued, and none is
     * queued while paused.
     */
    public final void scheduleAutoUpdate() {
        if (!mExtendedConfig.mAutoUpdateDisabled
                && !CommandLine.sInstance.hasSwitch("disable-ttl-ttv-morda-cards-update")) {
            cancel(AUTO_UPDATE_TOKEN);
            if (!isPaused()) {
                post(new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda0(this, 3), AUTO_UPDATE_TOKEN);
            }
        }
    }

    /**
     * Does nothing when the extended config skips cleanup by ttv. Otherwise it schedules an
     * immediate clean through the delayed overload, which still checks the command-line switch and
     * the paused state.
     */
    public final void scheduleTtviewClean() {
        if (!mExtendedConfig.mSkipCleanupByTtv) {
            scheduleTtviewClean(0L);
        }
    }

    /**
     * delayMs is relative to now and is turned into an uptime deadline, because postAtTime uses
     * the SystemClock.uptimeMillis base. For example, a 5000 ms delay requested at uptime 100000
     * runs at 105000, and zero runs as soon as the queue allows. The pending clean is removed even
     * when paused, but a new one is then not posted.
     */
    public final void scheduleTtviewClean(long delayMs) {
        if (!CommandLine.sInstance.hasSwitch("disable-ttl-ttv-morda-cards-update")) {
            cancel(TTVIEW_CLEAN_TOKEN);
            if (!isPaused()) {
                MordaUpdateDispatcherImpl$$ExternalSyntheticLambda0 lambda =
                        new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda0(this, 4);
                long uptimeMillis = SystemClock.uptimeMillis() + delayMs;
                ((Handler) ((SafeHandler) mUpdateHandler.state).strategy).postAtTime(lambda, TTVIEW_CLEAN_TOKEN, uptimeMillis);
            }
        }
    }

    /**
     * Returns early while paused, before cancelling anything, so an earlier queued update
     * survives. Only UPDATE_TOKEN work and heavy requests are cancelled, so a pending forced or
     * auto update still runs alongside this one.
     */
    public final void update(@NonNull final MordaUpdateCause cause, final MordaUpdateDispatcherImpl$ElementsGetter elementsGetter) {
        if (isPaused()) {
            return;
        }
        cancel(UPDATE_TOKEN);
        mHeavyRequestScheduler.cancel();
        MordaLoggerImpl mordaLogger = this.mMordaLogger;
        MordaUpdateDispatcherImpl$$ExternalSyntheticLambda11 lambda2 = new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda11(mordaLogger, 1);
        post(new gn1$$ExternalSyntheticLambda5(this, elementsGetter, cause, lambda2, 11), UPDATE_TOKEN);
    }

    /**
     * Only posts to the UI handler, so it returns at once; the runnable receives this dispatcher
     * and the reason.
     */
    public final void fireRequestStart(final int reason) {
        xk$$ExternalSyntheticLambda0 lambda = new xk$$ExternalSyntheticLambda0(this, reason, 2);
        mUiHandler.post(lambda);
    }

    /**
     * Error code, raised error and msid are read from mState on the calling thread before posting.
     * The UI therefore sees the values from the moment of the call even if mState is replaced
     * before the runnable runs. msid is attached only for reason 3, and the wall-clock time is
     * captured here as well.
     */
    public final void fireRequestError(final int reason, @Nullable final Uri requestUrl, final boolean partiallyCorrupted) {
        final int errorCode = mState.mErrorCode;
        final Throwable raisedError = mState.mRaisedError;
        String msid = null;
        if (reason == 3) {
            msid = mState.mMsid;
        }
        final String msid2 = msid;
        // The tracer is called synchronously on the calling thread, not inside the posted
        // runnable.
        mMordaCardsTracer.logData(errorCode);
        long currentWallTimeMs = System.currentTimeMillis();
        mUiHandler.post(new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda5(this, errorCode, msid2, currentWallTimeMs, requestUrl, raisedError, partiallyCorrupted, reason));
    }

    /**
     * Any finish runnable that is still pending is removed first, so when several finishes come in
     * quickly the UI receives only the latest snapshot.
     */
    public final void fireRequestFinish(final int reason) {
        if (mRequestFinishCallback != null) {
            ((Handler) ((SafeHandler) mUiHandler.state).strategy).removeCallbacks(mRequestFinishCallback);
        }
        // Snapshot of the state fields for the UI, taken now on the calling thread. Server
        // experiments are copied into a new unmodifiable list, so later changes to the source list
        // are not seen through it.
        final List<Div2CardWrapper> wrappers = receiveAndFilterMordaWrappers();
        final List<HomeLayoutElement> layoutElements = mState.mCachedLayoutElements;
        final List serverExperiments = Collections.unmodifiableList(new ArrayList(mState.mServerExperiments));
        final boolean updateFinished = mState.mMordaUpdateFinished;
        final List<PromoItem> popupPromoItems = mState.mCachedPopupPromoItems;
        final List<Div2TooltipTrigger> divTooltipTriggers = mState.mCachedDivTooltipTriggers;
        final DivServices divServices = mState.mDivServices;
        final int geoId = mState.mCachedGeoId;
        final String country = mState.mCachedCountry;
        final String blenderMetaInfo = mState.mBlenderMetaInfo;
        final boolean mordaRestoreFinished = mState.mMordaRestoreFinished;
        final String msid = mState.mMsid;
        final boolean isLargeFeedPromo = mState.mLargeFeedPromo;

        final WelcomeTab welcomeTab = mState.mWelcomeTab;
        final DivBender divBender = mState.mDivBender;
        final Signal divProfile = mState.mDivProfile;
        final Palette palette = mState.mPalette;
        final DivNtp divNtp = mState.mDivNtp;
        final String giftUrl = mState.mInputGiftUrl;
        mRequestFinishCallback = new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda7(this, reason, wrappers, layoutElements, serverExperiments, updateFinished, popupPromoItems, divTooltipTriggers, divServices, geoId, country, blenderMetaInfo, mordaRestoreFinished, msid, isLargeFeedPromo, welcomeTab, divBender, divProfile, palette, divNtp, giftUrl);
        mUiHandler.post(mRequestFinishCallback);
    }

    /**
     * Removes both runnables and messages queued on the update handler under this token; work
     * under other tokens is untouched.
     */
    public final void cancel(@NonNull String token) {
        ((SafeHandler) mUpdateHandler.state).removeCallbacksAndMessages(token);
    }

    /**
     * Posting at the current uptime runs as soon as the queue allows, like a plain post, but the
     * runnable is tagged with the token so cancel can later remove it.
     */
    public final void post(@NonNull Runnable r, @NonNull String token) {
        long uptimeMillis = SystemClock.uptimeMillis();
        ((Handler) ((SafeHandler) mUpdateHandler.state).strategy).postAtTime(r, token, uptimeMillis);
    }

    /**
     * When the configuration synchronizes the auto-update state, pausing follows the data
     * controller's resumed state and mIsPaused is ignored; otherwise the volatile flag decides.
     */
    public final boolean isPaused() {
        if (mMordaDataControllerConfiguration.synchronizeAutoUpdateState()) {
            return !mDataController.isResumed();
        }
        return mIsPaused;
    }

    /**
     * Without layout filtering, returns the cached wrappers list as it is. With filtering, returns
     * an unmodifiable copy holding only wrappers whose card's layout element is in the cached
     * layout. For example, layout [A, B] with wrappers for A and C yields just A. Each check is a
     * linear contains over the layout list.
     */
    public final List<Div2CardWrapper> receiveAndFilterMordaWrappers() {
        List<Div2CardWrapper> wrappers = mState.mCachedWrappers;
        if (mMordaDataControllerConfiguration.shouldFilterCardsByLayout()) {
            List<HomeLayoutElement> layoutElements = mState.mCachedLayoutElements;
            ArrayList arrayList = new ArrayList(wrappers);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Div2CardWrapper wrapper = (Div2CardWrapper) it.next();
                if (!layoutElements.contains(wrapper.mCard.mLayoutElement)) {
                    it.remove();
                }
            }
            return Collections.unmodifiableList(arrayList);
        }
        return wrappers;
    }

    /**
     * Runs one full light request on the calling thread. It announces the start, loads cards,
     * folds the result or failure into a new state builder and waits for the datasync snapshot
     * before building. It then replaces mState and either reports an error or reports finish and
     * queues heavy requests and a region-name update.
     */
    public final void performUpdateRequest(@NonNull Collection<HomeLayoutElement> requestLayout,
                                           @NonNull MordaUpdateCause cause) {
        // The start notice is posted before any network work, so the UI can show loading while the
        // request runs on this thread.
        fireRequestStart(1);
        mMordaCardsTracer.traceLayouts("LAYOUT", requestLayout);
        ((InputParamsHandler) mInputParamsHandler.get()).updateValues();
        // A request layout of fewer than three elements is passed on as the second collection;
        // three or more pass an empty list. For example, [A, B] is sent as is, but [A, B, C]
        // becomes empty.
        Collection<HomeLayoutElement> emptyCollection = requestLayout.size() >= 3 ? Collections.emptyList() : requestLayout;
        MordaDispatcherTaskUpdateCards cards = (MordaDispatcherTaskUpdateCards) mTaskUpdateCards.get();
        // The builder starts from the current state with the error code reset to -1. The code
        // checks for -1 after building to choose the success path, so only a path that sets
        // another code reports an error.
        MordaUpdateDispatcherState currentState = this.mState;
        MordaUpdateDispatcherState$Builder builder = new MordaUpdateDispatcherState$Builder(currentState);
        builder.mNewErrorCode = -1;
        Features.FLEX_NTP.isEnabled();

        // Lets the state be built only after the datasync snapshot is available.
        ApplicationModule$$ExternalSyntheticLambda0 datasyncProvider =
                ((DatasyncSnapshotTask) cards.mDatasyncSnapshotTaskProvider.get()).mDatasyncProvider;
        // The blocker is awaited only right before build() on each outcome, so the network load
        // below runs while the datasync snapshot is still pending.
        DatasyncSnapshotTask$Blocker blocker;
        // With no datasync provider there is no latch to wait on, and the NO_OP blocker is used.
        if (datasyncProvider == null) {
            blocker = DatasyncSnapshotTask$Blocker.NO_OP;
        } else {
            // The latch has a count of one and is shared by the snapshot listener and the blocker.
            CountDownLatch latch = new CountDownLatch(1);
            DatasyncSnapshotTask$$ExternalSyntheticLambda0 onSnapshot = new DatasyncSnapshotTask$$ExternalSyntheticLambda0(latch);
            DatasyncControllerImpl datasyncController = (DatasyncControllerImpl) datasyncProvider.f$0.get();
            // If the controller already holds a snapshot, the listener is invoked at once instead
            // of being registered, so a snapshot that already arrived is not waited for.
            if (datasyncController.mSnapshot != null) {
                onSnapshot.onResult();
            } else {
                datasyncController.mListeners.add(onSnapshot);
            }
            blocker = new Task$$ExternalSyntheticLambda2(latch);
        }

        // Card utimes are taken for the builder's new layout if one is set, otherwise for the
        // current state's layout.
        List newCachedLayoutElements = builder.mNewCachedLayoutElements;
        List layoutElementsForUtime = newCachedLayoutElements == null ? currentState.mCachedLayoutElements : newCachedLayoutElements;
        HashMap wrappersByElement = Div2CardWrapper.toMap(builder.getCachedWrappers());
        ArrayMap utimes = new ArrayMap(0);
        // Only elements that have a cached wrapper with a card whose utime is not -1 get an entry.
        // For example, A with utime 1700 is sent, B with no wrapper is left out, and C with a null
        // card counts as -1 and is also left out.
        for (HomeLayoutElement element : (List<HomeLayoutElement>) layoutElementsForUtime) {
            Div2CardWrapper wrapper = (Div2CardWrapper) wrappersByElement.get(element);
            if (wrapper != null) {
                Div2BlockWithMeta card = wrapper.mCard;
                int utime;
                if (card == null) {
                    utime = -1;
                } else {
                    utime = card.utime;
                }
                if (utime != -1) {
                    utimes.put(element, utime);
                }
            }
        }

        // The request layout falls back from the builder's new layout to the layout of the state
        // the builder was made from.
        d taskLoadCardsFromNetwork = cards.mTaskLoadCardsFormNetwork;
        List requestLayoutElements = builder.mNewCachedLayoutElements;
        if (requestLayoutElements == null) {
            requestLayoutElements = builder.this$0.mCachedLayoutElements;
        }
        MordaCardsTracer networkTracer = (MordaCardsTracer) taskLoadCardsFromNetwork.b;
        if (Log.isEnabled()) {
            _SvgUtils.join(";", (Collection) requestLayoutElements);
            _SvgUtils.join(";", emptyCollection);
            Iterator iterator = ((ArrayMap$EntrySet) utimes.entrySet()).iterator();
            while (true) {
                ArrayMap$MapIterator entries = (ArrayMap$MapIterator) iterator;
                if (!entries.hasNext()) {
                    break;
                }
                entries.next();
                HomeLayoutElement key = (HomeLayoutElement) entries.getKey();
                ((Number) entries.getValue()).intValue();
                Objects.toString(key);
            }
        }

        // addElementsToResponse fills the response in place and returns a Fail, or null when the
        // load succeeded. The two cases are wrapped as an Either tagged 0 for success and 1 for
        // failure.
        MordaTaskLoadCardsFromNetwork$CumulativeResponse response = new MordaTaskLoadCardsFromNetwork$CumulativeResponse();
        MordaTaskLoadCardsFromNetwork$Fail fail = taskLoadCardsFromNetwork.addElementsToResponse(requestLayoutElements,
                emptyCollection, utimes, response, 1, cause.externalRequest, cause);
        Either$1 loadResult;
        if (fail == null) {
            loadResult = new Either$1(response, 0);
        } else {
            loadResult = new Either$1(fail, 1);
        }

        Either$1 outResult;
        // On success the valid cards are traced under two labels, and the response layout is
        // checked for any element marked heavy.
        if (loadResult.isSuccess()) {
            MordaTaskLoadCardsFromNetwork$CumulativeResponse result =
                    (MordaTaskLoadCardsFromNetwork$CumulativeResponse) loadResult.getResult();
            ArrayList validCards = result.validCards;
            networkTracer.traceSuccess("BLOCK", validCards, new JsonObject$$ExternalSyntheticLambda0(networkTracer, 13));
            networkTracer.traceSuccess("BLOCK_WITH_LAYOUT", validCards, new JsonObject$$ExternalSyntheticLambda0(networkTracer, 13));
            Iterator iterator = ((List) result.layoutElements).iterator();
            boolean hasHeavyElement = false;
            while (iterator.hasNext()) {
                if (((HomeLayoutElement) iterator.next()).heavy) {
                    hasHeavyElement = true;
                    break;
                }
            }
            // A heavy request with no heavy layout element to receive it is dropped. Later this
            // leaves mHomeHeavyRequest null, so nothing is queued on the heavy handler and
            // updateFinished comes out true.
            HomeMultiHeavyRequests homeHeavyRequest = result.homeHeavyRequest;
            if (homeHeavyRequest != null && !hasHeavyElement) {
                MordaLib.getInstance();
                new il("Has heavy request, but has no heavy layout element", 15);
                homeHeavyRequest = null;
            }
            // Copies the response fields into one Out value, which the save and builder steps
            // below read from.
            MordaTaskLoadCardsFromNetwork$Out out = new MordaTaskLoadCardsFromNetwork$Out(result.requestId,
                    result.requestUrl, result.responseMetadata, (List) result.layoutElements, result.geoId,
                    result.geoCountry, result.country, result.lang, validCards, result.responseTtl, homeHeavyRequest,
                    result.isOAuthTokenInvalid, result.serverExperiments, result.userInfo, result.fabOnboarding,
                    result.divTemplates, result.divServices, result.msid, result.blenderMetaInfo,
                    result.isLargeFeedPromo, result.welcomeTab, result.popupPromoItems, result.divBender,
                    result.divTooltipTriggers, result.divProfile, result.aiForDummies, result.palette, result.divNtp,
                    result.inputGiftUrl, result.isPumpkin);
            outResult = new Either$1(out, 0);
        } else {
            // A failure keeps the original Fail object, just retagged.
            Object loadFail = loadResult.getFail();
            outResult = new Either$1(loadFail, 1);
        }

        // The finish time is taken from the wall clock and recorded for both outcomes, before the
        // state is built.
        builder.mNewLastHomeRequestFinishTimeMs = System.currentTimeMillis();
        MordaUpdateDispatcherState builtState;
        // Failure path: the cards keep their cached content, limited by the external restrictions
        // if that task is present and passed through transformLoadedWrappers. The fail reason is
        // then turned into an error code.
        if (!outResult.isSuccess()) {
            MordaTaskTtviewClean externalRestrictions = (MordaTaskTtviewClean) cards.externalRestrictions;
            if (externalRestrictions != null) {
                builder.setCachedWrappers(externalRestrictions.doWork(builder.getCachedWrappers()));
            }
            cards.transformLoadedWrappers(builder);
            int failReason = ((MordaTaskLoadCardsFromNetwork$Fail) outResult.getFail()).reason;
            int errorCode;
            // The fail reason's ordinal selects the code: 0 gives 2, 1 gives 0, 2 gives 10, 3
            // gives 7, 4 gives 8, 5 gives 12 and 6 gives 13. Any other ordinal falls through to
            // the raw reason, where 1 to 7 give 1 and every other value throws.
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(failReason)) {
                case 0:
                    errorCode = 2;
                    break;
                case 1:
                    errorCode = 0;
                    break;
                case 2:
                    errorCode = 10;
                    break;
                case 3:
                    errorCode = 7;
                    break;
                case 4:
                    errorCode = 8;
                    break;
                case 5:
                    errorCode = 12;
                    break;
                case 6:
                    errorCode = 13;
                    break;
                default:
                    switch (failReason) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            errorCode = 1;
                            break;
                        default:
                            throw null;
                    }
                    break;
            }
            // Stores the failure details: the failed URL, a new Exception whose message is
            // cause.details and whose cause is the loader's raised error, and a cleared heavy
            // request, so nothing heavy is queued after a failure.
            builder.mNewErrorCode = errorCode;
            builder.mNewRequestUrl = ((MordaTaskLoadCardsFromNetwork$Fail) outResult.getFail()).failedUrl;
            builder.mNewResponsePartiallyCorrupted = false;
            builder.mNewRaisedError = new Exception(cause.details,
                    ((MordaTaskLoadCardsFromNetwork$Fail) outResult.getFail()).raisedError);
            builder.mNewHomeHeavyRequest = null;
            // Waits for the datasync snapshot only now, after all network and mapping work, and
            // then builds the error state.
            blocker.await();
            builtState = builder.build();
        } else {
            builder.mNewResponsePartiallyCorrupted = true;
            // saveLightResult returns a pair. The Out to use from here on is in workerHandler, and
            // the external card wrappers are in taskExecutor; both are read just below.
            MordaHandlers savedResult = cards.mExternalCardWrapperStorage.saveLightResult(cards.mCardWrapperContainer,
                    (MordaTaskLoadCardsFromNetwork$Out) outResult.getResult());
            MordaTaskLoadCardsFromNetwork$Out out = (MordaTaskLoadCardsFromNetwork$Out) savedResult.workerHandler;
            List externalWrappers = (List) savedResult.taskExecutor;
            Palette palette = out.palette;
            List divTooltipTriggers = out.divTooltipTriggers;
            DivBender divBender = out.divBender;
            WelcomeTab welcomeTab = out.welcomeTab;
            List popupPromoItems = out.popupPromoItems;
            List serverExperiments = out.serverExperiments;
            DivNtp divNtp = out.divNtp;
            Signal divProfile = out.divProfile;
            DivServices divServices = out.divServices;
            List validCards = out.validCards;
            List layoutElements = out.layoutElements;
            builder.mNewHomeHeavyRequest = out.homeHeavyRequest;
            long geoId = out.geoId;
            int newGeoId;
            // A geo id of 0 is stored as -1, and any other value is narrowed to int. For example,
            // 213 stays 213.
            if (geoId == 0L) {
                newGeoId = -1;
            } else {
                newGeoId = (int) geoId;
            }
            builder.mNewGeoId = newGeoId;
            builder.mNewGeoCountryId = out.geoCountry;
            builder.mNewCountry = out.country;
            builder.mCachedServerExperiments = serverExperiments;
            builder.mNewMsid = out.msid;
            builder.mNewRequestUrl = out.requestUrl;
            builder.mNewBlenderMetaInfo = out.blenderMetaInfo;
            builder.mNewDivServices = divServices;
            // invalidateCachedExternalLayoutElements is called again after each group of setters
            // for div services, popup promos, div profile and palette with NTP, each time the
            // builder gets new values.
            builder.invalidateCachedExternalLayoutElements();
            builder.mNewPopupPromoItems = popupPromoItems;
            builder.invalidateCachedExternalLayoutElements();
            builder.mNewTtl = out.responseTtl;
            builder.mNewCachedLayoutElements = layoutElements;
            // The new wrapper list is the cards created from this response followed by the
            // external wrappers. updateWrappersCache receives it together with the disabled card
            // ids from configuration.
            ArrayList wrappers = new ArrayList<>();
            wrappers.addAll(cards.createWrappers(validCards));
            wrappers.addAll(externalWrappers);
            builder.mNewLargeFeedPromo = out.isLargeFeedPromo;
            builder.mNewWelcomeTab = welcomeTab;
            builder.mNewDivBender = divBender;
            builder.mNewDivTooltipTriggers = divTooltipTriggers;
            builder.mNewDivProfile = divProfile;
            builder.invalidateCachedExternalLayoutElements();
            builder.mNewInputGiftUrl = out.inputGiftUrl;
            builder.mNewPalette = palette;
            builder.mNewDivNtp = divNtp;
            builder.invalidateCachedExternalLayoutElements();
            cards.updateWrappersCache(builder, wrappers, ((MordaDelegate) cards.pendingRecognition).getDisabledCardIds());

            // One-shot cleanup. Cached cards are kept only for the response layout, the layouts of
            // div services, div profile and div NTP, the preserved ids and the external wrappers,
            // and everything else is cleared. The task is then set to null, so each dispatcher
            // task instance clears at most once.
            if (cards.mTaskClearWrappers != null) {
                HashSet keptElementsSet = new HashSet<>(layoutElements);
                if (divServices != null) {
                    keptElementsSet.add(MordaDispatcherTaskUpdateCards.layoutItemToHomeLayoutElement((LayoutItem) divServices.layout));
                }
                if (divProfile != null) {
                    keptElementsSet.add(MordaDispatcherTaskUpdateCards.layoutItemToHomeLayoutElement((LayoutItem) divProfile.value));
                }
                if (divNtp != null) {
                    keptElementsSet.add(MordaDispatcherTaskUpdateCards.layoutItemToHomeLayoutElement((LayoutItem) divNtp.layout));
                }
                AccountUserInfo savedCardsProvider = cards.mSavedCardsProvider;
                // The four default ids are always preserved, in addition to the configured ones.
                Collection defaultPreservedIds = (Collection) CollectionsKt.listOf(new String[]{"div_ntp_fake_card",
                        "morda_header", "tablo_recents_suggest", "bender_header"});
                List preservedIds = CollectionsKt.plus((Iterable) ((MordaDelegate) savedCardsProvider.missingCardReporter)
                        .getPreservedCardIds(), defaultPreservedIds);
                ArrayList preservedElements = new ArrayList<>(preservedIds.size());
                for (int i = 0; i < preservedIds.size(); i++) {
                    // Each preserved id becomes a layout element by adding the "div2/" prefix, so
                    // "morda_header" becomes "div2/morda_header". If fromString returns null,
                    // requireNonNull throws NullPointerException.
                    HomeLayoutElement element = HomeLayoutElement.fromString("div2/" + (String) preservedIds.get(i));
                    Objects.requireNonNull(element);
                    preservedElements.add(i, element);
                }
                keptElementsSet.addAll(preservedElements);
                for (Div2CardWrapper wrapper : (List<Div2CardWrapper>) externalWrappers) {
                    keptElementsSet.add(wrapper.mCard.mLayoutElement);
                }
                CoroutinesDispatchers taskClearWrappers = cards.mTaskClearWrappers;
                ArrayList keptElements = new ArrayList<>(keptElementsSet);
                MordaCardManagerImpl cardManager = (MordaCardManagerImpl) taskClearWrappers.main;
                AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 mordaTaskExecutor = cardManager.mMordaTaskExecutor;
                // The card manager is cleared on its own worker handler, so it finishes later,
                // while the external storage is cleared synchronously on this thread.
                MordaModule$$ExternalSyntheticLambda1 clearTask = new MordaModule$$ExternalSyntheticLambda1(7, cardManager, keptElements);
                ((LooperHandler) ((MordaHandlers) mordaTaskExecutor.f$0).workerHandler).post(clearTask);
                ((ExternalCardWrapperStorage) taskClearWrappers.default_).clearCacheExcept(keptElements);
                cards.mTaskClearWrappers = null;
            }

            // From here the response parts are saved one by one: div services, layout, push tags,
            // ttl, welcome tab, popup promos, bender, tooltip triggers, aiForDummies, div profile,
            // palette and NTP.
            cards.mTaskSaveDivServices.doWork(divServices);
            DivServices taskSaveLayout = cards.mTaskSaveLayout;
            MordaCardsTracer savingTracer = (MordaCardsTracer) taskSaveLayout.promo;
            savingTracer.traceSaving(layoutElements, new MordaCardsTracer$$ExternalSyntheticLambda0(savingTracer, 3));
            // An empty layout is saved as null instead of an empty layout string.
            boolean empty = layoutElements.isEmpty();
            b saveLayoutTask = (b) taskSaveLayout.layout;
            if (empty) {
                saveLayoutTask.doWork(null);
            } else {
                saveLayoutTask.doWork(HomeMapperUtils.toLayoutString(layoutElements));
            }

            // Push tags are sent only when the task exists. They use the raw geo id from the
            // response, so 0 is sent as "0", not the -1 kept in state.
            MordaTaskSendPushTags taskSendPushTags = cards.mTaskSendPushTags;
            if (taskSendPushTags != null) {
                String lang = out.lang;
                Long boxedGeoId = geoId;
                Yatagan$FeedSdkComponent$ProviderImpl mordaRequestParams = taskSendPushTags.mMordaRequestParams;
                Context appContext = taskSendPushTags.mAppContext;
                JobPushSyncServlet.sendTags(appContext, boxedGeoId.toString(), lang, true);
                // The edge search region is updated only when the city is detected automatically
                // and the raw geo id is not -1. A raw 0 passes this check.
                if (geoId != -1L
                        && ((UserPreferencesManagerImpl) ((MordaRequestParamsImpl) mordaRequestParams.get()).mMordaRequestRegionProvider.tags)
                        .isDetectingMordaCityIdAutomatically()) {
                    MordaRequestParamsImpl requestParamsImpl = (MordaRequestParamsImpl) mordaRequestParams.get();
                    int regionId = boxedGeoId.intValue();
                    ((UserPreferencesManagerImpl) requestParamsImpl.mMordaRequestRegionProvider.tags).mGeoSettingsManager
                            .setEdgeSearchRegionId(regionId);
                }
            }

            // The ttl is saved as its decimal string, or as null when the response had none.
            Long newTtl = builder.mNewTtl;
            cards.mTaskSaveResponseTtl.doWork(newTtl == null ? null : newTtl.toString());
            cards.mTaskSaveWelcomeTab.doWork(welcomeTab);

            // Popup promos are saved as a JSON array string of each item's writeToJSON. An empty
            // list, or a JSONException during serialization, passes null instead.
            b savePopupPromoItemsTask = (b) cards.mTaskSavePopupPromoItems.a;
            String popupPromoItemsJson;
            if (!popupPromoItems.isEmpty()) {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    JSONArray array = new JSONArray();
                    for (PromoItem item : (List<PromoItem>) popupPromoItems) {
                        array.put(item.writeToJSON());
                    }
                    popupPromoItemsJson = array.toString();
                } catch (JSONException e) {
                    popupPromoItemsJson = null;
                }
            } else {
                popupPromoItemsJson = null;
            }
            savePopupPromoItemsTask.doWork(popupPromoItemsJson);
            cards.mTaskSaveDivBender.doWork(divBender);

            b saveTooltipTriggersTask = (b) cards.mTaskSaveDivTooltipTriggers.missingCardReporter;
            String tooltipTriggersJson;
            // Tooltip triggers are serialized the same way as the popup promos, with null for an
            // empty list or a JSONException.
            if (!divTooltipTriggers.isEmpty()) {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    JSONArray array = new JSONArray();
                    for (Div2TooltipTrigger trigger : (List<Div2TooltipTrigger>) divTooltipTriggers) {
                        array.put(trigger.writeToJSON());
                    }
                    tooltipTriggersJson = array.toString();
                } catch (JSONException e) {
                    tooltipTriggersJson = null;
                }
            } else {
                tooltipTriggersJson = null;
            }
            saveTooltipTriggersTask.doWork(tooltipTriggersJson);
            cards.mTaskSaveAiForDummies.doWork(out.aiForDummies);
            cards.mTaskSaveDivProfile.doWork(divProfile);

            // Palette handling depends on the response type. For a type other than 1, a filled
            // palette is only logged as an error and nothing is saved.
            MordaPaletteStorage paletteStorage = cards.mMordaPaletteStorage;
            ResponseMetadata responseMetadata = out.responseMetadata;
            int responseType = responseMetadata.responseType;
            if (responseType != 1) {
                if (palette != null) {
                    IllegalStateException e = new IllegalStateException(StringsKt.trimIndent("\n                    Palette should be provided only by 'light' response,\n                    instead got "
                            + b$EnumUnboxingLocalUtility.stringValueOf$4(responseType)
                            + " with filled palette.\n                 "));
                    paletteStorage.mordaCardInternalLogger.logError(2, e);
                }
            } else if (Features.OPTIMIZE_PALETTE_IN_FLEX_RESPONSE.isEnabled()) {
                // For a type 1 response with palette optimization enabled, everything is saved
                // only if a palette came. The palette's response hash is written to common
                // preferences, or removed when the hash is null, and then the palette and response
                // id are saved.
                if (palette != null) {
                    String responseHash = palette.responseHash;
                    SharedPreferences.Editor editor = CommonPreferences.edit();
                    if (responseHash != null) {
                        editor.putString("flex_palette_optimization_hash", responseHash);
                    } else {
                        editor.remove("flex_palette_optimization_hash");
                    }
                    editor.apply();
                    paletteStorage.savePaletteTask.doWork(palette);
                    paletteStorage.responseIdSaveTask.doWork(responseMetadata.responseId);
                }
            } else {
                // For a type 1 response without optimization, the palette, null or not, and the
                // response id are always saved.
                paletteStorage.savePaletteTask.doWork(palette);
                paletteStorage.responseIdSaveTask.doWork(responseMetadata.responseId);
            }
            cards.mTaskSaveDivNtp.doWork(divNtp);

            // The auth token is invalidated at most once for each run of consecutive invalid-token
            // responses. For example, three invalid responses in a row invalidate on the first,
            // only reset the flag on the second and invalidate again on the third.
            UpdateAuthTask taskUpdateAuth = cards.mTaskUpdateAuth;
            if (taskUpdateAuth != null) {
                if (out.isAuthTokenInvalid && !taskUpdateAuth.mAuthTokenWasInvalidated) {
                    taskUpdateAuth.mAuthProvider.f$0.invalidateToken$1();
                    taskUpdateAuth.mAuthTokenWasInvalidated = true;
                } else {
                    taskUpdateAuth.mAuthTokenWasInvalidated = false;
                }
            }
            // transformLoadedWrappers runs on both outcomes just before the state is built.
            cards.transformLoadedWrappers(builder);
            // A pumpkin response sets error code 9 even though the load succeeded, so the check
            // after build reports it through fireRequestError instead of finish.
            if (out.isPumpkin) {
                builder.mNewErrorCode = 9;
            }
            Features.FLEX_NTP.isEnabled();
            ru.rustore.sdk.pushclient.l.d userInfoTask = cards.mUserInfoTask;
            Home$UserInfo userInfo = out.userInfo;
            Lazy userInfoProvider =
                    ((ApplicationModule$$ExternalSyntheticLambda0) userInfoTask.a).f$0;
            // The user info from the response is handed to its provider on the UI thread, so this
            // call does not wait for it.
            YPay.runOnUiThread(new MordaModule$$ExternalSyntheticLambda1(0, userInfoProvider, userInfo));
            blocker.await();
            builtState = builder.build();
        }

        // mState is replaced once here and again below on success. The FORCE_UPDATE_REQUIRED_KEY
        // preference update runs with false for both outcomes, before the error code is checked.
        mState = builtState;
        CachePolicy$EnumUnboxingLocalUtility.m(((MordaStorageOnPreferences) mMordaPreferences.get()).mPreferences,
                "FORCE_UPDATE_REQUIRED_KEY", false);
        int stateErrorCode = mState.mErrorCode;
        MordaUpdateDispatcherState newState = mState;
        // Success path: the state is rebuilt with each non-null list wrapped through wrapList,
        // server experiments defaulted to an empty list and null passed as the raised error. Then
        // the UI is told, and heavy and region-name work is queued.
        if (stateErrorCode == -1) {
            int newErrorCode = newState.mErrorCode;
            List newLayoutElements = newState.mCachedLayoutElements;
            List newExternalLayoutElements = newState.mCachedExternalLayoutElements;
            String encodedInputParams = newState.mCachedEncodedInputParams;
            Long longTtl = newState.mCachedTtl;
            List serverExperiments = newState.mServerExperiments;
            List popupPromoItems = newState.mCachedPopupPromoItems;
            List divTooltipTriggers = newState.mCachedDivTooltipTriggers;
            HomeMultiHeavyRequests homeHeavyRequests = newState.mHomeHeavyRequest;
            boolean mordaRestoreFinished = newState.mMordaRestoreFinished;
            int geoId = newState.mCachedGeoId;
            int geoCountryId = newState.mCachedGeoCountryId;
            String country = newState.mCachedCountry;
            DivServices divServices = newState.mDivServices;
            String msid = newState.mMsid;
            String blenderMetaInfo = newState.mBlenderMetaInfo;
            boolean largeFeedPromo = newState.mLargeFeedPromo;
            WelcomeTab welcomeTab = newState.mWelcomeTab;
            DivBender divBender = newState.mDivBender;
            Uri requestUrl = newState.mRequestUrl;
            Signal divProfile = newState.mDivProfile;
            Palette palette = newState.mPalette;
            DivNtp divNtp = newState.mDivNtp;
            String inputGiftUrl = newState.mInputGiftUrl;
            long lastHomeRequestFinishTimeMs = newState.mLastHomeRequestFinishTimeMs;
            // updateFinished is true only when no heavy request remains, so with heavy requests
            // pending the UI's finish snapshot reports an unfinished update.
            boolean updateFinished = this.mState.mHomeHeavyRequest == null;
            List cachedWrappers = newState.mCachedWrappers;
            List wrappedServerExperiments = serverExperiments == null ? Collections.EMPTY_LIST
                    : MordaUpdateDispatcherState$Builder.wrapList(serverExperiments);
            List wrappedLayoutElements;
            if (newLayoutElements == null) {
                wrappedLayoutElements = newState.mCachedLayoutElements;
            } else {
                wrappedLayoutElements = MordaUpdateDispatcherState$Builder.wrapList(newLayoutElements);
            }
            List wrappedExternalLayoutElements;
            if (newExternalLayoutElements == null) {
                wrappedExternalLayoutElements = newState.mCachedExternalLayoutElements;
            } else {
                wrappedExternalLayoutElements = MordaUpdateDispatcherState$Builder.wrapList(newExternalLayoutElements);
            }
            List wrappedPopupPromoItems = popupPromoItems == null ? newState.mCachedPopupPromoItems
                    : MordaUpdateDispatcherState$Builder.wrapList(popupPromoItems);
            List wrappedDivTooltipTriggers = divTooltipTriggers == null ? newState.mCachedDivTooltipTriggers
                    : MordaUpdateDispatcherState$Builder.wrapList(divTooltipTriggers);
            mState = new MordaUpdateDispatcherState(newErrorCode, wrappedLayoutElements,
                    wrappedExternalLayoutElements, encodedInputParams, cachedWrappers, longTtl, wrappedServerExperiments,
                    wrappedPopupPromoItems, homeHeavyRequests, updateFinished, mordaRestoreFinished, false, geoId,
                    geoCountryId, country, null, divServices, msid, blenderMetaInfo, largeFeedPromo, welcomeTab,
                    requestUrl, divBender, wrappedDivTooltipTriggers, divProfile, palette, divNtp, inputGiftUrl,
                    lastHomeRequestFinishTimeMs);
            // The light result is posted to the UI before heavy requests are queued, so the UI
            // gets it without waiting for them.
            fireRequestFinish(1);
            ConfigSaver scheduler = this.mHeavyRequestScheduler;
            // Any heavy requests still queued are dropped before this response's requests are
            // queued.
            scheduler.cancel();
            // Every heavy task shares one finish callback and one response handler built from this
            // dispatcher.
            MainActivityProvider onHeavyRequestFinished = new MainActivityProvider(this, 13);
            BlockParser heavyResponseHandler = new BlockParser(this, 28);
            Looper l1 = ((Handler) ((SafeHandler) ((LooperHandler) scheduler.mAppPreferencesManagerProvider).state).strategy).getLooper();
            l1.equals(Looper.myLooper());
            MordaUpdateDispatcherState s = mState;
            HomeMultiHeavyRequests wrapper = s.mHomeHeavyRequest;
            if (wrapper != null) {
                List<HomeHeavyRequest> requests = wrapper.mHomeHeavyRequests;
                // Each heavy request gets its own task, posted immediately on the heavy handler
                // under HEAVY_REQUEST_TOKEN, so the scheduler's cancel can drop all of them
                // together.
                for (HomeHeavyRequest nextRequest : requests) {
                    HeavyRequestScheduler$ExecuteHeavyRequestTask execTask = new HeavyRequestScheduler$ExecuteHeavyRequestTask(
                            scheduler,
                            onHeavyRequestFinished,
                            wrapper,
                            nextRequest,
                            heavyResponseHandler,
                            cause);
                    LooperHandler heavyRequestHandler = (LooperHandler) scheduler.mAppPreferencesManagerProvider;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ((Handler) ((SafeHandler) heavyRequestHandler.state).strategy)
                            .postAtTime(execTask, "HEAVY_REQUEST_TOKEN", uptimeMillis);
                }
            }
            // A region-name update still pending from an earlier request is replaced by a new one
            // for this result.
            cancel(REGION_NAME_UPDATE_TOKEN);
            MordaUpdateDispatcherImpl$$ExternalSyntheticLambda0 task = new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda0(this, 1);
            post(task, REGION_NAME_UPDATE_TOKEN);
        } else {
            // Error path: reports reason 1 with the new state's request URL and its partially
            // corrupted flag; no heavy requests or region update are queued.
            fireRequestError(1, newState.mRequestUrl, mState.mResponsePartiallyCorrupted);
        }
    }

    /**
     * Only a data controller that implements ExternalMordaUpdateDispatcherDelegate can swap the
     * cause, through its force or outdated schedule method chosen by forceUpdate. Any other
     * controller gets the same cause back. forceUpdate is unboxed only in the delegate case, where
     * null throws NullPointerException.
     */
    public final MordaUpdateCause useExternalRequestIfNeeded(final MordaUpdateCause cause, final Boolean forceUpdate) {
        if (mDataController instanceof ExternalMordaUpdateDispatcherDelegate) {
            if (forceUpdate) {
                return ((ExternalMordaUpdateDispatcherDelegate) mDataController).scheduleExternalForceUpdate(cause);
            }
            return ((ExternalMordaUpdateDispatcherDelegate) mDataController).scheduleExternalUpdateOutdated(cause);
        }

        return cause;
    }

    /**
     * Input params are refreshed first; if they changed, the cached cards are cleared, so this
     * call then treats every element as missing. With cards cached for all layout and external
     * elements, it returns the expired ones. Otherwise it returns the elements with no cached
     * card. Either way, broken cards are skipped, and EMPTY_OUTDATED_INFO is returned when no
     * non-heavy element is found.
     */
    @NonNull
    public final MordaOutdatedInfo getOutdatedInfo() {
        updateInputParamsAndClearData("Input params changed");
        GetOutdatedCardsTask task = (GetOutdatedCardsTask) mGetOutdatedCardsTask.get();
        MordaUpdateDispatcherState state = this.mState;
        // Checks the union of the main and external layouts, so an external element without a card
        // also sends the method to the missing-cards branch.
        ArrayList allElements = _SvgUtils.union(state.mCachedLayoutElements, state.mCachedExternalLayoutElements);
        List cachedWrappers = state.mCachedWrappers;
        boolean allElementsCached = true;
        int size = allElements.size();
        int i = 0;
        while (i < size) {
            Object element = allElements.get(i);
            i++;
            if (!Lists.containsLayoutElement(cachedWrappers, (HomeLayoutElement) element)) {
                allElementsCached = false;
                break;
            }
        }

        // Every layout element has a cached card: look for the ones whose lifetime has expired.
        if (!cachedWrappers.isEmpty() && allElementsCached) {
            // The deadline is 30 seconds from now, so cards that expire within that window already
            // count as outdated. Expiration is compared with metadata.id, which is built from this
            // value.
            long outdatedThresholdMs = System.currentTimeMillis() + 30000L;
            HashMap wrappersByElement = Metadata.toMap(cachedWrappers);
            Metadata metadata = new Metadata(allElements, wrappersByElement, outdatedThresholdMs);
            MordaTaskGetOutdatedLayoutElements taskGetOutdatedLayoutElements = task.taskGetOutdatedLayoutElements;
            ArrayList sum = (ArrayList) metadata.sum;
            List redundantCount = (List) metadata.redundantCount;
            if (Log.isEnabled()) {
                HomeMapperUtils.toLayoutString(redundantCount.isEmpty() ? sum : _SvgUtils.union(sum, redundantCount));
            }
            int capacity = (!redundantCount.isEmpty() ? _SvgUtils.union(sum, redundantCount) : sum).size();
            ArraySet outdatedElements = new ArraySet<>(capacity);
            // Each item is a pair holding the wrapper in taskExecutor and the layout element in
            // workerHandler. Elements without a wrapper are skipped.
            Iterator iterator = metadata.getAllElements().iterator();
            HomeLayoutElement earliestElement = null;
            long minExpiredTime = Long.MAX_VALUE;
            long minLifetime = Long.MAX_VALUE;
            while (true) {
                MordaTaskTimeIn$1 elementsIterator = (MordaTaskTimeIn$1) iterator;
                if (!elementsIterator.hasNext()) {
                    break;
                }
                MordaHandlers pair = (MordaHandlers) elementsIterator.next();
                Div2CardWrapper wrapper = (Div2CardWrapper) pair.taskExecutor;
                HomeLayoutElement layoutElement = (HomeLayoutElement) pair.workerHandler;
                if (wrapper == null) {
                    if (Log.isEnabled()) {
                        Objects.toString(layoutElement);
                    }
                    continue;
                }
                long cardDownloadTimeMs = wrapper.mCardDownloadTimeMs;
                Div2CardMeta meta = wrapper.mMeta;
                long ttl = meta.ttl;
                long expirationTime;
                // An unknown download time of -1 gives an expiration of 0, which is always before
                // the deadline, so such a card is always outdated unless broken.
                if (cardDownloadTimeMs == -1L) {
                    expirationTime = 0L;
                } else {
                    expirationTime = ttl + cardDownloadTimeMs;
                }
                // Unless ttv is ignored, the card expires at the earlier of its ttl
                // (meta.ttl) and ttv (meta.ttv) deadlines. Downloaded at
                // 1000 with ttl 600 and ttv 300, it expires at 1300.
                BroMapiFeature feature = Features.CLEANUP_MORDA_RESPONSE;
                if (!feature.getIgnoreTtv()) {
                    long ttv = meta.ttv;
                    expirationTime = Math.min(expirationTime, cardDownloadTimeMs == -1L ? 0L : cardDownloadTimeMs + ttv);
                }
                // An expired card that is not broken is added to the set. Its lifetime is its ttl,
                // or the smaller of ttl and ttv when ttv is not ignored.
                if (expirationTime < metadata.id) {
                    if (Log.isEnabled()) {
                        Objects.toString(layoutElement);
                    }
                    boolean ignoreTtv = feature.getIgnoreTtv();
                    long lifetime = meta.ttl;
                    if (!ignoreTtv) {
                        lifetime = Math.min(lifetime, meta.ttv);
                    }
                    if (!((MordaBrokenCardsInventory) taskGetOutdatedLayoutElements.mMordaBrokenCardsInventory.get())
                            .isCardBroken(layoutElement)) {
                        outdatedElements.add(layoutElement);
                        // minExpiredTime only moves from MAX_VALUE to 0, on the first hit, and
                        // that first hit becomes the earliest element. After that, the element
                        // with the smallest lifetime replaces it. For example, lifetimes 600 then
                        // 300 make the 300 element earliest, with minLifetime 300.
                        if (0L < minExpiredTime) {
                            earliestElement = layoutElement;
                            minLifetime = lifetime;
                            minExpiredTime = 0L;
                            continue;
                        }
                        if (0L == minExpiredTime && lifetime < minLifetime) {
                            earliestElement = layoutElement;
                            minLifetime = lifetime;
                        }
                    } else if (Log.isEnabled()) {
                        layoutElement.toString();
                    }
                }
            }
            // MAX_VALUE means nothing expired, and both results fall back to 0.
            long lifetimeResult = minLifetime == Long.MAX_VALUE ? 0L : minLifetime;
            long expiredTimeResult = minExpiredTime != Long.MAX_VALUE ? minExpiredTime : 0L;
            MordaOutdatedInfo outdatedInfo = new MordaOutdatedInfo(outdatedElements, earliestElement, lifetimeResult, expiredTimeResult);
            if (Log.isEnabled()) {
                outdatedElements.size();
            }
            // The info is returned if at least one outdated element is not heavy. An empty set, or
            // one with only heavy elements, gives EMPTY_OUTDATED_INFO, so heavy cards alone never
            // trigger an update here.
            for (HomeLayoutElement outdatedElement : (Iterable<HomeLayoutElement>) outdatedElements) {
                if (!outdatedElement.heavy) {
                    return outdatedInfo;
                }
            }
            return MordaOutdatedInfo.EMPTY_OUTDATED_INFO;
        }

        // Missing-cards branch: every element without a cached card is listed; when the cache is
        // empty, that is all of them.
        ArrayList missingElements = new ArrayList<>();
        int allSize = allElements.size();
        int j = 0;
        while (j < allSize) {
            Object element = allElements.get(j);
            j++;
            if (!Lists.containsLayoutElement(cachedWrappers, (HomeLayoutElement) element)) {
                missingElements.add(element);
            }
        }
        ArraySet elementsToUpdate = new ArraySet<>(missingElements.size());
        int missingSize = missingElements.size();
        int k = 0;
        boolean allHeavy = true;
        HomeLayoutElement earliestElement = null;
        long minExpiredTime = Long.MAX_VALUE;
        long minLifetime = Long.MAX_VALUE;
        while (k < missingSize) {
            HomeLayoutElement element = (HomeLayoutElement) missingElements.get(k);
            k++;
            // Broken cards are neither updated nor counted in allHeavy. The first non-broken
            // missing element becomes the earliest element, and both lifetime and expired time are
            // 0, because a missing card has no data to keep.
            if (!task.brokenCardsInventory.isCardBroken(element)) {
                elementsToUpdate.add(element);
                if (0L < minExpiredTime) {
                    earliestElement = element;
                    minExpiredTime = 0L;
                    minLifetime = 0L;
                } else if (0L == minExpiredTime && 0L < minLifetime) {
                    earliestElement = element;
                    minLifetime = 0L;
                }
                allHeavy = allHeavy && element.heavy;
            }
        }
        // allHeavy starts true, so EMPTY_OUTDATED_INFO is also returned when nothing is missing.
        // For example, with an empty cache and layout [A heavy, B], both are returned with A as
        // earliest; with [A heavy] alone, the result is empty.
        if (allHeavy) {
            return MordaOutdatedInfo.EMPTY_OUTDATED_INFO;
        }
        long lifetimeResult = minLifetime == Long.MAX_VALUE ? 0L : minLifetime;
        long expiredTimeResult = minExpiredTime == Long.MAX_VALUE ? 0L : minExpiredTime;
        return new MordaOutdatedInfo(elementsToUpdate, earliestElement, lifetimeResult, expiredTimeResult);
    }

    /**
     * Rebuilds the encoded form of the important input params and compares it with the cached one.
     * Any change saves the new encoding, clears the wrapper storage with reason and empties the
     * cached wrappers. mState is replaced by a rebuilt state even when nothing changed, and the
     * return value says whether the cache was cleared.
     */
    public final boolean updateInputParamsAndClearData(@NonNull final String reason) {
        MordaUpdateDispatcherState$Builder builder = new MordaUpdateDispatcherState$Builder(mState);
        MordaDispatcherTaskCheckAndUpdateInputParams checkTask =
                (MordaDispatcherTaskCheckAndUpdateInputParams) mTaskCheckAndUpdateInputParams.get();
        InputParamsHandler inputParamsHandler = (InputParamsHandler) mInputParamsHandler.get();
        // Each important param adds "name=value " with a trailing space, in list order. For
        // example, two params give "a=1 b=2 ". A change in order or spacing therefore also counts
        // as a change.
        StringBuilder encoded = new StringBuilder();
        ArrayList inputParams = inputParamsHandler.mInputParams;
        int size = inputParams.size();
        boolean cleared = false;
        int i = 0;
        while (i < size) {
            InputParamsHandler$HomeHostParam param = (InputParamsHandler$HomeHostParam) inputParams.get(i);
            i++;
            // Params not marked important never affect the encoding, so changing them never clears
            // the cache.
            if (!param.mIsImportant) {
                continue;
            }
            Object value = param.mValue;
            String encodedValue;
            // A null value falls back to the param's default encoding; if that is also null, the
            // param is left out entirely.
            if (value != null) {
                encodedValue = value.toString();
            } else {
                encodedValue = param.getDefaultEncodedValue();
            }
            if (encodedValue != null) {
                encoded.append(param.getEncodeName());
                encoded.append("=");
                encoded.append(encodedValue);
                encoded.append(" ");
            }
        }
        String encodedInputParams = encoded.toString();
        // A null cached encoding never equals the built string, not even an empty one, so the
        // first comparison after a null cache always clears.
        if (!encodedInputParams.equals(builder.mNewCachedEncodedInputParams)) {
            builder.mNewCachedEncodedInputParams = encodedInputParams;
            checkTask.taskSaveInputParams.doWork(encodedInputParams);
            // The storage is cleared and the cached list is set to an empty list together, so the
            // state cannot hold wrappers that the storage no longer has.
            checkTask.taskDeleteWrappers.mWrapperStorage.clearCache(reason);
            builder.setCachedWrappers(Collections.EMPTY_LIST);
            cleared = true;
        }
        mState = builder.build();
        return cleared;
    }
}
