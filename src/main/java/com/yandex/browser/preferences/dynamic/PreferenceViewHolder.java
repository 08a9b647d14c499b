/*
 * RecyclerView holder for one settings row. The constructor finds the title, summary and data
 * views through the overridable initViewHolder. onBind fills those views from a PreferenceItem,
 * hides any view whose text is null, and installs mOnClickListener on the row. click passes the
 * item held weakly in mWeakPreferenceItem to mPreferenceItemClickListener.
 */
package com.yandex.browser.preferences.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

public class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public TextView mDataView;
    public PreferenceViewHolder$OnPreferenceItemClickListener mPreferenceItemClickListener;
    public TextView mSummaryView;
    public TextView mTitleView;
    /**
     * Must be set before click runs, because click dereferences it with no null check. If the item
     * has been collected, click does nothing.
     */
    public WeakReference mWeakPreferenceItem;
    public final PreferenceViewHolder$ClickListener mOnClickListener;
    public final int mPadding;

    public PreferenceViewHolder(View itemView) {
        super(itemView);
        this.mOnClickListener = new PreferenceViewHolder$ClickListener(this);
        // Read once here and reused by setLastInGroup as the left and right padding.
        this.mPadding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.bro_preference_item_padding_hor_side);
        // Runs from inside the constructor, so a subclass override runs before that subclass's own
        // constructor body and field initializers. The fields it sets must not have initializers,
        // or those initializers would overwrite them.
        this.initViewHolder();
    }

    public static void setText(TextView textView, String string) {
        // findViewById returns null for views missing from a layout, so such views are skipped
        // instead of crashing.
        if (textView == null) {
            return;
        }
        textView.setText(string);
        // 0 is View.VISIBLE and 8 is View.GONE. A null string removes the view from layout, while
        // an empty string keeps it in place.
        textView.setVisibility(string != null ? 0 : 8);
    }

    public void click() {
        PreferenceItem item = (PreferenceItem) this.mWeakPreferenceItem.get();
        if (item != null) {
            PreferenceViewHolder$OnPreferenceItemClickListener listener = this.mPreferenceItemClickListener;
            if (listener != null) {
                listener.onPreferenceClick(item);
            }
        }
    }

    public void initViewHolder() {
        View contentView = this.itemView;
        this.mSummaryView = (TextView) contentView.findViewById(R.id.summary);
        this.mTitleView = (TextView) contentView.findViewById(R.id.title);
        this.mDataView = (TextView) contentView.findViewById(R.id.data);
    }

    public void onBind(PreferenceItem preferenceItem) {
        String summary = preferenceItem.getSummary();
        setText(this.mSummaryView, summary);
        setText(this.mDataView, null);
        setTitle(preferenceItem.getTitle());
        this.itemView.setContentDescription(preferenceItem.getTitle());
        setOnViewClickListener(this.mOnClickListener);
    }

    public void setLastInGroup(boolean lastInGroup) {
        View contentView = this.itemView;
        if (lastInGroup) {
            contentView.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
        } else {
            contentView.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
        }
        int paddingDef = this.mPadding;
        contentView.setPadding(paddingDef, 0, paddingDef, 0);
    }

    public final void setOnViewClickListener(View.OnClickListener onClickListener) {
        this.itemView.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        PreferenceViewHolder.setText(this.mTitleView, title);
    }
}
