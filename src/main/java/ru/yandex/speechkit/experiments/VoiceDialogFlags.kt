/*
 * Declares experiment flags that override VoiceDialog settings. Each flag pairs a string key with
 * a default taken from one default-constructed VoiceDialog.Settings, so an experiment that is not
 * set leaves that setting at its built-in value. Each flag is exposed as a public constant, and
 * all of them are also gathered into one array that allFlags returns as a new list. Initialization
 * runs top to bottom inside the object: first the settings instance, then the flags that read it,
 * then the array that refers to the flags.
 */
package ru.yandex.speechkit.experiments

import com.yandex.alicekit.core.experiments.BooleanFlag
import com.yandex.alicekit.core.experiments.ExperimentFlag
import com.yandex.alicekit.core.experiments.FloatFlag
import com.yandex.alicekit.core.experiments.LongFlag
import com.yandex.alicekit.core.experiments.StringFlag
import ru.yandex.speechkit.VoiceDialog

/**
 * As a Kotlin object, its flags are created once, when the object is first accessed, and then
 * shared by every caller in the process.
 */
object VoiceDialogFlags {

    /**
     * The flags use this only to read default values. It must stay declared above every flag,
     * because the object's initializers run in textual order and each flag reads it while the
     * object is initializing.
     */
    private val defaultVoiceDialogSettings = VoiceDialog.Settings()

    @JvmField
    val VD_ACTIVATION_PS_LOGGING_LENGTH_BEFORE_TRIGGER_MS =

            LongFlag("activationSpotterLoggingLengthBeforeTrigger",
                    defaultVoiceDialogSettings.psActivationLoggingLengthBeforeTriggerMs)

    @JvmField
    val VD_ACTIVATION_PS_LOGGING_LENGTH_AFTER_TRIGGER_MS =

            LongFlag("activationSpotterLoggingLengthAfterTrigger",
                    defaultVoiceDialogSettings.psActivationLoggingLengthAfterTriggerMs)

    @JvmField
    val VD_INTERRUPTION_PS_LOGGING_LENGTH_BEFORE_TRIGGER_MS =

            LongFlag("interruptionSpotterLoggingLengthBeforeTrigger",
                    defaultVoiceDialogSettings.psInterruptionLoggingLengthBeforeTriggerMs)

    @JvmField
    val VD_INTERRUPTION_PS_LOGGING_LENGTH_AFTER_TRIGGER_MS =

            LongFlag("interruptionSpotterLoggingLengthAfterTrigger",
                    defaultVoiceDialogSettings.psInterruptionLoggingLengthAfterTriggerMs)

    @JvmField
    val VD_ADDITIONAL_PS_LOGGING_LENGTH_BEFORE_TRIGGER_MS =

            LongFlag("additionalSpotterLoggingLengthBeforeTrigger",
                    defaultVoiceDialogSettings.psAdditionalLoggingLengthBeforeTriggerMs)

    @JvmField
    val VD_ADDITIONAL_PS_LOGGING_LENGTH_AFTER_TRIGGER_MS =

            LongFlag("additionalSpotterLoggingLengthAfterTrigger",
                    defaultVoiceDialogSettings.psAdditionalLoggingLengthAfterTriggerMs)

    /**
     * The speaker default is passed through .value, so the StringFlag holds the raw value instead
     * of the settings' own speaker type.
     */
    @JvmField
    val VD_TTS_SPEAKER =

            StringFlag("ttsSpeaker",
                    defaultVoiceDialogSettings.ttsSpeaker.value)

    /**
     * The speed is used as it is, because the settings field already fits a FloatFlag.
     */
    @JvmField
    val VD_TTS_SPEED =

            FloatFlag("ttsSpeed", defaultVoiceDialogSettings.ttsSpeed)

    /**
     * Like the speaker, the emotion is stored as its .value, so the StringFlag holds the raw
     * value.
     */
    @JvmField
    val VD_TTS_EMOTION =

            StringFlag("ttsEmotion",
                    defaultVoiceDialogSettings.ttsEmotion.value)

    @JvmField
    val VD_UNI_PROXY_URL =

            StringFlag("uniProxyUrl",
                    defaultVoiceDialogSettings.uniProxyUrl)

    /**
     * Network and request timeouts in milliseconds. Each flag key leaves out the Ms suffix that
     * both the constant name and the settings field carry; for example, connectionTimeoutMs is
     * stored under the key connectionTimeout.
     */
    @JvmField
    val VD_CONNECTION_TIMEOUT_MS =

            LongFlag("connectionTimeout",
                    defaultVoiceDialogSettings.connectionTimeoutMs)

    @JvmField
    val VD_SOCKET_CONNECTION_TIMEOUT_MS =

            LongFlag("socketConnectionTimeout",
                    defaultVoiceDialogSettings.socketConnectionTimeoutMs)

