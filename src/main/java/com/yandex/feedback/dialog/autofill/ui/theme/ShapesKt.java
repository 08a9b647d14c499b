package com.yandex.feedback.dialog.autofill.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;

public abstract class ShapesKt {
    /**
     * Single shared Shapes instance for this theme, built from a 12 rounded corner.
     */
    public static final Shapes Shapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12), 6);
}
