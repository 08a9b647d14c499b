/*
 * Holds two untyped slots, data and states, whose meaning depends on which constructor built the
 * instance, and each method casts them to the types it needs, so a method only works on an
 * instance made by the matching constructor. One form is a JSON model with a required "data"
 * object and an optional list of states that it can write back out. Another combines a UUID and a
 * device id into one identity, waiting a bounded time for ids not yet known. Others read per-topic
 * push show times from preferences, name video tracks with an override table before a fallback,
 * pass experiment results to a callback on the UI thread, and wrap a manifest parser.
 */
package ru.yandex.searchplugin.portal.api2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.util.Clock$1;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.externalcache.ExternalCacheWarnInfoBar;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.kotlin.CoroutineDispatchers;
import com.yandex.experiments.ExperimentsConfig;
import com.yandex.experiments.ExperimentsLoadResult$RemoteConfig;
import com.yandex.experiments.MordaExperimentsLoader$Callback;
import com.yandex.images.NetImageCreator;
import com.yandex.imagesearch.qr.ui.QrResultViewController$$ExternalSyntheticLambda5;
import com.yandex.pay.base.api.YPay;
import com.yandex.qrscanner.zxing.QrUrlData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyIterator;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.push.data.PushPrefsParser;
import ru.yandex.searchplugin.settings.config.ConfigUpdater$Callback;
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareActionResolver;
import ru.yandex.searchplugin.startup.IdentityDelegateImpl$getIdentity$1;
import ru.yandex.searchplugin.startup.IdentityDelegateImpl$getIdentity$2;
import ru.yandex.searchplugin.translate.pagetranslator.promo.ImageTranslateDismissablePopup;
import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderAdapter;
import ru.yandex.video.data.DelegatePrepareParamsKt;
import ru.yandex.video.data.PlaybackParameters;
import ru.yandex.video.data.PlaybackParameters$copy$1;
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack;
import ru.yandex.video.player.impl.utils.manifest_parsers.TrackInfo;
import ru.yandex.video.player.tracks.PlayerTrackNameProvider;

import melvirix.parser.Parser;

import yads.e10;

public final class DivBenderOmnibox implements JSONSerializable, ConfigUpdater$Callback, ScreenshotShareActionResolver, ImageTranslateDismissablePopup, ParsingLoadable.Parser, PlayerTrackNameProvider {
    /**
     * Set by every constructor to tell the forms apart; only toString reads it, and every other
     * method simply trusts that the slots hold the types it casts to.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * First slot, for example a JSONObject (form 0), SharedPreferences (1), UuidProvider (4),
     * wrapped parser (7), application object (8), or whatever the three-argument constructor
     * receives; form 6 leaves it null.
     */
    public Object data;
    /**
     * Second slot, for example the parsed state list (form 0), a DeviceIdProvider (4), or the
     * fallback track namer (8).
     */
    public final Object states;

    /**
     * The application object supplies the override map read by getOtherTrackName; the
     * DivBenderHeader built here with kind 15 answers every name that has no override.
     */
    public DivBenderOmnibox(OknyxViewUtils oknyxViewUtils, YandexApplicationLib yandexApplicationLib) {
        this.$r8$classId = 8;
        this.data = yandexApplicationLib;
        this.states = new DivBenderHeader(oknyxViewUtils, 15);
    }

    /**
     * The identity form used by getIdentity; the executor wrapper is not kept.
     */
    public DivBenderOmnibox(UuidProvider uuidProvider, DeviceIdProvider deviceIdProvider, PostTaskExecutors$ExecutorServiceWrapper postTaskExecutors$ExecutorServiceWrapper) {
        this.$r8$classId = 4;
        this.data = uuidProvider;
        this.states = deviceIdProvider;
    }

    /**
     * Opens the private preferences file that getLastShownTimesMillis reads; the clock is stored
     * but none of the methods here read it.
     */
    public DivBenderOmnibox(Context context, Clock$1 clock$1) {
        this.$r8$classId = 1;
        this.data = context.getSharedPreferences("PushContentIdPreferences", 0);
        this.states = clock$1;
    }

    public DivBenderOmnibox(ImageLoaderAdapter imageLoaderAdapter, NetImageCreator netImageCreator) {
        this.$r8$classId = 6;
        this.states = imageLoaderAdapter;
    }

    /**
     * General form whose arguments must match the casts of the method used: an info bar and a
     * Boolean callback for dismiss, dispatchers for getReactionForWebPage, or experiment callbacks
     * for onSuccess and onFailure.
     */
    public DivBenderOmnibox(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.data = obj;
        this.states = obj2;
    }

    public DivBenderOmnibox(ParsingLoadable.Parser parsingLoadable$Parser, Parser parser, Uri uri, PlaybackParameters playbackParameters) {
        this.$r8$classId = 7;
        this.data = parsingLoadable$Parser;
        this.states = playbackParameters;
    }

