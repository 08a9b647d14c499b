/*
 * Value holder that pairs a wave number with the milliseconds elapsed in that wave; equality,
 * hashing and text are all built from both fields.
 */
package com.yandex.browser.widget.promo.waver;

public final class WidgetPromoterWaveParameters {
    public final long waveElapsedMs;
    public final int wave;

    public WidgetPromoterWaveParameters(int wave, long waveElapsedMs) {
        this.wave = wave;
        this.waveElapsedMs = waveElapsedMs;
    }

    /**
     * Two instances are equal only when both wave and waveElapsedMs match. The same reference is
     * always equal, and any other type is never equal.
     */
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof WidgetPromoterWaveParameters) {
                WidgetPromoterWaveParameters widgetPromoterWaveParameters = (WidgetPromoterWaveParameters) obj;
                if (this.wave != widgetPromoterWaveParameters.wave) {
                    equal = false;
                } else {
                    equal = this.waveElapsedMs == widgetPromoterWaveParameters.waveElapsedMs;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    public final int hashCode() {
        // The hash is 31 * wave plus the hash of waveElapsedMs; for wave 2 and 10 ms that gives 62
        // + 10 = 72.
        return Long.hashCode(this.waveElapsedMs) + (Integer.hashCode(this.wave) * 31);
    }

    public final String toString() {
        return "WidgetPromoterWaveParameters(wave=" + this.wave + ", waveElapsedMs=" + this.waveElapsedMs + ")";
    }
}
