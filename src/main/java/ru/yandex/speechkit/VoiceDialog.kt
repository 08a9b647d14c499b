/*
 * Declares a voice-dialog API in which each constructor, method and property getter of
 * VoiceDialog, PlayEarcons and Builder ends by throwing UnsupportedOperationException with one
 * fixed message, so none of them returns normally. The intended path would start with a Builder,
 * configured through chained setters that each return Builder, then go to build() and then to the
 * session methods on VoiceDialog. That path stops at the first Builder constructor. Settings is
 * the only nested class whose construction completes; it holds fixed default values and no code
 * here links it to the other classes. Calls need no particular order, since each one fails the
 * same way.
 */
package ru.yandex.speechkit

import android.media.AudioAttributes
import java.util.concurrent.TimeUnit
import com.yandex.alicekit.core.experiments.ExperimentConfig
import ru.yandex.speechkit.internal.UniProxyHeader

// VoiceDialog is unavailable in IoSdk: every member throws UnsupportedOperationException.
class VoiceDialog {
    /**
     * Being private, this constructor can be called only from inside VoiceDialog and its nested
     * classes, such as Builder. It throws before returning, so no constructor call ever yields a
     * VoiceDialog, and the instance members below have no object to run on.
     */
    private constructor() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    @Synchronized
    fun startVoiceInput(jsonPayload: String, playEarcons: VoiceDialog.PlayEarcons?) {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    /**
     * It is deprecated with no ReplaceWith, so callers get a warning but no suggested replacement.
     * Calling it still throws, like its neighbours.
     */
    @Deprecated("")
    @Synchronized
    fun prepare() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    /**
     * stopConnection and startConnection are separate entry points. Each fails on its own, so
     * calling them in either order, or repeatedly, gives the same exception every time.
     */
    @Synchronized
    fun stopConnection() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    @Synchronized
    fun startConnection() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    @Synchronized
    fun stopRecognition() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    /**
     * This overload of startVoiceInput adds a UniProxyHeader before the payload. Both overloads
     * throw the same exception, so choosing one over the other makes no difference at run time.
     */
    @Synchronized
    fun startVoiceInput(header: UniProxyHeader, jsonPayload: String, playEarcons: VoiceDialog.PlayEarcons?) {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    /**
     * It has the same parameter shape as the two-argument startVoiceInput: a JSON payload string
     * plus an optional PlayEarcons. Passing null for playEarcons is allowed by the type, but the
     * call still throws.
     */
    @Synchronized
    fun startMusicInput(jsonPayload: String, playEarcons: VoiceDialog.PlayEarcons?) {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    /**
     * sendEvent takes a header and a payload but no PlayEarcons. Apart from that it behaves
     * exactly like the start methods.
     */
    @Synchronized
    fun sendEvent(header: UniProxyHeader, jsonPayload: String) {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    @Synchronized
    fun startVinsRequest(jsonPayload: String) {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    @Synchronized
    fun startPhraseSpotter() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    /**
     * cancel and destroy are synchronized and throw like every other instance method.
     */
    @Synchronized
    fun cancel() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    @Synchronized
    fun destroy() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    @kotlin.Throws(kotlin.Throwable::class)
    fun finalize() {
        throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    }

    /**
     * Each property from here down has only a getter that throws and no backing field, so reading
     * any of them fails. Their Java accessors behave the same: getX, or the property name itself
     * for names that start with "is".
     */
    val activationPhraseSpotterLoggingEncodingBitrate: Int
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val activationPhraseSpotterLoggingEncodingComplexity: Int
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val activationPhraseSpotterLoggingSoundFormat: SoundFormat
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val activationPhraseSpotterLoggingSoundLengthAfterTriggerMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val activationPhraseSpotterLoggingSoundLengthBeforeTriggerMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val additionalPhraseSpotterLoggingSoundLengthAfterTriggerMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val additionalPhraseSpotterLoggingSoundLengthBeforeTriggerMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val audioPlayer: AudioPlayer
        @Synchronized
        @kotlin.Throws(kotlin.IllegalStateException::class)
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val audioProcessingMode: AudioProcessingMode
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val audioSource: AudioSource
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val biometryGroup: String
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val connectionTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val internalSoundQueueCapacityMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val interruptionPhraseSpotterLoggingSoundLengthAfterTriggerMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val interruptionPhraseSpotterLoggingSoundLengthBeforeTriggerMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val keepAliveTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val language: Language
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val messengerMode: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val microphoneAvailabilityCheckTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val oAuthToken: String
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val phraseSpotterModelPath: String
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val pingIntervalMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val pongTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val recognizerModel: OnlineModel
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val recognizerStartingSilenceTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val recognizerWaitAfterFirstUtteranceTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val recognizerWaitForResultTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val recordingTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val requestStatAckTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val resetPhraseSpotterStateAfterStop: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val resetPhraseSpotterStateAfterTrigger: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val resetStartingSilenceTimeoutOnLocalVad: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val socketConnectionTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val spotterCheckModel: OnlineModel
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val synthesisChunkTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val tags: Tags
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val ttsEmotion: Emotion
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val ttsSpeaker: Voice
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val ttsSpeed: Float
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val uniProxyUrl: String
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val vinsRequestTimeoutMs: Long
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val voiceDialogListener: VoiceDialogListener
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val isDisableAntimat: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val isEnableCapitalization: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val isEnableManualPunctuation: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val isEnablePunctuation: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val isOnlineSpotterValidationUsed: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
    val isVadEnabled: Boolean
        get() = throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")

    /**
     * Both constructors throw, so no PlayEarcons can be created. As a result, the nullable
     * playEarcons parameters of the start methods above can only be given null.
     */
    class PlayEarcons {
        constructor() {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        // The five flags are all Boolean and named for start, finish, cancel, error and
        // vins-response. Swapping two positional arguments still compiles, so named arguments are
        // the way to keep them apart.
        constructor(flagStart: Boolean, flagFinish: Boolean, flagCancel: Boolean, flagError: Boolean, flagVinsResponse: Boolean) {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        // Takes a single flag rather than the five the second constructor takes; it throws like
        // the constructors.
        fun setPlayEarcons(flag: Boolean) {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }
    }

    /**
     * Constructing Settings succeeds, and each property starts from the initializer written here.
     * The private-set properties can be changed only by code inside Settings, and none of it
     * assigns them, so every instance keeps exactly these values.
     */
    class Settings {
        val biometryGroup: String = ""
        val uniProxyUrl: String = "wss://uniproxy.alice.yandex.net/uni.ws"
        /**
         * 13000 ms is 13 seconds. The socket connection default on the next line is 12000 ms, one
         * second less.
         */
        val connectionTimeoutMs: Long = 13000L
        val socketConnectionTimeoutMs: Long = 12000L
        /**
         * The vins request default matches the connection timeout at 13000 ms, while the
         * microphone check (2000 ms) and synthesis chunk (10000 ms) defaults are shorter.
         */
        val vinsRequestTimeoutMs: Long = 13000L
        val microphoneAvailabilityCheckTimeoutMs: Long = 2000L
        val synthesisChunkTimeoutMs: Long = 10000L
        /**
         * 300000 ms is 5 minutes, the longest duration among these defaults.
         */
        val keepAliveTimeoutMs: Long = 300000L
        val audioProcessingMode: AudioProcessingMode = AudioProcessingMode.PASS
        /**
         * The Boolean defaults differ. Punctuation, local VAD and starting-silence reset are true,
         * while capitalization, manual punctuation, antimat, online validation and the reset flags
         * are false.
         */
        val isEnablePunctuation: Boolean = true
        var isEnableCapitalization: Boolean = false
            private set
        var isEnableManualPunctuation: Boolean = false
            private set
        var isDisableAntimat: Boolean = false
            private set
        var isPsUseOnlineValidation: Boolean = false
            private set
        val isResetStartingSilenceTimeoutOnLocalVad: Boolean = true
        /**
         * 20000 ms is 20 seconds of recording, longer than any of the recognizer timeouts below.
         */
        val recordingTimeoutMs: Long = 20000L
        val isVadEnabled: Boolean = true
        /**
         * The 5000 ms ping interval is paired with a 7000 ms pong timeout, so the timeout is 2000
         * ms longer than the interval.
         */
        val pingIntervalMs: Long = 5000L
        val pongTimeoutMs: Long = 7000L
        /**
         * This and each Long below it, through internalSoundQueueCapacityMs, starts at 0L, unlike
         * the nonzero timeouts above, and nothing in Settings changes them.
         */
        var requestStatAckTimeoutMs: Long = 0L
            private set
        var psActivationLoggingLengthBeforeTriggerMs: Long = 0L
            private set
        var psActivationLoggingLengthAfterTriggerMs: Long = 0L
            private set
        var psAdditionalLoggingLengthBeforeTriggerMs: Long = 0L
            private set
        var psAdditionalLoggingLengthAfterTriggerMs: Long = 0L
            private set
        var psInterruptionLoggingLengthBeforeTriggerMs: Long = 0L
            private set
        var psInterruptionLoggingLengthAfterTriggerMs: Long = 0L
            private set
        var internalSoundQueueCapacityMs: Long = 0L
            private set
        var isPsResetAfterStop: Boolean = false
            private set
        var isPsResetAfterTrigger: Boolean = false
            private set
        val synchronizeStatePayload: String = ""
        /**
         * The logging format is OPUS, the encoding bitrate is 24000 and the encoding complexity is
         * 0.
         */
        val psLoggingSoundFormat: SoundFormat = SoundFormat.OPUS
        var psLoggingEncodingComplexity: Int = 0
            private set
        val psLoggingEncodingBitrate: Int = 24000
        /**
         * A new OnlineModel is built from a string literal for each Settings instance. In
         * contrast, recognizerModel below is taken from OnlineModel.DIALOG.
         */
        val psCheckModel: OnlineModel = OnlineModel("quasar-spotter-check")
        var isRecognizeMusicOnly: Boolean = false
            private set
        val recognizerModel: OnlineModel = OnlineModel.DIALOG
        /**
         * The recognizer defaults are 5000 ms of starting silence, 12000 ms waiting for a result
         * and 10000 ms after the first utterance.
         */
        val recognizerStartingSilenceTimeoutMs: Long = 5000L
        val recognizerWaitForResultTimeoutMs: Long = 12000L
        val recognizerWaitAfterFirstUtteranceTimeoutMs: Long = 10000L
        var isRecognizerPackSoundBuffer: Boolean = false
            private set
        /**
         * The speech defaults are a speed of 1.0f, the NEUTRAL emotion and the SHITOVA voice, each
         * read from its own enum or constant.
         */
        val ttsSpeed: Float = 1.0f
        val ttsEmotion: Emotion = Emotion.NEUTRAL
        val ttsSpeaker: Voice = Voice.SHITOVA
    }

    /**
     * Both constructors throw, so no Builder is ever created and none of its setters or build()
     * can run on an instance. Each setter returns Builder so that calls can be chained.
     */
    class Builder {
        /**
         * This form adds an ExperimentConfig to the language and listener that the two-argument
         * form takes. Both fail in the same way.
         */
        constructor(language: Language, voiceDialogListener: VoiceDialogListener, config: ExperimentConfig) {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        constructor(language: Language, voiceDialogListener: VoiceDialogListener) {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setOnlineSpotterValidation(value: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setAdditionalPhraseSpotterModelPath(path: String): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setInterruptionPhraseSpotterModelPath(path: String): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setPhraseSpotterModelPath(path: String): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setAudioPlayer(audioPlayer: AudioPlayer): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * Unlike most setters, this one accepts null, as setTags does below. Either way it throws.
         */
        fun setAudioProcessingMode(audioProcessingMode: AudioProcessingMode?): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setEarcons(earcons: VoiceDialogEarcons): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setUniProxyUrl(uniProxyUrl: String): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setOAuthToken(value: String): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * It takes the headers as a single map rather than one pair at a time.
         */
        fun setHttpHeaders(headers: Map<String, String>): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * The duration setters take a value plus a TimeUnit, while Settings and the getters hold
         * plain millisecond Longs. For example, 13 with TimeUnit.SECONDS names the same span as
         * Settings' 13000L.
         */
        fun setConnectionTimeout(value: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setSocketConnectionTimeout(value: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setVinsRequestTimeout(vinsRequestTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setMicrophoneAvailabilityCheckTimeout(microphoneAvailabilityCheckTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setSynthesisChunkTimeout(synthesisChunkTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setKeepAliveTimeout(keepAliveTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setAudioSource(audioSource: AudioSource): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * The method name is spelled as shown, so callers must use that exact spelling.
         */
        fun setEarconsAudioAtributes(audioAttributes: AudioAttributes): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * It takes the stream type as a raw Int rather than an enum, so the type does not restrict
         * which values can be passed.
         */
        fun setEarconsStreamType(streamType: Int): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setEnablePunctuation(enablePunctuation: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setBiometryGroup(biometryGroup: String): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setEnableCapitalization(enableCapitalization: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setEnableManualPunctuation(value: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setDisableAntimat(disableAntimat: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setVadEnabled(vadEnabled: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setResetStartingSilenceTimeoutOnLocalVad(value: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setRecordingTimeout(recordingTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setPingInterval(value: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setPongTimeout(value: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setRequestStatAckTimeout(requestStatAckTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * The before-trigger setters name their parameter loggingCapacity, and the after-trigger
         * ones name it loggingSoundLengthAfterTrigger. Both take a TimeUnit.
         */
        fun setActivationPhraseSpotterLoggingSoundLengthBeforeTrigger(loggingCapacity: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setActivationPhraseSpotterLoggingSoundLengthAfterTrigger(loggingSoundLengthAfterTrigger: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setAdditionalPhraseSpotterLoggingSoundLengthBeforeTrigger(loggingCapacity: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setAdditionalPhraseSpotterLoggingSoundLengthAfterTrigger(loggingSoundLengthAfterTrigger: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setInterruptionPhraseSpotterLoggingSoundLengthBeforeTrigger(loggingCapacity: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setInterruptionPhraseSpotterLoggingSoundLengthAfterTrigger(loggingSoundLengthAfterTrigger: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setInternalSoundQueueCapacity(internalSoundQueueCapacity: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * These two reset setters each take a single Boolean, matching the two false-by-default
         * reset flags in Settings.
         */
        fun setResetPhraseSpotterAfterStop(value: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setResetPhraseSpotterAfterTrigger(value: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setSynchronizeStatePayload(synchronizeStatePayload: String): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setLoggingSoundFormat(loggingSoundFormat: SoundFormat): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * The complexity and the bitrate are both plain Ints with no unit argument, unlike the
         * duration setters.
         */
        fun setPhraseSpotterLoggingEncodingComplexity(loggingEncodingComplexity: Int): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setPhraseSpotterLoggingEncodingBitrate(loggingEncodingBitrate: Int): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setSpotterCheckModel(value: OnlineModel): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setRecognizeMusicOnly(value: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * It takes an OnlineModel, the same type as Settings.recognizerModel and the
         * recognizerModel getter.
         */
        fun setRecognizerModel(onlineModel: OnlineModel): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setRecognizerPackSoundBuffer(recognizerPackSoundBuffer: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setRecognizerStartingSilenceTimeout(recognizerStartingSilenceTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setRecognizerWaitForResultTimeout(value: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setRecognizerWaitAfterFirstUtteranceTimeout(recognizerWaitAfterFirstUtteranceTimeout: Long, timeUnit: TimeUnit): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * The speed is a Float, matching the 1.0f default in Settings.
         */
        fun setTtsSpeed(ttsSpeed: Float): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setTtsEmotion(ttsEmotion: Emotion): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setTtsSpeaker(ttsSpeaker: Voice): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        fun setMessengerMode(value: Boolean): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * It accepts null Tags.
         */
        fun setTags(tags: Tags?): Builder {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }

        /**
         * build() ends the chain and is typed to return VoiceDialog, but it throws. Because the
         * Builder constructors already throw, build() is never reached on an instance.
         */
        fun build(): VoiceDialog {
            throw UnsupportedOperationException("VoiceDialog not supported by IoSdk")
        }
    }
}
