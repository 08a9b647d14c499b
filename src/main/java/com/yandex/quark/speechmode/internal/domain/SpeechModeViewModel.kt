/*
 * Keeps the voice-mode screen state in one MutableStateFlow and derives the banner, button,
 * animation and speaker-power flows from it. Observers started in init (volume, network, mute,
 * error) write into that state and add or remove banners, which are kept sorted by priority so the
 * first one is the one shown. startSpeechInput configures audio usage and recording, opens a new
 * session scope and starts collecting speech state, errors, recording configs and headset changes
 * in it, then switches audio to communication mode and sends the invocation trigger.
 * stopSpeechInput cancels that scope, sends a forced interruption and restores normal audio and
 * cleared setters, so starts and stops are expected to alternate.
 */
package com.yandex.quark.speechmode.internal.domain

import com.yandex.quark.speechmode.internal.view.`SpeechModeButtonState$MicActive`
import com.yandex.quark.speechmode.internal.view.`SpeechModeButtonState$MicMuted`
import com.yandex.quark.speechmode.internal.view.`SpeechModeButtonState$Restart`
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioRecordingConfiguration
import android.media.audiofx.AudioEffect
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.audio.AudioSource
import com.yandex.quark.audio.MuteControl
import com.yandex.quark.audio.UsageType
import com.yandex.quark.audio.characteristics.AudioCharacteristicsListener
import com.yandex.quark.audio.data.AudioConfiguration
import com.yandex.quark.contracts.internal.alice.impl.AliceDialogTriggerHandler
import com.yandex.quark.contracts.internal.dialog.DialogTrigger
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.logger.Logger
import com.yandex.quark.metrica.impl.events.ErrorLog
import com.yandex.quark.speechmode.internal.audio.SpeechModeHeadsetObserver
import com.yandex.quark.speechmode.internal.audio.SpeechModeVolumeObserver
import com.yandex.quark.speechmode.internal.capability.ui.ContextEndingDirectiveDispatcher
import com.yandex.quark.speechmode.internal.capability.ui.ContextEndingDirectiveListener
import com.yandex.quark.speechmode.internal.prefs.SpeechModePreferences
import com.yandex.quark.speechmode.internal.view.SpeechModeAnimationState
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Error`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Idle`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Listening`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Speaking`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Thinking`
import com.yandex.quark.speechmode.internal.view.SpeechModeButtonState
import com.yandex.quark.utils.network.system.SystemNetworkMonitor
import com.yandex.quark.speechmode.internal.audio.SpeechModeAudioSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.delivery.l
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Состояние голосового режима Алисы: баннеры, состояние кнопки и анимации
 */
class SpeechModeViewModel(
    internal val context: Context,

    internal val metrica: Metrica,
    internal val viewModelScope: CoroutineScope,

    private val speechInputController: l,
    private val aliceStateProvider: l,

    systemNetworkMonitor: SystemNetworkMonitor,
    muteControl: AudioSource,

    private val audioUsageTypeSetter: SpeechModeAudioSetter,
    private val audioConfigurationSetter: SpeechModeAudioSetter,
    val audioCharacteristicsProvider: SpeechModeAudioSetter,

    private val logger: Logger,
    internal val prefs: SpeechModePreferences,
    internal val contextEndingDirectiveDispatcher: ContextEndingDirectiveDispatcher,
) : ContextEndingDirectiveListener {

    internal var listener: SpeechModeListener? = null

    /**
     * Scope of the current speech session: startSpeechInput replaces it and stopSpeechInput
     * cancels and clears it, so collectors from one session do not outlive it.
     */
    private var aliceListenScope: CoroutineScope? = null

    internal val muteControl: MuteControl = muteControl

    val volumeObserver = SpeechModeVolumeObserver(context)

    val headsetObserver = SpeechModeHeadsetObserver(context)



    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Needs API 29; it logs every configuration change and re-emits the list into
     * recordingConfigs, where an active session's checkSystemAecState reads it.
     */
    internal val recordingCallback = @RequiresApi(29) object : AudioManager.AudioRecordingCallback() {

        override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>) {
            logger.debug(TAG, "onRecordingConfigChanged: ${configs.joinToString(",") { "sessionId=${it.clientAudioSessionId}, clientAudioSource=${it.clientAudioSource}, format=${it.format}, isClientSilenced=${it.isClientSilenced}" }}")
            // Emitting on this SharedFlow can suspend until subscribers receive the value, so the
            // callback hands it to a coroutine instead of blocking its own thread.
            viewModelScope.launch { recordingConfigs.emit(configs) }
        }
    }

    /**
     * No replay or buffer: lists emitted while no session collects are dropped, and a new session
     * only sees later changes.
     */
    private val recordingConfigs: MutableSharedFlow<List<AudioRecordingConfiguration>> =
        MutableSharedFlow()

    /**
     * Starts as connected, mic on, idle, with no error and no banners; the init observers move it
     * away from this only when their sources report otherwise.
     */
    internal val _state = MutableStateFlow(
        SpeechModeViewState(
            isConnected = true,
            micEnabled = true,
            isLowVolume = false,
            speechState = `SpeechModeSpeechState$Idle`.INSTANCE,
            aliceError = null,
            activeBanners = listOf()
        )
    )

    private val isMicEnabledFlow: Flow<Boolean> = _state.map { it.micEnabled }
        .distinctUntilChanged()

    /**
     * Combined with an idle speech state it selects the Restart button; stopSpeechInput resets it
     * to false.
     */
    private val wasSessionStarted = MutableStateFlow(false)

    val speechState: Flow<SpeechModeSpeechState> = _state.map { it.speechState }.distinctUntilChanged()
    // The banner on screen is the first active one: the list is kept sorted by priority.
    val banner: Flow<Banner?> = _state.map { it.activeBanners.firstOrNull() }.distinctUntilChanged()
    /**
     * Restart is checked before mute: a started session that is Idle with the mic muted still
     * shows Restart, while a muted mic in any other case shows MicMuted.
     */
    val buttonState: Flow<SpeechModeButtonState> = combine(
        speechState,
        isMicEnabledFlow,
        wasSessionStarted,
    ) { speechState, isMicEnabled, wasSessionStarted ->
        when {
            wasSessionStarted && speechState is `SpeechModeSpeechState$Idle` -> `SpeechModeButtonState$Restart`.INSTANCE
            !isMicEnabled -> `SpeechModeButtonState$MicMuted`.INSTANCE
            else -> `SpeechModeButtonState$MicActive`.INSTANCE
        }
    }.distinctUntilChanged()
    // An error shows the error animation; otherwise the animation follows the speech state.
    val animationState = _state.map {
        // An error set during speech keeps the Error animation through a return to Idle, because
        // only a non-idle speech state clears aliceError (see startSpeechInput).
        if (it.aliceError != null) `SpeechModeAnimationState$Error`.INSTANCE else when (it.speechState) {
            is `SpeechModeSpeechState$Idle` -> `SpeechModeAnimationState$Idle`.INSTANCE
            is `SpeechModeSpeechState$Listening` -> `SpeechModeAnimationState$Listening`.INSTANCE
            is `SpeechModeSpeechState$Thinking` -> `SpeechModeAnimationState$Thinking`.INSTANCE
            is `SpeechModeSpeechState$Speaking` -> `SpeechModeAnimationState$Speaking`.INSTANCE
            else -> throw NoWhenBranchMatchedException()
        } as SpeechModeAnimationState
    }.distinctUntilChanged()

    /**
     * Hot StateFlow started eagerly in viewModelScope, so its value can be read without a
     * collector; Speaking(0.7) gives 0.7, and any later non-speaking state drops it back to 0.
     */
    val currentVolumePower = speechState
        .map { speechState ->
            when (speechState) {
                is `SpeechModeSpeechState$Speaking` -> speechState.volumePower
                else -> 0.0f
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0.0f
        )

    /**
     * Updates the power only while Speaking; power reported during Listening or Thinking is
     * dropped, so this path never moves the state into Speaking.
     */
    val audioCharacteristicsListener = object : AudioCharacteristicsListener {
        override fun onAudioCharacteristics(power: Float) {
            _state.update {
                when (it.speechState) {
                    is `SpeechModeSpeechState$Speaking` -> it.copy(speechState = `SpeechModeSpeechState$Speaking`(power))
                    else -> it
                }
            }
        }
    }

    /**
     * Every observer below runs in viewModelScope for its whole life, independently of any speech
     * session.
     */
    init {
        // The banner needs both conditions: low volume while Listening leaves it off, and it
        // appears once Speaking starts and goes again when speech ends.
        combine(
            speechState,
            volumeObserver.volumeStateFlow,
        ) { speechState, volumeState ->
            speechState is `SpeechModeSpeechState$Speaking` && volumeState.isLow
        }
            .distinctUntilChanged()
            .onEach { isLowVolume ->
                _state.update { it.copy(isLowVolume = isLowVolume) }
                when (isLowVolume) {
                    true -> addBanner(`Banner$LowVolume`.INSTANCE)
                    false -> removeBanner(`Banner$LowVolume`.INSTANCE)
                }
            }
            .launchIn(viewModelScope)

        // The listener is removed when this collector is cancelled, which happens when
        // viewModelScope ends.
        callbackFlow {
            val networkListener = SystemNetworkMonitor.Listener { isConnected -> trySend(isConnected) }
            systemNetworkMonitor.addListener(networkListener)
            awaitClose { systemNetworkMonitor.removeListener(networkListener) }
        }
            .distinctUntilChanged()
            .distinctUntilChanged()
            .onEach { isConnected ->
                _state.update { it.copy(isConnected = isConnected) }
                when (isConnected) {
                    true -> removeBanner(`Banner$NoNetwork`.INSTANCE)
                    false -> addBanner(`Banner$NoNetwork`.INSTANCE)
                }
            }
            .launchIn(viewModelScope)

        // Each emission writes micEnabled and adds or removes the MicMuted banner, which in turn
        // drives buttonState through isMicEnabledFlow.
        muteControl.isMuted()
            .onEach { isMuted ->
                _state.update { it.copy(micEnabled = !isMuted) }
                when (isMuted) {
                    true -> addBanner(`Banner$MicMuted`.INSTANCE)
                    false -> removeBanner(`Banner$MicMuted`.INSTANCE)
                }
            }
            .launchIn(viewModelScope)

        // Only distinct error values reach here, so one metric event is sent per new non-null
        // error, and the Error banner is removed once the error becomes null.
        _state.map { it.aliceError }
            .distinctUntilChanged()
            .onEach { error ->
                when (error) {
                    null -> removeBanner(`Banner$Error`.INSTANCE)
                    else -> addBanner(`Banner$Error`.INSTANCE)
                }
                if (error != null) {
                    metrica.sendEvent(ErrorLog(
                        "speech_mode_ui_error_received",
                        mapOf(
                            "name" to when (error) {
                                is QuarkError.ServerError -> "ServerError"
                                is QuarkError.NoConnection -> "NoConnection"
                                is QuarkError.InternalClientError -> "InternalClientError"
                                is QuarkError.InsufficientPermission -> "InsufficientPermission"
                            },
                            "message" to error.message
                        )
                    ))
                }
            }
            .launchIn(viewModelScope)
    }

    /** A time-ending directive shows its banner with the time left. */
    override fun onContextEndingReceived(timeRemaining: Long) {
        // Each call appends another entry; removeBanner only removes an entry equal to the
        // instance it is given.
        addBanner(`Banner$ContextEnding`(timeRemaining))
    }

    /**
     * The list plus operator appends even when an equal banner is already present, and
     * removeBanner's minus drops only the first equal entry, so each add needs its own remove;
     * sortedBy is stable, so banners of equal priority keep the order they were added in.
     */
    private fun addBanner(banner: Banner) {
        _state.update {
            val newActiveBanners = (it.activeBanners + banner)
                .sortedBy { banner -> banner.priority }

            it.copy(activeBanners = newActiveBanners)
        }
    }

    /**
     * Removing a banner that is not present gives an equal list, so the StateFlow does not emit a
     * new value.
     */
    private fun removeBanner(banner: Banner) {
        _state.update {
            val newActiveBanners = (it.activeBanners - banner)
                .sortedBy { banner -> banner.priority }

            it.copy(activeBanners = newActiveBanners)
        }
    }

    /**
     * Переключает AudioManager в режим связи с громкой связью или обратно в обычный режим
     */
    private fun setInCommunicationModeEnabled(enabled: Boolean) {
        // Communication mode with the speakerphone on routes the voice to the loudspeaker; false
        // restores normal mode with the speakerphone off.
        if (enabled) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = true
            return
        }
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.isSpeakerphoneOn = false
    }

    /**
     * Finds the first recording whose client is silenced, which can only match on API 30 and
     * later, then logs it together with the device's audio effects; it runs on the IO dispatcher
     * because of the flowOn below.
     */
    private fun checkSystemAecState(configs: List<AudioRecordingConfiguration>) {
        val myConfig = configs.find {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) it.isClientSilenced
            else false
        }
        if (myConfig != null) {
            logger.info(TAG, "checkSystemAecState: myConfig=$myConfig")
            logger.info(TAG, "checkSystemAecState: audioEffects=${AudioEffect.queryEffects()?.joinToString { "implementor=${it.implementor}, name=${it.name}, type=${it.type}" }}")
        }
    }

    fun startSpeechInput() {
        // Voice-communication usage is set before anything else starts; stopSpeechInput clears it
        // back to null.
        audioUsageTypeSetter.shared = UsageType.VOICE_COMMUNICATION
        audioUsageTypeSetter.setUsageTypeIfNeeded()

        // Minimum buffer for 16 kHz mono 16-bit PCM; the takeIf below turns either error code into
        // null, so the configuration then carries no buffer size.
        val minBufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        // Bits 0x2 and 0x400 keep the default audio source and device address; bit 0x200 is clear,
        // so the buffer size given here is kept.
        val audioConfiguration = AudioConfiguration(
            0x402,
            minBufferSize.takeIf { it != AudioRecord.ERROR && it != AudioRecord.ERROR_BAD_VALUE }
        )
        audioConfigurationSetter.shared = audioConfiguration
        audioConfigurationSetter.setAudioConfigurationIfNeeded()

        // Cancels a previous session's collectors so that calling start twice does not run two
        // sets of collectors against _state.
        aliceListenScope?.cancel()

        // Дочерний scope: отменяется отдельно от viewModelScope
        val aliceListenScope = CoroutineScope(
            viewModelScope.coroutineContext +
                SupervisorJob(viewModelScope.coroutineContext[Job]) +
                EmptyCoroutineContext
        )
        this.aliceListenScope = aliceListenScope

        // Runs inside the session scope, so cancelling that scope on stop or restart ends the
        // collection.
        aliceListenScope.launch {
            audioCharacteristicsProvider.startCollectingAudioCharacteristics(audioCharacteristicsListener)
        }

        recordingConfigs
            .onEach(::checkSystemAecState)
            .flowOn(Dispatchers.IO)
            .launchIn(aliceListenScope)

        // With no headset this switches to speakerphone communication mode, and with a headset it
        // restores normal mode, which can override the explicit call made further down.
        headsetObserver.noHeadsetStateFlow
            .onEach(::setInCommunicationModeEnabled)
            .launchIn(aliceListenScope)

        // Idle keeps any current aliceError so the error stays shown after the dialog ends, while
        // every other state clears it; e.g. an error followed by Listening removes the Error
        // banner and animation.
        aliceStateProvider.b
            .map { it.speechState }
            .onEach { speechState ->
                _state.update {
                    if (speechState is `SpeechModeSpeechState$Idle`) it.copy(speechState = speechState)
                    else it.copy(speechState = speechState, aliceError = null)
                }
            }
            .launchIn(aliceListenScope)

        // Each emitted value is written as is, so a null emission also clears the error.
        aliceStateProvider.c
            .onEach { error -> _state.update { it.copy(aliceError = error) } }
            .launchIn(aliceListenScope)

        // Set explicitly at start, so the session begins in communication mode even before the
        // headset collector produces its first value.
        setInCommunicationModeEnabled(true)

        (speechInputController.a as AliceDialogTriggerHandler?)?.handleTrigger(DialogTrigger.Invocation.SpeechInput)
    }

    /**
     * Останавливает текущую сессию в Алисе
     */
    fun stopSpeechInput() {
        // Collectors are cancelled before the interruption is sent, so any states it produces are
        // not written to _state, which keeps its last speech state.
        aliceListenScope?.cancel()
        aliceListenScope = null
        wasSessionStarted.value = false

        (speechInputController.a as AliceDialogTriggerHandler?)?.handleTrigger(DialogTrigger.Interruption.Forced)

        // Restores normal audio mode and turns the speakerphone off.
        setInCommunicationModeEnabled(false)

        // Both setters are cleared to null and reapplied, undoing the usage type and recording
        // configuration set in startSpeechInput.
        audioUsageTypeSetter.shared = null
        audioUsageTypeSetter.setUsageTypeIfNeeded()
        audioConfigurationSetter.shared = null
        audioConfigurationSetter.setAudioConfigurationIfNeeded()
    }

    private companion object {

        private const val TAG = "SpeechModeViewModel"

    }

}
