/*
 * Moves the home-screen dispatcher's shared state (impl.mState) through background steps, chosen
 * by an integer action id and run on whatever thread executes this Runnable. Every step reads the
 * dispatcher's current immutable state, changes it through a MordaUpdateDispatcherState$Builder or
 * a full constructor call, and publishes it by assigning impl.mState. Restoring rebuilds the state
 * in phases (layout, stored settings and JSON blobs, card wrappers), may start an update request,
 * and then asks for the next schedules. The scheduling branches work out a delay from each card's
 * download time plus its ttl or ttv and post work at an uptime on the update handler under a
 * token, which is how the ttview clean step comes to post itself again.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.room.util.DBUtilApp;

import coil.util._SvgUtils;

import com.yandex.alice.engine.base.AliceRecognizerBase;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.alicekit.core.utils.SafeHandler;
import com.yandex.android.common.logger.Log;
import com.yandex.android.geo.CityInfo;
import com.yandex.android.geo.CityManager;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FlexNtpFeature;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.morda_div_theme.PalettesKt;
import com.yandex.morda.div2.Div2BlockWithMeta;
import com.yandex.morda.div2.Div2CardWrapper;
import com.yandex.pulse.histogram.Metadata;

import flex.logger.FlexLogger;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import just.adapter.JustAdapterDelegate;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.yandex.morda.div2.Div2CardMeta;

import org.chromium.base.CommandLine;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.json.HomeMapperUtils;
import ru.yandex.json.Palette;
import ru.yandex.mt.ocr_dialog_ui_impl.model.ExamplePaginationModel;
import ru.yandex.mt.timer.FpsMeter;
import ru.yandex.searchplugin.event.morda.MordaChangedReceivedCityEvent;
import ru.yandex.searchplugin.event.morda.MordaReceivedCityTracker;
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;
import ru.yandex.searchplugin.morda.MordaBrokenCardsInventory;
import ru.yandex.searchplugin.morda.MordaModule$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.morda.MordaRequestParamsImpl;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState$Builder;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskCheckAndUpdateInputParams;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskRestoreCards;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskRestoreState;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskUpdateReceivedRegionName;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.ExternalCardWrapperStorage;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadMiscValue;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaOutdatedInfo;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetTtlUpTo;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetTtviewUpTo;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.transform.MordaTaskTransformCards;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;
import ru.yandex.searchplugin.morda.storage.MordaPaletteStorage;
import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.video.offline.ExoDownloaderFactory;
import ru.yandex.video.player.utils.TimberPlayerLogger;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

/**
 * Runs one of the dispatcher's background steps, picked by the action id:
 * 0 restores the cached state and cards, 1 updates the received region,
 * 2 cleans cards by ttview, 3 schedules the auto update, any other id schedules the ttview clean.
 */
public final class MordaUpdateDispatcherImplRunnable implements Runnable {
    /**
     * Selects the branch of run(); fixed at construction, so each posted instance always does the
     * same step.
     */
    public final int actionId;
    /**
     * Owner of the state, tasks, handlers and retry-delay counters that every branch reads and
     * writes.
     */
    public final MordaUpdateDispatcherImpl dispatcher;

    public MordaUpdateDispatcherImplRunnable(MordaUpdateDispatcherImpl dispatcher, int actionId) {
        this.actionId = actionId;
        this.dispatcher = dispatcher;
    }

