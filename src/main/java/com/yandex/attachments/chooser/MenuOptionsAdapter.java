/*
 * Feeds a list of chooser menu items to a RecyclerView, one row per item. onCreateViewHolder
 * inflates a row and gives it the shared click listener and UI configuration. onBindViewHolder
 * stores the item in the holder and paints its label and start icon in the configured actions text
 * color. The adapter itself never adds to mMenuItems or notifies the view of changes.
 */
package com.yandex.attachments.chooser;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.chooser.menu.ChooserMenu;
import com.yandex.attachments.chooser.R;

import java.util.ArrayList;

public final class MenuOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until filled from outside; getItemCount and onBindViewHolder read it by position.
     */
    public final ArrayList<ChooserMenu.Item> mMenuItems = new ArrayList<>();
    public final AttachLayoutController.MenuItemClickListener mOnMenuItemClickListener;
    public final UiConfiguration mUiConfiguration;

    public MenuOptionsAdapter(AttachLayoutController.MenuItemClickListener onMenuItemClickListener, UiConfiguration uiConfiguration) {
        mOnMenuItemClickListener = onMenuItemClickListener;
        mUiConfiguration = uiConfiguration;
    }

    @Override
    public int getItemCount() {
        return mMenuItems.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        MenuOptionsAdapter$MenuRowHolder menuRowHolder = (MenuOptionsAdapter$MenuRowHolder) holder;
        ChooserMenu.Item item = mMenuItems.get(position);
        menuRowHolder.mMenuItem = item;

        int textColor = menuRowHolder.itemView.getContext().getColor(menuRowHolder.mUiConfiguration.getActionsTextColor());
        menuRowHolder.mTextItem.setTextColor(textColor);

        Context context = menuRowHolder.mContext;
        // mutate gives this row its own drawable state, so the color filter below does not tint
        // other users of the same resource.
        Drawable icon = ResourcesCompat.getDrawable(context.getResources(),
                item.iconRes, context.getTheme()).mutate();
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // SRC_ATOP recolors the icon's opaque pixels with the text color and keeps its shape.
        icon.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);

        menuRowHolder.mTextItem.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        menuRowHolder.mTextItem.setText(item.nameRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chooser_attach_menu_row, parent, false);
        return new MenuOptionsAdapter$MenuRowHolder(view, mOnMenuItemClickListener, mUiConfiguration);
    }
}
