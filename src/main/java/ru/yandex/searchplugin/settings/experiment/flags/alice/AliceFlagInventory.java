/*
 * Keeps overridden default values for Alice-related experiment flags and resolves a flag's
 * effective default. The static block fills two maps once, at class load. One map is keyed by flag
 * object and the other by flag key string. getDefaultValue checks them in that order, then falls
 * back to the flag's own default.
 */
package ru.yandex.searchplugin.settings.experiment.flags.alice;

import androidx.collection.ArrayMap;

import com.yandex.alice.ads.AdType;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.experiments.SpeechKitFlags;
import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.imagesearch.ImageSearchFlags;
import com.yandex.quasar.share.QuasarShareFlags;

import ru.yandex.speechkit.experiments.VoiceDialogFlags;

public abstract class AliceFlagInventory {
    public static final ArrayMap CUSTOM_DEFAULTS;
    /**
     * Keyed by key string rather than by flag object, so it is filled with direct put calls.
     */
    public static final ArrayMap CUSTOM_SPEECHKIT_DEFAULTS;
    public static final AliceFlagHandlers HANDLERS;

    static {
        HANDLERS = new AliceFlagHandlers();
        ArrayMap arrayMap = new ArrayMap(0);
        CUSTOM_DEFAULTS = arrayMap;
        ArrayMap arrayMap2 = new ArrayMap(0);
        CUSTOM_SPEECHKIT_DEFAULTS = arrayMap2;
        addCustomDefaultValue(ImageSearchFlags.SEND_AUTH_QR_ENABLED, Boolean.TRUE);
        addCustomDefaultValue(SpeechKitFlags.PHRASE_SPOTTER_LOGGING_ENABLED, Boolean.FALSE);
        addCustomDefaultValue(AliceFlags.ADS_IN_SKILLS_ENABLED, Boolean.TRUE);
        addCustomDefaultValue(AliceFlags.ADS_IN_SKILLS_TYPE, AdType.PINNED);
        addCustomDefaultValue(ImageSearchFlags.QR_SCANNER_REDESIGN_ENABLED, Boolean.TRUE);
        addCustomDefaultValue(AliceFlags.DEEPLINKS_IN_FAB_ENABLED, Boolean.TRUE);
        // Goes straight into the string-keyed map, because addCustomDefaultValue only writes
        // CUSTOM_DEFAULTS.
        arrayMap2.put(VoiceDialogFlags.VD_USE_WEBSOCKET_TRUST_MANAGER.getKey(), Boolean.FALSE);
        addCustomDefaultValue(QuasarShareFlags.ENABLED, Boolean.TRUE);
    }

    public static void addCustomDefaultValue(ExperimentFlag experimentFlag, Object obj) {
        CUSTOM_DEFAULTS.put(experimentFlag, obj);
    }

    public static Object getDefaultValue(ExperimentFlag experimentFlag) {
        Object value = CUSTOM_DEFAULTS.get(experimentFlag);
        // A stored null cannot be told apart from a missing entry, so it falls through. For
        // example, QR_SCANNER_REDESIGN_ENABLED returns Boolean.TRUE here.
        if (value != null) {
            return value;
        }
        Object value2 = CUSTOM_SPEECHKIT_DEFAULTS.get(experimentFlag.mKey);
        return value2 != null ? value2 : experimentFlag.mDefaultValue;
    }
}
