/*
 * Builds a fixed stock of button view holders up front. The constructor inflates the button layout
 * twenty times, sets each item view's layout params and the icon's counter typeface, and stores
 * the holders in the public views list in creation order.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class BottomSheetButtonViewHolderPool {

    public final ArrayList views;

    public BottomSheetButtonViewHolderPool(Context context, Typeface typeface) {
        LayoutInflater cloneInContext = LayoutInflater.from(context).cloneInContext(context);
        // The countdown from 20 runs the body exactly twenty times: i2 goes 20, 19, ..., 1, and
        // the check sees 0 on the twenty-first pass.
        int i2 = 20;
        ArrayList arrayList = new ArrayList(20);
        while (true) {
            int i3 = i2 - 1;
            if (i2 <= 0) {
                views = arrayList;
                return;
            }
            // Inflating with a null parent leaves the root without layout params from a container,
            // so they are set explicitly below.
            BottomSheetButtonViewHolder bottomSheetButtonViewHolder = new BottomSheetButtonViewHolder(3, cloneInContext.inflate(R.layout.bottom_sheet_button_view, null));
            BottomSheetIcon mIconView;
            TextView mTitleView;
            mIconView = (BottomSheetIcon) bottomSheetButtonViewHolder.itemView.findViewById(R.id.bottom_sheet_button_icon);
            mTitleView = (TextView) bottomSheetButtonViewHolder.itemView.findViewById(R.id.bottom_sheet_button_title);
            int dimensionPixelSize = cloneInContext.getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_button_height);
            View view = bottomSheetButtonViewHolder.itemView;
            StaggeredGridLayoutManager.LayoutParams layoutParams;
            // Width -1 is MATCH_PARENT, and the height is the fixed button height dimension.
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, dimensionPixelSize);
            view.setLayoutParams(layoutParams);
            mIconView.setCounterTypeface(typeface);
            arrayList.add(bottomSheetButtonViewHolder);
            i2 = i3;
        }
    }
}
