/*
 * Holds the attribute id array for the dialog microphone view's styleable.
 */
package ru.yandex.mt.translate.dialog.mode;

public abstract class R$styleable {
    public static final int[] MtDialogMicrophoneView = {2130968673, 2130968675, 2130970114, 2130970162};
}
