/*
 * Holds one shared LikeStorage_Factory, created when this holder class is first initialized.
 */
package com.yandex.iot.media.control.glagol.musix.likee;

public abstract class LikeStorage_Factory$InstanceHolder {
    public static final LikeStorage_Factory INSTANCE = new LikeStorage_Factory();
}
