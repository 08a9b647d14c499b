/*
 * Item decoration for the reorderable element list that marks where the active items end. It adds
 * padding below the last active item and a larger gap above the first inactive one. In that gap,
 * onDraw paints a divider line and an upper-case section title. The inherited mActiveItemsCount
 * sets the boundary position. Sizes, colors and paints are built once in the constructor from
 * resources, and both overrides read those fields without allocating anything while scrolling.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.ext.preferences.BaseDeactivateItemDecoration;

public final class InformersOrderConfigurationActivity$ElementDecoration extends BaseDeactivateItemDecoration {

    public final String mSectionTitle;
    public final int mSectionPadding;
    public final int mSectionLinePadding;
    public final Paint mDividerPaint;
    /**
     * Half the divider stroke width, used to keep the line inside the gap above the first inactive
     * item.
     */
    public final int mHalfOfDividerSize;
    public final TextPaint mTextPaint;
    public final int mTextSize;
    public final int mTextPaddingLeft;
    public final int mTextPaddingTop;

    public InformersOrderConfigurationActivity$ElementDecoration(@NonNull final InformersOrderConfigurationActivity context,
                                                                 final int activeItemsCount) {
        super(context, activeItemsCount);
        mSectionPadding = context.getResources().getDimensionPixelSize(R.dimen.searchlib_widget_preferences_element_list_section_padding);
        mSectionLinePadding = context.getResources().getDimensionPixelSize(R.dimen.searchlib_widget_informers_line_padding_vertical);
        // The title is upper-cased with the app's main locale, not the system default.
        mSectionTitle = context.getResources().getString(R.string.searchlib_widget_preferences_element_list_section_title).toUpperCase(Utils.getMainLocale(context));
        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.searchlib_widget_preferences_element_list_section_text_size);
        mTextPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.searchlib_widget_preferences_element_list_section_text_padding_left);
        mTextPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.searchlib_widget_preferences_element_list_section_text_padding_top);
        final int dividerSize = context.getResources().getDimensionPixelSize(R.dimen.searchlib_widget_preferences_element_list_divider_size);
        mHalfOfDividerSize = dividerSize / 2;
        final int textColor = ContextCompat.getColor(context, R.color.searchlib_widget_preferences_element_list_section_text);
        final int dividerColor = ContextCompat.getColor(context, R.color.searchlib_divider_color);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(textColor);
        mTextPaint.setSubpixelText(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setFakeBoldText(true);

        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(dividerColor);
        mDividerPaint.setStrokeWidth(dividerSize);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // The first inactive item gets only a top gap, and set replaces any offsets the base class
        // gave it. The last active item keeps the base offsets and gains extra padding below.
        if (position == mActiveItemsCount) {
            outRect.set(0, mSectionPadding, 0, 0);
        } else if (position + 1 == mActiveItemsCount) {
            // last active item
            outRect.bottom += mSectionLinePadding;
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // getChildAt takes an index among attached children. It draws only when that many children
        // are attached, at the child whose index equals mActiveItemsCount.
        if (mActiveItemsCount < parent.getChildCount()) {
            final View itemView = parent.getChildAt(mActiveItemsCount);
            final int top = itemView.getTop() - mSectionPadding + mHalfOfDividerSize;
            final int left = itemView.getLeft();
            final int right = itemView.getRight();
            // divider
            c.drawLine(left, top, right, top, mDividerPaint);
            // section title
            c.drawText(mSectionTitle, left + mTextPaddingLeft, top + mTextPaddingTop + mTextSize, mTextPaint);
        }
    }
}
