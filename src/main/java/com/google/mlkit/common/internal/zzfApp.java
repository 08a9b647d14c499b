package com.google.mlkit.common.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.YandexMediaCodecVideoRenderer;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;
import com.skydoves.compose.stability.runtime.ParameterChange;
import com.skydoves.compose.stability.runtime.RecompositionEvent;
import com.skydoves.compose.stability.runtime.RecompositionLogger;
import com.yandex.div.core.font.DivTypefaceProvider;
import com.yandex.browser.authenticator.AuthenticatorPushHandler;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.lib.histograms.perfmon.StartupMonitor;
import com.yandex.io.Telemetry;

import java.io.IOException;
import java.security.Provider;
import java.security.Signature;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;

import kotlin.collections.CollectionsKt;

/**
 * One class serves many unrelated interfaces. Among the methods here, only getInstance reads
 * classId.
 */
public class zzfApp implements Loader.Callback, EngineWrapper, ComponentFactory, RecompositionLogger, Telemetry, DivTypefaceProvider, AuthenticatorPushHandler, StartupMonitor {
    // Selects which of the merged implementations this instance serves.
    public final int classId;

    public zzfApp(int classId) {
        this.classId = classId;
    }

    public zzfApp(Object instance, int classId) {
        this.classId = classId;
    }

    /**
     * All four typeface getters return null, so callers get no typeface for any weight.
     */
    @Override
    public Typeface getBold() {
        return null;
    }

    @Override
    public Typeface getLight() {
        return null;
    }

    @Override
    public Typeface getMedium() {
        return null;
    }

    @Override
    public Typeface getRegular() {
        return null;
    }

    @Override
    public void log(RecompositionEvent event) {
        String tagSuffix;
        // The tag suffix is added only for a non-empty tag.
        if (event.getTag().length() > 0) {
            StringBuilder tagBuilder = new StringBuilder(" (tag: ");
            tagBuilder.append(event.getTag());
            tagBuilder.append(")");
            tagSuffix = tagBuilder.toString();
        } else {
            tagSuffix = "";
        }

        int recompositionCount = event.getRecompositionCount();
        StringBuilder header = new StringBuilder("[Recomposition #");
        header.append(recompositionCount);
        header.append("] ");
        header.append(event.getComposableName());
        header.append(tagSuffix);
        Log.d("Recomposition", header.toString());
        Iterator iterator = event.getParameterChanges().iterator();

        int index;
        StringBuilder builder;
        for (index = 0; iterator.hasNext(); index++) {
            ParameterChange change = (ParameterChange) iterator.next();
            String prefix;
            // The last change gets a different branch prefix so the printed tree closes on it. The
            // size is re-read on every pass.
            if (index == event.getParameterChanges().size() - 1) {
                prefix = "  \u2514\u2500";
            } else {
                prefix = "  \u251c\u2500";
            }

            String description;
            // A changed parameter shows old and new values, and this takes precedence over the
            // stable flag. Stable and unstable entries show only the new value.
            if (change.getChanged()) {
                builder = new StringBuilder("changed (");
                builder.append(safeToString(change.getOldValue()));
                builder.append(" \u2192 ");
                builder.append(safeToString(change.getNewValue()));
                builder.append(")");
                description = builder.toString();
            } else if (change.getStable()) {
                builder = new StringBuilder("stable (");
                builder.append(safeToString(change.getNewValue()));
                builder.append(")");
                description = builder.toString();
            } else {
                builder = new StringBuilder("unstable (");
                builder.append(safeToString(change.getNewValue()));
                builder.append(")");
                description = builder.toString();
            }

            StringBuilder line = new StringBuilder(prefix);
            line.append(" ");
            line.append(change.getName());
            line.append(": ");
            line.append(change.getType());
            line.append(" ");
            line.append(description);
            Log.d("Recomposition", line.toString());
        }

        // The summary line is logged only when at least one parameter is unstable.
        if (!((Collection) event.getUnstableParameters()).isEmpty()) {
            builder = new StringBuilder("  \u2514\u2500 Unstable parameters: ");
            builder.append(event.getUnstableParameters());
            Log.d("Recomposition", builder.toString());
        }

    }

