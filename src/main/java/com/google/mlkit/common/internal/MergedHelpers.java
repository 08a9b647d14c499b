package com.google.mlkit.common.internal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.os.OutcomeReceiverKtApp;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.window.layout.WindowInfoTracker;
import androidx.work.Configuration;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;
import com.google.common.collect.MultimapBuilder;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;
import com.vk.push.core.remote.config.omicron.OmicronEnvironment;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$BusyObject;
import com.yandex.alice.oknyx.animation.spirit.StateDataKeeper;
import com.yandex.alice.scenario.PageScenarioDelegate;
import com.yandex.android.log.ScarabSerializerImpl;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarDefaultColorOverride;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.externalcache.ExternalCacheWarnInfoBarLayout;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegate;
import com.yandex.report.ReportManager;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

import org.chromium.content_public.browser.SelectionClient;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.common.session.ScarabSerializerFactory;


/**
 * One instance implements many unrelated interfaces. Only create depends on classId; the other
 * members behave the same for every id, most being no-ops or fixed returns.
 */
public class MergedHelpers implements ExoTrackSelection.Factory, EngineWrapper, ComponentFactory, OmicronEnvironment, PageScenarioDelegate, ScarabSerializerFactory, SetDefaultPopupAvailabilityDelegate, PasswordsListControlsConfiguration, SelectionClient, StatusBarDefaultColorOverride, ExternalCacheWarnInfoBarLayout {
    public final int classId;

    @Override
    public void cancelAllRequests() {
    }

    @Override
    public boolean copyButtonEnabled() {
        return false;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Id 0 builds a thread pool. Any other id, including negative ones, builds the
        // registration.
        switch (classId) {
            case 0:
                return new MlKitThreadPool();
            default:
                return new RemoteModelManager.RemoteModelManagerRegistration(container.getProvider(Configuration.Builder.class));
        }
    }

