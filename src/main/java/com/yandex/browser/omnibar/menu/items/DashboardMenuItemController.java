/*
 * Serves one of two menu items, chosen by which constructor runs: the "tablo add" item tied to a
 * DashboardEditor, or the "background" item tied to an Activator and a WebGalleryHelper. Each
 * constructor fixes mVariant, stores its two collaborators in untyped fields and builds mMenuItem
 * at once rather than lazily. getMenuItem() therefore only returns the stored item.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.gallery.WebGalleryHelper;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.menu.items.dashboard.DashboardEditor;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.omnibarmenu.items.OmnibarMenuItemProvider;

import java.util.Objects;

public final class DashboardMenuItemController implements OmnibarMenuItemProvider {
    /**
     * Holds the DashboardEditor in variant 0 and the WebGalleryHelper in variant 1, so code
     * reading it must check mVariant before casting.
     */
    public final Object mDashboardEditor;
    // 0: "tablo add" item, 1: "background" item
    public final int mVariant;
    public final MutableOmnibarMenuItem mMenuItem;
    /**
     * Holds the resource provider only in variant 0; in variant 1 it holds the Activator.
     */
    public final Object mResourceProvider;

    public DashboardMenuItemController(OmnibarMenuResourceProvider resourceProvider, DashboardEditor dashboardEditor) {
        this.mVariant = 0;
        this.mResourceProvider = resourceProvider;
        this.mDashboardEditor = dashboardEditor;
        String string = resourceProvider.getString(28);
        Drawable drawable = resourceProvider.getDrawable(14);
        // The editor is checked so that a null one fails at construction, because the click
        // listener below receives the editor itself rather than this controller.
        Objects.requireNonNull(dashboardEditor);
        this.mMenuItem = new MutableOmnibarMenuItem(string, drawable, "tablo add", new MenuItemClickListener(dashboardEditor, 12), false, null, new DefaultMenuController$$ExternalSyntheticLambda2(this, 29));
    }

    public DashboardMenuItemController(OmnibarMenuResourceProvider resourceProvider, Activator activator, WebGalleryHelper webGalleryHelper) {
        this.mVariant = 1;
        this.mResourceProvider = activator;
        this.mDashboardEditor = webGalleryHelper;
        this.mMenuItem = new MutableOmnibarMenuItem(resourceProvider.getString(8), resourceProvider.getDrawable(5), "background", new MenuItemClickListener(this, 9), false, null, new DefaultMenuController$$ExternalSyntheticLambda2(this, 27));
    }

    @Override
    public final BaseOmnibarMenuItem getMenuItem() {
        // Both variants reach the default branch, so the same stored item is returned whatever
        // mVariant holds.
        switch (this.mVariant) {
            default:
                return this.mMenuItem;
        }
    }
}
