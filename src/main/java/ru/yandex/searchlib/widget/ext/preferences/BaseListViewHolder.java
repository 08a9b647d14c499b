/*
 * Row view holder for the preferences element list: the constructor looks up title, summary, icon,
 * checkbox and drag handle, passing each through Uris.nonNullView, and bind fills icon, title and
 * summary, hiding the icon or summary when given null.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.ui.ColoredCircleIconDrawable;
import ru.yandex.searchlib.util.Uris;

public abstract class BaseListViewHolder extends RecyclerView.ViewHolder {
    public final TextView mTitleView;
    public final TextView mSummaryView;
    public final ImageView mIconView;
    public final CompoundButton mCheckBoxView;
    public final View mDragHandleView;

    /**
     * The item layout must contain all five ids; each lookup result goes through Uris.nonNullView
     * before its cast.
     */
    public BaseListViewHolder(View view) {
        super(view);
        final View titleView = view.findViewById(R.id.text);
        Uris.nonNullView(titleView);
        mTitleView = (TextView) titleView;
        final View iconView = view.findViewById(R.id.item_icon);
        Uris.nonNullView(iconView);
        mIconView = (ImageView) iconView;
        final View summaryView = view.findViewById(R.id.summary);
        Uris.nonNullView(summaryView);
        mSummaryView = (TextView) summaryView;
        final View checkBoxView = view.findViewById(R.id.checkbox);
        Uris.nonNullView(checkBoxView);
        mCheckBoxView = (CompoundButton) checkBoxView;
        final View dragHandleView = view.findViewById(R.id.drag_handle);
        Uris.nonNullView(dragHandleView);
        mDragHandleView = dragHandleView;
    }

    /**
     * bind does not touch the checkbox or drag handle. For example bind(null, "Weather", null)
     * shows only the title, with icon and summary set to GONE; an empty summary string still makes
     * the summary visible.
     */
    public final void bind(ColoredCircleIconDrawable drawable, String title, String summary) {
        if (drawable != null) {
            mIconView.setVisibility(View.VISIBLE);
            mIconView.setImageDrawable(drawable);
        } else {
            mIconView.setVisibility(View.GONE);
        }
        mTitleView.setText(title);
        if (summary != null) {
            mSummaryView.setVisibility(View.VISIBLE);
            mSummaryView.setText(summary);
        } else {
            mSummaryView.setVisibility(View.GONE);
        }
    }
}