    @JvmField
    val VD_VINS_REQUEST_TIMEOUT_MS =

            LongFlag("vinsRequestTimeout",
                    defaultVoiceDialogSettings.vinsRequestTimeoutMs)

    @JvmField
    val VD_KEEP_ALIVE_TIMEOUT_MS =

            LongFlag("keepAliveTimeout",
                    defaultVoiceDialogSettings.keepAliveTimeoutMs)

    @JvmField
    val VD_SYNTHESIS_CHUNK_TIMEOUT_MS =

            LongFlag("synthesisChunkTimeout",
                    defaultVoiceDialogSettings.synthesisChunkTimeoutMs)

    /**
     * The three recognizer timeouts use the same naming rule: the key drops the Ms suffix, and the
     * default is read straight from the settings.
     */
    @JvmField
    val VD_RECOGNIZER_STARTING_SILENCE_TIMEOUT_MS =

            LongFlag("recognizerStartingSilenceTimeout",
                    defaultVoiceDialogSettings.recognizerStartingSilenceTimeoutMs)

    @JvmField
    val VD_RECOGNIZER_WAIT_FOR_RESULT_TIMEOUT_MS =

            LongFlag("recognizerWaitForResultTimeout",
                    defaultVoiceDialogSettings.recognizerWaitForResultTimeoutMs)

    @JvmField
    val VD_RECOGNIZER_WAIT_AFTER_FIRST_UTTERANCE_TIMEOUT_MS =

            LongFlag("recognizerWaitAfterFirstUtteranceTimeout",
                    defaultVoiceDialogSettings.recognizerWaitAfterFirstUtteranceTimeoutMs)

    /**
     * Boolean settings are read through their is-prefixed Java getters, but the flag keys leave
     * the is prefix out; for example, isRecognizerPackSoundBuffer is stored under the key
     * recognizerPackSoundBuffer.
     */
    @JvmField
    val VD_RECOGNIZER_PACK_SOUND_BUFFER =

            BooleanFlag("recognizerPackSoundBuffer",
                    defaultVoiceDialogSettings.isRecognizerPackSoundBuffer)

    @JvmField
    val VD_RECOGNIZE_MUSIC_ONLY =

            BooleanFlag("recognizeMusicOnly",
                    defaultVoiceDialogSettings.isRecognizeMusicOnly)

    @JvmField
    val VD_DISABLE_ANTIMAT =

            BooleanFlag("disableAntimat",
                    defaultVoiceDialogSettings.isDisableAntimat)

    /**
     * The mode's value is widened with toLong() because it is stored in a LongFlag; for example, a
     * mode value of 2 is stored as 2L.
     */
    @JvmField
    val VD_AUDIO_PROCESSING_MODE =

            LongFlag("audioProcessingMode",
                    defaultVoiceDialogSettings.audioProcessingMode.value.toLong())

    @JvmField
    val VD_ENABLE_CAPITALIZATION =

            BooleanFlag("enableCapitalization",
                    defaultVoiceDialogSettings.isEnableCapitalization)

    @JvmField
    val VD_ENABLE_PUNCTUATION =

            BooleanFlag("enablePunctuation",
                    defaultVoiceDialogSettings.isEnablePunctuation)

    @JvmField
    val VD_ENABLE_MANUAL_PUNCTUATION =

            BooleanFlag("enableManualPunctuation",
                    defaultVoiceDialogSettings.isEnableManualPunctuation)

    @JvmField
    val VD_RESET_STARTING_SILENCE_TIMEOUT_ON_LOCAL_VAD =

            BooleanFlag("resetStartingSilenceTimeoutOnLocalVad",
                    defaultVoiceDialogSettings.isResetStartingSilenceTimeoutOnLocalVad)

    /**
     * The recording timeout follows the same rule: the key leaves out Ms, and the default comes
     * from recordingTimeoutMs.
     */
    @JvmField
    val VD_RECORDING_TIMEOUT_MS =

            LongFlag("recordingTimeout",
                    defaultVoiceDialogSettings.recordingTimeoutMs)

    /**
     * Ping interval in milliseconds, with its default read from the settings.
     */
    @JvmField
    val VD_PING_INTERVAL_MS =
            LongFlag("pingInterval",
                    defaultVoiceDialogSettings.pingIntervalMs)

    /**
     * This flag reads pongTimeoutMs, stored under the key pongTimeout.
     */
    @JvmField
    val VD_PONG_INTERVAL_MS =
            LongFlag("pongTimeout",
                    defaultVoiceDialogSettings.pongTimeoutMs)

    @JvmField
    val VD_VAD_ENABLED =
            BooleanFlag("vadEnabled",
                    defaultVoiceDialogSettings.isVadEnabled)

    @JvmField
    val VD_USE_ONLINE_SPOTTER_VALIDATION =
            BooleanFlag("useOnlineSpotterValidation",
                    defaultVoiceDialogSettings.isPsUseOnlineValidation)

