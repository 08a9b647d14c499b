/*
 * Holds the BoundedLinearLayout attribute id array as a static constant for reading that view's
 * styled attributes.
 */
package com.yandex.attachments.chooser;

public abstract class R$styleable {
    public static final int[] BoundedLinearLayout = {2130969961, 2130969962, 2130970107, 2130970120, 2130970121};
}
