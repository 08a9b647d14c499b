/*
 * Edit field that always reports full right fading-edge strength. When horizontal fading edges are
 * enabled, the fade is drawn at full length instead of shrinking as the text nears its right end.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithForceFadingEdge extends AppCompatEditText {
    public EditTextWithForceFadingEdge(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditTextWithForceFadingEdge(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithForceFadingEdge(final Context context) {
        super(context);
    }

    @Override
    public float getRightFadingEdgeStrength() {
        // Always use fully strong fading edge.
        return 1.0f;
    }
}
