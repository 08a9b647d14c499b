/*
 * Attribute-id arrays for two styleables: ContactEditText has two entries, MainButton has three.
 */
package com.yandex.pay.core.design;

/** @noinspection all*/
public abstract class R$styleable {
   public static final int[] ContactEditText = new int[]{2130971589, 2130971590};
   public static final int[] MainButton = new int[]{2130971593, 2130971594, 2130971595};
}
