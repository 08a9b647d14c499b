package com.yandex.smartcamera.compliments.view;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Outline;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Loading placeholder shape
 */
public final class ComplimentsLoadingShape implements Shape {

    public static final ComplimentsLoadingShape INSTANCE = new ComplimentsLoadingShape();

    @Override
    public Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        // The 8 dp corner radius in pixels. Every bend below is a quadratic curve starting and
        // ending r away from its corner point.
        float r = density.toPx_0680j_4(8);

        // Step x positions are fractions of the width, and step y positions are fixed dp values.
        // For a width of 300 px: c1x 225, c3x 234, c4x 264. The steps assume a height above 81 dp
        // plus r.
        float c1x = Size.getWidth_impl(size) * 0.75f;
        float c1y = density.toPx_0680j_4(31);
        float c2x = Size.getWidth_impl(size);
        float c2y = density.toPx_0680j_4(61);
        float c3x = Size.getWidth_impl(size) * 0.78f;
        float c3y = density.toPx_0680j_4(81);
        float c4x = Size.getWidth_impl(size) * 0.88f;
        float c4y = Size.getHeight_impl(size);

        float c5x = 0f;
        float c5y = Size.getHeight_impl(size);
        float c6x = 0f;
        float c6y = 0f;

        // The path starts at the origin and runs clockwise along the top edge first.
        AndroidPath path = ColorKt.Path();
        path.lineTo(c1x - r, 0f);
        path.quadraticTo(c1x, 0f, c1x, r);
        path.lineTo(c1x, c1y - r);
        path.quadraticTo(c1x, c1y, c1x + r, c1y);

        path.lineTo(c2x - r, c1y);
        path.quadraticTo(c2x, c1y, c2x, c1y + r);
        path.lineTo(c2x, c2y - r);
        path.quadraticTo(c2x, c2y, c2x - r, c2y);

        path.lineTo(c3x + r, c2y);
        path.quadraticTo(c3x, c2y, c3x, c2y + r);
        path.lineTo(c3x, c3y - r);
        path.quadraticTo(c3x, c3y, c3x + r, c3y);

        path.lineTo(c4x - r, c3y);
        path.quadraticTo(c4x, c3y, c4x, c3y + r);
        path.lineTo(c4x, c4y - r);
        path.quadraticTo(c4x, c4y, c4x - r, c4y);

        path.lineTo(c5x + r, c5y);
        path.quadraticTo(c5x, c5y, c5x, c5y - r);

        path.lineTo(c6x, c6y + r);
        path.quadraticTo(c6x, c6y, c6x + r, c6y);

        // This returns from (r, 0) to the origin along the top edge, so the top-left corner stays
        // rounded.
        path.internalPath.close();

        return new Outline.Generic(path);
    }

}
