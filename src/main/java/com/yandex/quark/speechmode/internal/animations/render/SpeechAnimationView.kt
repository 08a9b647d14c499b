/*
 * Runs a GLES particle-and-gradient animation whose look follows a blended state machine, live
 * audio levels and touch. The view is its own GLSurfaceView.Renderer: once the GL surface exists
 * and a factory has been supplied through setUpRenderer, createRenderer builds a
 * CompositeRenderer, and later callbacks do nothing while it is null. Each onDrawFrame feeds audio
 * into the mixers and blends particle settings toward the current state's defaults. It then
 * advances scaled time, eases the state weights, moves the gradient and updates the cameras.
 * Finally it draws the gradient and the particles into an offscreen framebuffer and composites
 * that buffer to the screen. Touch events, delivered on the UI thread, write a finger position and
 * a movement delta into shared data; the next frame on the GL thread reads that delta once and
 * clears it, and pause and resume register or unregister the sensor listener.
 */
package com.yandex.quark.speechmode.internal.animations.render

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.hardware.SensorManager
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES20.GL_BLEND
import android.opengl.GLES20.GL_FUNC_ADD
import android.opengl.GLES20.glBlendEquation
import android.opengl.GLES20.glClear
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glDeleteFramebuffers
import android.opengl.GLES20.glDeleteTextures
import android.opengl.GLES20.glDisable
import android.opengl.GLES20.glEnable
import android.opengl.GLES20.glUseProgram
import android.opengl.GLES20.glViewport
import android.opengl.GLSurfaceView
import android.util.Size
import android.view.MotionEvent

import androidx.compose.ui.util.lerp

import com.evraro.cookies.bindTextureToSlot
import com.yandex.pay.base.api.YPay
import com.yandex.quark.speechmode.internal.animations.core.entity.ParticleSettings
import com.yandex.quark.speechmode.internal.animations.core.entity.Vector2
import com.yandex.quark.speechmode.internal.animations.core.entity.DefaultSettingsKt.defaultSettings
import com.yandex.quark.speechmode.internal.animations.render.renderer.CompositeRenderer
import com.yandex.quark.speechmode.internal.animations.render.utils.Framebuffer

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

import com.yandex.quark.speechmode.internal.animations.render.entity.SpeechRenderData

/**
 * Implements the Renderer callbacks on itself, so onSurfaceCreated, onSurfaceChanged and
 * onDrawFrame run on the GLSurfaceView render thread, while touch and lifecycle overrides run on
 * the UI thread.
 */
internal class SpeechAnimationView(context: Context) : GLSurfaceView(context), GLSurfaceView.Renderer {

    /**
     * Stays null until a factory exists and the surface has been created; onDrawFrame,
     * onSurfaceChanged, onPause, onResume and onTouchEvent all return early while it is null.
     */
    var renderer: CompositeRenderer? = null
    /**
     * Kept so createRenderer can rebuild the renderer whenever a new GL surface is created, using
     * the size known at that moment.
     */
    private var rendererFactory: ((context: Context, size: Size) -> CompositeRenderer)? = null
    /**
     * Only ever set to true, in onSurfaceCreated; it decides whether a new factory builds a
     * renderer at once or waits for the surface.
     */
    private var isSurfaceCreated: Boolean = false

    init {
        // Asks GLSurfaceView to keep the EGL context, and with it textures, programs and
        // framebuffers, across pause where the device allows it.
        preserveEGLContextOnPause = true

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configInfo = activityManager.deviceConfigurationInfo

        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x30000 means GLES 3.0
        // or later.
        val supportsGles30 = configInfo.reqGlEsVersion >= 0x30000
        val version = if (supportsGles30) 3 else 2

        setEGLContextClientVersion(version)
        // Requests 8-bit red, green and blue with no alpha, depth or stencil bits.
        setEGLConfigChooser(8, 8, 8, 0, 0, 0)
        // Starts the render thread; GLSurfaceView needs the client version and config chooser to
        // be set before this call.
        setRenderer(this)
    }

    private fun setRendererFactory(factory: (context: Context, size: Size) -> CompositeRenderer) {
        // Function values compare by identity, and setUpRenderer builds a new capturing lambda on
        // every call, so this check only skips passing the very same instance again.
        if (rendererFactory == factory) return
        rendererFactory = factory

        // With a live surface the renderer is rebuilt now; otherwise onSurfaceCreated builds it
        // later from the stored factory.
        if (isSurfaceCreated) {
            createRenderer()
        }
    }

    /**
     * Captures the render data and the audio callback in a factory; the context and size are
     * filled in only when createRenderer runs.
     */
    fun setUpRenderer(renderState: SpeechRenderData, onAudioLevelsUpdate: () -> Float) {
        val rendererFactory = { context: Context, size: Size ->
            CompositeRenderer(context, size, renderState, onAudioLevelsUpdate)
        }
        setRendererFactory(rendererFactory)

    }

    fun createRenderer() {
        // Without a factory nothing happens and any existing renderer is kept.
        val factory = rendererFactory ?: return

        // The size comes from the view's current width and height, and onSurfaceChanged later
        // resizes the screen buffers if the surface size differs.
        renderer = factory.invoke(
            context,
            Size(width, height)
        )
        // Calling onResume here registers the sensor listener for the renderer just built; in
        // onSurfaceCreated the early-return check passes because the flag has already been set.
        onResume()
    }