    /**
     * Builds form 0 from JSON, where "data" must be a non-null object and "states" is optional.
     */
    public DivBenderOmnibox(org.json.JSONObject jSONObject) {
        this.$r8$classId = 0;
        this.data = LeftSheetDelegateApp.getNonNullObject("data", jSONObject);
        ArrayList arrayList = null;
        try {
            if (false) {
                throw (JSONException) null;
            }
            // optJSONArray gives null when the key is missing or holds no array, which leaves
            // states null.
            JSONArray optJSONArray = jSONObject.optJSONArray("states");
            if (optJSONArray == null) {
                arrayList = null;
            } else {
                int length = optJSONArray.length();
                arrayList = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        // Elements that are not objects are skipped, and an element whose State
                        // constructor throws JSONException is dropped while the rest are kept.
                        if (optJSONObject != null) {
                            arrayList.add(new DivBenderOmnibox$State(optJSONObject));
                        }
                    } catch (JSONException unused) {
                    }
                }
            }
            // A list that ends up empty becomes null: "states": [] or an array of only numbers
            // gives null, the same as a missing key, so writeToJSON later leaves "states" out.
            arrayList = true == (arrayList == null || arrayList.size() >= 1) ? arrayList : null;
        } catch (JSONException unused2) {
        }
        this.states = arrayList;
    }

    /**
     * Closes the info bar first, then reports false to the callback.
     */
    @Override
    public void dismiss() {
        ((ExternalCacheWarnInfoBar) this.data).closeInfoBar();
        ((QrResultViewController$$ExternalSyntheticLambda5) this.states).run(Boolean.FALSE);
    }

    @Override
    public String getAdaptiveTrackName() {
        // Adaptive and disabled names come straight from the fallback without looking at the
        // override map.
        return ((DivBenderHeader) this.states).getAdaptiveTrackName();
    }

    @Override
    public String getDisabledTrackName() {
        return ((DivBenderHeader) this.states).getDisabledTrackName();
    }

    /**
     * Returns at once when both ids are non-empty; otherwise waits up to l seconds for the missing
     * ids and returns null if either is still empty.
     */
    public QrUrlData getIdentity(Long l) {
        try {
            final UuidProvider uuidProvider = (UuidProvider) this.data;
            String uuid = uuidProvider.getUuid();
            final DeviceIdProvider deviceIdProvider = (DeviceIdProvider) this.states;
            String deviceId = deviceIdProvider.getDeviceId();
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(deviceId)) {
                return new QrUrlData(uuid, deviceId);
            }
            // One count per id: an id that is already present counts down right away, and a
            // missing id hands the latch and its reference to a listener.
            CountDownLatch countDownLatch = new CountDownLatch(2);
            final AtomicReference atomicReference = new AtomicReference();
            // Only null registers a listener, so an empty id is stored as is: a UUID of "" with
            // device id "x" drops the count to zero, await returns at once, and the result is
            // null.
            if (uuid == null) {
                uuidProvider.registerOnUuidChangedListener(new IdentityDelegateImpl$getIdentity$1(atomicReference, countDownLatch, this));
            } else {
                atomicReference.set(uuid);
                countDownLatch.countDown();
            }
            final AtomicReference atomicReference2 = new AtomicReference();
            if (deviceId == null) {
                deviceIdProvider.addDeviceIdListener(new IdentityDelegateImpl$getIdentity$2(atomicReference2, countDownLatch, this));
            } else {
                atomicReference2.set(deviceId);
                countDownLatch.countDown();
            }
            // The timeout result is ignored; whatever the references hold afterwards decides the
            // result, so an id that has not arrived yet yields null.
            countDownLatch.await(l.longValue(), TimeUnit.SECONDS);
            String str = (String) atomicReference.get();
            String str2 = (String) atomicReference2.get();
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
                return null;
            }
            return new QrUrlData(str, str2);
        } catch (Throwable th) {
            // Checked exceptions such as InterruptedException from await propagate unchanged,
            // without wrapping.
            throw rethrowUnchecked(th);
        }
    }

    public List getLastShownTimesMillis(String str) {
        // Each topic has its own key, so topic "news" reads LAST_SHOWN_PUSHES_BY_TOPIC_news.
        List list = PushPrefsParser.read(((SharedPreferences) this.data).getString("LAST_SHOWN_PUSHES_BY_TOPIC_" + str, null), PushPrefsParser.ADAPTER_LIST_LONG);
        if (list != null) {
            return list;
        }
        // A fresh mutable list replaces a null result from the parser.
        return new ArrayList();
    }

    @Override
    public String getOtherTrackName(ExoPlayerTrack.ExoTrackFormat exoPlayerTrack$ExoTrackFormat) {
        int i = exoPlayerTrack$ExoTrackFormat.height;
        // The override key is width, height and bitrate together: a 1280x720 track finds a name
        // only if an entry has that exact size and bitrate.
        TrackInfo trackInfo = new TrackInfo(exoPlayerTrack$ExoTrackFormat.width, i, exoPlayerTrack$ExoTrackFormat.bitrate);
        Object obj = ((YandexApplicationLib) this.data).mStartComponent;
        String str = (String) ((ConcurrentHashMap) obj).get(trackInfo);
        if (str == null) {
            // No override for this format, so the fallback names it.
            return ((DivBenderHeader) this.states).getOtherTrackName(exoPlayerTrack$ExoTrackFormat);
        }
        return str;
    }

    @Override
    public Object getReactionForWebPage(String str, Continuation continuation) {
        // Suspends the caller while the work runs on the IO dispatcher, and the result of that
        // work becomes this call's result.
        return BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) ((CoroutineDispatchers) this.data)).getIo(), new e10(this, str, null, 15), continuation);
    }

    @Override
    public void onFailure(Exception exc) {
        // This callback comes from states, while onSuccess takes its callback from data.
        MordaExperimentsLoader$Callback mordaExperimentsLoader$Callback = (MordaExperimentsLoader$Callback) this.states;
        YPay.runOnUiThread(() -> mordaExperimentsLoader$Callback.onResult(exc), 6);
    }

    @Override
    public void onSuccess(ScarabLogsProvider scarabLogsProvider) {
        MordaExperimentsLoader$Callback mordaExperimentsLoader$Callback = (MordaExperimentsLoader$Callback) this.data;
        ExperimentsConfig reportEventBuilder = (ExperimentsConfig) scarabLogsProvider.metrikaProvider;
        // A missing config is reported as a null result, still on the UI thread.
        if (reportEventBuilder == null) {
            YPay.runOnUiThread(() -> mordaExperimentsLoader$Callback.onResult(null), 6);
            return;
        }
        HttpHeaders httpHeaders = (HttpHeaders) scarabLogsProvider.executor;
        // The newer-version flag is true only when the header's first value is exactly "1";
        // missing headers or any other value give false.
        ExperimentsLoadResult$RemoteConfig remoteConfig = new ExperimentsLoadResult$RemoteConfig(reportEventBuilder, httpHeaders == null ? false : "1".equals(httpHeaders.getFirst("X-Ya-Newer-Version-Available")));
        YPay.runOnUiThread(() -> mordaExperimentsLoader$Callback.onResult(remoteConfig), 6);
    }

    @Override // com.google.android.exoplayer2.upstream.ParsingLoadable.Parser
    public Object parse(Uri uri, InputStream dataSourceInputStream) throws IOException {
        // Parsing is done by the wrapped parser, and its result must be a FilterableManifest or
        // the cast fails.
        FilterableManifest filterableManifest = (FilterableManifest) ((ParsingLoadable.Parser) this.data).parse(uri, dataSourceInputStream);
        PlaybackParameters playbackParameters = (PlaybackParameters) this.states;
        DelegatePrepareParamsKt.DelegatePrepareParams(new PlaybackParameters$copy$1(playbackParameters, 1));
        Iterable emptyList = CollectionsKt.emptyList();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
        EmptyIterator.INSTANCE.getClass();
        if (arrayList.isEmpty()) {
            arrayList = null;
        }
        FilterableManifest filterableManifest2 = arrayList == null ? null : (FilterableManifest) filterableManifest.copy(arrayList);
        return filterableManifest2 == null ? filterableManifest : filterableManifest2;
    }

    @Override
    public String toString() {
        // Only form 0 has its own text; every other form uses Object's.
        switch (this.$r8$classId) {
            case 0:
                // Builds "data=" and the JSON, then "; states=", and passes that with the list and
                // the separator "; " to the helper.
                return PendingValue$$ExternalSyntheticOutline0.m("; ", new StringBuilder("data=").append((org.json.JSONObject) this.data).append("; states="), (ArrayList) this.states);
            default:
                return super.toString();
        }
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public org.json.JSONObject writeToJSON() {
        try {
            org.json.JSONObject jSONObject = new org.json.JSONObject();
            LeftSheetDelegateApp.write(jSONObject, "data", (org.json.JSONObject) this.data);
            ArrayList arrayList = (ArrayList) this.states;
            // A null list writes no "states" key, so input that had no usable states produces JSON
            // without that key.
            if (arrayList != null) {
                JSONArray jSONArray = new JSONArray();
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    // Each state writes its own JSON, kept in list order.
                    jSONArray.put(((DivBenderOmnibox$State) obj).writeToJSON());
                }
                jSONObject.put("states", jSONArray);
            }
            return jSONObject;
        } catch (Throwable th) {
            // A JSONException from put passes through unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * T is inferred as RuntimeException at each call, so a checked throwable is rethrown as is
     * without being declared; the return type lets callers write throw so the code after the call
     * is unreachable.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
