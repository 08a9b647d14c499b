/*
 * RecyclerView decoration that dims items past the active section: on each draw pass every visible
 * child gets the active alpha when its adapter position is below mActiveItemsCount, and the
 * inactive alpha otherwise, both read from dimen resources.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public abstract class BaseDeactivateItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Not final, so it can be changed after construction; with 3, positions 0 to 2 are drawn
     * active and 3 onward inactive.
     */
    public int mActiveItemsCount;
    public final float mActiveAlpha;
    public final float mInactiveAlpha;

    public BaseDeactivateItemDecoration(final Context context, final int activeItemsCount) {
        final TypedValue activeValue = new TypedValue();
        context.getResources().getValue(
                R.dimen.searchlib_widget_preferences_element_list_section_active_alpha,
                activeValue,
                true
        );
        // getFloat reads the raw value, so both resources are expected to be declared as floats.
        mActiveAlpha = activeValue.getFloat();
        final TypedValue inactiveValue = new TypedValue();
        context.getResources().getValue(
                R.dimen.searchlib_widget_preferences_element_list_section_inactive_alpha,
                inactiveValue,
                true
        );
        mInactiveAlpha = inactiveValue.getFloat();
        mActiveItemsCount = activeItemsCount;
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            final View child = parent.getChildAt(i);
            // A child with no adapter position gets NO_POSITION, which is -1 and so below any
            // positive count, and is drawn with the active alpha.
            final int adapterPosition = parent.getChildAdapterPosition(child);
            final float alpha = adapterPosition < mActiveItemsCount ? mActiveAlpha : mInactiveAlpha;
            child.setAlpha(alpha);
        }
    }
}
