package com.yandex.alicekit.core.views;

/** Told of a back key press that the back-key helper caught; true when it was handled. */
public interface BackKeyPressedHelper$OnBackClickListener {
    boolean onBackClick();
}
