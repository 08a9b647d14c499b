package com.yandex.smartcamera.text.view;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * An entity found in recognized text (a link, phone, e-mail or address) as one row of the entity
 * view: its icon, its text, and what a click or a long click does with it.
 */
public interface EntityUi {
    int getIconResId();

    /** The spoken prefix that tells what kind of entity the text is. */
    int getA11yPrefixResId();

    String getText();

    String getType();

    void onClick(Context context, Function1 callback);

    void onLongClick(Context context, Function1 callback);
}