    /**
     * Per-frame pipeline: audio, settings blend, time, state easing, gradient movement, cameras,
     * uniforms, offscreen draw, and then the final composite. Each step reads values that the
     * steps before it wrote in the same frame.
     */
    override fun onDrawFrame(gl: GL10) {
        val compositeRenderer = renderer ?: return

        val primaryParticles = compositeRenderer.primaryParticles
        val backgroundParticles = compositeRenderer.backgroundParticles
        val gradient = compositeRenderer.gradient
        val speakingParticles = compositeRenderer.speakingParticles
        val secondaryParticles = compositeRenderer.secondaryParticles

        val sharedData = compositeRenderer.sharedData
        val render = sharedData.render
        val screen = sharedData.screen

        val state = render.h
        val newSettings = state.protocol

        // The audio callback runs once per frame on the render thread, and its value feeds both
        // mixers below.
        val audioLevels = sharedData.onAudioLevelsUpdate().toFloat()

        // The deltaTime passed here is still last frame's value, because time is only advanced
        // further down.
        sharedData.audioMixer.update(
            audioLevels,
            newSettings.audioMultiplier,
            render.a.deltaTime
        )

        val currentStateSpeaking = render.c.currentState.speaking
        // The gradient mixer gets 0 while speaking is full or rising. For example, speaking going
        // from 0.3 to 0.5 gives 0, while speaking falling from 0.6 to 0.4 passes the real audio
        // level.
        val gradientAudioLevels = if (currentStateSpeaking >= 1f || sharedData.previousStateSpeaking < currentStateSpeaking) {
            0f
        } else {
            audioLevels
        }

        // Stored after the comparison so the next frame can tell whether speaking rose.
        sharedData.previousStateSpeaking = currentStateSpeaking

        sharedData.gradientAudioMixer.update(
            gradientAudioLevels,
            newSettings.audioMultiplier,
            render.a.deltaTime
        )

        val aspectRatio = screen.aspectRatio
        val size = screen.size
        val gradientData = render.f
        val cameras = render.e
        val touch = render.d

        val stateMachine = render.c
        val currState = stateMachine.currentState
        val newState = stateMachine.enumState

        // On a state change, the settings reached so far, possibly partway through a blend, are
        // snapshotted as the starting point, so the new blend starts from them and does not jump.
        if (state.code != newState) {
            state.code = newState
            state.message = newSettings.toImmutable()
        }

        // state ordinals: listening, thinking, speaking, error, idle
        val targetStateValue = when (newState - 1) {
            // newState is reduced by one to choose a weight. For example, newState 3 becomes 2 and
            // reads the speaking weight, and any value outside 1..4 reads idle.
            0 -> currState.listening
            1 -> currState.thinking
            2 -> currState.speaking
            3 -> currState.error
            else -> currState.idle
        }

        // Target values come from the default settings for the new state, and the snapshot in
        // message gives the values to blend from.
        val targetSettings = defaultSettings.getStateSettings(newState)
        var prevStateSettings: ParticleSettings = state.message

        val targetFlickeringQuantity = targetSettings.flickeringQuantity
        val targetCometSize = targetSettings.cometSize
        val targetCometSpeed = targetSettings.cometSpeed
        val targetBokehSize = targetSettings.bokehSize
        val targetSphereRotation = targetSettings.sphereRotation
        val targetSphereFreq = targetSettings.sphereFrequency
        val targetColorRatio = targetSettings.colorRatio
        val targetColorVib = targetSettings.colorVibrance
        val targetColorVar = targetSettings.colorVariation
        val targetRotationPeriod = targetSettings.rotationPeriod
        val targetRotationRadius = targetSettings.rotationRadius
        val targetAudioMultiplier = targetSettings.audioMultiplier
        val targetImpulseMultiplier = targetSettings.impulseMultiplier
        val targetImpulseIntensity = targetSettings.impulseIntensity
        val targetRadiusVariation = targetSettings.radiusVariation
        val targetSizeVariation = targetSettings.sizeVariation
        val targetParticleSize = targetSettings.particleSize
        val targetDofStrength = targetSettings.dofStrength
        val targetTimeSpeed = targetSettings.timeSpeed
        val targetBloomSize = targetSettings.bloomSize
        val targetBloomIntensity = targetSettings.bloomIntensity
        val targetSpeakingParticlesCount = targetSettings.speakingParticlesCount
        val targetSecondaryParticlesCount = targetSettings.secondaryParticlesCount
        val targetFlickeringIntensity = targetSettings.flickeringIntensity

        // Once the target state's weight reaches 1, every setting is copied from the defaults
        // exactly.
        if (targetStateValue >= 1.0) {
            newSettings.apply {
                secondaryParticlesCount = targetSecondaryParticlesCount
                speakingParticlesCount = targetSpeakingParticlesCount
                bloomIntensity = targetBloomIntensity
                bloomSize = targetBloomSize
                timeSpeed = targetTimeSpeed
                dofStrength = targetDofStrength
                particleSize = targetParticleSize
                sizeVariation = targetSizeVariation
                radiusVariation = targetRadiusVariation
                impulseIntensity = targetImpulseIntensity
                impulseMultiplier = targetImpulseMultiplier
                audioMultiplier = targetAudioMultiplier
                rotationRadius = targetRotationRadius
                rotationPeriod = targetRotationPeriod
                colorVariation = targetColorVar
                colorVibrance = targetColorVib
                colorRatio = targetColorRatio
                sphereFrequency = targetSphereFreq
                sphereRotation = targetSphereRotation
                bokehSize = targetBokehSize
                flickeringIntensity = targetFlickeringIntensity
                flickeringQuantity = targetFlickeringQuantity
                cometSpeed = targetCometSpeed
                cometSize = targetCometSize
            }
        } else {
            // Otherwise each setting is interpolated from the snapshot by the target weight, and
            // counts are truncated by toInt. For example, previous 100, target 40 and weight 0.5
            // give (40 - 100) * 0.5 + 100 = 70.
            newSettings.apply {
                secondaryParticlesCount = ((targetSecondaryParticlesCount - prevStateSettings.secondaryParticlesCount) * targetStateValue + prevStateSettings.secondaryParticlesCount).toInt()
                speakingParticlesCount = ((targetSpeakingParticlesCount - prevStateSettings.speakingParticlesCount) * targetStateValue + prevStateSettings.speakingParticlesCount).toInt()
                bloomIntensity = lerp(prevStateSettings.bloomIntensity, targetBloomIntensity, targetStateValue)
                bloomSize = lerp(prevStateSettings.bloomSize, targetBloomSize, targetStateValue)
                timeSpeed = lerp(prevStateSettings.timeSpeed, targetTimeSpeed, targetStateValue)
                dofStrength = lerp(prevStateSettings.dofStrength, targetDofStrength, targetStateValue)
                particleSize = lerp(prevStateSettings.particleSize, targetParticleSize, targetStateValue)
                sizeVariation = lerp(prevStateSettings.sizeVariation, targetSizeVariation, targetStateValue)
                radiusVariation = lerp(prevStateSettings.radiusVariation, targetRadiusVariation, targetStateValue)
                impulseIntensity = lerp(prevStateSettings.impulseIntensity, targetImpulseIntensity, targetStateValue)
                impulseMultiplier = lerp(prevStateSettings.impulseMultiplier, targetImpulseMultiplier, targetStateValue)
                flickeringIntensity = lerp(prevStateSettings.flickeringIntensity, targetFlickeringIntensity, targetStateValue)
                audioMultiplier = lerp(prevStateSettings.audioMultiplier, targetAudioMultiplier, targetStateValue)
                rotationRadius = lerp(prevStateSettings.rotationRadius, targetRotationRadius, targetStateValue)
                rotationPeriod = lerp(prevStateSettings.rotationPeriod, targetRotationPeriod, targetStateValue)
                colorVariation = lerp(prevStateSettings.colorVariation, targetColorVar, targetStateValue)
                colorVibrance = lerp(prevStateSettings.colorVibrance, targetColorVib, targetStateValue)
                colorRatio = lerp(prevStateSettings.colorRatio, targetColorRatio, targetStateValue)
                sphereFrequency = lerp(prevStateSettings.sphereFrequency, targetSphereFreq, targetStateValue)
                sphereRotation = lerp(prevStateSettings.sphereRotation, targetSphereRotation, targetStateValue)
                bokehSize = lerp(prevStateSettings.bokehSize, targetBokehSize, targetStateValue)
                flickeringIntensity = lerp(prevStateSettings.flickeringIntensity, targetFlickeringIntensity, targetStateValue)
                flickeringQuantity = lerp(prevStateSettings.flickeringQuantity, targetFlickeringQuantity, targetStateValue)
                cometSpeed = lerp(prevStateSettings.cometSpeed, targetCometSpeed, targetStateValue)
                cometSize = lerp(prevStateSettings.cometSize, targetCometSize, targetStateValue)
            }
        }

        // Read after the blend, so scaled time below uses this frame's blended speed.
        val timeSpeed = newSettings.timeSpeed
        val flickeringIntensity = newSettings.flickeringIntensity

        // update time
        val context = render.a
        // Wall-clock seconds as a Double, matching how stateTransitionStart is compared further
        // down.
        val currentTime = System.nanoTime() / 1_000_000_000.0
        var deltaTime = currentTime - context.lastFrameTime
        context.lastFrameTime = currentTime
        // Scaled time: a 0.016 s frame with timeSpeed 0.5 advances the animation by 0.008 s.
        deltaTime *= timeSpeed

        // The previous accumulated time is kept before adding, so both the old and new time values
        // are available this frame.
        context.previousTime = context.accumulatedTime
        context.accumulatedTime += deltaTime
        // The flicker clock runs at scaled time times flickeringIntensity, so an intensity of 0
        // freezes it.
        context.flickeringTime += deltaTime * flickeringIntensity
        context.deltaTime = deltaTime

        // update fingertrace
        val movement = touch.scaffold

        // With no finger down, the pending movement shrinks by 5% before it is read into moveDelta
        // below.
        if (!touch.refreshing) {
            movement[0] = lerp(movement[0], 0f, 0.05f)
            movement[1] = lerp(movement[1], 0f, 0.05f)
        }

        val prevState = stateMachine.previousState
        val targetState = stateMachine.targetState

        // While the current weights are not equal to the target weights, they are recomputed from
        // previousState toward targetState.
        if (currState != targetState) {
            val interpolationDuration = 2
            // Progress spans 2 seconds of wall-clock time from stateTransitionStart and is clamped
            // to 0..1, so 1 second after the start it is 0.5.
            val progress = ((System.nanoTime() / 1e9 - stateMachine.stateTransitionStart) / interpolationDuration)
                .toFloat()
                .coerceIn(0f, 1f)

            // Quartic ease-in-out: progress 0.25 gives 8 * 0.25^4 = 0.03125, 0.5 gives 0.5 from
            // both branches, and 0.75 gives 1 - 0.5^4 * 0.5 = 0.96875.
            val t = progress.let {
                if (it < 0.5f) {
                    ((8) * it * it * it * it)
                } else {
                    (1 - (-2 * it + 2f) * (-2 * it + 2f) * (-2 * it + 2f) * (-2 * it + 2f) * 0.5f)
                }
            }

            // Each weight is set fresh from previousState and targetState, not stepped from last
            // frame, so the curve depends only on elapsed time.
            currState.listening = lerp(prevState.listening, targetState.listening, t)
            currState.thinking = lerp(prevState.thinking, targetState.thinking, t)
            currState.speaking = lerp(prevState.speaking, targetState.speaking, t)
            currState.error = lerp(prevState.error, targetState.error, t)
            currState.idle = lerp(prevState.idle, targetState.idle, t)
        }

        // The delta is copied and then cleared, so each finger movement drives the cameras and
        // gradient for only one frame.
        val moveDelta = floatArrayOf(movement[0], movement[1])
        movement[0] = 0f
        movement[1] = 0f

        // Exact 0 and 1 select the play and pause cameras; any fractional idle weight picks
        // onNext, which is blended further down.
        val activeCamera = when (currState.idle) {
            0f -> cameras.onPlay
            1f -> cameras.onPause
            else -> cameras.onNext
        }

        val viewMatrix = activeCamera.viewMatrix

        val context1 = render.a
        val accumulatedTime = context1.accumulatedTime
        val deltaTime1 = context1.deltaTime
        val gradientState = gradientData
        val rotationPeriod = newSettings.rotationPeriod
        val rotationRadius = newSettings.rotationRadius
        val lastTouch = touch.shared
        val thinkingVal = currState.thinking
        val isTouching = touch.refreshing

        // gradient position logic
        val position = gradientState.gradient2D.position

        // Three cases for the gradient: fully thinking orbits on a circle, idle being zero or
        // falling eases it back to the centre, and otherwise it drifts and reacts to touch.
        when {
            thinkingVal == 1f -> {
                val thinking = gradientState.thinkingMovement
                val gradient = thinking.gradient
                val startPos = thinking.startPos

                // Entry is detected from the flag this branch sets at its end, so the setup below
                // runs only on the first fully-thinking frame.
                val stateChangedToThinking = !gradientState.lastStateWasThinking
                val wasIdle = gradientState.lastStateWasIdle

                // Initialize transition if just entering thinking
                if (stateChangedToThinking) {
                    // Store starting position and angle for smooth transition
                    thinking.startTime = accumulatedTime
                    val currentPos = gradient.position
                    startPos[0] = currentPos[0]
                    startPos[1] = currentPos[1]

                    // Calculate current angle and store it
                    val angle = atan2(currentPos[1].toDouble(), currentPos[0].toDouble()).toFloat()
                    thinking.startAngle = angle
                    thinking.transition = 0.0
                    thinking.transitioning = true
                    thinking.fromIdle = wasIdle

                    // If coming from idle, prepare target position
                    if (wasIdle) {
                        // If at center, target angle is 0 (0 degrees - middle right of screen)
                        val distFromCenter = startPos[0] * startPos[0] + startPos[1] * startPos[1]
                        // A squared distance below 1e-6 counts as sitting at the centre, where
                        // atan2 has no useful direction.
                        val targetAngle = if (distFromCenter < 0.000001f) {
                            0f // Start rotation from middle right (0 degrees)
                        } else {
                            // Otherwise use current angle
                            angle
                        }
                        thinking.targetAngle = targetAngle
                    }
                }

                val target = gradient.position
                if (thinking.transitioning) {
                    // Transition advances by half the scaled delta, so it completes after 2
                    // seconds of scaled time; at 0.016 s per frame that is about 125 frames.
                    val newtransition = thinking.transition + deltaTime1 * 0.5f
                    thinking.transition = if (newtransition > 1.0) 1.0 else newtransition

                    // Smooth cubic easing
                    val t = thinking.transition * thinking.transition * (3.0 - 2.0 * thinking.transition)

                    // With smoothstep easing, transition 0.25 gives t = 0.0625 * 2.5 = 0.15625,
                    // and 0.5 gives 0.5.
                    if (thinking.fromIdle) {

                        // Reuse the stored target array
                        var tempTarget = thinking.target


                        // Calculate where we should be on the perfect circle
                        val circleTargetX = cos(thinking.targetAngle.toDouble()).toFloat()
                        val circleTargetY = sin(thinking.targetAngle.toDouble()).toFloat()

                        tempTarget[0] = circleTargetX
                        tempTarget[1] = circleTargetY
                        // Scales the unit-circle point out to the orbit radius, which gives the
                        // point on the orbit where the move from idle should land.
                        Vector2.multiply(rotationRadius, tempTarget)

                        // Interpolate from start to target on perfect circle
                        val interpolatedX = lerp(startPos[0], tempTarget[0], t.toFloat())
                        val interpolatedY = lerp(startPos[1], tempTarget[1], t.toFloat())

                        // target is the thinking gradient's own position array, so these writes
                        // move the gradient directly.
                        target[0] = interpolatedX
                        target[1] = interpolatedY

                        if (thinking.transition >= 1.0) {
                            thinking.transitioning = false
                            thinking.fromIdle = false
                            // Important: set the thinking timer to match where we are now in the rotation
                            thinking.startTime = accumulatedTime
                            // The angle is taken from the position actually reached, so
                            // getRotationTheta continues the orbit from there without a jump.
                            thinking.startAngle = atan2(target[1].toDouble(), target[0].toDouble()).toFloat()
                        }
                    } else {
                        // Normal transition from old thinking position
                        val rotationTheta = thinking.getRotationTheta(accumulatedTime, rotationPeriod)

                        // When transitioning between different circle radii, we need to
                        // change the radius as well as the angle
                        val startRadius = sqrt((startPos[0] * startPos[0] + startPos[1] * startPos[1]).toDouble()).toFloat()

                        // Interpolate radius smoothly during transition
                        val currentRadius = lerp(startRadius, rotationRadius, t.toFloat())

                        // Calculate position with current radius and rotation angle
                        target[0] = cos(rotationTheta.toDouble()).toFloat() * currentRadius
                        target[1] = sin(rotationTheta.toDouble()).toFloat() * currentRadius

                        // After this, the steady branch below drives the orbit purely from
                        // getRotationTheta at the full rotationRadius.
                        if (thinking.transition >= 1.0) {
                            thinking.transitioning = false
                        }
                    }
                } else {
                    // Steady orbit: the angle comes from accumulated scaled time and
                    // rotationPeriod, and the radius from the blended settings.
                    val rotationTheta = thinking.getRotationTheta(accumulatedTime, rotationPeriod)
                    target[0] = cos(rotationTheta.toDouble()).toFloat() * rotationRadius
                    target[1] = sin(rotationTheta.toDouble()).toFloat() * rotationRadius
                }

                // These flags tell the next frame which branch ran, for entry detection and for
                // the touch setup.
                gradientState.lastStateWasThinking = true
                gradientState.lastStateWasIdle = false
            }
            // Taken when idle is zero or lower than last frame. Each frame the position moves 5%
            // of the way to the origin, so 0.1 becomes 0.095.
            currState.idle <= 0f || currState.idle < gradientState.previousStateIdle -> {
                val transitionDuration = 0.05f
                position[0] = lerp(position[0], 0f, transitionDuration)
                position[1] = lerp(position[1], 0f, transitionDuration)

                val velocity = gradientState.gradient2D.velocity
                // Velocity is zeroed so idle drift later restarts from the random kick below.
                velocity[0] = 0f
                velocity[1] = 0f

                gradientState.lastStateWasIdle = false
                gradientState.lastStateWasThinking = false
            }
            else -> {
                val idleMovement = gradientState.idleMovement
                val gradient = idleMovement.keyValues

                // check touch at start
                if (isTouching && !gradientState.wasTouching) {
                    // Converts pixels to -0.5..0.5 with y pointing up; a touch at the screen
                    // centre maps to (0, 0).
                    val touchX = (lastTouch[0] / size.width - 0.5f)
                    val touchY = (0.5f - lastTouch[1] / size.height)
                    // Aspect components are at most 1, as set in onSurfaceChanged, so the longer
                    // screen axis keeps its full range.
                    val aspectX = aspectRatio[0]
                    val aspectY = aspectRatio[1]

                    // check if touch is in gradient region
                    val dx = touchX * aspectX - position[0]
                    val dy = touchY * aspectY - position[1]
                    val distSq = dx * dx + dy * dy

                    // A squared-distance threshold of 0.04 means the finger must land within 0.2
                    // units of the gradient.
                    val touchThresh = 0.04f
                    gradientState.canApplyTouch = distSq <= touchThresh
                }

                // handle touch within region
                if (isTouching && gradientState.canApplyTouch) {
                    // 100 px of finger movement to the right moves the gradient by 0.045; y is
                    // negated because screen y grows downward.
                    val touchScale = 0.00045f
                    val moveX = moveDelta[0] * touchScale
                    val moveY = -moveDelta[1] * touchScale
                    val gradientPosition = gradient.position

                    gradientPosition[0] += moveX
                    gradientPosition[1] += moveY

                    val limit = aspectRatio
                    // For a 1080x1920 portrait surface the aspect is [0.5625, 1], so maxX = 0.2
                    // and maxY ≈ 0.356.
                    val maxX = 0.2f / limit[1]
                    val maxY = 0.2f / limit[0]

                    gradientPosition[0] = gradientPosition[0].coerceIn(-maxX, maxX)
                    gradientPosition[1] = gradientPosition[1].coerceIn(-maxY, maxY)

                    // Velocity is set to 10 times the last step, so after release the drift
                    // continues in the finger's direction.
                    val velScale = 10f
                    val moveVec = floatArrayOf(moveX, moveY)
                    Vector2.multiply(velScale, moveVec)
                    gradient.velocity[0] = moveVec[0]
                    gradient.velocity[1] = moveVec[1]
                } else {
                    // normal idle physics
                    val velocity = gradient.velocity
                    val speedMax = 0.03f
                    val variationStrength = 0.01f

                    var initialSpeed = sqrt(velocity[0] * velocity[0] + velocity[1] * velocity[1])
                    // A near-zero velocity gets a random push of length 0.01, so drift never
                    // stalls.
                    if (initialSpeed < 0.001f) {
                        val randomAngle = (Math.random() * 2 * Math.PI).toFloat()
                        velocity[0] += (cos(randomAngle) * variationStrength)
                        velocity[1] += (sin(randomAngle) * variationStrength)
                        initialSpeed = sqrt(velocity[0] * velocity[0] + velocity[1] * velocity[1])
                    }

                    // nudge the speed towards speedMax
                    var normalized: FloatArray

                    // Speed steps 0.01 toward 0.03 each frame: 0.05 becomes 0.04, then 0.03. A
                    // speed of 0.025 steps to 0.035 and back, moving around 0.03 without settling
                    // on it.
                    if (initialSpeed > speedMax) {
                        val mag = sqrt(velocity[0] * velocity[0] + velocity[1] * velocity[1])
                        normalized = if (mag != 0f) {
                            floatArrayOf(velocity[0] / mag, velocity[1] / mag)
                        } else {
                            floatArrayOf(0f, 0f)
                        }
                        Vector2.multiply(initialSpeed - variationStrength, normalized)
                    } else if (initialSpeed < speedMax) {
                        val mag = sqrt(velocity[0] * velocity[0] + velocity[1] * velocity[1])
                        normalized = if (mag != 0f) {
                            floatArrayOf(velocity[0] / mag, velocity[1] / mag)
                        } else {
                            floatArrayOf(0f, 0f)
                        }
                        Vector2.multiply(initialSpeed + variationStrength, normalized)
                    } else {
                        // Only an exact speed of 0.03 keeps the velocity unchanged.
                        normalized = velocity
                    }

                    velocity[0] = normalized[0]
                    velocity[1] = normalized[1]

                    val limit = aspectRatio
                    val maxX = 0.2f / limit[1]
                    val maxY = 0.2f / limit[0]
                    val gradientPosition = gradient.position

                    // Movement scales with scaled delta time, so a slower timeSpeed also slows the
                    // drift.
                    val moveX = (velocity[0] * deltaTime1).toFloat()
                    val moveY = (velocity[1] * deltaTime1).toFloat()

                    gradientPosition[0] += moveX
                    gradientPosition[1] += moveY

                    // bounce off the bounds
                    if (gradientPosition[0] <= -maxX || gradientPosition[0] >= maxX) {
                        // Clamping to the bound and reversing that component makes the gradient
                        // bounce back inside the box.
                        gradientPosition[0] = gradientPosition[0].coerceIn(-maxX, maxX)
                        velocity[0] = -velocity[0]
                    }

                    if (gradientPosition[1] <= -maxY || gradientPosition[1] >= maxY) {
                        gradientPosition[1] = gradientPosition[1].coerceIn(-maxY, maxY)
                        velocity[1] = -velocity[1]
                    }
                }

                // wasTouching is updated only in this branch, and it detects the first frame of
                // the next touch.
                gradientState.wasTouching = isTouching
                gradientState.lastStateWasThinking = false
                gradientState.lastStateWasIdle = true
            }
        }

        // Kept for the next frame's idle-falling test in the second branch.
        gradientState.previousStateIdle = currState.idle

        val gradientObj = gradientData.gradient3D
        val pos = gradientObj.action.position

        // transform gradient position to 3D space
        val right = viewMatrix[0]
        val up = viewMatrix[1]
        val forward = viewMatrix[2]
        // Divides by the length of the view matrix's first column, which is 1 for a pure rotation,
        // so the scale is then simply twice the position.
        val horizontalScale = (pos[0] * 2f) / sqrt(right * right + up * up + forward * forward)

        val right1 = viewMatrix[4]
        val up1 = viewMatrix[5]
        val forward1 = viewMatrix[6]
        val verticalScale = (pos[1] * 2f) / sqrt(right1 * right1 + up1 * up1 + forward1 * forward1)

        val text = gradientObj.text
        // Builds an offset from the matrix's first two columns; the cameras are updated only
        // below, so these columns are from before this frame's rotation.
        for (i in 0..2) {
            text[i] = -viewMatrix[i + 4] * verticalScale - viewMatrix[i] * horizontalScale
        }

        val context2 = render.a
        val idleState = currState.idle
        val thinkingState = currState.thinking
        val speakingState = currState.speaking
        val rotation = newSettings.sphereRotation
        val delta = context2.deltaTime

        val pause = cameras.onPause
        val close = cameras.onClose

        // Per-frame sphere spin: rotation * delta * 0.02, so it follows scaled time.
        val rotationSpeed = (rotation * delta * 0.02).toFloat()
        val rotateX = moveDelta[0] * 0.01f
        val rotateY = moveDelta[1] * 0.01f

        val play = cameras.onPlay
        // The play camera first takes the finger rotation, then the auto spin. Its distance goes
        // from 1.0 to 0.6 as thinking rises, so thinking 0.5 gives 0.8, with 0.1 as the floor.
        play.updateRotation(rotateX, rotateY)
        play.updateCameraPosition()
        play.updateRotation(rotationSpeed, 0.0f)
        play.distance = max(0.1f, lerp(1.0f, 0.6f, thinkingState.toFloat()))
        play.updateCameraPosition()

        // Only apply touch interaction if we're not speaking
        if (speakingState <= 0.5f) {
            // Handle input on the close camera
            close.updateRotation(moveDelta[0] * 0.01f, moveDelta[1] * 0.01f)
            // The close camera ignores the finger once speaking passes 0.5.
            close.updateCameraPosition()
        }

        // Apply rotation to close camera that will fade out with speaking
        if (speakingState < 1.0f) {
            // The auto spin fades with speaking; speaking 0.25 keeps 75% of the rotation speed.
            val fadeRotationAmount = rotationSpeed * (1.0f - speakingState)
            close.updateRotation(fadeRotationAmount, 0.0f)
        }

        val targetDistance = lerp(1.0f, 0.6f, thinkingState.toFloat())
        close.distance = max(0.1f, targetDistance)
        close.updateCameraPosition()

        // Blend between states using the camera lerp
        if (idleState > 0.0f && idleState < 1.0f) {
            // At fractional idle, onNext and onClick are blends of the active cameras with the
            // pause camera, weighted by idle.
            cameras.onNext.lerp(play, pause, idleState)
            cameras.onClick.lerp(close, pause, idleState)
        }

        val secondCount = newSettings.secondaryParticlesCount
        val speakCount = newSettings.speakingParticlesCount

        // Counts come from the blended settings, so particles are added or removed gradually
        // during a state change.
        secondaryParticles.setCount(secondCount)
        speakingParticles.setCount(speakCount)

        val state1 = stateMachine.currentState
        val prevState1 = state1.idle

        // Sorts the idle weight into negative, zero or positive, which selects the cameras below.
        val currentSDef = when {
            prevState1 < 0f -> -1
            prevState1 == 0f -> 0
            else -> 1
        }

        // An idle weight of 0 uses onPlay, exactly 1 uses onPause, and any other value, negative
        // ones included, uses onNext.
        val targetC = when (currentSDef) {
            0 -> cameras.onPlay
            else -> when (prevState1) {
                1f -> cameras.onPause
                else -> cameras.onNext
            }
        }

        val onNextNear = cameras.onPause

        val uniforms = gradient.key
        val render1 = gradient.localMac
        val context3 = render1.render

        // The values are set here, and the apply() calls further down run only after glUseProgram
        // has bound the gradient program.
        uniforms.authorizationApi.setValue(render1.gradientAudioMixer.layout)
        uniforms.coroutineDispatchers.setValue(context3.a.accumulatedTime.toFloat())
        uniforms.coroutineScope.setValue(context3.f.gradient2D.position)
        uniforms.urlsProvider.setValue(context3.f.thinkingMovement.transitioning && context3.f.thinkingMovement.fromIdle)
        uniforms.remindersSynchronizer.setValue(context3.c.currentState.error)
        uniforms.systemBarColorRequestHandler.setValue(context3.c.currentState.idle)
        uniforms.aliceLanguage.setValue(context3.c.currentState.thinking)

        val impulseIntensity = context3.h.protocol.impulseIntensity

        val error = context3.c.currentState.error
        val impulseMultiplier = context3.h.protocol.impulseMultiplier

        // The multiplier is 1 with no error and 0.35 at full error; error 0.5 gives 0.675.
        val audioLevels1 = (1f - error) + error * 0.35f

        val impulseCutoff = 0.7625f
        uniforms.analytics.setValue(impulseIntensity * audioLevels1)

        // At full error the impulse multiplier grows by a factor of 1.7625; with no error it is
        // unchanged.
        val impulseBonus = impulseMultiplier * (impulseCutoff * error + 1f)

        uniforms.idProvider.setValue(impulseBonus)

        val bloomSize = context3.h.protocol.bloomSize

        uniforms.sdkSettings.setValue(bloomSize)

        // Background particles always follow the pause camera, whatever the state.
        backgroundParticles.update(onNextNear)
        secondaryParticles.update(targetC)
        primaryParticles.update(targetC)

        // Speaking particles use the close camera at idle 0, the pause camera at idle 1, and the
        // blended onClick camera otherwise.
        val speakingTarget = when {
            currentSDef == 0 -> close
            prevState1 == 1f -> pause
            else -> cameras.onClick
        }

        speakingParticles.update(speakingTarget)

        val oldFbo = Framebuffer.currentFbo
        // Everything up to the matching popBind draws into the offscreen screen buffer, which is
        // cleared to transparent black first.
        Framebuffer.pushBind(screen.buffer.fbo)
        glClearColor(0f, 0f, 0f, 0f)
        glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // The gradient passes overwrite their targets, so blending stays off until the particles
        // are drawn.
        glDisable(GL_BLEND)

        // bbox update
        val algorithm = gradient.algorithm

        // A nested bind into the selection buffer, sized by the block counts, and popped again
        // after one rectangle is drawn.
        Framebuffer.pushBind(algorithm.selection.fbo)
        glViewport(0, 0, algorithm.totalBlocksCount, algorithm.fullySelectedBlocksCount)
        glUseProgram(gradient.maxOutputLength)

        val props = gradient.localMac.screen
        val texture = gradient.localMac.render.c.currentState
        // The bbox texture is bound only while thinking is above 0 and idle is not above 0.
        val gradientTexture = texture.thinking > 0 && texture.idle <= 0
        if (gradientTexture) bindTextureToSlot(gradient.algorithm.bbox.texture)

        val e = gradient.key.coroutineDispatchers
        e.apply()
        gradient.key.coroutineScope.apply()
        gradient.key.webInterfaceFacade.apply()
        gradient.key.authorizationApi.apply()
        gradient.key.analytics.apply()
        gradient.key.idProvider.apply()
        gradient.key.sdkSettings.apply()
        gradient.key.panelSettings.apply()
        gradient.key.urlsProvider.apply()
        gradient.key.onReportEvent.apply()
        gradient.key.remindersSynchronizer.apply()
        gradient.key.systemBarColorRequestHandler.apply()
        gradient.key.aliceLanguage.apply()

        props.drawRectangle()
        Framebuffer.popBind()

        // Swaps the two buffers, so bbox now holds the pass just rendered and the next frame
        // renders into the other one.
        gradient.algorithm.apply {
            val temp = selection
            selection = bbox
            bbox = temp
        }

        // Restores the full-size viewport and draws the just-rendered texture with the screen
        // program into the offscreen buffer.
        glViewport(0, 0, props.size.width, props.size.height)
        val tex = gradient.algorithm.bbox.texture
        glUseProgram(props.program)

        bindTextureToSlot(tex)
        props.drawRectangle()


        // render particles
        glEnable(GL_BLEND)
        // These two use the blend equation that was current when blending was enabled.
        backgroundParticles.render()
        secondaryParticles.render()

        val primaryState = stateMachine.currentState

        // When error is exactly 1, the primary and speaking particles are skipped entirely.
        if (primaryState.error != 1f) {
            // switch to the max blend equation for the bright particles
            if (YPay.useBlendEquationOES) {
                // YPay.currentMode caches the active equation, so glBlendEquation is called only
                // when the mode actually changes; the flag chooses the OES extension entry point.
                val maxMode = YPay.maxMode
                if (YPay.currentMode != maxMode) {
                    GLES11Ext.glBlendEquationOES(maxMode)
                    YPay.currentMode = maxMode
                }
            } else {
                val maxMode = YPay.maxMode
                if (YPay.currentMode != maxMode) {
                    glBlendEquation(maxMode)
                    YPay.currentMode = maxMode
                }
            }
            primaryParticles.render()
            speakingParticles.render()
            // Resets the equation to additive, so the next frame's background passes start from
            // GL_FUNC_ADD.
            if (YPay.currentMode != GL_FUNC_ADD) {
                glBlendEquation(GL_FUNC_ADD)
                YPay.currentMode = GL_FUNC_ADD
            }
        }

        // Returns to the framebuffer that was bound before the offscreen pass, which for this view
        // is the surface.
        Framebuffer.popBind()

        // render to screen
        glDisable(GL_BLEND)
        val bloomIntensity = newSettings.bloomIntensity
        // The final pass draws the offscreen texture to the surface, and bloomIntensity is
        // uploaded just before the draw.
        glUseProgram(screen.finalProgram)
        screen.finalUniforms.message.apply {
            setValue(bloomIntensity)
            apply()
        }
        bindTextureToSlot(screen.buffer.texture)
        screen.drawRectangle()
        // Blending is left enabled at frame end; the next frame turns it off again before the
        // gradient pass.
        glEnable(GL_BLEND)
    }

