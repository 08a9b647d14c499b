/*
 * Lists the attribute ids for ScalingRoundedCornersImageView as constant resource values.
 */
package com.yandex.browser.turboapps_container;

public abstract class R$styleable {
    public static final int[] ScalingRoundedCornersImageView = {2130969167, 2130969168, 2130969190, 2130971242};
}
