package ru.yandex.mt.translate.dialog.mode.views;

/**
 * Declares no members. Clicks reach it only after a cast to DialogViewAbs.
 */
public interface MtDialogMicrophoneView$LangClickListener {
}
