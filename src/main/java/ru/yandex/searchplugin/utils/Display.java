/*
 * Static helpers that measure how much of a window's usable height a soft keyboard covers, and
 * give a window a default background colour.
 */
package ru.yandex.searchplugin.utils;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

public abstract class Display {
    public static final Rect SCREEN_VISIBLE_AREAS_RECT = new Rect();

    public static ScreenVisibleAreas getScreenVisibleAreas(View view, ScreenVisibleAreas binderCallCounter) {
        Rect rect = SCREEN_VISIBLE_AREAS_RECT;
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getRootView().getHeight();
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets != null) {
            // Usable height excludes stable insets: a 2400 px root with a 100 px top and a 150 px
            // bottom inset gives 2150.
            height -= rootWindowInsets.getStableInsetBottom() + rootWindowInsets.getStableInsetTop();
        }
        // A non-positive height, as for an unlaid-out root, yields null.
        if (height <= 0) {
            binderCallCounter = null;
        } else {
            int i = rect.bottom - rect.top;
            if (binderCallCounter == null) {
                binderCallCounter = new ScreenVisibleAreas();
            }
            binderCallCounter.height = height;
            binderCallCounter.visibleHeight = i;
            // keyboardHeight is what the visible frame lacks: 2150 minus a 1200 px frame gives
            // 950.
            binderCallCounter.keyboardHeight = height - i;
        }
        return binderCallCounter;
    }

    public static boolean keyboardWillBeVisible(ScreenVisibleAreas binderCallCounter) {
        // Over 15 percent counts as visible: 950 > 2150 * 0.15 = 322.5.
        return ((double) binderCallCounter.keyboardHeight) > ((double) binderCallCounter.height) * 0.15d;
    }

    public static void setDefaultWindowBackground(Window window) {
        if ((window.getAttributes().flags & 1048576) != 1048576) {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(window.getContext(), R.color.ya_search_common_default_background)));
        }
    }
}
