package com.yandex.quark.speechmode.internal.animations.render.entity;

/**
 * Eases the animation's audio level toward the newest reading, frame by frame; the three slots of
 * layout all hold the eased level.
 */
public final class AudioMixer {
    public final float[] layout = {0.0f, 0.0f, 0.0f};
    private float current;

    /**
     * Moves toward level * 35 * multiplier by 0.025 per 60th of a second of deltaTime, clamped to
     * 0..1: a deltaTime of 1/60 moves 2.5% of the way, one of a second or more jumps there.
     */
    public void update(float level, float multiplier, double deltaTime) {
        float fraction = (float) Math.min(Math.max(0.025f * deltaTime * 60.0f, 0.0), 1.0);
        current += (level * 35.0f * multiplier - current) * fraction;
        layout[0] = current;
        layout[1] = current;
        layout[2] = current;
    }
}
