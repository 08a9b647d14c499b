package com.yandex.smartcamera.search.view.points;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for NodeInfo fields. classId 0 returns the config's startPulseRadius array, the
 * same instance. 2 builds the white inner dot's paint, 3 the white outer ring's stroke paint (its
 * width and alpha follow the pulse). Any other id builds a new anti-aliased fill paint in
 * selectedInnerPaintColor.
 */
public final class NodeInfoFactory implements Function0 {

    public final int classId;
    public final NodeInfo info;

    public NodeInfoFactory(NodeInfo info, int classId) {
        this.classId = classId;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.info.animConfig.startPulseRadius;
            case 2:
            case 3:
                Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
                white.setColor(Color.WHITE);
                white.setStyle(this.classId == 2 ? Paint.Style.FILL : Paint.Style.STROKE);
                return white;
            default:
                Paint paint = new Paint();
                paint.setColor(this.info.selectedInnerPaintColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                return paint;
        }
    }
}
