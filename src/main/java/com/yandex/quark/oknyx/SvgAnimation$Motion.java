/*
 * SvgAnimation keyframe data that also carries a motion path string, stored exactly as given.
 */
package com.yandex.quark.oknyx;

import java.util.ArrayList;

public final class SvgAnimation$Motion extends SvgAnimation {
    public final String path;

    public SvgAnimation$Motion(String path, ArrayList keyTimes, ArrayList values, ArrayList keySplines, long duration) {
        super(keyTimes, values, keySplines, duration);
        this.path = path;
    }
}
