/*
 * Holds one shared factory instance, built once when this class is first initialized.
 */
package com.yandex.iot.media.control.glagol.musix.likee;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class LikeStorage_Factory$InstanceHolder {
    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(9);
}
