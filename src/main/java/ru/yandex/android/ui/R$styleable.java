/*
 * Holds one constant array of two attribute resource ids for a styleable.
 */
package ru.yandex.android.ui;

public abstract class R$styleable {
    public static final int[] SearchlibVoiceSearchLayout = {2130971537, 2130971538};
}
