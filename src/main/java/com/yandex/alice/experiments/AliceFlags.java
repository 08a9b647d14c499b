/*
 * Declares the assistant's experiment flags. Each static field wraps a key string and a typed
 * default (boolean, long, string or enum). ALL_FLAGS collects every one of them in declaration
 * order as a fixed-size list. Three flags are private, so within this class ALL_FLAGS is the only
 * public route to them. Field names often differ from their keys, for example MUSIC_ENABLED is
 * stored under aliceMusicEnabled, so lookups must use the key string.
 */
package com.yandex.alice.experiments;

import com.yandex.alice.ads.AdType;
import com.yandex.alicekit.core.experiments.BooleanFlag;
import com.yandex.alicekit.core.experiments.EnumFlag;
import com.yandex.alicekit.core.experiments.LongFlag;
import com.yandex.alicekit.core.experiments.StringFlag;

import java.util.Arrays;
import java.util.List;

public abstract class AliceFlags {
    public static final LongFlag ALICE_TIMEOUTS = new LongFlag("alice_timeouts", 7L);
    /**
     * Time in ms after the end of which the session should end.
     */
    public static final LongFlag SESSION_TIMEOUT = new LongFlag("dialog_session_length", 10 * 60 * 1000L);
    /**
     * One of five flags that default to true. The others are earlyDirectivesEnabled,
     * POSTPONE_ALARM_DIRECTIVE_RESULT, KEEP_KEYBOARD_BETWEEN_RESTARTS and
     * ALICE_V2_HIDE_ANSWER_REACTIONS.
     */
    public static final BooleanFlag IMAGE_RECOGNIZER_ENABLED = new BooleanFlag("aliceIsImageRecognizerEnabled", Boolean.TRUE);
    public static final StringFlag SKILL_STORE_URL = new StringFlag("aliceSkillStore", "https://dialogs.yandex.ru/store");
    public static final StringFlag ONBOARDING_URL = new StringFlag("onboardingUrl", "https://dialogs.yandex.ru/store/essentials");
    public static final StringFlag ALICE_V2_FEEDBACK_URL = new StringFlag("alice2FeedbackUrl", "https://forms.yandex.ru/surveys/6040");
    public static final StringFlag ALICE_V2_HELP_URL = new StringFlag("alice2HelpUrl", "https://yandex.ru/support/m-yandex/alice/about.html");
    public static final BooleanFlag MUSIC_ENABLED = new BooleanFlag("aliceMusicEnabled", Boolean.FALSE);
    public static final BooleanFlag DEEPLINKS_IN_FAB_ENABLED = new BooleanFlag("deeplinksInFabEnabled", Boolean.FALSE);
    /**
     * Private, like earlyDirectivesEnabled and markdownImagesSupport. No accessor for these three
     * is declared in this class, so outside it they appear only as entries of ALL_FLAGS.
     */
    private static final BooleanFlag interruptionPhraseSpotterEnabled = new BooleanFlag("interruptionPhraseSpotterEnabled", Boolean.FALSE);
    /**
     * The class argument names the enum the value belongs to. AudioFocusMode declares DISABLED,
     * EXCLUSIVE and MAY_DUCK, and EXCLUSIVE is the default here.
     */
    public static final EnumFlag AUDIO_FOCUS_MODE = new EnumFlag("audioFocusMode", AudioFocusMode.class, AudioFocusMode.EXCLUSIVE);
    private static final BooleanFlag earlyDirectivesEnabled = new BooleanFlag("earlyDirectivesEnabled", Boolean.TRUE);
    public static final BooleanFlag SWITCH_AUDIO_STREAM_TYPE_ENABLED = new BooleanFlag("switchAudioStreamTypeEnabled", Boolean.FALSE);
    public static final StringFlag SCREENSHOT_PROMO_URL = new StringFlag("screenshot_promo_url", "alice.yandex.ru");
    public static final BooleanFlag POSTPONE_ALARM_DIRECTIVE_RESULT = new BooleanFlag("postponeAlarmDirectiveResult", Boolean.TRUE);
    /**
     * 2750 ms is 2.75 seconds.
     */
    public static final LongFlag DEFAULT_VOICE_RESPONSE_AUTOACTION_DELAY_MS = new LongFlag("defaultVoiceResponseAutoactionDelay", 2750L);
    public static final BooleanFlag ADS_IN_SKILLS_ENABLED = new BooleanFlag("adsInSkillsEnabled", Boolean.FALSE);
    /**
     * An enum flag over AdType with RANDOM as the default. It sits between the other two
     * adsInSkills flags.
     */
    public static final EnumFlag ADS_IN_SKILLS_TYPE = new EnumFlag("adsInSkillsType", AdType.class, AdType.RANDOM);
    public static final LongFlag ADS_IN_SKILLS_INCOMING_ASSISTANT_ITEMS_TO_SHOW = new LongFlag("adsInSkillsIncomingAssistantItemsToShow", 3L);
    public static final BooleanFlag BLUETOOTH_ENABLED = new BooleanFlag("aliceBluetoothEnabled", Boolean.FALSE);
    /**
     * The default template holds a single %s placeholder.
     */
    public static final StringFlag FAVICON_URL_TEMPLATE = new StringFlag("faviconUrlTemplate", "https://favicon.yandex.net/favicon/v2/%s?size=120&stub=1");
    public static final BooleanFlag CONTACT_SYNC_ENABLED = new BooleanFlag("contactSyncEnabled", Boolean.FALSE);
    public static final StringFlag CONTACT_SYNC_URL = new StringFlag("contactSyncUrl", "");
    public static final StringFlag CONTACT_SYNC_UPLOAD_PATH = new StringFlag("contactSyncUploadPath", "");
    /**
     * 24 * 60 * 60 = 86,400 seconds, which is one day. The unit is named in the key.
     */
    public static final LongFlag CONTACT_SYNC_INTERVAL_IN_SECONDS = new LongFlag("contactSyncIntervalInSeconds", 24 * 60 * 60L);
    /**
     * The key gives the unit as ms, so 5000 is five seconds.
     */
    public static final LongFlag CONTACT_SYNC_UPLOAD_RETRY_DELAY_MS = new LongFlag("contactSyncUploadRetryDelayMs", 5000L);
    public static final LongFlag CONTACT_SYNC_UPLOAD_RETRY_COUNT = new LongFlag("contactSyncUploadRetryCount", 5L);
    public static final LongFlag CONTACT_SYNC_FORCE_UPLOAD_NUMBER = new LongFlag("contactSyncForceUploadNumber", 1L);
    /**
     * Reminder sync is off by default, and the next flag caps device-state reminders at 100.
     */
    public static final BooleanFlag REMINDERS_SYNC = new BooleanFlag("remindersSync", Boolean.FALSE);
    public static final LongFlag MAX_DEVICE_STATE_REMINDERS_COUNT = new LongFlag("maxDeviceStateRemindersCount", 100L);
    public static final BooleanFlag START_RECOGNITION_ON_SPEECH_CANCELED = new BooleanFlag("startRecognitionOnSpeechCanceled", Boolean.FALSE);
    public static final BooleanFlag USE_IOSDK_AUDIO_RECORD_POSITION_UPDATER = new BooleanFlag("useIOSdkAudioRecordPositionUpdater", Boolean.FALSE);
    /**
     * SPIRIT_OKNYX, CUSTOM_OKNYX_LIFECYCLE and SOUNDLESS_OKNYX are separate switches that default
     * to false. Of the three, only SOUNDLESS_OKNYX uses a snake_case key.
     */
    public static final BooleanFlag SPIRIT_OKNYX = new BooleanFlag("spiritOknyx", Boolean.FALSE);
    public static final BooleanFlag CUSTOM_OKNYX_LIFECYCLE = new BooleanFlag("customOknyxLifecycle", Boolean.FALSE);
    public static final BooleanFlag KEEP_KEYBOARD_BETWEEN_RESTARTS = new BooleanFlag("keepKeyboardBetweenRestarts", Boolean.TRUE);
    public static final BooleanFlag MULTILINE_INPUT = new BooleanFlag("multilineInput", Boolean.FALSE);
    public static final BooleanFlag SOUNDLESS_OKNYX = new BooleanFlag("soundless_oknyx", Boolean.FALSE);
    /**
     * Input line limits depend on orientation: 9 lines in portrait against 1 in landscape, stored
     * under portraitMaxLines and landMaxLines.
     */
    public static final LongFlag PORTRAIT_MAX_INPUT_LINES = new LongFlag("portraitMaxLines", 9L);
    public static final LongFlag LANDSCAPE_MAX_INPUT_LINES = new LongFlag("landMaxLines", 1L);
    private static final BooleanFlag markdownImagesSupport = new BooleanFlag("markdownImagesSupport", Boolean.FALSE);
    public static final BooleanFlag ALICE_PRO_PROMO_SUPPORTED = new BooleanFlag("support_alice_pro_promo", Boolean.FALSE);
    public static final StringFlag ALICE_PRO_API_URL = new StringFlag("alice_pro_api_url", "https://rpc.alice.yandex.ru/get_alice_state");
    /**
     * 24 * 60 * 60 * 1000L = 86,400,000. The key names no unit, though multiplying a day in
     * seconds by 1000 gives a day in milliseconds.
     */
    public static final LongFlag ALICE_PRO_REQUESTS_TIMEOUTS = new LongFlag("alice_pro_requests_timeouts", 24 * 60 * 60 * 1000L);
    public static final BooleanFlag ALICE_PRO = new BooleanFlag("alice_pro", Boolean.FALSE);
    public static final BooleanFlag SHOW_ALICE_PRO_QUOTA_BANNER = new BooleanFlag("show_alice_pro_quota_banner", Boolean.FALSE);
    public static final BooleanFlag ALICE_V2_TRIAL_REQUESTS = new BooleanFlag("alice_v2_trial_requests", Boolean.FALSE);
    public static final BooleanFlag ALICE_V2_TRIAL_REQUESTS_UI = new BooleanFlag("alice_v2_trial_requests_ui", Boolean.FALSE);
    public static final BooleanFlag ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE = new BooleanFlag("alice_v2_dynamic_dialog_model_type", Boolean.FALSE);
    public static final BooleanFlag ALICE_V2_DIV_PAYWALL = new BooleanFlag("alice_v2_div_paywall", Boolean.FALSE);
    /**
     * Defaults to true, unlike the other ALICE_V2 flags around it.
     */
    public static final BooleanFlag ALICE_V2_HIDE_ANSWER_REACTIONS = new BooleanFlag("alice_v2_hide_answer_reactions", Boolean.TRUE);
    public static final BooleanFlag REPORT_IOSDK_LIFECYCLE = new BooleanFlag("reportIOSdkLifecycle", Boolean.FALSE);
    public static final BooleanFlag IOSDK_CHECK_CONTENT = new BooleanFlag("ioSdkCheckContent", Boolean.FALSE);
    public static final BooleanFlag SHOW_HISTORY_ERRORS = new BooleanFlag("showHistoryErrors", Boolean.FALSE);
    /**
     * Its value type, CoralAliceDecoration, is what Alice2Flags.toOknyxDecoration takes. The
     * default DEFAULT maps there to the shared Default decoration.
     */
    public static final EnumFlag CORAL = new EnumFlag("coralAlice", CoralAliceDecoration.class, CoralAliceDecoration.DEFAULT);
    /**
     * The CLOUD_2 fields use keys that start with cloud, not cloud2. EXTEND_SHORT_CLOUD below is
     * stored under expandShortCloud.
     */
    public static final BooleanFlag CLOUD_2_HIDE_SUGGESTS = new BooleanFlag("cloudHideSuggests", Boolean.FALSE);
    public static final BooleanFlag CLOUD_2_TINT_SILENT_MODE_BUTTON = new BooleanFlag("cloudTintSilentModeButton", Boolean.FALSE);
    public static final BooleanFlag CLOUD_2_REDUCE_TEASER_HEIGHT = new BooleanFlag("cloudReduceTeaserHeight", Boolean.FALSE);
    public static final BooleanFlag CLOUD_2_LOWER_TITLE_OKNYX = new BooleanFlag("cloudLowerTitleOknyx", Boolean.FALSE);
    /**
     * Stored under remindersInCloud, without the word force.
     */
    public static final BooleanFlag FORCE_REMINDERS_IN_CLOUD = new BooleanFlag("remindersInCloud", Boolean.FALSE);
    public static final BooleanFlag SHORT_CLOUD = new BooleanFlag("shortCloud", Boolean.FALSE);
    public static final BooleanFlag EXTEND_SHORT_CLOUD = new BooleanFlag("expandShortCloud", Boolean.FALSE);
    public static final BooleanFlag IOSDK_PROTO_API = new BooleanFlag("iosdkProtoApi", Boolean.FALSE);
    /**
     * Static fields initialise top to bottom. A flag declared below this line would still be null
     * when asList reads it, and the list would hold null. Arrays.asList returns a fixed-size list,
     * so add or remove throws UnsupportedOperationException. Each new flag needs an entry here as
     * well as its own field.
     */
    public static final List ALL_FLAGS = Arrays.asList(
            ALICE_TIMEOUTS,
            SESSION_TIMEOUT,
            IMAGE_RECOGNIZER_ENABLED,
            SKILL_STORE_URL,
            ONBOARDING_URL,
            ALICE_V2_FEEDBACK_URL,
            ALICE_V2_HELP_URL,
            MUSIC_ENABLED,
            DEEPLINKS_IN_FAB_ENABLED,
            interruptionPhraseSpotterEnabled,
            AUDIO_FOCUS_MODE,
            earlyDirectivesEnabled,
            SWITCH_AUDIO_STREAM_TYPE_ENABLED,
            SCREENSHOT_PROMO_URL,
            POSTPONE_ALARM_DIRECTIVE_RESULT,
            DEFAULT_VOICE_RESPONSE_AUTOACTION_DELAY_MS,
            ADS_IN_SKILLS_ENABLED,
            ADS_IN_SKILLS_TYPE,
            ADS_IN_SKILLS_INCOMING_ASSISTANT_ITEMS_TO_SHOW,
            BLUETOOTH_ENABLED,
            FAVICON_URL_TEMPLATE,
            CONTACT_SYNC_ENABLED,
            CONTACT_SYNC_URL,
            CONTACT_SYNC_UPLOAD_PATH,
            CONTACT_SYNC_INTERVAL_IN_SECONDS,
            CONTACT_SYNC_UPLOAD_RETRY_DELAY_MS,
            CONTACT_SYNC_UPLOAD_RETRY_COUNT,
            CONTACT_SYNC_FORCE_UPLOAD_NUMBER,
            REMINDERS_SYNC,
            MAX_DEVICE_STATE_REMINDERS_COUNT,
            START_RECOGNITION_ON_SPEECH_CANCELED,
            USE_IOSDK_AUDIO_RECORD_POSITION_UPDATER,
            SPIRIT_OKNYX,
            CUSTOM_OKNYX_LIFECYCLE,
            KEEP_KEYBOARD_BETWEEN_RESTARTS,
            MULTILINE_INPUT,
            SOUNDLESS_OKNYX,
            PORTRAIT_MAX_INPUT_LINES,
            LANDSCAPE_MAX_INPUT_LINES,
            markdownImagesSupport,
            ALICE_PRO_PROMO_SUPPORTED,
            ALICE_PRO_API_URL,
            ALICE_PRO_REQUESTS_TIMEOUTS,
            ALICE_PRO,
            SHOW_ALICE_PRO_QUOTA_BANNER,
            ALICE_V2_TRIAL_REQUESTS,
            ALICE_V2_TRIAL_REQUESTS_UI,
            ALICE_V2_DYNAMIC_DIALOG_MODEL_TYPE,
            ALICE_V2_DIV_PAYWALL,
            ALICE_V2_HIDE_ANSWER_REACTIONS,
            REPORT_IOSDK_LIFECYCLE,
            IOSDK_CHECK_CONTENT,
            SHOW_HISTORY_ERRORS,
            CORAL,
            CLOUD_2_HIDE_SUGGESTS,
            CLOUD_2_TINT_SILENT_MODE_BUTTON,
            CLOUD_2_REDUCE_TEASER_HEIGHT,
            CLOUD_2_LOWER_TITLE_OKNYX,
            FORCE_REMINDERS_IN_CLOUD,
            SHORT_CLOUD,
            EXTEND_SHORT_CLOUD,
            IOSDK_PROTO_API
    );
}
