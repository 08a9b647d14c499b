/*
 * Flag subclass whose constructor passes its arguments to Flag in the order groups, name,
 * defaultValue.
 */
package com.yandex.smartcam.screen.mode.viewfinder;

import com.yandex.xplat.xflags.Flag;

public final class BigTextCover extends Flag {
    public BigTextCover(Object defaultValue, String name, int groups) {
        super(groups, name, defaultValue);
    }
}
