/*
 * Holds the keyframe data of one SVG-style animation: key times, values, key splines and a
 * duration. timePath turns this data into an android Path that plots value against time, built
 * from cubic segments.
 */
package com.yandex.quark.oknyx;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SvgAnimation {
    public final long duration;
    public final ArrayList keySplines;
    public final ArrayList keyTimes;
    public final ArrayList values;

    public SvgAnimation(ArrayList keyTimes, ArrayList values, ArrayList keySplines, long duration) {
        this.keyTimes = keyTimes;
        this.values = values;
        this.keySplines = keySplines;
        this.duration = duration;
    }

    /**
     * Starts at the first (time, value) point and appends one relative cubic per spline, scaling
     * the spline's four numbers by that segment's time and value deltas, so keyTimes and values
     * need one more entry than keySplines. For example, times 0,1 with values 1,1.3 and spline
     * 0.4,0,0.2,1 give rCubicTo(0.4, 0, 0.2, 0.3, 1, 0.3), which ends at (1, 1.3). With no
     * splines, only the start point is set.
     */
    public final Path timePath() {
        Path path = new Path();
        float prevTime = ((Number) this.keyTimes.get(0)).floatValue();
        float firstValue = ((Number) this.values.get(0)).floatValue();
        float prevValue = firstValue;
        path.moveTo(prevTime, prevValue);
        List<List> splines = this.keySplines;
        int index = 0;
        for (List<Number> spline : splines) {
            float deltaTime;
            int next = index + 1;
            // index goes negative only on int overflow, which throws.
            if (index >= 0) {
                float time = ((Number) this.keyTimes.get(next)).floatValue();
                float value = ((Number) this.values.get(next)).floatValue();
                deltaTime = time - prevTime;
                float deltaValue = value - prevValue;
                path.rCubicTo(((Number) spline.get(0)).floatValue() * deltaTime, ((Number) spline.get(1)).floatValue() * deltaValue, ((Number) spline.get(2)).floatValue() * deltaTime, ((Number) spline.get(3)).floatValue() * deltaValue, deltaTime, deltaValue);
                prevTime = time;
                prevValue = value;
                index = next;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return path;
    }
}
