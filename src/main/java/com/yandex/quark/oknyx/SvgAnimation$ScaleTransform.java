/*
 * SvgAnimation kind for scale transforms, adding nothing to the shared keyframe data.
 */
package com.yandex.quark.oknyx;

import java.util.ArrayList;

public final class SvgAnimation$ScaleTransform extends SvgAnimation {
    public SvgAnimation$ScaleTransform(ArrayList keyTimes, ArrayList values, ArrayList keySplines, long duration) {
        super(keyTimes, values, keySplines, duration);
    }
}
