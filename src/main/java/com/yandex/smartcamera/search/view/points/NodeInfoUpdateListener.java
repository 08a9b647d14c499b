/*
 * Update callback shared by NodeInfo's two animators, chosen by classId. Id 0 copies the start
 * animator's float into innerRadius. Any other id copies a pulse state's radius, stroke width and
 * alpha into outerRadius and the outer ring paint. Both paths end by calling performAnimInvalidate
 * so the node is redrawn.
 */
package com.yandex.smartcamera.search.view.points;

import android.animation.ValueAnimator;
import android.graphics.Paint;

import com.yandex.smartcam.tracking.view.NodeAnimationState;

import kotlin.Lazy;

public final class NodeInfoUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int classId;
    public final NodeInfo info;

    public NodeInfoUpdateListener(NodeInfo info, int classId) {
        this.classId = classId;
        this.info = info;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.classId) {
            case 0:
                float value1 = (Float) animation.getAnimatedValue();
                this.info.innerRadius = value1;
                ((Paint) ((Lazy) this.info.outerPaint$delegate).getValue()).setAlpha(0);

                this.info.performAnimInvalidate.invoke();
                return;

            default:
                NodeAnimationState state = (NodeAnimationState) animation.getAnimatedValue();
                this.info.outerRadius = state.radius;
                ((Paint) ((Lazy) this.info.outerPaint$delegate).getValue()).setStrokeWidth(state.strokeWidth);
                ((Paint) ((Lazy) this.info.outerPaint$delegate).getValue()).setAlpha(state.alpha);

                this.info.performAnimInvalidate.invoke();
                return;
        }
    }
}
