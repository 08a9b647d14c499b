/*
 * Base for menu items with fixed text and icon. create() resolves the string and drawable ids
 * through the resource provider and wraps them in a StaticOmnibarMenuItem whose kind 0 listener
 * calls back into onMenuItemClick. Subclasses pass ids and a statistics tag to a constructor and
 * implement onMenuItemClick. They may also override forgetFocusAfterClose, which create() reads
 * each time it builds an item.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.StaticOmnibarMenuItem;

public abstract class StaticMenuItemProvider extends LazyOmnibarMenuItemProvider {

    public final OmnibarMenuResourceProvider mResourceProvider;
    public final int mStringName;
    public final int mDrawableName;
    public final String mStatString;
    /**
     * Handed to the item as its process-after-collapse flag; it is false unless the seven-argument
     * constructor receives true.
     */
    public final boolean mProcessingClickAfterCollapse;
    public final boolean mCloseMenuAfterClick;
    public final Integer mAccessibilityTextId;

    public StaticMenuItemProvider(
            OmnibarMenuResourceProvider resourceProvider,
            int stringName,
            int drawableName,
            String statString,
            Integer accessibilityTextId
    ) {
        // The short form always turns processing after collapse off.
        this(resourceProvider, stringName, drawableName, statString, false, accessibilityTextId, 0);
    }

    public StaticMenuItemProvider(
            OmnibarMenuResourceProvider resourceProvider,
            int stringName,
            int drawableName,
            String statString,
            boolean asyncClickProcessing,
            Integer accessibilityTextId,
            int unused
    ) {
        mResourceProvider = resourceProvider;
        mStringName = stringName;
        mDrawableName = drawableName;
        mStatString = statString;
        mProcessingClickAfterCollapse = asyncClickProcessing;
        // The menu is always closed after a click; the last argument is ignored.
        mCloseMenuAfterClick = true;
        mAccessibilityTextId = accessibilityTextId;
    }

    @Override
    public final Object create() {
        // Kind 0 makes the listener cast back to this class and call onMenuItemClick.
        return new StaticOmnibarMenuItem(
                mResourceProvider.getString(mStringName),
                mResourceProvider.getDrawable(mDrawableName),
                mStatString,
                new StaticMenuItemClickListener(this, 0),
                mProcessingClickAfterCollapse,
                mAccessibilityTextId,
                forgetFocusAfterClose(),
                mCloseMenuAfterClick
        );
    }

    /**
     * Defaults to false; a subclass overrides it to change the item's focus behavior after the
     * menu closes.
     */
    public Boolean forgetFocusAfterClose() {
        return Boolean.FALSE;
    }

    public abstract void onMenuItemClick();
}
