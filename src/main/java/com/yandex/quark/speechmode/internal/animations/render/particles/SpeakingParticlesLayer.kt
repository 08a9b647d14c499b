/*
 * Draws the speaking particles, each repeated 16 times, and can blend them with an echo of earlier
 * frames. update derives a fade from the speaking coefficient of the state machine, eases the echo
 * strength in and out based on audio levels, and advances the speaking and rotation phases. render
 * then either draws the particles directly, or draws them offscreen, blends in the previous echo
 * texture, swaps the two buffers and copies the result to the screen. render reads the
 * echoFadeFactor that update last set.
 */
package com.yandex.quark.speechmode.internal.animations.render.particles

import com.yandex.quark.speechmode.internal.animations.render.entity.`Define$Float`
import com.yandex.quark.speechmode.internal.animations.render.entity.`Define$Nothing`
import android.opengl.GLES20.*
import com.evraro.cookies.bindTextureToSlot
import com.yandex.quark.speechmode.internal.animations.core.camera.OrbitCamera
import com.yandex.quark.speechmode.internal.animations.core.entity.ParticleSettings
import com.yandex.quark.speechmode.internal.animations.core.stateMachine.StateMachineImpl
import com.yandex.quark.speechmode.internal.animations.core.timer.TimerImpl
import com.yandex.quark.speechmode.internal.animations.render.buffers.Buffer
import com.yandex.quark.speechmode.internal.animations.render.effects.EchoEffect
import com.yandex.quark.speechmode.internal.animations.render.entity.Define
import com.yandex.quark.speechmode.internal.animations.render.entity.SharedData
import com.yandex.quark.speechmode.internal.animations.render.utils.Framebuffer
import com.yandex.quark.speechmode.internal.uniformwrappers.Uniform
import kotlin.math.max
import kotlin.math.min
import com.yandex.quark.speechmode.internal.animations.render.entity.ParticleState
import ru.yandex.mt.text_logger.EditTextLoggerStartMesh

