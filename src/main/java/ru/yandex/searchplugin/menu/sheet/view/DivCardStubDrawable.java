/*
 * Draws a placeholder row of rounded cells across the drawable's bounds, sized from dimension
 * resources and painted in the stub cells color. Alpha changes go straight to the single paint.
 * The drawable reports itself as translucent.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.yazeka.R;

public final class DivCardStubDrawable extends Drawable {

    public final Paint paint;

    public final int cellWidth;
    public final int spacing;

    public final int cellCornerRadius;
    public final int padding;

    public DivCardStubDrawable(final Context context) {
        final Resources resources = context.getResources();
        cellWidth = resources.getDimensionPixelSize(R.dimen.bottom_sheet_div_stub_cell_width);
        spacing = resources.getDimensionPixelSize(R.dimen.bottom_sheet_div_stub_cell_spacing);
        cellCornerRadius = resources.getDimensionPixelSize(R.dimen.bottom_sheet_div_stub_cell_corner_radius);
        padding = resources.getDimensionPixelSize(R.dimen.bottom_sheet_div_card_padding);
        paint = Fragment$5$$ExternalSyntheticOutline0.m(ContextCompat.getColor(context, R.color.stub_cells_color));
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        // The cell count is the width left after the left padding, divided by one cell plus its
        // spacing, rounded up. For example, width 300, padding 20, cell 60 and spacing 20 give
        // ceil(280/80) = 4 cells. Because of the rounding up, the last cell (260 to 320) reaches
        // past the right edge.
        int cellCount = (int) Math.ceil((getBounds().width() - padding) / (double) (cellWidth + spacing));
        for (int i = 0; i < cellCount; i++) {
            final float left = padding + i * (cellWidth + spacing);
            final float top = padding;
            final float right = left + cellWidth;
            // Each cell spans the full height minus the padding at top and bottom; with height 100
            // and padding 20, cells run from y 20 to y 80.
            final float bottom = top + (getBounds().height() - 2 * padding);
            canvas.drawRoundRect(left, top, right, bottom, cellCornerRadius, cellCornerRadius, paint);
        }
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the cell shapes are painted and the rest of the bounds stays
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
