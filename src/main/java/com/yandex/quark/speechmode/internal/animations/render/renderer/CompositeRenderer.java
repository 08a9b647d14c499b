/*
 * Sets up the speech animation renderer. It creates shared data with a Screen for the given size,
 * a PrfHmacJce over that data, and four particle layers sharing it. Each layer gets a factory
 * naming a ParticleBufferUtils fill method. It then configures GL blending once and records in
 * static YPay fields which blend equation max blending should use. Construction issues GL calls,
 * so the GL context must be current.
 */
package com.yandex.quark.speechmode.internal.animations.render.renderer;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Size;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.pay.base.api.YPay;
import com.yandex.quark.speechmode.internal.animations.core.entity.ParticleSettings;
import com.yandex.quark.speechmode.internal.animations.render.buffers.Screen;
import com.yandex.quark.speechmode.internal.animations.render.entity.SharedData;
import com.yandex.quark.speechmode.internal.animations.render.particles.BackgroundParticlesLayer;
import com.yandex.quark.speechmode.internal.animations.render.particles.ParticlesEmitterLayer;
import com.yandex.quark.speechmode.internal.animations.render.particles.SpeakingParticlesLayer;
import com.yandex.quark.speechmode.internal.animations.render.utils.ParticleBufferUtils;
import kotlin.jvm.functions.Function0;
import com.yandex.smartcamera.search.SearchCameraModeFacade$8;

import kotlin.text.StringsKt;

import com.yandex.quark.speechmode.internal.animations.render.entity.ParticleState;

import com.yandex.quark.speechmode.internal.animations.render.entity.SpeechRenderData;
import ru.yandex.mt.text_logger.EditTextLogger$start$1;

public final class CompositeRenderer {
    public final BackgroundParticlesLayer backgroundParticles;
    public final PrfHmacJce gradient;
    public final ParticlesEmitterLayer primaryParticles;
    public final ParticlesEmitterLayer secondaryParticles;
    public final SharedData sharedData;
    public final SpeakingParticlesLayer speakingParticles;

    public CompositeRenderer(Context context, Size size, SpeechRenderData render, Function0<Float> cleaner) {
        this.sharedData = new SharedData(context, render, new Screen(context, size), cleaner);
        this.gradient = new PrfHmacJce(this.sharedData);
        ParticleBufferUtils particleBufferUtils = ParticleBufferUtils.INSTANCE;
        SearchCameraModeFacade$8 backgroundFabric = new SearchCameraModeFacade$8(1, particleBufferUtils, ParticleBufferUtils.class, "fillBackground", "fillBackground(I)Ljava/nio/FloatBuffer;", 0, 2);
        SharedData sharedData = this.sharedData;
        this.backgroundParticles = new BackgroundParticlesLayer(backgroundFabric, sharedData);
        // Secondary and speaking counts come from the particle settings read at construction time,
        // while the primary layer uses a fixed 21.
        this.secondaryParticles = new ParticlesEmitterLayer(3, ((ParticleSettings) ((ParticleState) sharedData.render.h).protocol).secondaryParticlesCount, new SearchCameraModeFacade$8(1, particleBufferUtils, ParticleBufferUtils.class, "fillSecondary", "fillSecondary(I)Ljava/nio/FloatBuffer;", 0, 4), sharedData);
        this.primaryParticles = new ParticlesEmitterLayer(2, 21, new SearchCameraModeFacade$8(1, particleBufferUtils, ParticleBufferUtils.class, "fillPrimary", "fillPrimary(I)Ljava/nio/FloatBuffer;", 0, 3), sharedData);
        // The speaking factory names a two-int fill method, unlike the single-int fills given to
        // the other layers.
        this.speakingParticles = new SpeakingParticlesLayer(((ParticleSettings) ((ParticleState) sharedData.render.h).protocol).speakingParticlesCount, new EditTextLogger$start$1(1, particleBufferUtils, ParticleBufferUtils.class, "fillSpeaking", "fillSpeaking(II)Ljava/nio/FloatBuffer;", 0, 13), sharedData);
        // 2929 is GL_DEPTH_TEST and 3042 is GL_BLEND, so particles blend in draw order without
        // depth testing.
        GLES20.glDisable(2929);
        GLES20.glEnable(3042);
        // Colour uses GL_SRC_ALPHA with GL_ONE, an additive blend; alpha uses GL_ONE with
        // GL_ONE_MINUS_SRC_ALPHA.
        GLES20.glBlendFuncSeparate(770, 1, 1, 771);
        int version = this.sharedData.version;
        // 32776 is GL_MAX_EXT; 32774, GL_FUNC_ADD, replaces it when max blending is unavailable.
        int maxMode = 32776;
        // Below GLES 3.0 the MAX blend equation needs the GL_EXT_blend_minmax extension
        if (version < 300) {
            // 7939 is GL_EXTENSIONS, and a null result counts as the extension being absent.
            String glGetString = GLES20.glGetString(7939);
            boolean hasBlendMinmax = false;
            if (glGetString != null ? StringsKt.contains(glGetString, "GL_EXT_blend_minmax", false) : false) {
                hasBlendMinmax = true;
            }
            if (hasBlendMinmax) {
                // Static flag shared across instances; this constructor only ever sets it to true.
                YPay.useBlendEquationOES = true;
            } else {
                maxMode = 32774;
            }
        }
        // Also static, so the most recently constructed renderer decides the mode.
        YPay.maxMode = maxMode;
    }
}
