package com.yandex.smartcamera.search.view.points;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for NodeInfo fields. classId 0 returns the config's startPulseRadius array, the
 * same instance. Any other id builds a new anti-aliased fill paint in selectedInnerPaintColor.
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
            default:
                Paint paint = new Paint();
                paint.setColor(this.info.selectedInnerPaintColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                return paint;
        }
    }
}
