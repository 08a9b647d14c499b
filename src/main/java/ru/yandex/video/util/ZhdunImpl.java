/*
 * Provides three independent helpers. The first turns a Throwable into a short error code string.
 * The second converts an alicekit experiment flag and a value into the matching searchplugin flag.
 * The third lazily creates the shared BandwidthEstimateStorage. The two static methods keep no
 * state, while get shares BandwidthEstimateStorage.INSTANCE with every caller.
 */
package ru.yandex.video.util;

import android.content.Context;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.alicekit.core.experiments.BooleanFlag;
import com.yandex.alicekit.core.experiments.EnumFlag;
import com.yandex.alicekit.core.experiments.FloatFlag;
import com.yandex.alicekit.core.experiments.LongFlag;
import com.yandex.alicekit.core.experiments.StringFlag;
import com.yandex.div.core.state.DivStateChangeListener;

import ru.yandex.searchplugin.experiments.flags.ExperimentFlag;
import ru.yandex.video.player.AdException;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.impl.bandwidth.BandwidthEstimateStorage;
import ru.yandex.video.player.impl.tracking.data.ErrorTypeKt;
import ru.yandex.video.player.impl.tracking.errors.ErrorNoSupportedTracksForRenderer;

import melvirix.parser.Parser;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ZhdunImpl implements DivStateChangeListener {

    public ZhdunImpl(final Parser parser) {
    }

    public ZhdunImpl() {
    }

    /**
     * Checks run in a fixed order: PlaybackException first, then the video and audio
     * renderer-track errors, then the AdException subtypes; anything else yields its class name. A
     * null e reaches e.getClass() and throws NullPointerException.
     */
    public static String getCode(Throwable e) {
        if (e instanceof PlaybackException) {
            PlaybackException playbackException = (PlaybackException) e;
            if (playbackException instanceof PlaybackException.ErrorPreparing) {
                // A preparing error gets its error type prefixed, so a type T becomes
                // "Preparing.T".
                return "Preparing.".concat(ErrorTypeKt.toErrorType(playbackException));
            }
            return ErrorTypeKt.toErrorType(playbackException);
        }
        if (e instanceof ErrorNoSupportedTracksForRenderer.Video) {
            return "NoSupportedTracksForVideoRenderer";
        }
        if (e instanceof ErrorNoSupportedTracksForRenderer.Audio) {
            return "NoSupportedTracksForAudioRenderer";
        }
        if (e instanceof AdException) {
            if (e instanceof AdException.NoAd) {
                return "NoAd";
            }
            if (e instanceof AdException.AdConfigNotExist) {
                return "AdConfigNotExist";
            }
            if (e instanceof AdException.PlaybackEngineError) {
                return "PlaybackEngineError";
            }
            if (e instanceof AdException.NoAdViewAttached) {
                return "NoAdViewAttached";
            }
            if (e instanceof AdException.AdUnknown) {
                return "AdUnknown";
            }
            // Unhandled AdException subtype
            bl0$$ExternalSyntheticLambda0.m();
            // This is the one branch that returns null directly, for an AdException matching none
            // of the five subtypes checked, so callers must handle a null code.
            return null;
        }
        // Returns the fully qualified name, so an IllegalStateException gives
        // "java.lang.IllegalStateException".
        return e.getClass().getName();
    }

    /**
     * Cases 0 to 4 build long, boolean, enum, string and float flags, keeping the source flag's
     * key. Each case casts the value, so a value of the wrong boxed type throws
     * ClassCastException, and a null value for a long, boolean or float flag throws
     * NullPointerException on unboxing.
     */
    public static ExperimentFlag transform(com.yandex.alicekit.core.experiments.ExperimentFlag experimentFlag, Object object) {
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(experimentFlag.getType())) {
            case 0:
                LongFlag longFlag = (LongFlag) experimentFlag;
                return new ru.yandex.searchplugin.experiments.flags.LongFlag(longFlag.mKey, ((Long) object).longValue());
            case 1:
                BooleanFlag booleanFlag = (BooleanFlag) experimentFlag;
                return new ru.yandex.searchplugin.experiments.flags.BooleanFlag(booleanFlag.mKey, ((Boolean) object).booleanValue());
            case 2:
                EnumFlag enumFlag = (EnumFlag) experimentFlag;
                return new ru.yandex.searchplugin.experiments.flags.EnumFlag(enumFlag.mKey, enumFlag.mCls, (Enum) object);
            case 3:
                StringFlag stringFlag = (StringFlag) experimentFlag;
                return new ru.yandex.searchplugin.experiments.flags.StringFlag(stringFlag.mKey, (String) object);
            case 4:
                FloatFlag floatFlag = (FloatFlag) experimentFlag;
                return new ru.yandex.searchplugin.experiments.flags.FloatFlag(floatFlag.mKey, ((Float) object).floatValue());
            default:
                int type = experimentFlag.getType();
                // The message spells getType() as 1 for LONG through 5 for FLOAT, or "null" for
                // any other value, and names the flag key.
                throw new IllegalArgumentException("Unknown flag type: " + (type == 1 ? "LONG" : type == 2 ? "BOOLEAN" : type == 3 ? "ENUM" : type == 4 ? "STRING" : type == 5 ? "FLOAT" : "null") + " for flag: " + experimentFlag.mKey);
        }
    }

    /**
     * Reads INSTANCE without a lock and locks this ZhdunImpl only when it is null. Two calls
     * through the same ZhdunImpl that both see null therefore create the storage once. The context
     * is used only on creation and is ignored once INSTANCE is set.
     */
    public BandwidthEstimateStorage get(Context context) {
        BandwidthEstimateStorage instance = BandwidthEstimateStorage.INSTANCE;
        if (instance == null) {
            BandwidthEstimateStorage created;
            synchronized (this) {
                // Reread under the lock, because another thread may have set INSTANCE after the
                // unlocked check.
                created = BandwidthEstimateStorage.INSTANCE;
                if (created == null) {
                    // Backs the storage with a private SharedPreferences file of this name, then
                    // publishes it in INSTANCE for later calls.
                    created = new BandwidthEstimateStorage(context.getSharedPreferences("ru.yandex.video.player.impl.bandwidth.pref", Context.MODE_PRIVATE));
                    BandwidthEstimateStorage.INSTANCE = created;
                }
            }
            return created;
        } else {
            return instance;
        }
    }
}