    /**
     * The StringFlag default is whatever synchronizeStatePayload holds in a freshly constructed
     * Settings.
     */
    @JvmField
    val VD_SYNCHRONIZED_STATE_PAYLOAD =
            StringFlag("synchronizeStatePayload",
                    defaultVoiceDialogSettings.synchronizeStatePayload)

    /**
     * Both the queue capacity and the microphone check below are LongFlags in milliseconds, and
     * both take their defaults from the settings.
     */
    @JvmField
    val VD_INTERNAL_SOUND_QUEUE_CAPACITY_MS =
            LongFlag("internalSoundQueueCapacity",
                    defaultVoiceDialogSettings.internalSoundQueueCapacityMs)

    @JvmField
    val VD_MICROPHONE_AVAILABILITY_CHECK_TIMEOUT_MS =
            LongFlag("microphoneAvailabilityCheckTimeout",
                    defaultVoiceDialogSettings.microphoneAvailabilityCheckTimeoutMs)

    /**
     * This is the only flag whose default is a literal, true, rather than a value read from
     * defaultVoiceDialogSettings.
     */
    @JvmField
    val VD_USE_WEBSOCKET_TRUST_MANAGER =
            BooleanFlag("useWebSocketTrustManager", true)

    @JvmField
    val VD_REQUEST_STAT_ACK_TIMEOUT_MS =
            LongFlag("requestStatAckTimeout",
                    defaultVoiceDialogSettings.requestStatAckTimeoutMs)

    /**
     * Holds all 36 flags declared above, in the order they are declared. It must come after them,
     * since it reads each field while the object initializes. A newly added flag also has to be
     * appended here, or allFlags will not return it. The element type ExperimentFlag<*> lets Long,
     * String, Float and Boolean flags share one array.
     */
    private val EXPERIMENT_FLAGS = arrayOf<ExperimentFlag<*>>(
            VD_ACTIVATION_PS_LOGGING_LENGTH_BEFORE_TRIGGER_MS,
            VD_ACTIVATION_PS_LOGGING_LENGTH_AFTER_TRIGGER_MS,
            VD_INTERRUPTION_PS_LOGGING_LENGTH_BEFORE_TRIGGER_MS,
            VD_INTERRUPTION_PS_LOGGING_LENGTH_AFTER_TRIGGER_MS,
            VD_ADDITIONAL_PS_LOGGING_LENGTH_BEFORE_TRIGGER_MS,
            VD_ADDITIONAL_PS_LOGGING_LENGTH_AFTER_TRIGGER_MS,
            VD_TTS_SPEAKER,
            VD_TTS_SPEED,
            VD_TTS_EMOTION,
            VD_UNI_PROXY_URL,
            VD_CONNECTION_TIMEOUT_MS,
            VD_SOCKET_CONNECTION_TIMEOUT_MS,
            VD_VINS_REQUEST_TIMEOUT_MS,
            VD_KEEP_ALIVE_TIMEOUT_MS,
            VD_SYNTHESIS_CHUNK_TIMEOUT_MS,
            VD_RECOGNIZER_STARTING_SILENCE_TIMEOUT_MS,
            VD_RECOGNIZER_WAIT_FOR_RESULT_TIMEOUT_MS,
            VD_RECOGNIZER_WAIT_AFTER_FIRST_UTTERANCE_TIMEOUT_MS,
            VD_RECOGNIZER_PACK_SOUND_BUFFER,
            VD_RECOGNIZE_MUSIC_ONLY,
            VD_DISABLE_ANTIMAT,
            VD_AUDIO_PROCESSING_MODE,
            VD_ENABLE_CAPITALIZATION,
            VD_ENABLE_PUNCTUATION,
            VD_ENABLE_MANUAL_PUNCTUATION,
            VD_RESET_STARTING_SILENCE_TIMEOUT_ON_LOCAL_VAD,
            VD_RECORDING_TIMEOUT_MS,
            VD_PING_INTERVAL_MS,
            VD_PONG_INTERVAL_MS,
            VD_VAD_ENABLED,
            VD_USE_ONLINE_SPOTTER_VALIDATION,
            VD_SYNCHRONIZED_STATE_PAYLOAD,
            VD_INTERNAL_SOUND_QUEUE_CAPACITY_MS,
            VD_MICROPHONE_AVAILABILITY_CHECK_TIMEOUT_MS,
            VD_USE_WEBSOCKET_TRUST_MANAGER,
            VD_REQUEST_STAT_ACK_TIMEOUT_MS
    )

    // Returns a copy so callers cannot modify the internal array.
    @JvmStatic
    val allFlags: Collection<ExperimentFlag<*>>
        get() = EXPERIMENT_FLAGS.copyOf().asList()

}
