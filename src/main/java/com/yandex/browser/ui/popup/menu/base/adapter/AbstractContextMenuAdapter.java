package com.yandex.browser.ui.popup.menu.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The list adapter of a context menu: holds its items and inflates each row from the item layout,
 * leaving the binding of the row to the subclass.
 */
public abstract class AbstractContextMenuAdapter extends BaseAdapter {
    public final ArrayList mItems = new ArrayList();
    public final LayoutInflater mInflater;
    public final int mItemLayoutId;

    public AbstractContextMenuAdapter(Context context, int itemLayoutId) {
        mInflater = LayoutInflater.from(context);
        mItemLayoutId = itemLayoutId;
    }

    public abstract void bind(int position, View view);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(mItemLayoutId, parent, false);
        }
        bind(position, view);
        return view;
    }
}
