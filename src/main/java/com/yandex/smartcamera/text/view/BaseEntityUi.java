/*
 * Keeps the icon and accessibility-prefix resource ids fixed at construction and passes every
 * click to the subclass's handleClick through the final onClick, so subclasses choose what a click
 * does but cannot bypass that routing. onLongClick is left overridable.
 */
package com.yandex.smartcamera.text.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * A click runs the entity's own action; a long click copies its text and hands the text to the
 * callback.
 */
public abstract class BaseEntityUi implements EntityUi {
    private final int iconResId;
    private final int a11yPrefixResId;

    public BaseEntityUi(int iconResId, int a11yPrefixResId) {
        this.iconResId = iconResId;
        this.a11yPrefixResId = a11yPrefixResId;
    }

    @Override
    public final int getIconResId() {
        return iconResId;
    }

    @Override
    public final int getA11yPrefixResId() {
        return a11yPrefixResId;
    }

    public abstract void handleClick(Context context, Function1 callback);

    @Override
    public final void onClick(Context context, Function1 callback) {
        handleClick(context, callback);
    }

    @Override
    public void onLongClick(Context context, Function1 callback) {
        // Reads the text once, so the clipboard and the callback receive the same string.
        String text = getText();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getType() serves as the clip's label. The callback runs only after the clip is set.
        clipboard.setPrimaryClip(ClipData.newPlainText(getType(), text));
        callback.invoke(text);
    }
}
