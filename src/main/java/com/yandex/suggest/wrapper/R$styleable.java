/*
 * Holds two constant int arrays that group integer values under the names AttachImageButton and
 * ToggleButton.
 */
package com.yandex.suggest.wrapper;

public abstract class R$styleable {
    public static final int[] AttachImageButton = {2130968847, 2130968968, 2130968969, 2130969239, 2130969249,
            2130969386, 2130969995};
    public static final int[] ToggleButton = {16842904, 16842964, 2130971392};
}