    /**
     * super.onPause pauses the render thread first; the sensor listener is then removed only if a
     * renderer exists.
     */
    override fun onPause() {
        super.onPause()

        if (!isSurfaceCreated) return

        val compositeRenderer = renderer ?: return
        val sensors = compositeRenderer.sharedData.render.g
        sensors.origin.unregisterListener(sensors.pending)
    }

    /**
     * The sensor listener is registered at game rate, and only when a sensor object is present.
     */
    override fun onResume() {
        super.onResume()

        if (!isSurfaceCreated) return

        val compositeRenderer = renderer ?: return
        val sensors = compositeRenderer.sharedData.render.g
        val sensor = sensors.plugins
        if (sensor != null) {
            sensors.origin.registerListener(sensors.pending, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    /**
     * Runs after onSurfaceCreated on the render thread, so a renderer exists here whenever a
     * factory was set beforehand.
     */
    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        val compositeRenderer = renderer ?: return
        val sizeActual = Size(width, height)
        glViewport(0, 0, sizeActual.width, sizeActual.height)

        // update screen
        val screen = compositeRenderer.sharedData.screen

        if (screen.size != sizeActual) {
            screen.size = sizeActual

            val w = sizeActual.width.toFloat()
            val h = sizeActual.height.toFloat()

            // 1080x1920 gives [0.5625, 1] and 1920x1080 gives [1, 0.5625]; the shorter axis gets
            // the smaller factor.
            screen.aspectRatio = floatArrayOf(min(1f, w / h), min(1f, h / w))

            // recreate buffer
            val newBuffer = screen.createBuffer()
            val oldBuffer = screen.buffer

            // One single-element array is reused for both delete calls, since each deletes exactly
            // one id.
            val oldBufIds = IntArray(1)
            oldBuffer.fbo.takeIf { it != 0 }?.let {
                oldBufIds[0] = it
                glDeleteFramebuffers(1, oldBufIds, 0)
            }
            oldBuffer.texture.takeIf { it != 0 }?.let {
                oldBufIds[0] = it
                glDeleteTextures(1, oldBufIds, 0)
            }
            screen.buffer = newBuffer
        }

        val gradient = compositeRenderer.gradient
        val gradientLocalScreen = gradient.localMac.screen
        gradient.key.webInterfaceFacade.setValue(gradientLocalScreen.aspectRatio)
        // The gradient's block buffers are resized to half the gradient screen's width and height.
        gradient.algorithm.resize(gradientLocalScreen.size.width / 2, gradientLocalScreen.size.height / 2)

        // Each of the four particle systems is told about the resize after the screen buffer has
        // been replaced.
        compositeRenderer.backgroundParticles.onSurfaceChanged()
        compositeRenderer.secondaryParticles.onSurfaceChanged()
        compositeRenderer.primaryParticles.onSurfaceChanged()
        compositeRenderer.speakingParticles.onSurfaceChanged()
    }

    /**
     * A new surface means a new or restored context, so the renderer and its GL objects are
     * rebuilt from the stored factory.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        isSurfaceCreated = true
        createRenderer()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reports a click on ACTION_UP so accessibility services see one, even when no renderer
        // exists.
        if (event.action == MotionEvent.ACTION_UP) super.performClick()

        // Returning false without a renderer leaves the gesture unconsumed.
        val compositeRenderer = renderer ?: return false

        val touchData = compositeRenderer.sharedData.render.d
        val movement = touchData.scaffold
        val position = touchData.shared

        when (event.action) {
            // Each new touch resets the movement delta, so the first move is measured from the
            // touch-down point rather than from an old position.
            MotionEvent.ACTION_DOWN -> {
                touchData.refreshing = true
                // new touch start - initialize
                position[0] = event.x
                position[1] = event.y
                Vector2.set(movement, 0f, 0f)
            }

            MotionEvent.ACTION_MOVE -> {
                // Each move replaces the delta instead of adding to it, so the next frame sees
                // only the most recent step.
                movement[0] = event.x - position[0]
                movement[1] = event.y - position[1]
                position[0] = event.x
                position[1] = event.y
            }

            // Cancel is handled like up: touching ends and any pending movement is dropped.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchData.refreshing = false
                Vector2.set(movement, 0f, 0f)
            }
        }

        // Returning true for every event type keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Returns true after the base call, so clicks always report as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
