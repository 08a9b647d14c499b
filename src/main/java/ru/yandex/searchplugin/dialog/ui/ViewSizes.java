package ru.yandex.searchplugin.dialog.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the width or height of a view's layout params, in pixels or as MATCH_PARENT/WRAP_CONTENT.
 */
public final class ViewSizes {

    private ViewSizes() {
    }

    public static void setWidth(int width, View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setHeight(int height, View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
