/*
 * Maps an input in [0, 1] to an output read from an evenly spaced table of sample values. Inputs
 * at or below 0 return 0, and inputs at or above 1 return 1. Other inputs pick the table segment
 * that contains them, and the segment's two endpoint values go to helper calls together with a
 * position computed from index, stepSize and input. Both classId branches follow the same steps.
 * The table needs at least two entries so that index + 1 stays in range.
 */
package com.yandex.div.core.animation;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.view.animation.Interpolator;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public abstract class LookupTableInterpolator implements Interpolator {
    public final int classId;
    public final float[] values;

    public LookupTableInterpolator(int i, float[] values) {
        this.classId = i;
        switch (i) {
            case 1:
                this.values = values;
                // With 5 values, stepSize is 1 / 4 = 0.25, the input distance between neighbouring
                // samples.
                this.stepSize = 1.0f / (values.length - 1);
                return;
            default:
                this.values = values;
                this.stepSize = 1.0f / (values.length - 1);
                return;
        }
    }

    public final float stepSize;

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        switch (this.classId) {
            case 0:
                if (input <= 0.0f) {
                    return 0.0f;
                }
                if (input >= 1.0f) {
                    return 1.0f;
                }
                float[] values = this.values;
                // For 5 values and input 0.6, scaled is 2.4, so index is 2 and the segment runs
                // from values[2] to values[3].
                float scaled = input * (values.length - 1);
                int index = (int) scaled;
                int lastIndex = values.length - 2;
                // Caps index at length − 2 so that index + 1 never goes past the table when the
                // product rounds up to length − 1.
                if (index > lastIndex) {
                    index = lastIndex;
                }
                float indexValue = index;
                float stepSize = this.stepSize;
                float fraction = Key$$ExternalSyntheticOutline0.m(indexValue, stepSize, input, stepSize);
                float start = values[index];
                return TLocalIoTSource$$ExternalSyntheticOutline0.m(values[index + 1], start, fraction, start);
            default:
                if (input >= 1.0f) {
                    return 1.0f;
                }
                if (input <= 0.0f) {
                    return 0.0f;
                }
                float[] table = this.values;
                // Same segment choice as the other branch: floor of input × (length − 1), capped
                // at length − 2.
                int min = Math.min((int) (input * (table.length - 1)), table.length - 2);
                float step = this.stepSize;
                float fraction2 = Key$$ExternalSyntheticOutline0.m(min, step, input, step);
                float start2 = table[min];
                return TLocalIoTSource$$ExternalSyntheticOutline0.m(table[min + 1], start2, fraction2, start2);
        }
    }
}
