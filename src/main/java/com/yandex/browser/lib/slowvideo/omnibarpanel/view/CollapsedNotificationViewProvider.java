/*
 * Creates the collapsed notification panel view by inflating it and inserting it as the first
 * child of a host container that depends on the variant. Variant 0 takes the host from the view of
 * a collapsed bottom bar provider held inside an optional. Any other variant looks up the custom
 * tab omnibox container inside the phone root layout. The object passed as obj must have the type
 * that the variant expects, or the cast in doCreate fails.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.tabs.search2bro.Search2BroCollapsedBottomBarViewProvider;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.yazeka.R;

import yads.ErrorReporter;

public final class CollapsedNotificationViewProvider extends ThemedBaseViewProvider {
    /**
     * Chooses the branch in doCreate: 0 selects the bottom bar path and any other value selects
     * the root layout path. It also decides how bottomBarViewProvider is cast.
     */
    public final int variant;
    /**
     * Holds an ExternalOptional wrapping the bottom bar provider for variant 0, or a
     * PhoneRootLayout for every other variant.
     */
    public final Object bottomBarViewProvider;
    public final CommonInitPreferences baseNotificationViewProvider;

    public CollapsedNotificationViewProvider(Object obj, CommonInitPreferences commonInitPreferences, BaseBrowserActivity baseBrowserActivity, DarkTheme darkTheme, int i) {
        super(commonInitPreferences, darkTheme, baseBrowserActivity);
        this.variant = i;
        this.bottomBarViewProvider = obj;
        this.baseNotificationViewProvider = commonInitPreferences;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider
    public final View doCreate() {
        View view;
        switch (this.variant) {
            case 0:
                // Collapsed bottom bar of the search-to-browser tab
                Search2BroCollapsedBottomBarViewProvider search2BroCollapsedBottomBarViewProvider = (Search2BroCollapsedBottomBarViewProvider) ((ExternalOptional) this.bottomBarViewProvider).optional.get();
                ViewGroup view2 = (ViewGroup) search2BroCollapsedBottomBarViewProvider.getView();
                Context context = view2.getContext();
                // getClass() only dereferences the field, so a null preferences object fails here,
                // before the static inflate call.
                this.baseNotificationViewProvider.getClass();
                View inflateView = CommonInitPreferences.inflateView(context);
                // Index 0 puts the panel ahead of the children the bottom bar already has.
                view2.addView(inflateView, 0);
                return inflateView;
            default:
                // Custom tab omnibox container inside the phone root layout
                View view3 = ((PhoneRootLayout) this.bottomBarViewProvider).getViewGroup();
                ViewGroup viewGroup = (ViewGroup) view3.findViewById(R.id.bro_omnibox_custom_tab_vertical_container);
                // If the container is missing, the error is logged and null is returned instead of
                // throwing, so callers of this variant can get no view.
                if (viewGroup != null) {
                    Context context2 = viewGroup.getContext();
                    this.baseNotificationViewProvider.getClass();
                    view = CommonInitPreferences.inflateView(context2);
                    viewGroup.addView(view, 0);
                } else {
                    ErrorReporter.logError("Unable to find omnibox container!");
                    view = null;
                }
                return view;
        }
    }
}
