/*
 * Resolves Alice experiment flags for each value type. A fixed set of flags is answered with
 * constants, or with Features switches and config params, and these override anything the
 * preferences manager stores. For boolean, enum, long and string flags, every other flag falls
 * back to the stored preference and then to the flag's default value. The float getter reads one
 * fixed flag and returns 0 when nothing is stored.
 */
package ru.yandex.searchplugin.dialog;

import com.yandex.alice.AliceCommonFlags;
import com.yandex.alice.experiments.Alice2Flags;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.experiments.CoralAliceDecoration;
import com.yandex.alicekit.core.experiments.EnumFlag;
import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.lib.alice.ProductExperimentConfig;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class AliceExperimentConfigImpl extends ProductExperimentConfig {
    public final AppPreferencesManagerImpl mPreferences;

    public AliceExperimentConfigImpl(AppPreferencesManagerImpl appPreferencesManagerImpl) {
        this.mPreferences = appPreferencesManagerImpl;
    }

    /**
     * Checks run in order and the first matching flag wins. CONTACT_SYNC_ENABLED and SPIRIT_OKNYX
     * are always true, whatever is stored.
     */
    @Override // com.yandex.alicekit.core.experiments.ExperimentConfig
    public final boolean getBooleanValue(ExperimentFlag experimentFlag) {
        if (AliceFlags.CONTACT_SYNC_ENABLED.equals(experimentFlag) || AliceFlags.SPIRIT_OKNYX.equals(experimentFlag)) {
            return true;
        }
        if (AliceFlags.REMINDERS_SYNC.equals(experimentFlag)) {
            return Features.ALICE_REMINDERS_SYNC.isEnabled();
        }
        if (AliceFlags.USE_IOSDK_AUDIO_RECORD_POSITION_UPDATER.equals(experimentFlag)) {
            return Features.USE_IOSDK_AUDIO_RECORD_POSITION_UPDATER.isEnabled();
        }
        if (AliceFlags.MUSIC_ENABLED.equals(experimentFlag)) {
            // MUSIC_ENABLED is always false. The getClass call throws NullPointerException if
            // mPreferences is null, but the stored value is never read.
            this.mPreferences.getClass();
            return false;
        } else if (AliceFlags.CUSTOM_OKNYX_LIFECYCLE.equals(experimentFlag)) {
            return Features.STANDALONE_CLOUD.isEnabled();
        } else {
            if (AliceFlags.KEEP_KEYBOARD_BETWEEN_RESTARTS.equals(experimentFlag)) {
                return Features.ALICE_RESTORE_KEYBOARD.isEnabled();
            }
            if (AliceFlags.MULTILINE_INPUT.equals(experimentFlag)) {
                return Features.ALICE_MULTILINE_INPUT.isEnabled();
            }
            if (AliceFlags.SOUNDLESS_OKNYX.equals(experimentFlag)) {
                return Features.ALICE_SOUNDLESS_OKNYX.isEnabled();
            }
            if (AliceFlags.REPORT_IOSDK_LIFECYCLE.equals(experimentFlag)) {
                return Features.REPORT_IOSDK_LIFECYCLE.isEnabled();
            }
            if (AliceFlags.IOSDK_CHECK_CONTENT.equals(experimentFlag)) {
                return Features.IOSDK_CHECK_CONTENT.isEnabled();
            }
            // A stored Boolean wins; with none, the flag's default is cast to Boolean, so a
            // default of another type throws ClassCastException.
            Boolean bool = (Boolean) this.mPreferences.getAliceFlagValue(experimentFlag);
            return bool == null ? ((Boolean) experimentFlag.mDefaultValue).booleanValue() : bool.booleanValue();
        }
    }

    @Override // com.yandex.alicekit.core.experiments.ExperimentConfig
    public final Enum getEnumValue(EnumFlag enumFlag) {
        // CORAL maps the CORAL_ALICE feature to CORAL when it is on and to DEFAULT when it is off,
        // ignoring preferences.
        if (AliceFlags.CORAL.equals(enumFlag)) {
            if (Features.CORAL_ALICE.isEnabled()) {
                return CoralAliceDecoration.CORAL;
            }
            return CoralAliceDecoration.DEFAULT;
        }
        Enum value = (Enum) this.mPreferences.getAliceFlagValue(enumFlag);
        return value != null ? value : (Enum) enumFlag.mDefaultValue;
    }

    @Override // com.yandex.alicekit.core.experiments.ExperimentConfig
    public final float getFloatValue() {
        Float f = (Float) this.mPreferences.getAliceFlagValue(Alice2Flags.STREAMING_RESPONSE_SYMBOLS_PER_SECOND);
        if (f != null) {
            return f.floatValue();
        }
        return 0.0f;
    }

    @Override // com.yandex.alicekit.core.experiments.ExperimentConfig
    public final long getLongValue(ExperimentFlag experimentFlag) {
        // The contact sync interval is fixed at 600, whatever is stored.
        if (AliceFlags.CONTACT_SYNC_INTERVAL_IN_SECONDS.equals(experimentFlag)) {
            return 600L;
        }
        // Portrait and landscape line limits come from params of the ALICE_MULTILINE_INPUT
        // feature, with 0 as the third argument, and never from preferences.
        if (AliceFlags.PORTRAIT_MAX_INPUT_LINES.equals(experimentFlag)) {
            Alice alice = Features.ALICE_MULTILINE_INPUT;
            alice.getClass();
            return ConfigCore.getParam_kN8jCws(alice, "portrait_max_lines", 0);
        } else if (AliceFlags.LANDSCAPE_MAX_INPUT_LINES.equals(experimentFlag)) {
            Alice alice2 = Features.ALICE_MULTILINE_INPUT;
            alice2.getClass();
            return ConfigCore.getParam_kN8jCws(alice2, "landscape_max_lines", 0);
        } else {
            // A stored Long wins; otherwise the flag's default is unboxed.
            Long l = (Long) this.mPreferences.getAliceFlagValue(experimentFlag);
            return l == null ? ((Long) experimentFlag.mDefaultValue).longValue() : l.longValue();
        }
    }

    @Override // com.yandex.alicekit.core.experiments.ExperimentConfig
    public final String getStringValue(ExperimentFlag experimentFlag) {
        // The favicon template comes from ALICE_READER only when that feature is on and its param
        // is non-empty. For example, an empty param falls through to the stored value or the
        // default.
        if (AliceFlags.FAVICON_URL_TEMPLATE.equals(experimentFlag)) {
            Feature feature = Features.ALICE_READER;
            if (feature.isEnabled()) {
                String stringParam = feature.isEnabled() ? feature.getStringParam("favicon_host_template") : "";
                if (!stringParam.isEmpty()) {
                    return stringParam;
                }
            }
        }
        // VINS_EXPERIMENTS always returns the "experiments" param of SEARCHAPP_VINS_EXPERIMENTS,
        // with "" passed as the fallback, and never reads preferences.
        if (AliceCommonFlags.VINS_EXPERIMENTS.equals(experimentFlag)) {
            SectionsFeature sectionsFeature = Features.SEARCHAPP_VINS_EXPERIMENTS;
            sectionsFeature.getClass();
            return ConfigCore.getParam_ErsxzFM(sectionsFeature, "experiments", "");
        }
        // Any other string flag uses the stored value, or the flag's default when none is stored.
        String str = (String) this.mPreferences.getAliceFlagValue(experimentFlag);
        return str != null ? str : (String) experimentFlag.mDefaultValue;
    }
}
