/*
 * Feeds LoginChoiceDialogModel.Item entries from a list to login rows. onCreateViewHolder inflates
 * a row and gives its holder the shared click listener, and onBindViewHolder writes an item's
 * label and sub-label into that holder. The list is held by reference, so its size at each call
 * sets the row count.
 */
package com.yandex.browser.passman.selectlogin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.passman.LoginChoiceDialogModel;
import com.yandex.yazeka.R;

import java.util.List;

public final class LoginsListAdapter extends RecyclerView.Adapter {
    public final LoginsListViewController$1 mOnClickListener;
    public final List mLogins;
    public final LayoutInflater mLayoutInflater;

    public LoginsListAdapter(Context context, List list, LoginsListViewController$1 onClickListener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mLogins = list;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.mLogins.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LoginsListAdapter$LoginsListViewHolder loginsListViewHolder = (LoginsListAdapter$LoginsListViewHolder) viewHolder;
        LoginChoiceDialogModel.Item item = (LoginChoiceDialogModel.Item) this.mLogins.get(i);
        // Stored on the holder so its click handler sends this item; the same item is also set as
        // the label's tag.
        loginsListViewHolder.mLoginItem = item;
        TextView textView = loginsListViewHolder.mLoginView;
        textView.setText(item.label);
        textView.setTag(item);
        String str = item.subLabel;
        boolean isEmpty = TextUtils.isEmpty(str);
        TextView textView2 = loginsListViewHolder.mSublabelView;
        // A null or empty sub-label hides its view (8 is View.GONE), so the row leaves no space
        // for it. Otherwise the view is shown (0 is View.VISIBLE); this must be set explicitly
        // because a recycled holder may still be hidden from an earlier bind.
        if (isEmpty) {
            textView2.setVisibility(8);
        } else {
            textView2.setText(str);
            textView2.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the view type i
        // is ignored, since every row uses one layout.
        return new LoginsListAdapter$LoginsListViewHolder(this.mLayoutInflater.inflate(R.layout.bro_password_manager_logins_list_item, viewGroup, false), this.mOnClickListener);
    }
}
