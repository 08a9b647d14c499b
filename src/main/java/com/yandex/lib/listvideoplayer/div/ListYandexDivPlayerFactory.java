/*
 * Builds div players, views and preloaders backed by a list video player manager. makePlayer
 * resolves the manager lazily, creates a new list player with its own debug manager and index, and
 * registers it with the engine reuse manager and the audio control. It then wraps it in a div
 * player together with a Gson instance shared by every player from this factory. When a config
 * flag is set, the constructor runs one warm-up pass: it builds a throwaway player from a minimal
 * stream payload, attaches it to a view, detaches it and releases it. Preloaders come from the
 * injected provider.
 */
package com.yandex.lib.listvideoplayer.div;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;

import com.google.gson.Gson;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.OmniboxSwipeFeature;
import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPlaybackConfig;
import com.yandex.div.core.player.DivPlayerPreloader;
import com.yandex.div.core.player.DivPlayerView;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl;
import com.yandex.lib.listvideoplayer.MergedLambda;

import io.noties.markwon.MarkwonVisitorImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.internal.ContextScope;

import okhttp3.logging.Utf8AppKt;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.yandex.mt.image_tracker.FrameMeta;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.video.ab.config.AbFlags;
import ru.yandex.video.debug.InitMediaItemManager;
import ru.yandex.video.debug.ListSdkDebugDataManagerImpl;
import ru.yandex.video.list_player_manager.debug.ListPlayerIndexGenerator;
import ru.yandex.video.list_player_manager.impl.EngineReuseManager;
import ru.yandex.video.list_player_manager.impl.ListPlayerDebugManagerImpl;
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerImpl;
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerManagerImpl;
import ru.yandex.video.list_player_manager.impl.audio.ListPlayerManagerAudioControlImpl$listPlayerObserver$1;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import yads.y3;

public final class ListYandexDivPlayerFactory implements DivPlayerFactory {

    /**
     * Provider resolved inside makePlayer on each call; the warm-up path calls makePlayer, so the
     * manager is resolved during construction when the flag is on.
     */
    public final com.yandex.yatagan.Lazy playerManager;
    public final Yatagan$FeedSdkComponent$DoubleCheck listYandexDivPlayerPreloader;
    /**
     * Lazy created in NONE mode, so it has no locking and its first getValue must not race across
     * threads; stored as Object and cast back at use.
     */
    public final Object gsonLazy;

