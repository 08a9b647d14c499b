/*
 * Holds the styleable attribute id array for AnimatedBoneView.
 */
package com.yandex.browser.flexntp;

public abstract class R$styleable {
    public static final int[] AnimatedBoneView = {2130969190, 2130970898};
}
