/*
 * A FrameLayout that hosts the omnibox tray. Its constructor reads the tray styling once into
 * final fields: icon slot width, layout direction and whether to use a recycler.
 * createTrayControlAsRecycler builds a horizontal RecyclerViewTray from those fields. A feature
 * parameter decides whether that recycler animates its items.
 */
package com.yandex.browser.omnibar.bars.address.tray;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public class TrayView extends FrameLayout {
    /**
     * Not assigned anywhere in this class.
     */
    public ViewGroup mTrayViewControl;
    public final int mDirection;
    public final boolean mUseRecycler;
    public final int mIconWidth;

    public TrayView(Context context) {
        this(context, null);
    }

    public TrayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = context.getResources();
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                com.yandex.browser.lib.omnibar.R$styleable.TrayLayout);
        // Attribute index 3 of the TrayLayout styleable sets the icon width. Without it, the width
        // comes from the bro_custo_omnibox_tray_icon_width dimension resource.
        int iconWidth = attributes.getDimensionPixelSize(3,
                res.getDimensionPixelSize(R.dimen.bro_custo_omnibox_tray_icon_width));
        int iconMargin = attributes.getDimensionPixelSize(2, 0);
        // Defaults to false, so a layout that omits this attribute does not ask for the recycler.
        mUseRecycler = attributes.getBoolean(4, false);
        // Only the value 1 is acted on, in createTrayControlAsRecycler, where it reverses the
        // layout.
        mDirection = attributes.getInt(0, 0);
        // Slot width includes the margin on both sides. An icon width of 40 px with a 4 px margin
        // gives 48 px.
        mIconWidth = iconWidth + iconMargin * 2;

        // The TypedArray must be recycled once read; every value needed later is already copied
        // into fields.
        attributes.recycle();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        Config.isBrowser();
        setMinimumWidth(0);
    }

    public final RecyclerViewTray createTrayControlAsRecycler() {
        Context context = getContext();
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Direction 1 lays the items out from the far end of the row; any other value keeps normal
        // order.
        llm.setReverseLayout(mDirection == 1);
        RecyclerViewTray recycler = new RecyclerViewTray(context);
        recycler.setLayoutManager(llm);
        // The recycler's size may change as icons are added or removed.
        recycler.setHasFixedSize(false);
        // Item animations are enabled only by the feature parameter
        if (ConfigCore.getParam_gJ3kvFI(Features.OMNIBOX_NEW_TRAY, "animations_enabled", false)) {
            // The cast relies on RecyclerView's default animator being a DefaultItemAnimator.
            // Change animations are then turned off, so only add, remove and move are animated.
            DefaultItemAnimator animator = ((DefaultItemAnimator) recycler.getItemAnimator());
            animator.setSupportsChangeAnimations(false);
        } else {
            // A null animator turns off all item animations.
            recycler.setItemAnimator(null);
        }
        return recycler;
    }

    /**
     * Returns the full slot width, margins included.
     */
    public int getIconWidth() {
        return mIconWidth;
    }
}
