/*
 * Holds the menu item height in pixels and the list animation start delay, per-item step and
 * duration, all read from resources once at construction; mConfiguration is left null by the
 * constructor.
 */
package com.yandex.browser.menu.views;

import android.content.res.Resources;

import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.yazeka.R;

public final class MenuViewCreator {
    public final int mAnimationDelayStart;
    public final int mAnimationDelayStep;
    public final int mAnimationDuration;
    public final int mItemHeight;
    public MenuConfiguration mConfiguration;

    /**
     * Changing these resources afterwards, for example after a configuration change, needs a new
     * instance.
     */
    public MenuViewCreator(Resources res) {
        this.mItemHeight = res.getDimensionPixelSize(R.dimen.bro_custo_menu_item_height);
        this.mAnimationDelayStart = res.getInteger(R.integer.bro_custo_menu_list_animation_delay_start);
        this.mAnimationDelayStep = res.getInteger(R.integer.bro_custo_menu_list_animation_delay_step);
        this.mAnimationDuration = res.getInteger(R.integer.bro_custo_menu_list_animation_duration);
    }
}