    public ListYandexDivPlayerFactory(YandexBrowserMainActivity activity, com.yandex.yatagan.Lazy playerManager, Yatagan$FeedSdkComponent$DoubleCheck listYandexDivPlayerPreloader) {
        this.playerManager = playerManager;
        this.listYandexDivPlayerPreloader = listYandexDivPlayerPreloader;
        this.gsonLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MergedLambda(8));
        try {
            OmniboxSwipeFeature feature = Features.FEED_SCROLL_OPTIMIZATION;
            // The flag is read with a default of false, so the warm-up runs only when it is set.
            if (ConfigCore.getParam_gJ3kvFI(feature, feature.debugAlwaysShowTeaserParam, false)) {
                // Warm up: create a dummy player, attach it to a view and release it
                List emptyList = CollectionsKt.emptyList();
                // The resulting payload is {"streams":[{"stream_type":"dash","stream":"stream"}]}.
                JSONObject stream = new JSONObject();
                stream.put("stream_type", "dash");
                stream.put("stream", "stream");
                JSONObject payload = new JSONObject();
                Collection streams = (Collection) Collections.singletonList(stream);
                payload.put("streams", new JSONArray(streams));
                DivPlayerPlaybackConfig playbackConfig = new DivPlayerPlaybackConfig(false, false, false, payload);
                // Uses the same makePlayer path as real players, with an empty item list.
                DivPlayer player = this.makePlayer(emptyList, playbackConfig);
                DivPlayerView view = this.makePlayerView(activity);
                view.attach(player);
                // The view lets go of the player before release is called on it.
                view.detach();
                ((ListYandexDivPlayer) player).release();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the checked JSONException from put, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public final DivPlayer makePlayer(List list, DivPlayerPlaybackConfig config) {
        ListVideoPlayerManagerImpl managerImpl = (ListVideoPlayerManagerImpl) this.playerManager.get();
        // The activity is refreshed before any player objects are created.
        managerImpl.updateCurrentActivityIfChanged();
        ListYandexPlayerManagerImpl playerManager = (ListYandexPlayerManagerImpl) managerImpl.playerManager;
        Signal logger = playerManager.playerLogger;
        // The verbose message is logged only while the enabled flag is true.
        if (FrameMeta.enabled) {
            logger.verbose(playerManager.TAG, "getPlayer", null);
        }

        EngineReuseManager engineReuseManager = playerManager.engineReuseManager;
        Utf8AppKt.verifyMainThread(false, engineReuseManager.playerLogger);
        y3 listPlayerFactory = engineReuseManager.listPlayerFactory;
        ListSdkDebugDataManagerImpl debugDataManager = (ListSdkDebugDataManagerImpl) listPlayerFactory.i;
        InitMediaItemManager mediaItemManager = (InitMediaItemManager) listPlayerFactory.g;
        Context applicationContext = ((Context) listPlayerFactory.j).getApplicationContext();
        ContextScope scope = (ContextScope) listPlayerFactory.h;
        // Each player gets a fresh debug manager rather than a shared one.
        ListPlayerDebugManagerImpl debugManager = new ListPlayerDebugManagerImpl(applicationContext, scope, mediaItemManager, debugDataManager);
        String playerTag = (String) listPlayerFactory.a;
        Signal playerSignal = (Signal) listPlayerFactory.b;
        // getAndIncrement on the shared counter returns its current value and advances it, so
        // successive players get consecutive indices starting from that value.
        int playerIndex = ListPlayerIndexGenerator.index.getAndIncrement();
        MordaHandlers mordaHandlers = (MordaHandlers) listPlayerFactory.c;
        MordaHandlers secondaryMordaHandlers = (MordaHandlers) listPlayerFactory.d;
        ScarabLogsProvider scarabLogsProvider = (ScarabLogsProvider) listPlayerFactory.e;
        AbFlags abFlags = (AbFlags) listPlayerFactory.f;
        ListYandexPlayerImpl listPlayer = new ListYandexPlayerImpl(playerSignal, playerTag, playerIndex, mordaHandlers, secondaryMordaHandlers, scarabLogsProvider, abFlags, debugManager);

        // The reuse manager both observes the new player and keeps it in its listPlayers list.
        listPlayer.internalObservers.add(engineReuseManager);
        ArrayList listPlayers = engineReuseManager.listPlayers;

        listPlayers.add(listPlayer);
        ListYandexPlayerManagerImpl engineReuseManagerListener = engineReuseManager.engineReuseManagerListener;
        if (engineReuseManagerListener != null && listPlayers.size() == 0) {
            MarkwonVisitorImpl listViewTelemetryRegistry = engineReuseManagerListener.listViewTelemetryRegistry;
            ((AtomicReference) listViewTelemetryRegistry.nodes).set(null);
            ((AtomicInteger) listViewTelemetryRegistry.blockHandler).set(Integer.MIN_VALUE);
        }
        // The audio control's executor object is added as an observer of the player, and the
        // player is appended to its serializerFactory list.
        ScarabLogsProvider listPlayerManagerAudioControl = playerManager.listPlayerManagerAudioControl;
        listPlayer.addObserver((ListPlayerManagerAudioControlImpl$listPlayerObserver$1) listPlayerManagerAudioControl.executor);
        ((ArrayList) listPlayerManagerAudioControl.serializerFactory).add(listPlayer);

        Signal managerLogger = playerManager.playerLogger;
        if (FrameMeta.enabled) {
            managerLogger.verbose(playerManager.TAG, "getPlayer", TLocalIoTSource$$ExternalSyntheticOutline0.m(playerIndex, "returned player index = "));
        }

        // The Gson instance is created on the first call and then reused for every player this
        // factory returns.
        return new ListYandexDivPlayer(list, config, listPlayer, managerImpl, (Gson) ((Lazy) this.gsonLazy).getValue());
    }

    @Override
    public final DivPlayerView makePlayerView(Context context) {
        // Passes the context with a null attribute set and style 0.
        return new ListYandexDivPlayerView(context, null, 0, 6, null);
    }

    @Override
    public final DivPlayerPreloader makePreloader() {
        // Delegates to the injected provider; this factory creates no preloader itself.
        return (DivPlayerPreloader) this.listYandexDivPlayerPreloader.get();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
