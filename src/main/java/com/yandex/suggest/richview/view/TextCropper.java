package com.yandex.suggest.richview.view;

import androidx.annotation.Nullable;

/**
 * Shortens a text to what a view shows of it.
 */
public interface TextCropper {
    CharSequence cropText(@Nullable CharSequence source);
}
