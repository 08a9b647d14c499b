/*
 * Cover type drawn with an icon and regular-size text, not the big size.
 */
package com.yandex.smartcam.screen.mode.viewfinder;

import com.yandex.xplat.xflags.Flag;

public final class TextWithIconCover extends Flag {
    public TextWithIconCover(Object obj, String str, int i) {
        super(i, str, obj);
    }
}
