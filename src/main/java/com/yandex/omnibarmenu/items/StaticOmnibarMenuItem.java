package com.yandex.omnibarmenu.items;

import android.graphics.drawable.Drawable;

/**
 * Menu item with fixed title, icon and behaviour.
 *
 * @param title title of menu item
 * @param statString qualifier of menu item to use in logging
 * @param icon icon which will be shown in menu item
 * @param clickListener listener which will be invoked when user clicks this item
 * @param isProcessingClickAfterCollapse whether need to process click listener after menu is collapsed
 * @param accessibilityTextId The id of string with content description of view
 * @param forgetFocusAfterClose if {@code true} - icon of the view focused when menu was opened should not be restored after menu close
 * @param closeMenuAfterClick menu should be closed after menu click
 */
public final class StaticOmnibarMenuItem extends BaseOmnibarMenuItem {

    public final String title;
    public final String statString;
    public final Drawable icon;
    public final boolean isProcessingClickAfterCollapse;
    public final Integer accessibilityTextId;
    public final boolean closeMenuAfterClick;
    public final boolean forgetFocusAfterClose;

    public StaticOmnibarMenuItem(
            String title,
            Drawable icon,
            String statString,
            OmnibarMenuItem$ClickListener clickListener,
            boolean isProcessingClickAfterCollapse,
            Integer accessibilityTextId,
            boolean forgetFocusAfterClose,
            boolean closeMenuAfterClick
    ) {
        super(clickListener);

        this.title = title;
        this.icon = icon;
        this.statString = statString;
        this.isProcessingClickAfterCollapse = isProcessingClickAfterCollapse;
        this.accessibilityTextId = accessibilityTextId;
        this.forgetFocusAfterClose = forgetFocusAfterClose;
        this.closeMenuAfterClick = closeMenuAfterClick;
    }

    /**
     * closeMenuAfterClick is always true here. Example: flags 0x41 gives forgetFocusAfterClose
     * false, and flags 0x01 gives true.
     */
    public StaticOmnibarMenuItem(
            String title,
            Drawable icon,
            String statString,
            OmnibarMenuItem$ClickListener clickListener,
            boolean isProcessingClickAfterCollapse,
            Integer accessibilityTextId,
            int flags
    ) {
        // Bit 0x40 of flags turns forgetFocusAfterClose off
        this(title, icon, statString, clickListener, isProcessingClickAfterCollapse, accessibilityTextId, (flags & 0x40) == 0, true);
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Static items never have a description.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Static items are always enabled.
     */
    @Override
    public boolean getEnabled() {
        return true;
    }

    @Override
    public Integer getAccessibilityTextId() {
        return accessibilityTextId;
    }

    @Override
    public boolean getCloseMenuAfterClick() {
        return closeMenuAfterClick;
    }

    @Override
    public String getStatString() {
        return statString;
    }

    @Override
    public boolean getForgetFocusAfterClose() {
        return forgetFocusAfterClose;
    }

    /**
     * A static item has no state to attach or release, so the bind, unbind and shown hooks do
     * nothing.
     */
    @Override
    public void onBind() {
        // do nothing
    }

    @Override
    public void onUnbind() {
        // do nothing
    }

    @Override
    public void onShown() {
        // do nothing
    }

    @Override
    public boolean isProcessingClickAfterCollapse() {
        return isProcessingClickAfterCollapse;
    }
}
