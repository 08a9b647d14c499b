package com.yandex.smartcamera.textcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Loads the selection handle drawables from the context's theme, in TEXT_VIEW_HANDLE_ATTRS order:
 * the left handle first, the right handle second (the list TextHandlesProvider's begin and end
 * handles take entries 0 and 1 of). Written from its callers: the merged
 * flex.engine.DocumentEngine$$ExternalSyntheticLambda1 kind 8 it stood under is in no file.
 */
public final class TextHandlesProvider$HandleDrawables implements Function0<List<Drawable>> {
    public final Context context;

    public TextHandlesProvider$HandleDrawables(Context context) {
        this.context = context;
    }

    @Override
    public List<Drawable> invoke() {
        TypedArray attrs = context.obtainStyledAttributes(TextHandlesProviderKt.TEXT_VIEW_HANDLE_ATTRS);
        try {
            return Arrays.asList(attrs.getDrawable(0), attrs.getDrawable(1));
        } finally {
            attrs.recycle();
        }
    }
}
