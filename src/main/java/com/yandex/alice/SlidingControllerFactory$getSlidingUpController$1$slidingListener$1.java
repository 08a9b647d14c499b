/*
 * Only stores the image loader builder it is given; it has no behaviour of its own.
 */
package com.yandex.alice;

import coil.ImageLoader$Builder;

public final class SlidingControllerFactory$getSlidingUpController$1$slidingListener$1 {
    public final ImageLoader$Builder this$0;

    public SlidingControllerFactory$getSlidingUpController$1$slidingListener$1(ImageLoader$Builder imageLoader$Builder) {
        this.this$0 = imageLoader$Builder;
    }
}