    @Override
    public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        RtspMessageChannel.Receiver receiver = (RtspMessageChannel.Receiver) loadable;
    }

    @Override
    public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        RtspMessageChannel.Receiver receiver = (RtspMessageChannel.Receiver) loadable;
    }

    @Override
    public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        RtspMessageChannel.Receiver receiver = (RtspMessageChannel.Receiver) loadable;
        // Any load error ends the load with no retry, whatever the error count.
        return Loader.DONT_RETRY;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void sendEvent(String name, String value) {
    }

    // wrap(String) (kind 6) moved to ru.yandex.searchplugin.dialog.AliceLib$RemindersDeepLinksWrapper.

    public List getDecoderInfos(Context context, MediaCodecSelector selector, Format format, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        String mimeType = format.sampleMimeType;
        List decoderInfos;
        // A format with no sample MIME type has no decoders, and the result is empty.
        if (mimeType == null) {
            decoderInfos = CollectionsKt.emptyList();
        } else {
            decoderInfos = CollectionsKt.toList((Iterable) selector.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder));
            String alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format);
            // Without an alternative MIME type, only the primary decoders are returned.
            if (alternativeMimeType == null) {
                return decoderInfos;
            }

            List alternativeDecoderInfos = CollectionsKt.toList((Iterable) selector.getDecoderInfos(alternativeMimeType, requiresSecureDecoder, requiresTunnelingDecoder));
            // On API 26 and later, Dolby Vision content uses only the alternative decoders when
            // some exist and the display cannot show Dolby Vision.
            if (Util.SDK_INT >= 26 && "video/dolby-vision".equals(mimeType) && !alternativeDecoderInfos.isEmpty() && !YandexMediaCodecVideoRenderer.Api26.doesDisplaySupportDolbyVision(context)) {
                decoderInfos = alternativeDecoderInfos;
            } else {
                // Otherwise both lists are kept, with the alternative decoders placed ahead of the
                // primary ones.
                decoderInfos = CollectionsKt.plus((Iterable) alternativeDecoderInfos, (Iterable) decoderInfos);
            }
        }

        return decoderInfos;
    }

    @Override
    public boolean onMessageReceived(Bundle data, String from) {
        return false;
    }

    @Override
    public void onNewToken(String token) {
    }

    // provideSuggest (classId 12) moved to com.yandex.browser.autocomplete.ChromiumAutoCompleteProvider$DirectSearchSuggestProvider.

    // preferenceKey (kind 10, the preference-to-scroll-key mapper) moved to
    // com.yandex.app.lib.preferences.MainSettingsListFragment$ScrollKeysMapper.

    // apply (classId 16, the icon bitmap decoder) moved to com.yandex.browser.dashboard.dashboardservice.NetworkProviderFuture$BitmapDecoder.

    @Override
    public Object create(ComponentContainer container) {
        Cleaner cleaner = (Cleaner) container.get(Cleaner.class);
        return new CloseGuard.Factory(cleaner);
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) {
        try {
            // Only classId 3 selects Cipher. Every other value selects Signature.
            switch (classId) {
                case 3:
                    // A null provider falls back to the default provider lookup.
                    return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
                default:
                    return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
            }
        } catch (Throwable e) {
            // Lookup failures such as NoSuchAlgorithmException reach the caller as thrown, not
            // wrapped.
            throw rethrow(e);
        }
    }

    public static void getApplicationInfo() {
        LibBroStatics.getApplicationInfo();
        String applicationId = SearchAppApplicationInfo.applicationId;
    }

    // getReporter moved to com.yandex.browser.datausage.nullify.NullifyExtraLogs.

    // parse (a /proc stat line to a StatReading) moved to com.yandex.browser.cpuusage.ProcStat.

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The declared RuntimeException return lets callers write "throw
        // rethrow(e)" to satisfy the compiler; the method never actually returns.
        throw (T) thrown;
    }

    public static String safeToString(Object value) {
        if (value == null) {
            return "null";
        } else {
            String result;
            try {
                result = value.toString();
            } catch (Throwable e) {
                result = value.getClass().getSimpleName();
                int hashCode = value.hashCode();
                StringBuilder builder = new StringBuilder();
                builder.append(result);
                builder.append('@');
                builder.append(Integer.toString(hashCode, 16));
                result = builder.toString();
            }

            return result;
        }
    }
}
