package com.airbnb.lottie.model.animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.yandex.iot.js.AbstractJsHandler;

import java.util.List;

/**
 * One holder for several animation kinds; classId picks which one createAnimation builds.
 */
public final class AnimatableTextFrameApp extends AbstractJsHandler {
    public final /* synthetic */ int classId;

    /**
     * The i argument only sets classId. The base class always receives 3.
     */
    public AnimatableTextFrameApp(List list, int i) {
        super(list, 3);
        this.classId = i;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        // Values 0 to 5 map to text or point animations. Any other value falls through to a shape
        // animation.
        switch (this.classId) {
            case 0:
                return new TextKeyframeAnimation((List) this.parser, 0);
            case 1:
                return new TextKeyframeAnimation((List) this.parser, 1);
            case 2:
                return new PointKeyframeAnimation((List) this.parser, 1);
            case 3:
                return new TextKeyframeAnimation((List) this.parser, 2);
            case 4:
                return new PointKeyframeAnimation((List) this.parser, 0);
            case 5:
                return new PointKeyframeAnimation((List) this.parser, 2);
            default:
                return new ShapeKeyframeAnimation((List) this.parser);
        }
    }
}
