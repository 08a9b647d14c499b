/*
 * Row holder whose whole item view is clickable. Clicks are routed through
 * AsmOnClick.wrapClickListener to a ToolbarHelper$1 built with this holder and the argument 1.
 */
package com.yandex.omnibarmenu.items;

import android.view.View;

import com.yandex.asm.userclick.AsmOnClick;

import kotlin.jvm.functions.Function1;

import ru.yandex.searchlib.util.ToolbarHelper$1;

public abstract class MenuItemViewHolder extends AbsItemViewHolder {

    /**
     * Assigned from outside the constructor; null until set.
     */
    public Function1 clickListener;

    /**
     * Assigned from outside the constructor; null until set.
     */
    public BaseOmnibarMenuItem boundItem;

    public MenuItemViewHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(
            AsmOnClick.wrapClickListener(
                new ToolbarHelper$1(this, 1)
            )
        );
    }
}
