/*
 * Holds a menu item's context, theme, view type and pending resource ids, and applies them to the
 * view holder reached through MenuItemLayoutBean. customizeLayout binds the click listener, the
 * text and content description ids if set, and the theme text color. updateHighlight picks the row
 * background from a highlight mode. Subclasses provide the view holder factory.
 */
package com.yandex.browser.menu.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.browser.menu.views.MenuItemTextView;
import com.yandex.yazeka.R;

public abstract class MenuItemLayoutController {
    public final Context mContext;
    public final MenuItemLayoutBean mLayoutBean;
    public final int mItemViewType;
    public final int mPendingContentDescrId;
    public final int mPendingDrawableId;
    public final int mPendingTextId;
    public final MenuThemeController mThemeController;
    public View.OnClickListener mOnClickListener;

    public abstract MenuItemViewHolder createLayoutBeanViewHolder(LayoutInflater layoutInflater);

    public MenuItemLayoutController(Context context, MenuThemeController menuThemeController, int i, int itemViewType, int pendingDrawableId, int pendingTextId, int pendingContentDescrId) {
        this.mContext = context;
        this.mThemeController = menuThemeController;
        this.mItemViewType = itemViewType;
        this.mPendingTextId = pendingTextId;
        this.mPendingDrawableId = pendingDrawableId;
        this.mPendingContentDescrId = pendingContentDescrId;
        // The bean is created after the other final fields are assigned. It receives this
        // controller and the first int argument unchanged.
        this.mLayoutBean = new MenuItemLayoutBean(this, context, i);
    }

    public void customizeLayout() {
        this.mLayoutBean.viewHolder().setOnClickListener(this.mOnClickListener);
        int i = this.mPendingTextId;
        // An id of zero means none was given, so the text and content description are set only for
        // non-zero ids; otherwise the view keeps what it already shows.
        if (i != 0) {
            setText(i);
        }
        int i2 = this.mPendingContentDescrId;
        if (i2 != 0) {
            setContentDescription(i2);
        }
        // The text color is read from the current theme on every call, so a theme change appears
        // at the next customizeLayout.
        getTextView().setTextColor(this.mThemeController.mCurrentTheme.getTextColor());
    }

    public final MenuItemTextView getTextView() {
        return (MenuItemTextView) this.mLayoutBean.viewHolder().textView;
    }

    public final void setContentDescription(int i) {
        getTextView().setContentDescription(this.mContext.getResources().getString(i));
    }

    public final void setIconStart(int i) {
        Drawable drawable = ContextCompat.getDrawable(getTextView().getContext(), i);
        // The theme filter is applied to the drawable before it is placed at the start with its
        // intrinsic bounds.
        this.mThemeController.mCurrentTheme.applyFilter(drawable);
        getTextView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public final void setText(int i) {
        getTextView().setText(i);
    }

    public void updateHighlight(int i) {
        View defaultValue = this.mLayoutBean.viewHolder().itemView;
        // Modes 0 and 1 both use the theme's item background, and mode 2 paints the fixed brand
        // color. Any other value leaves the background as it was.
        if (i != 0 && i != 1) {
            if (i != 2) {
                return;
            }
            defaultValue.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.bro_yandex_color));
            return;
        }
        defaultValue.setBackgroundResource(this.mThemeController.mCurrentTheme.getMenuItemBackgroundResId());
    }
}
