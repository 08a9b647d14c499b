/*
 * Avatar pixel sizes fixed at class load: 44 dp and 4 dp more, so density 2 gives 88 and 96.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.evraro.size.MetricsKt;

public abstract class Sizes {
    public static final int Avatar;
    public static final int AvatarFull;

    static {
        float density = MetricsKt.metrics.density;
        Avatar = (int) (44 * density);
        AvatarFull = Avatar + (int) (4 * density);
    }
}
