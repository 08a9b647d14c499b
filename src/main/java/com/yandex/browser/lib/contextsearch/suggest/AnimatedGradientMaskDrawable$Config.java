/*
 * Immutable settings for AnimatedGradientMaskDrawable in which only the end color varies. equals
 * compares endColor alone, and toString reports the fixed duration 3000 and start color 0 next to
 * it.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class AnimatedGradientMaskDrawable$Config {
    public final int endColor;

    public AnimatedGradientMaskDrawable$Config(int endColor) {
        this.endColor = endColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnimatedGradientMaskDrawable$Config) {
            AnimatedGradientMaskDrawable$Config config = (AnimatedGradientMaskDrawable$Config) obj;
            if (this.endColor == config.endColor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The second term uses only constants, so configs with equal endColor always get equal
        // hashes, which keeps hashCode consistent with equals.
        return Integer.hashCode(this.endColor) + TLocalIoTSource$$ExternalSyntheticOutline0.m(0, Long.hashCode(3000L) * 31, 31);
    }

    @Override
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.endColor, "Config(duration=3000, startColor=0, endColor=", ")");
    }
}
