/*
 * Holds the collaborators a voice dialog needs while it is in the foreground. They are passed in
 * once at construction and exposed as properties, so lifecycle extension functions can reach them.
 * The only work done at construction is registering the logging listener with the engine.
 */
package com.yandex.alice.io.engine

import com.yandex.alice.AliceHost
import com.yandex.alice.DialogSession
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase
import com.yandex.alice.io.listening.IOListener
import com.yandex.alice.io.listening.LoggingListener
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.io.vins.IODeviceStateProviderAdapter
import com.yandex.alice.model.Div2Content
import com.yandex.alice.proximity.AliceProximityManager
import com.yandex.alice.voice.PhraseSpotter
import kotlinx.coroutines.CoroutineScope
import yads.AudioFocusListener

class IOLifecycleDelegate internal constructor(
    listener: LoggingListener,

    val ioUseCase: IOSdkUseCase,
    val ioListener: IOListener,
    internal val aliceEngine: IOAliceEngine,
    val aliceRecognizer: AliceVoiceRecognizerBase,
    val audioFocusManager: AudioFocusListener,
    val dialogIdProvider: AliceHost,
    val dialogScope: CoroutineScope,
    val dialogSession: DialogSession,
    val proximityManager: AliceProximityManager,
    val screenAwakeManager: Div2Content,
    val deviceStateAdapter: IODeviceStateProviderAdapter,
    val clientConnection: IOSdkClientConnection,
    val phraseSpotter: PhraseSpotter,
    val locationInitializer: LocationInitializer
) {

    init {
        // The listener is not kept as a property; it stays attached only through the engine's
        // listener list, so this class cannot detach it later.
        aliceEngine.addAliceEngineListener(listener)
    }
}