    @Override
    public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter) {
        ExoTrackSelection[] selections;
        double totalBandwidth;
        ArrayList<ImmutableList.Builder<AdaptiveTrackSelection.AdaptationCheckpoint>> checkpoints = new ArrayList<>();
        // Groups that are null or hold at most one track get a null entry and never adapt. Every
        // other group starts its checkpoint list with a (0, 0) entry.
        for (int i2 = 0; i2 < definitions.length; i2++) {
            ExoTrackSelection.Definition definition = definitions[i2];
            if (definition == null || definition.tracks.length <= 1) {
                checkpoints.add(null);
            } else {
                ImmutableList.Builder<AdaptiveTrackSelection.AdaptationCheckpoint> unusedCheckpoints = ImmutableList.builder();
                unusedCheckpoints.add(new AdaptiveTrackSelection.AdaptationCheckpoint(0L, 0L));
                checkpoints.add(unusedCheckpoints);
            }
        }
        long[][] allSortedBitrates = new long[definitions.length][];
        for (int i3 = 0; i3 < definitions.length; i3++) {
            ExoTrackSelection.Definition def2 = definitions[i3];
            if (def2 == null) {
                allSortedBitrates[i3] = new long[0];
            } else {
                allSortedBitrates[i3] = new long[def2.tracks.length];
                for (int j = 0; j < def2.tracks.length; j++) {
                    long trackBitrate = def2.group.formats[def2.tracks[j]].bitrate;
                    // An unknown bitrate of -1 is counted as 0, so it sorts first.
                    allSortedBitrates[i3][j] = trackBitrate == -1 ? 0L : trackBitrate;
                }
                // Sorting each group lets the step-up walk it from the cheapest track to the
                // dearest.
                Arrays.sort(allSortedBitrates[i3]);
            }
        }
        int[] currentIndices = new int[definitions.length];
        long[] currentBitrates = new long[definitions.length];
        for (int trackGroupIndex = 0; trackGroupIndex < definitions.length; trackGroupIndex++) {
            // Every group starts on its lowest bitrate. A null definition has an empty array and
            // contributes 0.
            currentBitrates[trackGroupIndex] = allSortedBitrates[trackGroupIndex].length == 0 ? 0L : allSortedBitrates[trackGroupIndex][0];
        }
        AdaptiveTrackSelection.addCheckpoint(checkpoints, currentBitrates);
        // Values are read back in the multimap's key order, so that order decides which group
        // steps up next.
        Multimap<Double, Integer> currentBitratesMultimap = MultimapBuilder.hashKeys(1).arrayListValues().build();
        for (int trackGroupIndex2 = 0; trackGroupIndex2 < definitions.length; trackGroupIndex2++) {
            if (allSortedBitrates[trackGroupIndex2].length > 1) {
                double[] scalingFactors = new double[allSortedBitrates[trackGroupIndex2].length];
                for (int j2 = 0; j2 < allSortedBitrates[trackGroupIndex2].length; j2++) {
                    long bitrate = allSortedBitrates[trackGroupIndex2][j2];
                    scalingFactors[j2] = bitrate == -1 ? 0.0d : Math.log(bitrate);
                }
                // Span of the group's log-bitrates. For 1000, 2000 and 4000 the logs are evenly
                // spaced, so the two switch points land at 0.25 and 0.75. For 1000 and 4000 alone
                // the single point is 0.5.
                double totalBandwidth2 = scalingFactors[scalingFactors.length - 1] - scalingFactors[0];
                for (int j3 = 0; j3 < scalingFactors.length - 1; j3++) {
                    // Midpoint between neighbouring log-bitrates, normalised to the group's log range
                    double logBitrate = (scalingFactors[j3] + scalingFactors[j3 + 1]) * 0.5d;
                    // Equal bitrates give a zero span, so the switch is placed at 1.0 instead of
                    // dividing by zero.
                    if (totalBandwidth2 == 0.0d) {
                        totalBandwidth = 1.0d;
                    } else {
                        totalBandwidth = (logBitrate - scalingFactors[0]) / totalBandwidth2;
                    }
                    // A group with n tracks adds exactly n - 1 entries, one for each step between
                    // neighbouring tracks.
                    currentBitratesMultimap.put(Double.valueOf(totalBandwidth), Integer.valueOf(trackGroupIndex2));
                }
            }
        }
        ImmutableList<Integer> reasonsList = ImmutableList.copyOf(currentBitratesMultimap.values());
        // Each entry moves its group up one track and records a checkpoint. A group with n tracks
        // has n - 1 entries, so currentIndices + 1 never passes its last index. The index is
        // bumped only after the new bitrate is read.
        for (int i4 = 0; i4 < reasonsList.size(); i4++) {
            int trackGroupIndex3 = reasonsList.get(i4).intValue();
            currentBitrates[trackGroupIndex3] = allSortedBitrates[trackGroupIndex3][currentIndices[trackGroupIndex3] + 1];
            AdaptiveTrackSelection.addCheckpoint(checkpoints, currentBitrates);
            currentIndices[trackGroupIndex3] = currentIndices[trackGroupIndex3] + 1;
        }
        // The final checkpoint doubles the top bitrates of adaptive groups only. Groups with a
        // null list keep their values.
        for (int i5 = 0; i5 < definitions.length; i5++) {
            if (checkpoints.get(i5) != null) {
                currentBitrates[i5] *= 2L;
            }
        }
        AdaptiveTrackSelection.addCheckpoint(checkpoints, currentBitrates);
        ImmutableList.Builder<ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>> checkpointBuilder = ImmutableList.builder();
        for (int i6 = 0; i6 < checkpoints.size(); i6++) {
            // Non-adaptive groups get an empty checkpoint list, so positions still line up with
            // definitions.
            ImmutableList.Builder<AdaptiveTrackSelection.AdaptationCheckpoint> checkpoint = checkpoints.get(i6);
            checkpointBuilder.add(checkpoint == null ? ImmutableList.of() : checkpoint.build());
        }
        ImmutableList<ImmutableList<AdaptiveTrackSelection.AdaptationCheckpoint>> checkpoints2 = checkpointBuilder.build();
        ExoTrackSelection[] selections2 = new ExoTrackSelection[definitions.length];
        // Null or empty definitions leave a null slot in the returned array. One track gets a
        // fixed selection; more tracks get an adaptive one using the checkpoints at the same
        // index.
        for (int i7 = 0; i7 < definitions.length; i7++) {
            ExoTrackSelection.Definition definition2 = definitions[i7];
            if (!(definition2 == null || definition2.tracks.length == 0)) {
                if (definition2.tracks.length == 1) {
                    selections = selections2;
                    selections[i7] = new FixedTrackSelection(definition2.group, definition2.tracks[0]);
                } else {
                    selections = selections2;
                    selections[i7] = new AdaptiveTrackSelection(definition2.group, definition2.tracks, bandwidthMeter, 10000, 25000L, 25000L, checkpoints2.get(i7));
                }
                selections2 = selections;
            }
        }
        return selections2;
    }

    @Override
    public SafeImmutableLiveData getDefaultColor() {
        // A new LiveData is built on each call. MEASURED_STATE_MASK is 0xFF000000, which as a
        // colour is opaque black.
        return new SafeImmutableLiveData(new StatusBarColorOverride(ViewCompat.MEASURED_STATE_MASK, false, 0.0f, false, 0, false, 126));
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) {
        // A null provider uses the platform's provider lookup; otherwise only the given provider
        // is asked.
        try {
            return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
        } catch (Throwable t) {
            // Checked exceptions such as NoSuchAlgorithmException escape unwrapped, even though
            // the method declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public ScarabSerializerImpl getSerializer() {
        return new ScarabSerializerImpl();
    }

    @Override
    public boolean modificationControlsEnabled() {
        return false;
    }

    @Override
    public String name() {
        return "ALPHA";
    }

    @Override
    public void onPopupDismissed() {
    }

    @Override
    public void onPopupShown() {
    }

    @Override
    public void onSelectionChanged(String selectedText) {
    }

    @Override
    public void onSelectionEvent(int eventType, float posXPix, float posYPix) {
    }

    @Override
    public void onSelectionWasCleared() {
    }

    @Override
    public boolean requestSelectionPopupUpdates(boolean shouldSuggestAskForContent) {
        return false;
    }

    @Override
    public void selectAroundCaretAck() {
    }

    @Override
    public void setChatScenario(WebContents webContents) {
    }

    @Override
    public void setFindCheaperScenario(WebContents webContents) {
    }

    @Override
    public void setQuestionsScenario(WebContents webContents) {
    }

    @Override
    public void setSummarizeScenario(WebContents webContents) {
    }

    @Override
    public boolean shouldShow(DefaultStateResult state) {
        return true;
    }

    public MergedHelpers(int i) {
        this.classId = i;
    }

    /**
     * Mutates data in place. Only backgroundCircle and morpher end up visible; fields not written
     * here keep whatever value data already had.
     */
    public static final void _access$setDefaultOknyxAnimationData(OknyxAnimationData data) {
        OknyxAnimationData zeroState = StateDataKeeper.ZERO_STATE;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject backgroundCircle = data.backgroundCircle;
        backgroundCircle.isVisible = true;
        backgroundCircle.size = 68.0f;
        backgroundCircle.alpha = 1.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject helperIndicatorCircle = data.helperIndicatorCircle;
        helperIndicatorCircle.isVisible = false;
        helperIndicatorCircle.size = 0.0f;
        helperIndicatorCircle.alpha = 0.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject morpher = data.morpher;
        morpher.isVisible = true;
        morpher.size = 14.0f;
        morpher.alpha = 1.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject shazamer = data.shazamer;
        shazamer.isVisible = false;
        shazamer.size = 0.0f;
        shazamer.alpha = 0.0f;
        OknyxAnimationData$BusyObject busy = data.busy;
        busy.setIsVisible(false);
        busy.setSize(0.0f);
        busy.setAlpha(0.0f);
        data.progress.isVisible = false;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject errorCircle = data.errorCircle;
        errorCircle.size = 68.0f;
        errorCircle.alpha = 0.0f;
        errorCircle.isVisible = false;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject pathDriven = data.pathDriven;
        pathDriven.isVisible = false;
        pathDriven.size = 68.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject voiceCircles = data.voiceCircles;
        voiceCircles.isVisible = false;
        voiceCircles.alpha = 1.0f;
        voiceCircles.size = 68.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject voiceCenter = data.voiceCenter;
        voiceCenter.isVisible = false;
        voiceCenter.alpha = 1.0f;
        voiceCenter.size = 14.0f;
        com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject circlePathDriven = data.circlePathDriven;
        circlePathDriven.isVisible = false;
        circlePathDriven.size = 100.0f;
        circlePathDriven.alpha = 1.0f;
    }

    public static void logEvent(String screenName) {
        VizorFeature feature = Features.VERTICALS_PRERENDER;
        feature.getClass();
        // Logs only when the flag is set. Without the parameter, the default false suppresses the
        // event.
        if (ConfigCore.getParam_gJ3kvFI(feature, "log_to_metrica", false)) {
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ReportManager.getReporter("main").logEvent(screenName);
        }
    }

    public static byte[] fromBitmap(Bitmap bitmap) {
        // Null in gives null out, matching toBitmap.
        if (bitmap != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument does not change the output for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            return output.toByteArray();
        }
        return null;
    }

    public static void logAdClicked(String adPostId, Integer adPosition, String nativeAdsInfo) {
        ReportManager.getReporter("main").logEvent("morda feed ad clicked", OutcomeReceiverKtApp.mapOfNotNullValues(new Pair("ad_post_id", adPostId), new Pair("native_ads_info", nativeAdsInfo), new Pair("ad_position", adPosition)));
    }

    public static void logAdImpressionRecorded(String adPostId, String nativeAdsInfo, String impressionData, Integer adPosition) {
        ReportManager.getReporter("main").logEvent("morda feed ad impression recorded", OutcomeReceiverKtApp.mapOfNotNullValues(new Pair("ad_post_id", adPostId), new Pair("native_ads_info", nativeAdsInfo), new Pair("impression_data", impressionData), new Pair("ad_position", adPosition)));
    }

    public static Bitmap toBitmap(byte[] bytes) {
        // decodeByteArray returns null for bytes it cannot decode, so callers must handle null
        // even for non-null input.
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    // The window library's own tracker (its backend choice is the library's): the copy of its
    // internals that stood here reached fields the library keeps private.
    public static WindowInfoTracker getWindowInfoTracker(Activity activity) {
        return WindowInfoTracker.getOrCreate(activity);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
