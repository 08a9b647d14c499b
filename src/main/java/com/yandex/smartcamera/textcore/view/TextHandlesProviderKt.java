/*
 * Lists the platform's left and right text-selection handle attributes, in that order.
 */
package com.yandex.smartcamera.textcore.view;

public abstract class TextHandlesProviderKt {
    public static final int[] TEXT_VIEW_HANDLE_ATTRS = {android.R.attr.textSelectHandleLeft, android.R.attr.textSelectHandleRight};
}
