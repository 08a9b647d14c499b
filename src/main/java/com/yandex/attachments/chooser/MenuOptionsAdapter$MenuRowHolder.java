/*
 * Holds the views of one chooser menu row and turns a tap on the row into a callback carrying the
 * item currently bound to it. The constructor looks up the text view and the container, applies an
 * optional horizontal padding from the UI configuration and installs the click handler once. The
 * adapter's bind step later sets mMenuItem, which the handler reads at tap time.
 */
package com.yandex.attachments.chooser;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.chooser.menu.ChooserMenu;
import com.yandex.android.websearch.util.Safe;
import com.yandex.attachments.chooser.R;

public final class MenuOptionsAdapter$MenuRowHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind and read only when the row is tapped, so a recycled row reports its
         * latest item.
         */
        public ChooserMenu.Item mMenuItem;
        public final Context mContext;
        public final MenuOptionsAdapter$OnMenuItemClickListener mOnMenuItemClickListener;
        public final TextView mTextItem;
        public final UiConfiguration mUiConfiguration;

        public MenuOptionsAdapter$MenuRowHolder(@NonNull View itemView,
                      @NonNull AttachLayoutController.MenuItemClickListener listener,
                      @NonNull UiConfiguration uiConfig) {
            super(itemView);
            mContext = itemView.getContext();
            mOnMenuItemClickListener = listener;
            mTextItem = Safe.findViewAndCast(R.id.attach_option_item, itemView);
            mUiConfiguration = uiConfig;

            View itemRoot = Safe.findViewAndCast(R.id.attach_option_container, itemView);

            // A null value keeps the layout's own padding; otherwise the same value goes to start
            // and end while top and bottom stay as they are.
            Integer paddingStart = mUiConfiguration.getMenuItemHorizontalPadding();
            if (paddingStart != null) {
                itemRoot.setPaddingRelative(
                        paddingStart,
                        itemRoot.getPaddingTop(),
                        paddingStart,
                        itemRoot.getPaddingBottom());
            }


            itemRoot.setOnClickListener(AsmOnClick.wrapClickListener(v -> mOnMenuItemClickListener.onOptionSelect(mMenuItem)));
            AccessibilityUtils.markAsAccessibilityButton(mTextItem);
        }
    }