class SpeakingParticlesLayer(
    bufferStride: Int,
    mesh: EditTextLoggerStartMesh,
    val data: SharedData
) : ParticlesEmitterLayer(
    geometryId = 2,
    elementsStride = bufferStride,
    spriteMesh = mesh,
    data = data,
    defines = hashSetOf(
        `Define$Float`(16),
        `Define$Nothing`("PARTICLE_SPEAKING")
    )
){

    var speakingPhase: Double = 0.0
    var rotationPhase: Double = 0.0
    var previousRotationPhase: Double = rotationPhase

    val duplicatesPerParticle: Int = 16

    /**
     * Calls the base render, so the override below can draw the particles without calling itself.
     */
    val renderMethod: () -> Unit = { super.render() }
    val echoEffect = EchoEffect(data.context, data.screen, data.render, data.version)

    init {
        // Uploads the twelve three-float rotation axes once.
        particlesUniforms.rotationAxes.setValue(rotationAxesArray)
    }

    override fun getParticleSize(): Float {
        val rs: ParticleState = data.render.h as ParticleState
        val constants: ParticleSettings = rs.protocol as ParticleSettings
        return super.getParticleSize() * constants.cometSize
    }
    override fun getSizeVariation(): Float {
        val rs: ParticleState = data.render.h as ParticleState
        val constants: ParticleSettings = rs.protocol as ParticleSettings
        // Dividing by at least 1 means a cometSize below 1 leaves the variation as is: a cometSize
        // of 2 halves it, while 0.5 keeps it unchanged.
        return super.getSizeVariation() / max(constants.cometSize, 1f)
    }

    override fun onSurfaceChanged() {
        super.onSurfaceChanged()
        echoEffect.run { buffers.resize(screen.size.width, screen.size.height) }
    }

    override fun render() {
        echoEffect.run {
            val screen = screen
            val buffers = buffers
            val strength = echoFadeFactor

            // With no echo strength, both offscreen passes are skipped.
            if(strength <= 0f) {
                renderMethod.invoke()
                return@run
            }

            //render to offscreen echo buffer
            Framebuffer.pushBind((buffers.selection as Buffer).fbo)
            glViewport(0, 0, buffers.totalBlocksCount, buffers.fullySelectedBlocksCount)       // viewport
            glClearColor(0f, 0f, 0f, 0f)
            glClear(GL_COLOR_BUFFER_BIT)

            renderMethod.invoke()

            //accumulate previous echo frame
            glUseProgram(program)
            uniforms.run {
                (viewCreator as Uniform.IntUniform).apply()
                (channels as Uniform.IntUniform).apply()
            }
            bindTextureToSlot((buffers.bbox as Buffer).texture)
            screen.drawRectangle()

            Framebuffer.popBind()
            //swap selections
            val bbox = buffers.bbox as Buffer
            buffers.bbox = buffers.selection as Buffer
            buffers.selection = bbox
            //Render echo buffer to screen
            glViewport(0, 0, screen.size.width, screen.size.height)

            val texture = (buffers.bbox as Buffer).texture

            glUseProgram(screen.program)
            bindTextureToSlot(texture)
            screen.drawRectangle()
        }
    }

    override fun setCount(count: Int) {
        // Each logical particle gets 16 instances, so 100 becomes 1600.
        super.setCount(count * duplicatesPerParticle)
    }
    override fun update(camera: OrbitCamera) {
        super.update(camera)
        val data = data
        val render = data.render
        val renderData = data.render
        val enumState = (render.c as StateMachineImpl).currentState.speaking
        // A speaking value of 0.25 gives a fade of 0.75, and full speaking gives 0.
        particlesUniforms.fade.setValue(1f - enumState)


        //── Echo effect ───────────────────────────────────────────────────────────────────────────────────────────────────
        echoEffect.run {
            val deltaTime = (renderData.a as TimerImpl).deltaTime

            val isEchoTurningOn = isEchoing
            // easeTime rises by deltaTime each frame and falls five times slower, kept within 0 to
            // 1.
            easeTime = if (isEchoTurningOn) min(easeTime + deltaTime, 1.0) else max(easeTime - deltaTime * 0.2, 0.0)
            val t = easeTime
            // Quadratic ease-in-out: t of 0.25 gives 0.125 and t of 0.75 gives 0.875, so
            // echoFadeFactor becomes 0.7 and never goes above 0.8.
            val easeOut = if (t < 0.5) 2.0 * t * t else 1.0 - 0.5 * (-2.0 * t + 2.0).let { it * it }
            echoFadeFactor = (0.0 + 0.8 * easeOut).toFloat()

            uniforms.run { (channels as Uniform.IntUniform).setValue(echoFadeFactor * (renderData.c as StateMachineImpl).currentState.speaking) }

            // The echo state changes only while speaking is above 0. Below full speaking it turns
            // off; at full speaking it turns on when either of the first two levels exceeds 1.
            // Turning on restarts easeTime at 0.
            if (enumState > 0f) {
                val gradientAudioLevels = data.audioMixer.layout as FloatArray
                val newTurnOnValue = if (enumState < 1.0f) false else (max(gradientAudioLevels[0], gradientAudioLevels[1]) > 1.0f)

                if (isEchoing != newTurnOnValue) {
                    isEchoing = newTurnOnValue
                    if (newTurnOnValue) easeTime = 0.0
                }
            }
        }

        //─── Rotation & Speaking phase ────────────────────────────────────────────────────────────────────────────
        val deltaTime = (renderData.a as TimerImpl).deltaTime

        // speakingPhase moves up while echoing and down otherwise.
        val rotationSpeedFactor = if (echoEffect.isEchoing) 1.0f else -1.0f

        val normalizedFrameTime = deltaTime * 0.26595744680851063

        // With a deltaTime of 0.1, the normalized time is about 0.0266 and speakingPhase moves by
        // about 0.0133, kept within 0 to 1.
        speakingPhase += rotationSpeedFactor * 0.5 * normalizedFrameTime
        speakingPhase = speakingPhase.coerceIn(0.0, 1.0)
        // Rotation advances only while speakingPhase is above 0, scaled by cometSpeed, and keeps
        // accumulating without wrapping.
        rotationPhase += speakingPhase * normalizedFrameTime * 0.5f * ((renderData.h as ParticleState).protocol as ParticleSettings).cometSpeed

        particlesUniforms.rotationPhase.setValue(rotationPhase.toFloat())
        particlesUniforms.previousRotationPhase.setValue(previousRotationPhase.toFloat())

        // This value is stored after both uploads, so the shader receives both this frame's phase
        // and the last frame's phase.
        previousRotationPhase = rotationPhase
    }

    companion object{
        val rotationAxesArray: FloatArray = floatArrayOf(
            0.7071068f, 0.7071068f, 0.0f,
            0.7071068f, -0.7071068f, 0.0f,
            -0.7071068f, 0.7071068f, 0.0f,
            -0.7071068f, -0.7071068f, 0.0f,
            0.7071068f, 0.0f, 0.7071068f,
            0.7071068f, 0.0f, -0.7071068f,
            -0.7071068f, 0.0f, 0.7071068f,
            -0.7071068f, 0.0f, -0.7071068f,
            0.0f, 0.7071068f, 0.7071068f,
            0.0f, 0.7071068f, -0.7071068f,
            0.0f, -0.7071068f, 0.7071068f,
            0.0f, -0.7071068f, -1.0f
        )
    }
}