    /**
     * Keeps only the dispatcher and fixes the action id at 2 (the ttview clean step); the default
     * branch builds one this way with its computed uptime and delay and posts it under
     * TTVIEW_CLEAN_TOKEN.
     */
    public MordaUpdateDispatcherImplRunnable(MordaUpdateDispatcherImpl dispatcher, long uptimeMs, long delayMs) {
        this.actionId = 2;
        this.dispatcher = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0, 1, 2 and 3 have their own branches, and any other value falls to the default
        // branch. Branches do not share local state; they communicate only through fields of the
        // dispatcher.
        switch (this.actionId) {
            case 0: {
                MordaUpdateDispatcherImpl impl = this.dispatcher;
                // The restore critical section's counter is set to 0 here and to 1 once the
                // restored state is published, after which its flag is set to true.
                OkHttpCallbackApp criticalSection = impl.mCardsRestoreCriticalSection;
                ((AtomicBoolean) criticalSection.continuation).get();
                DBUtilApp.assertsAreIgnored();
                ((AtomicInteger) criticalSection.requestData).getAndSet(0);
                DBUtilApp.assertsAreIgnored();
                // Request events for id 0 are fired several times during restore: start, finish,
                // start, finish, finish. Listeners therefore see the state at each phase boundary.
                impl.fireRequestStart(0);
                MordaUpdateDispatcherState state = impl.mState;
                state.getClass();
                int errorCode = state.mErrorCode;
                List cachedLayoutElements = state.mCachedLayoutElements;
                List cachedExternalLayoutElements = state.mCachedExternalLayoutElements;
                String cachedEncodedInputParams = state.mCachedEncodedInputParams;
                Long cachedTtl = state.mCachedTtl;
                List serverExperiments = state.mServerExperiments;
                List cachedPopupPromoItems = state.mCachedPopupPromoItems;
                List cachedDivTooltipTriggers = state.mCachedDivTooltipTriggers;
                HomeMultiHeavyRequests homeHeavyRequest = state.mHomeHeavyRequest;
                boolean updateFinished = state.mMordaUpdateFinished;
                boolean restoreFinished = state.mMordaRestoreFinished;
                int cachedGeoId = state.mCachedGeoId;
                int cachedGeoCountryId = state.mCachedGeoCountryId;
                String cachedCountry = state.mCachedCountry;
                DivServices divServices = state.mDivServices;
                String msid = state.mMsid;
                String blenderMetaInfo = state.mBlenderMetaInfo;
                boolean largeFeedPromo = state.mLargeFeedPromo;
                WelcomeTab welcomeTab = state.mWelcomeTab;
                DivBender divBender = state.mDivBender;
                Uri requestUrl = state.mRequestUrl;
                Signal divProfile = state.mDivProfile;
                Palette palette = state.mPalette;
                DivNtp divNtp = state.mDivNtp;
                String inputGiftUrl = state.mInputGiftUrl;
                long lastHomeRequestFinishTimeMs = state.mLastHomeRequestFinishTimeMs;
                List cachedWrappers = state.mCachedWrappers;
                List emptyList = Collections.EMPTY_LIST;
                // Rebuilds the current state with the same values, except that the boolean after
                // the restore flag becomes false and the argument after the country becomes null.
                // A null server experiment list becomes the empty list, and other non-null lists
                // pass through wrapList. This is published before any loading starts.
                MordaUpdateDispatcherState resetState = new MordaUpdateDispatcherState(errorCode, cachedLayoutElements == null ? state.mCachedLayoutElements : MordaUpdateDispatcherState$Builder.wrapList(cachedLayoutElements), cachedExternalLayoutElements == null ? state.mCachedExternalLayoutElements : MordaUpdateDispatcherState$Builder.wrapList(cachedExternalLayoutElements), cachedEncodedInputParams, cachedWrappers, cachedTtl, serverExperiments == null ? emptyList : MordaUpdateDispatcherState$Builder.wrapList(serverExperiments), cachedPopupPromoItems == null ? state.mCachedPopupPromoItems : MordaUpdateDispatcherState$Builder.wrapList(cachedPopupPromoItems), homeHeavyRequest, updateFinished, restoreFinished, false, cachedGeoId, cachedGeoCountryId, cachedCountry, null, divServices, msid, blenderMetaInfo, largeFeedPromo, welcomeTab, requestUrl, divBender, cachedDivTooltipTriggers == null ? state.mCachedDivTooltipTriggers : MordaUpdateDispatcherState$Builder.wrapList(cachedDivTooltipTriggers), divProfile, palette, divNtp, inputGiftUrl, lastHomeRequestFinishTimeMs);
                impl.mState = resetState;
                MordaUpdateDispatcherState$Builder builder = new MordaUpdateDispatcherState$Builder(resetState);
                impl.fireRequestFinish(0);
                impl.fireRequestStart(0);
                // First phase: the layout and popup promo items come from their load tasks, and
                // server experiments are reset to empty. The layout is traced under "LAYOUT" only
                // after this builder is built, so the trace sees the loaded elements.
                builder.mNewCachedLayoutElements = impl.mTaskLoadLayout.get().doWork();
                impl.mMordaTaskLoadMordaPages.get().getClass();
                builder.mCachedServerExperiments = emptyList;
                builder.mNewPopupPromoItems = impl.mPopupPromoItemsLoadTask.get().doWork();
                builder.invalidateCachedExternalLayoutElements();
                impl.mState = builder.build();
                impl.mMordaCardsTracer.traceLayouts("LAYOUT", impl.mState.mCachedLayoutElements);
                MordaDispatcherTaskRestoreState restoreTask = impl.mTaskRestoreFromDatabase.get();
                MordaUpdateDispatcherState layoutState = impl.mState;
                restoreTask.getClass();
                layoutState.getClass();
                MordaUpdateDispatcherState$Builder restoreBuilder = new MordaUpdateDispatcherState$Builder(layoutState);
                ParsingErrorLogger parsingLogger = ParsingErrorLogger.LOG;
                // Second phase starts from the layout state just published. The saved encoded
                // input params are loaded first so they can be compared with the freshly computed
                // ones below.
                restoreBuilder.mNewCachedEncodedInputParams = restoreTask.mTaskLoadInputParams.doWork();
                InputParamsHandler inputParamsHandler = restoreTask.mInputParamsHandler;
                inputParamsHandler.updateValues();
                MordaDispatcherTaskCheckAndUpdateInputParams checkInputParamsTask = restoreTask.mMordaDispatcherTaskCheckAndUpdateInputParams;
                checkInputParamsTask.getClass();
                // Builds the encoded form only from parameters marked important, each written as
                // name=value and followed by a space. A null value falls back to the default
                // encoded value, and the parameter is left out if that is null as well. Example:
                // important a=5, unimportant b, important c with null value and default x gives
                // "a=5 c=x ".
                StringBuilder sb = new StringBuilder();
                ArrayList inputParams = inputParamsHandler.mInputParams;
                int size = inputParams.size();
                int index = 0;
                while (index < size) {
                    InputParamsHandler$HomeHostParam homeHostParam = (InputParamsHandler$HomeHostParam) inputParams.get(index);
                    index++;
                    if (!homeHostParam.mIsImportant) {
                        continue;
                    }
                    Object value = homeHostParam.mValue;
                    String encodedValue = value != null ? value.toString() : homeHostParam.getDefaultEncodedValue();
                    if (encodedValue != null) {
                        sb.append(homeHostParam.getEncodeName());
                        sb.append("=");
                        sb.append(encodedValue);
                        sb.append(" ");
                    }
                }
                String encodedInputParams = sb.toString();
                // A differing string (for example a saved "a=4 c=x " against "a=5 c=x ") means
                // cached cards were fetched for other inputs. The new string is saved, the wrapper
                // storage is cleared, and the state's wrappers are emptied. An equal string keeps
                // everything.
                if (!encodedInputParams.equals(restoreBuilder.mNewCachedEncodedInputParams)) {
                    restoreBuilder.mNewCachedEncodedInputParams = encodedInputParams;
                    checkInputParamsTask.taskSaveInputParams.doWork(encodedInputParams);
                    checkInputParamsTask.taskDeleteWrappers.mWrapperStorage.clearCache("Input params changed");
                    restoreBuilder.setCachedWrappers(emptyList);
                }
                String ttl = ((OkHttpCallbackApp) restoreTask.mLoadResponseTtl.homeCardFactory).doWork();
                // A null stored ttl leaves the state's ttl null. Otherwise the string goes through
                // Long.parseLong, so text that is not a number throws NumberFormatException out of
                // run.
                restoreBuilder.mNewTtl = ttl != null ? Long.valueOf(Long.parseLong(ttl)) : null;
                restoreBuilder.mNewPopupPromoItems = restoreTask.mPopupPromoItems.doWork();
                restoreBuilder.invalidateCachedExternalLayoutElements();
                // Each stored JSON blob below follows the same rule: a null or empty string, or
                // JSON that fails to parse, leaves that state value null, so one corrupt blob does
                // not stop the rest of the restore.
                String divServicesJson = ((MordaTaskLoadMiscValue) restoreTask.mDivServices.valueLoadTask).doWork();
                DivServices loadedDivServices = null;
                if (!TextUtils.isEmpty(divServicesJson)) {
                    try {
                        loadedDivServices = new DivServices(new JSONObject(divServicesJson), parsingLogger);
                    } catch (JSONException e) {
                        loadedDivServices = null;
                    }
                }
                restoreBuilder.mNewDivServices = loadedDivServices;
                restoreBuilder.invalidateCachedExternalLayoutElements();
                String welcomeTabJson = ((MordaTaskLoadMiscValue) restoreTask.mWelcomeTab.valueLoadTask).doWork();
                WelcomeTab loadedWelcomeTab = null;
                if (!TextUtils.isEmpty(welcomeTabJson)) {
                    try {
                        loadedWelcomeTab = new WelcomeTab(new JSONObject(welcomeTabJson), parsingLogger);
                    } catch (JSONException e) {
                        loadedWelcomeTab = null;
                    }
                }
                restoreBuilder.mNewWelcomeTab = loadedWelcomeTab;
                // The bender is not read from storage but taken as the current value of the div
                // data provider's state flow.
                restoreBuilder.mNewDivBender = (DivBender) ((MutableStateFlow) restoreTask.mMordaDivDataProvider.divBenderMutableFlow$delegate.getValue()).getValue();
                String tooltipTriggersJson = ((OkHttpCallbackApp) restoreTask.mDivTooltipTriggers.valueLoader).doWork();
                List loadedTooltipTriggers;
                // Tooltip triggers fall back to an empty list, not null, when nothing is stored or
                // the array itself cannot be parsed. Inside a good array, entries that are not
                // objects or fail to build a trigger are skipped one by one. Example: three
                // entries where the second is a number give two triggers.
                if (TextUtils.isEmpty(tooltipTriggersJson)) {
                    loadedTooltipTriggers = emptyList;
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(tooltipTriggersJson);
                        int length = jsonArray.length();
                        ArrayList triggers = new ArrayList<>(length);
                        for (int i = 0; i < length; i++) {
                            try {
                                JSONObject triggerJson = jsonArray.optJSONObject(i);
                                if (triggerJson != null) {
                                    triggers.add(new Div2TooltipTrigger(triggerJson));
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        loadedTooltipTriggers = triggers;
                    } catch (JSONException e) {
                        loadedTooltipTriggers = emptyList;
                    }
                }
                restoreBuilder.mNewDivTooltipTriggers = loadedTooltipTriggers;
                String divProfileJson = ((MordaTaskLoadMiscValue) restoreTask.mDivProfile.valueLoadTask).doWork();
                Signal loadedDivProfile = null;
                if (!TextUtils.isEmpty(divProfileJson)) {
                    try {
                        loadedDivProfile = new Signal(new JSONObject(divProfileJson));
                    } catch (JSONException e) {
                        loadedDivProfile = null;
                    }
                }
                restoreBuilder.mNewDivProfile = loadedDivProfile;
                restoreBuilder.invalidateCachedExternalLayoutElements();
                MordaPaletteStorage paletteStorage = restoreTask.mPaletteStorage;
                // The palette is labelled with its stored response id. A missing id is replaced by
                // the marker "(corrupted?)" so a palette can still be built.
                String responseId = paletteStorage.responseIdLoadTask.doWork();
                if (responseId == null) {
                    responseId = "(corrupted?)";
                }
                Palette loadedPalette = null;
                String paletteJson = null;
                try {
                    paletteJson = ((MordaTaskLoadMiscValue) paletteStorage.loadPaletteTask.valueLoadTask).doWork();
                } catch (Exception e) {
                    // only a JSONException raised while loading is reported, anything else goes on
                    if (!(e instanceof JSONException)) {
                        // Exceptions other than JSONException leave run from here, ending the
                        // restore before the state of this phase is published.
                        throw e;
                    }
                    IllegalStateException restoreError = new IllegalStateException("Palette restore from cache failed!", e);
                    // A JSONException is wrapped with a message and logged with code 2, and
                    // paletteJson stays null, so the palette ends up null below.
                    paletteStorage.mordaCardInternalLogger.logError(2, restoreError);
                }
                if (!TextUtils.isEmpty(paletteJson)) {
                    try {
                        loadedPalette = PalettesKt.convertFromJson(new JSONObject(paletteJson), Collections.singleton(responseId));
                    } catch (JSONException e) {
                        // a broken cached palette is dropped
                        loadedPalette = null;
                    }
                }
                restoreBuilder.mNewPalette = loadedPalette;
                String divNtpJson = ((MordaTaskLoadMiscValue) restoreTask.mDivNtp.valueLoadTask).doWork();
                DivNtp loadedDivNtp = null;
                if (!TextUtils.isEmpty(divNtpJson)) {
                    try {
                        loadedDivNtp = new DivNtp(new JSONObject(divNtpJson));
                    } catch (JSONException e) {
                        loadedDivNtp = null;
                    }
                }
                restoreBuilder.mNewDivNtp = loadedDivNtp;
                restoreBuilder.invalidateCachedExternalLayoutElements();
                // Publishes the second phase; the card phase below builds on it, so the ttl
                // restored here is the one used when loading wrappers.
                impl.mState = restoreBuilder.build();
                MordaDispatcherTaskRestoreCards restoreCardsTask = impl.mTaskRestoreCards.get();
                // Banned cards are removed from the stored layout by equality. The banned ones are
                // traced as errors and the remaining layout is traced under "CHECK_BAN".
                List bannedCards = (List) HomeMapperUtils.fromLayoutString(restoreCardsTask.mLoadBannedCards.doWork());
                ArrayList allowedLayout = new ArrayList(restoreCardsTask.mTaskLoadLayout.doWork());
                allowedLayout.removeAll(bannedCards);
                MordaCardsTracer cardsTracer = restoreCardsTask.mMordaCardsTracer;
                cardsTracer.getClass();
                cardsTracer.traceError(bannedCards, new MordaCardsTracer$$ExternalSyntheticLambda0(cardsTracer, 0));
                cardsTracer.traceLayouts("CHECK_BAN", allowedLayout);
                TimberPlayerLogger timberPlayerLogger = new TimberPlayerLogger();
                MordaUpdateDispatcherState cardsState = impl.mState;
                List<String> disabledCardIds = impl.mMordaDataControllerConfiguration.getDisabledCardIds();
                MordaTaskTtviewClean ttviewCleanTask = restoreCardsTask.mTaskTtviewClean;
                CommandLine commandLine = CommandLine.sInstance;
                cardsState.getClass();
                MordaUpdateDispatcherState$Builder cardsBuilder = new MordaUpdateDispatcherState$Builder(cardsState);
                ExoDownloaderFactory cleanOutdatedTask = restoreCardsTask.mTaskCleanOutdated;
                // When the outdated-on-start flag of the card manager is set, the stored wrappers
                // are dropped before loading. The "disable-ttl-ttv-morda-cards-update"
                // command-line switch turns this off.
                if (!commandLine.hasSwitch("disable-ttl-ttv-morda-cards-update") && ((MordaCardManagerImpl) cleanOutdatedTask.cacheDataSourceFactory).mAreOutdatedCardsOnStart) {
                    ((ExternalCardWrapperStorage) cleanOutdatedTask.executor).clearCache("force update on start");
                }
                JustAdapterDelegate loadWrappersTask = restoreCardsTask.mTaskLoadWrappers;
                ExternalCardWrapperStorage wrapperStorage = (ExternalCardWrapperStorage) loadWrappersTask.plugins;
                // The cached ttl is passed to the wrapper load only when applyPlugins is set;
                // otherwise null is passed.
                ExamplePaginationModel loadedWrappers = wrapperStorage.loadWrappers((CardWrapperContainer) loadWrappersTask.pluginPayloadsContainerPool, timberPlayerLogger, !loadWrappersTask.applyPlugins ? null : cardsState.mCachedTtl);
                List restoredWrappers;
                // When the result's canLoadMore is set, the storage is cleared with the reason
                // "all restored cards were invalid" and nothing is restored. Otherwise the loaded
                // examples are traced under "PROVIDER".
                if (loadedWrappers.canLoadMore) {
                    wrapperStorage.clearCache("all restored cards were invalid");
                    restoredWrappers = emptyList;
                } else {
                    restoredWrappers = (List) loadedWrappers.examples;
                    ((MordaCardsTracer) loadWrappersTask.itemAdapterManager).traceWrappers("PROVIDER", restoredWrappers);
                }
                // Restored wrappers are filtered by ttview when a clean task exists, unless the
                // same command-line switch is present.
                if (ttviewCleanTask != null && !commandLine.hasSwitch("disable-ttl-ttv-morda-cards-update")) {
                    restoredWrappers = ttviewCleanTask.doWork(restoredWrappers);
                }
                // Restoring cards while outdated cards on start is requested is reported to the
                // loading-errors indicator as an other-data error. Nothing is reported when no
                // cards survived.
                if (restoreCardsTask.mMordaRequestParams.areOutdatedCardsOnStart() && !restoredWrappers.isEmpty()) {
                    restoreCardsTask.mLoadingErrorsIndicator.onOtherDataLoadingErrorOccured();
                }
                // Wrappers whose layout element id is in the configured disabled list are not
                // added. The cache starts from initializeWrappersCache, which receives the builder
                // and the same disabled ids.
                ArrayList wrappersCache = AliceRecognizerBase.initializeWrappersCache(cardsBuilder, disabledCardIds);
                for (Div2CardWrapper div2CardWrapper : (List<Div2CardWrapper>) restoredWrappers) {
                    if (!disabledCardIds.contains(div2CardWrapper.mCard.mLayoutElement.id)) {
                        wrappersCache.add(div2CardWrapper);
                    }
                }
                cardsBuilder.setCachedWrappers(wrappersCache);
                // Cards are transformed against the builder's new layout if one was set, otherwise
                // against the layout already in the state. The result replaces the cached
                // wrappers.
                List newLayoutElements = cardsBuilder.mNewCachedLayoutElements;
                if (newLayoutElements == null) {
                    newLayoutElements = cardsState.mCachedLayoutElements;
                }
                ExoDownloaderFactory exoDownloaderFactory = new ExoDownloaderFactory(wrappersCache, newLayoutElements);
                cardsBuilder.setCachedWrappers(((MordaTaskTransformCards) restoreCardsTask.permissionManager).doWork(exoDownloaderFactory));
                FlexNtpFeature flexNtpFeature = Features.FLEX_NTP;
                flexNtpFeature.isEnabled();
                impl.mState = cardsBuilder.build();
                impl.fireRequestFinish(0);
                MordaOutdatedInfo outdatedInfo = impl.getOutdatedInfo();
                String reasonToUpdate = impl.mMordaUpdateRequiredController.getReasonToUpdate(impl.mState, outdatedInfo);
                // A stored preference flag can force an update on start, independent of whether
                // any card is outdated.
                String forceUpdateReason = impl.mMordaPreferences.get().mPreferences.getBoolean("FORCE_UPDATE_REQUIRED_KEY", false) ? "force update on start by pref.flag" : null;
                // An update is started only while the flex NTP feature is disabled, and then only
                // if either reason exists. Example: feature disabled, no outdated reason, flag set
                // gives true; feature enabled gives false whatever the reasons.
                boolean updateRequired = flexNtpFeature.isDisabled() && (reasonToUpdate != null || forceUpdateReason != null);
                MordaUpdateDispatcherState currentState = impl.mState;
                currentState.getClass();
                int currentErrorCode = currentState.mErrorCode;
                List currentLayoutElements = currentState.mCachedLayoutElements;
                List currentExternalLayoutElements = currentState.mCachedExternalLayoutElements;
                String currentEncodedInputParams = currentState.mCachedEncodedInputParams;
                Long currentTtl = currentState.mCachedTtl;
                List currentServerExperiments = currentState.mServerExperiments;
                List currentPopupPromoItems = currentState.mCachedPopupPromoItems;
                List currentDivTooltipTriggers = currentState.mCachedDivTooltipTriggers;
                HomeMultiHeavyRequests currentHomeHeavyRequest = currentState.mHomeHeavyRequest;
                int currentGeoId = currentState.mCachedGeoId;
                int currentGeoCountryId = currentState.mCachedGeoCountryId;
                String currentCountry = currentState.mCachedCountry;
                DivServices currentDivServices = currentState.mDivServices;
                String currentMsid = currentState.mMsid;
                String currentBlenderMetaInfo = currentState.mBlenderMetaInfo;
                boolean currentLargeFeedPromo = currentState.mLargeFeedPromo;
                WelcomeTab currentWelcomeTab = currentState.mWelcomeTab;
                DivBender currentDivBender = currentState.mDivBender;
                Uri currentRequestUrl = currentState.mRequestUrl;
                Signal currentDivProfile = currentState.mDivProfile;
                Palette currentPalette = currentState.mPalette;
                DivNtp currentDivNtp = currentState.mDivNtp;
                String currentInputGiftUrl = currentState.mInputGiftUrl;
                long currentLastHomeRequestFinishTimeMs = currentState.mLastHomeRequestFinishTimeMs;
                List currentWrappers = currentState.mCachedWrappers;
                // Final restore state: the update-finished flag is the inverse of updateRequired,
                // the restore-finished flag is true, and the following boolean and the argument
                // after the country are again false and null.
                MordaUpdateDispatcherState restoredState = new MordaUpdateDispatcherState(currentErrorCode, currentLayoutElements == null ? currentState.mCachedLayoutElements : MordaUpdateDispatcherState$Builder.wrapList(currentLayoutElements), currentExternalLayoutElements == null ? currentState.mCachedExternalLayoutElements : MordaUpdateDispatcherState$Builder.wrapList(currentExternalLayoutElements), currentEncodedInputParams, currentWrappers, currentTtl, currentServerExperiments == null ? Collections.EMPTY_LIST : MordaUpdateDispatcherState$Builder.wrapList(currentServerExperiments), currentPopupPromoItems == null ? currentState.mCachedPopupPromoItems : MordaUpdateDispatcherState$Builder.wrapList(currentPopupPromoItems), currentHomeHeavyRequest, !updateRequired, true, false, currentGeoId, currentGeoCountryId, currentCountry, null, currentDivServices, currentMsid, currentBlenderMetaInfo, currentLargeFeedPromo, currentWelcomeTab, currentRequestUrl, currentDivBender, currentDivTooltipTriggers == null ? currentState.mCachedDivTooltipTriggers : MordaUpdateDispatcherState$Builder.wrapList(currentDivTooltipTriggers), currentDivProfile, currentPalette, currentDivNtp, currentInputGiftUrl, currentLastHomeRequestFinishTimeMs);
                impl.mState = restoredState;
                impl.fireRequestFinish(0);
                // The state and mIsRestored are set before the critical section counter becomes 1
                // and its flag becomes true, so code that waits on that flag sees the restored
                // state.
                impl.mIsRestored = true;
                OkHttpCallbackApp restoreCriticalSection = impl.mCardsRestoreCriticalSection;
                AtomicBoolean atomicBoolean = (AtomicBoolean) restoreCriticalSection.continuation;
                atomicBoolean.get();
                DBUtilApp.assertsAreIgnored();
                ((AtomicInteger) restoreCriticalSection.requestData).getAndSet(1);
                DBUtilApp.assertsAreIgnored();
                atomicBoolean.set(true);
                if (updateRequired) {
                    MordaUpdateCause updateCause;
                    // A forced update wins over an outdated one. It first cancels work under
                    // FORCE_UPDATE_TOKEN and uses the cause "startup". The outdated case uses
                    // "outdated" and carries the outdated info. Both pass through
                    // useExternalRequestIfNeeded and are posted to the UI handler with different
                    // integer arguments.
                    if (forceUpdateReason != null) {
                        impl.cancel("FORCE_UPDATE_TOKEN");
                        updateCause = impl.useExternalRequestIfNeeded(new MordaUpdateCause("startup", forceUpdateReason, null, null), Boolean.TRUE);
                        impl.mUiHandler.post(new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda1(impl, updateCause, 0));
                    } else {
                        updateCause = impl.useExternalRequestIfNeeded(new MordaUpdateCause("outdated", reasonToUpdate, outdatedInfo, null), Boolean.TRUE);
                        impl.mUiHandler.post(new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda1(impl, updateCause, 2));
                    }
                    // A forced update requests every cached layout element, while an outdated one
                    // requests only the elements named in the outdated info. Work under
                    // UPDATE_TOKEN is cancelled afterwards.
                    impl.performUpdateRequest(forceUpdateReason != null ? impl.mState.mCachedLayoutElements : outdatedInfo.outdatedElements, updateCause);
                    impl.cancel("UPDATE_TOKEN");
                }
                // Schedules are requested after every restore, whether or not an update was
                // started.
                impl.scheduleAutoUpdate();
                impl.scheduleTtviewClean();
                return;
            }
            case 1: {
                MordaUpdateDispatcherImpl impl = this.dispatcher;
                MordaDispatcherTaskUpdateReceivedRegionName regionNameTask = impl.mMordaDispatcherTaskUpdateReceivedRegionName.get();
                int cachedGeoId = impl.mState.mCachedGeoId;
                String cachedCountry = impl.mState.mCachedCountry;
                MordaRequestParamsImpl mordaRequestParamsImpl = regionNameTask.mMordaRequestParams;
                // A geo id of -1, or one equal to the last received region id, skips everything.
                // Otherwise the region is resolved to a city. If no city is found, nothing
                // changes.
                if (cachedGeoId != -1 && cachedGeoId != ((UserPreferencesManagerImpl) mordaRequestParamsImpl.mMordaRequestRegionProvider.tags).mGeoSettingsManager.getLastMordaReceivedRegionId()) {
                    FlexLogger flexLogger = mordaRequestParamsImpl.mMordaRequestRegionProvider;
                    try {
                        ProductSpecificBindingsModule$$ExternalSyntheticLambda0 loggerConfiguration = (ProductSpecificBindingsModule$$ExternalSyntheticLambda0) flexLogger.loggerConfiguration;
                        CityInfo cityInfo = CityManager.getInstance((Context) flexLogger.handler, loggerConfiguration.f$0).findCityByRegionId(cachedGeoId);
                        if (cityInfo != null) {
                            int region = cityInfo.mRegion;
                            // The event fires only when the city's region differs from the stored
                            // one, but the region and name are stored whenever a city was found.
                            // Example: geo id 213 resolving to region 213 against stored 2 fires
                            // and stores; resolving to region 2 stores without firing.
                            if (((UserPreferencesManagerImpl) flexLogger.tags).mGeoSettingsManager.getLastMordaReceivedRegionId() != region) {
                                ((MordaReceivedCityTracker) flexLogger.logContextId).notifyObservers(new MordaChangedReceivedCityEvent());
                            }
                            ((UserPreferencesManagerImpl) flexLogger.tags).mGeoSettingsManager.setLastMordaReceivedRegion(region, cityInfo.mName);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the city lookup is not swallowed: the thread's
                        // interrupt flag is set again and the region stays unchanged.
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            }
            case 2: {
                MordaUpdateDispatcherImpl impl = this.dispatcher;
                // Ttview clean step: wrappers past their ttv are dropped when a clean task exists,
                // the rest are transformed against the current layout, and the builder's error
                // code is set to -1.
                impl.fireRequestStart(2);
                MordaDispatcherTaskTtviewClean mordaDispatcherTaskTtviewClean = (MordaDispatcherTaskTtviewClean) impl.mTaskTtviewClean.get();
                MordaUpdateDispatcherState state = impl.mState;
                mordaDispatcherTaskTtviewClean.getClass();
                state.getClass();
                MordaUpdateDispatcherState$Builder builder = new MordaUpdateDispatcherState$Builder(state);
                List cachedWrappers = builder.getCachedWrappers();
                MordaTaskTtviewClean ttviewCleanTask = mordaDispatcherTaskTtviewClean.mTaskTtviewClean;
                List cleanedWrappers = ttviewCleanTask != null ? ttviewCleanTask.doWork(cachedWrappers) : cachedWrappers;
                List newLayoutElements = builder.mNewCachedLayoutElements;
                if (newLayoutElements == null) {
                    newLayoutElements = state.mCachedLayoutElements;
                }
                ExoDownloaderFactory exoDownloaderFactory = new ExoDownloaderFactory(cleanedWrappers, newLayoutElements);
                builder.setCachedWrappers(mordaDispatcherTaskTtviewClean.mTaskTransformCards.doWork(exoDownloaderFactory));
                builder.mNewErrorCode = -1;
                impl.mState = builder.build();
                // An error code of -1 leads to fireRequestFinish(2), any other value to
                // fireRequestError(2, null, false).
                if (impl.mState.mErrorCode == -1) {
                    impl.fireRequestFinish(2);
                } else {
                    impl.fireRequestError(2, null, false);
                }
                // While not paused, the step asks for another ttview clean after the loop
                // counter's current delay, and the counter is doubled but capped at allFramesTime.
                // Example with 1000 and cap 8000: delays 1000, 2000, 4000, 8000, 8000. The default
                // branch sets the counter back to frameCount whenever it finds a positive delay.
                if (!impl.isPaused()) {
                    FpsMeter fpsMeter = impl.mTtviewCleanLoopTaskGetRetryDelay;
                    long retryDelay = fpsMeter.lastFrameTime;
                    fpsMeter.lastFrameTime = Math.min(fpsMeter.allFramesTime, 2 * retryDelay);
                    impl.scheduleTtviewClean(retryDelay);
                }
                return;
            }
            case 3: {
                MordaUpdateDispatcherImpl impl = this.dispatcher;
                List cachedWrappers = impl.mState.mCachedWrappers;
                // Cards are looked up over the union of the regular and external layout elements,
                // paired with the cached wrappers; the time used as now comes from metadata.id.
                Metadata metadata = new Metadata(_SvgUtils.union(impl.mState.mCachedLayoutElements, impl.mState.mCachedExternalLayoutElements), cachedWrappers, impl.mClock);
                MordaOutdatedInfo nearestTtlUpTo;
                // With no cached wrappers the outdated info is empty, so the step falls back to
                // the fixed delay below.
                if (!cachedWrappers.isEmpty()) {
                    MordaTaskGetTtlUpTo ttlUpToTask = impl.mTaskGetTtlUpTo.get();
                    Iterator iterator = metadata.getAllElements().iterator();
                    HomeLayoutElement nearestElement = null;
                    long nearestUpTo = Long.MAX_VALUE;
                    long nearestTtl = 0L;
                    while (iterator.hasNext()) {
                        // Elements without a wrapper and cards listed in the broken-cards
                        // inventory are ignored when looking for the nearest ttl expiry.
                        Div2CardWrapper wrapper = (Div2CardWrapper) ((MordaHandlers) iterator.next()).taskExecutor;
                        if (wrapper == null) {
                            continue;
                        }
                        MordaBrokenCardsInventory inventory = ttlUpToTask.mMordaBrokenCardsInventory.get();
                        Div2BlockWithMeta card = wrapper.mCard;
                        if (inventory.isCardBroken(card.mLayoutElement)) {
                            continue;
                        }
                        Div2CardMeta meta = wrapper.mMeta;
                        long cardTtl = meta.ttl;
                        long downloadTimeMs = wrapper.mCardDownloadTimeMs;
                        // a card without a known download time counts as expired
                        long upTo = downloadTimeMs == -1L ? 0L : downloadTimeMs + cardTtl;
                        // Keeps the card that expires first. Example: a card downloaded at 10000
                        // with ttl 60000 expires at 70000, one downloaded at 20000 with ttl 30000
                        // expires at 50000; the second is chosen.
                        if (upTo < nearestUpTo) {
                            if (meta == null) {
                                cardTtl = 0L;
                            }
                            nearestElement = card.mLayoutElement;
                            nearestUpTo = upTo;
                            nearestTtl = cardTtl;
                        }
                    }
                    long now = metadata.id;
                    // Time left until the nearest expiry, never negative. Continuing the example
                    // with now 40000 gives 10000, while a card that has already expired gives 0.
                    long minTtlUpTo = nearestUpTo == Long.MAX_VALUE ? 0L : Math.max(0L, nearestUpTo - now);
                    if (nearestElement != null) {
                        nearestTtlUpTo = new MordaOutdatedInfo(Collections.singleton(nearestElement), nearestElement, nearestTtl, minTtlUpTo);
                    } else {
                        nearestTtlUpTo = MordaOutdatedInfo.EMPTY_OUTDATED_INFO;
                    }
                } else {
                    nearestTtlUpTo = MordaOutdatedInfo.EMPTY_OUTDATED_INFO;
                }
                // The nearest expiry is used only when the error code is -1 and time is left. An
                // error, no cards, or an already expired card gives 300000 ms (five minutes).
                long delay = impl.mState.mErrorCode == -1 && nearestTtlUpTo.minTtlUpTo > 0L ? nearestTtlUpTo.minTtlUpTo : 300000L;
                impl.mClock.getClass();
                long uptimeMillis = SystemClock.uptimeMillis() + delay;
                if (Log.isEnabled()) {
                    impl.mClock.getClass();
                }
                ((Handler) ((SafeHandler) impl.mUpdateHandler.state).strategy).postAtTime(new MordaModule$$ExternalSyntheticLambda1(impl, uptimeMillis, delay, nearestTtlUpTo), "AUTO_UPDATE_TOKEN", uptimeMillis);
                return;
            }
            default: {
                MordaUpdateDispatcherImpl impl = this.dispatcher;
                List cachedWrappers = impl.mState.mCachedWrappers;
                Metadata metadata = new Metadata(_SvgUtils.union(impl.mState.mCachedLayoutElements, impl.mState.mCachedExternalLayoutElements), cachedWrappers, impl.mClock);
                // With no cached wrappers nothing is posted, so the ttview clean chain stops until
                // it is scheduled again.
                if (cachedWrappers.isEmpty()) {
                    return;
                }
                long delay;
                if (impl.mState.mErrorCode == -1) {
                    MordaTaskGetTtviewUpTo ttviewUpToTask = impl.mTaskGetTtviewUpTo.get();
                    Iterator iterator = metadata.getAllElements().iterator();
                    long nearestUpTo = Long.MAX_VALUE;
                    while (iterator.hasNext()) {
                        Div2CardWrapper wrapper = (Div2CardWrapper) ((MordaHandlers) iterator.next()).taskExecutor;
                        // Null wrappers and broken cards are skipped. While the cleanup feature
                        // says to ignore ttv, every card is skipped, nearestUpTo stays at
                        // Long.MAX_VALUE and the delay becomes 0.
                        if (wrapper == null
                                || ttviewUpToTask.mMordaBrokenCardsInventory.get().isCardBroken(wrapper.mCard.mLayoutElement)
                                || Features.CLEANUP_MORDA_RESPONSE.getIgnoreTtv()) {
                            continue;
                        }
                        long cardTtv = wrapper.mMeta.ttv;
                        long downloadTimeMs = wrapper.mCardDownloadTimeMs;
                        long upTo = downloadTimeMs == -1L ? 0L : downloadTimeMs + cardTtv;
                        if (upTo < nearestUpTo) {
                            nearestUpTo = upTo;
                        }
                    }
                    long now = metadata.id;
                    // Same expiry arithmetic as the ttl step but with ttv. Example: download 5000
                    // plus ttv 20000 with now 15000 gives 10000. A successful pass resets the
                    // task's retry counter to frameCount.
                    delay = nearestUpTo == Long.MAX_VALUE ? 0L : Math.max(0L, nearestUpTo - now);
                    FpsMeter retryDelay = impl.mTtviewCleanTaskGetRetryDelay;
                    retryDelay.lastFrameTime = retryDelay.frameCount;
                } else {
                    // After an error the previous retry delay is used and the counter doubles for
                    // next time, capped at allFramesTime. Example with 500 and cap 4000: 500,
                    // 1000, 2000, 4000, 4000.
                    FpsMeter retryDelay = impl.mTtviewCleanTaskGetRetryDelay;
                    long previousDelay = retryDelay.lastFrameTime;
                    retryDelay.lastFrameTime = Math.min(retryDelay.allFramesTime, 2 * previousDelay);
                    delay = previousDelay;
                }
                // Any positive delay resets the loop counter that the ttview clean step uses for
                // its own reposting.
                if (delay > 0) {
                    FpsMeter loopRetryDelay = impl.mTtviewCleanLoopTaskGetRetryDelay;
                    loopRetryDelay.lastFrameTime = loopRetryDelay.frameCount;
                }
                impl.mClock.getClass();
                // The target is an absolute uptime. A delay of 0 makes the clean step run as soon
                // as the update handler reaches it.
                long uptimeMillis = SystemClock.uptimeMillis() + delay;
                MordaUpdateDispatcherImplRunnable ttviewCleanRunnable = new MordaUpdateDispatcherImplRunnable(impl, uptimeMillis, delay);
                ((Handler) ((SafeHandler) impl.mUpdateHandler.state).strategy).postAtTime(ttviewCleanRunnable, "TTVIEW_CLEAN_TOKEN", uptimeMillis);
                return;
            }
        }
    }
}
