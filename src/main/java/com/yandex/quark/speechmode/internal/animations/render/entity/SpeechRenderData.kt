package com.yandex.quark.speechmode.internal.animations.render.entity

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.yandex.quark.speechmode.internal.animations.core.camera.OrbitCamera
import com.yandex.quark.speechmode.internal.animations.core.entity.ParticleSettings
import com.yandex.quark.speechmode.internal.animations.core.entity.StateCoefficients
import com.yandex.quark.speechmode.internal.animations.core.entity.DefaultSettingsKt.defaultSettings
import com.yandex.quark.speechmode.internal.animations.core.gradient.GradientDataImpl
import com.yandex.quark.speechmode.internal.animations.core.stateMachine.StateMachineImpl
import com.yandex.quark.speechmode.internal.animations.core.timer.TimerImpl

/**
 * The speech animation's render state, shared by the renderer and its layers: a timer, the state
 * machine (started in state 2), the touch input, the cameras, the gradient data, the device
 * sensors and the particle state (state 2's default settings). The cameras and the sensors are
 * handed in.
 */
class SpeechRenderData(
    @JvmField val e: SpeechCameras,
    @JvmField val g: SpeechSensors,
) {
    @JvmField val a = TimerImpl().apply { lastFrameTime = System.nanoTime() / 1E09 }
    @JvmField val c = StateMachineImpl().apply {
        currentState = StateCoefficients()
        enumState = 2
        previousState = StateCoefficients()
        targetState = StateCoefficients()
        applyState(2)
    }
    @JvmField val d = TouchData()
    @JvmField val f = GradientDataImpl()
    @JvmField val h = ParticleState(defaultSettings.getStateSettings(2), 2)
}

/** Touch input: scaffold is the movement since the last frame, shared the last position. */
class TouchData {
    @JvmField val scaffold = floatArrayOf(0.0f, 0.0f)
    @JvmField val shared = floatArrayOf(0.0f, 0.0f)
    @JvmField var refreshing = false
}

/** The cameras the renderer moves and blends. */
class SpeechCameras(
    @JvmField val onPlay: OrbitCamera,
    @JvmField val onPause: OrbitCamera,
    @JvmField val onNext: OrbitCamera,
    @JvmField val onClose: OrbitCamera,
    @JvmField val onClick: OrbitCamera,
)

/** The sensor manager, the listener registered on it while the view runs, and its sensor. */
class SpeechSensors(
    @JvmField val origin: SensorManager,
    @JvmField val pending: SensorEventListener,
    @JvmField val plugins: Sensor?,
)

/**
 * The particle settings: protocol is the mutable current settings, code the state they were last
 * captured for, message the snapshot taken then.
 */
class ParticleState(settings: ParticleSettings, state: Int) {
    @JvmField val protocol = settings.toImmutable()
    @JvmField var code = state
    @JvmField var message: ParticleSettings = protocol.toImmutable()
}
