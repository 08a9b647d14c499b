/*
 * Answers Alice experiment-flag queries from the browser's own feature config, overriding selected
 * flags and passing every other flag to the wrapped product config. Each getter matches the flag
 * against a fixed set in a when. Matched flags read Features switches or ConfigCore params with a
 * false, 0 or "" default. Unmatched ones go to productExperimentConfig. getEnumValue always
 * delegates, and getFloatValue reads the symbols_per_second param under ALICE_V2.
 */
package com.yandex.browser.lib.alice

import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.experiments.Alice2Flags
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.alicekit.core.experiments.EnumFlag
import com.yandex.alicekit.core.experiments.ExperimentFlag
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features

import ru.yandex.searchplugin.dialog.AliceExperimentConfigImpl

class ExperimentConfigImpl constructor(productExperimentConfig: AliceExperimentConfigImpl)
    : ExperimentConfig() {

    /**
     * Holds the constructor argument typed as ProductExperimentConfig; it is the fallback for
     * every flag the getters below do not match.
     */
    val productExperimentConfig: ProductExperimentConfig = productExperimentConfig

    /**
     * Most flags return their value straight from the when. The Quark gates instead return false
     * when a param is off and otherwise fall out of the when to the final return true.
     */
    override fun getBooleanValue(flag: ExperimentFlag<Boolean>): Boolean {
        when (flag) {
            AliceFlags.SWITCH_AUDIO_STREAM_TYPE_ENABLED -> return Features.ALICE_SWITCH_AUDIO_STREAM_TYPE.isEnabled()
            Alice2Flags.HIDE_ALICE_CLOUD -> return ConfigCore.getParam(Features.ALICE_V2, "hide_alice_cloud", false)
            AliceFlags.ALICE_PRO_PROMO_SUPPORTED -> return ConfigCore.getParam(Features.ALICE_PRO, "support_alice_pro_promo", false)
            AliceFlags.ALICE_PRO -> return Features.ALICE_PRO.isEnabled()
            AliceFlags.ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE -> return ConfigCore.getParam(Features.ALICE_V2_PAYWALL, "dynamic_dialog_model_type", false)
            AliceFlags.SHOW_ALICE_PRO_QUOTA_BANNER -> return ConfigCore.getParam(Features.ALICE_V2_PAYWALL, "show_alice_pro_quota_banner", false)
            AliceFlags.ALICE_V2_TRIAL_REQUESTS -> return ConfigCore.getParam(Features.ALICE_V2_PAYWALL, "trial_requests", false)
            AliceFlags.ALICE_V2_TRIAL_REQUESTS_UI -> return ConfigCore.getParam(Features.ALICE_V2_PAYWALL, "trial_requests_ui", false)
            AliceFlags.ALICE_V2_DIV_PAYWALL -> return ConfigCore.getParam(Features.ALICE_V2_PAYWALL, "div_paywall", false)
            AliceFlags.ALICE_V2_HIDE_ANSWER_REACTIONS -> return ConfigCore.getParam(Features.ALICE_V2_PAYWALL, "hide_answer_reactions", false)
            // Falling through to return true means QUARK reports true exactly when Features.QUARK
            // is enabled.
            AliceQuarkFlags.QUARK -> {
                if (!Features.QUARK.isEnabled()) {
                    return false
                }
            }
            // Reads only its own QUARK param and does not also require Features.QUARK.isEnabled();
            // the same holds for the recognizer, spotter and quarkenstein branches.
            AliceQuarkFlags.QUARK_SPEECHMODE -> {
                if (!ConfigCore.getParam(Features.QUARK, "speech_mode", false)) {
                    return false
                }
            }
            AliceQuarkFlags.QUARK_RECOGNIZER -> {
                if (!ConfigCore.getParam(Features.QUARK, "quark_recognizer", false)) {
                    return false
                }
            }
            AliceQuarkFlags.QUARK_SPOTTER -> {
                if (!ConfigCore.getParam(Features.QUARK, "quark_spotter", false)) {
                    return false
                }
            }
            // Unlike the neighbouring Quark flags, notes returns its param directly instead of
            // falling through.
            AliceQuarkFlags.QUARK_NOTES -> return ConfigCore.getParam(Features.QUARK, "quark_notes", false)
            AliceQuarkFlags.QUARKENSTEIN -> {
                if (!ConfigCore.getParam(Features.QUARK, "quarkenstein", false)) {
                    return false
                }
            }
            // True only when both quarkenstein_unified_init and quarkenstein are true: for
            // example, unified_init true with quarkenstein false returns false.
            AliceQuarkFlags.QUARKENSTEIN_UNIFIED_INIT -> {
                if (!ConfigCore.getParam(Features.QUARK, "quarkenstein_unified_init", false)
                    || !ConfigCore.getParam(Features.QUARK, "quarkenstein", false)
                ) {
                    return false
                }
            }
            AliceFlags.SHOW_HISTORY_ERRORS -> return ConfigCore.getParam(Features.ALICE_HISTORY_ERRORS, "show_in_history", false)
            // Three cloud flags share one switch, and each reports whether CORAL_ALICE is enabled.
            AliceFlags.CLOUD_2_HIDE_SUGGESTS, AliceFlags.CLOUD_2_REDUCE_TEASER_HEIGHT, AliceFlags.CLOUD_2_TINT_SILENT_MODE_BUTTON -> return Features.CORAL_ALICE.isEnabled()
            AliceFlags.CLOUD_2_LOWER_TITLE_OKNYX -> return Features.CORAL_ALICE.isEnabled()
            AliceFlags.FORCE_REMINDERS_IN_CLOUD -> return ConfigCore.getParam(Features.CORAL_ALICE, "show_reminders_in_cloud", false)
            AliceFlags.IOSDK_PROTO_API -> return Features.IOSDK_PROTO_API.isEnabled()
            else -> return productExperimentConfig.getBooleanValue(flag)
        }
        // Reached only from the Quark gate branches whose checks all passed; every other branch
        // returns inside the when.
        return true
    }

    override fun getEnumValue(flag: EnumFlag<out kotlin.Enum<*>>): kotlin.Enum<*> {
        return productExperimentConfig.getEnumValue(flag)
    }

    override fun getFloatValue(): kotlin.Float {
        val flag = Alice2Flags.STREAMING_RESPONSE_SYMBOLS_PER_SECOND
        if (flag == flag) {
            return Features.ALICE_V2.getDoubleParamUnchecked("symbols_per_second").toFloat()
        }
        return productExperimentConfig.getFloatValue()
    }

    /**
     * Timeouts come from ConfigCore int params with 0 as the default, widened to Long; the
     * reminders cap uses 100 when its feature is disabled; other flags delegate.
     */
    override fun getLongValue(flag: ExperimentFlag<kotlin.Long>): kotlin.Long {
        when (flag) {
            AliceFlags.ALICE_TIMEOUTS -> return ConfigCore.getParam(Features.ALICE_NETWORK_CONFIGURATION, "timeout", 0).toLong()
            AliceFlags.ALICE_PRO_REQUESTS_TIMEOUTS -> return ConfigCore.getParam(Features.ALICE_PRO, "requests_timeouts", 0).toLong()
            // For example, a disabled ALICE_REMINDERS_FEATURE gives 100L, while an enabled one
            // gives whatever max_device_state_reminders_count holds, read unchecked as Int.
            AliceFlags.MAX_DEVICE_STATE_REMINDERS_COUNT -> {
                val feature = Features.ALICE_REMINDERS_FEATURE
                return (if (feature.isEnabled) feature.getIntParamUnchecked(
                    "max_device_state_reminders_count"
                ) else 100).toLong()
            }
            else -> return productExperimentConfig.getLongValue(flag)
        }
    }

    /**
     * Returns a non-null String although the flag type allows null. Handled flags default to "" in
     * ConfigCore or when contacts sync is disabled, and others come from productExperimentConfig.
     */
    override fun getStringValue(flag: ExperimentFlag<kotlin.String?>): kotlin.String {
        when (flag) {
            Alice2Flags.SUPPORTED_FEATURES -> return ConfigCore.getParam(Features.ALICE_V2, "supported_features", "")
            Alice2Flags.ALICE_V2_SERVER_TESTIDS -> return ConfigCore.getParam(Features.ALICE_V2, "testids", "")
            Alice2Flags.SETTINGS_URL -> return ConfigCore.getParam(Features.ALICE_V2, "settings_url", "")
            Alice2Flags.HISTORY_URL -> return ConfigCore.getParam(Features.ALICE_HISTORY, "history_url", "")
            Alice2Flags.ALICE_PRO_BUY_URL -> return ConfigCore.getParam(Features.ALICE_V2, "alice_pro_buy_url", "")
            AliceFlags.ALICE_PRO_API_URL -> return ConfigCore.getParam(Features.ALICE_PRO, "alice_pro_api_url", "")
            Alice2Flags.PRO_MODEL_NAME -> return ConfigCore.getParam(Features.ALICE_PRO_MODEL, "model_name", "")
            // Both contact-sync flags read ALICE_CONTACTS_SYNC params only when that feature is
            // enabled; otherwise "" comes back without reading the param.
            AliceFlags.CONTACT_SYNC_URL -> {
                val feature = Features.ALICE_CONTACTS_SYNC
                return if (feature.isEnabled) feature.getStringParamUnchecked("contacts_sync_url") else ""
            }
            AliceFlags.CONTACT_SYNC_UPLOAD_PATH -> {
                val feature = Features.ALICE_CONTACTS_SYNC
                return if (feature.isEnabled) feature.getStringParamUnchecked("upload_contacts_path") else ""
            }
            else -> return productExperimentConfig.getStringValue(flag)
        }
    }
}
