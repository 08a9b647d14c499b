/*
 * One Supplier class serves several unrelated computations: the constructor stores a kind tag and
 * two untyped values, and get() casts the values back according to the tag and computes a fresh
 * result on each call. Kind 0 builds the cookie synchronizer list used by CookieSyncManagerImpl.
 * The other kinds build a menu item controller, incognito paint data, a user-agent string or a
 * shared-space tab state. Each tag must be paired with values of the types its branch casts to, or
 * get() throws ClassCastException.
 */
package ru.yandex.searchplugin.settings;

import J.N;

import android.app.Activity;

import androidx.tracing.TraceApp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.theme.PaintData;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl$InfoFactory;
import com.yandex.yazeka.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.chromium.yandex.shared_space.SharedSpaceServiceImpl;
import org.chromium.yandex.shared_space.SpaceTabInfo;

/**
 * Supplier whose result is chosen by {@code switching_field}, computed from the two captured values.
 */
public final class CookieSyncManagerImplSupplier implements Supplier {
    /**
     * Tags 0 to 3 have their own branch; every other value, including negatives, falls to the
     * default branch.
     */
    public final int switching_field;
    public final Object first;
    public final Object second;

    public CookieSyncManagerImplSupplier(int kind, Object first, Object second) {
        this.switching_field = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.switching_field) {
            case 0: {
                Lazy appMainComponentProvider =
                        (Lazy) this.first;
                Yatagan$FeedSdkComponent$DoubleCheck feedSdkComponentCache =
                        (Yatagan$FeedSdkComponent$DoubleCheck) this.second;
                // The order is significant: index 0 is the app component and index 1 the feed
                // component, and updateCookies picks synchronizers by position. Arrays.asList
                // gives a fixed-size list, and the unmodifiable wrapper also blocks set().
                return Collections.unmodifiableList(Arrays.asList(new CookieSyncManager$Synchronizer[] {
                        (CookieSyncManager$Synchronizer) appMainComponentProvider.get(),
                        (CookieSyncManager$Synchronizer) feedSdkComponentCache.get()}));
            }
            case 1: {
                MenuItemLayoutControllerFactory factory = (MenuItemLayoutControllerFactory) this.first;
                MenuResourceProvider provider = (MenuResourceProvider) this.second;
                // Builds the extensions menu item, with its drawable and its two strings looked up
                // through the provider.
                return factory.createRegularController(R.id.bro_menu_item_extensions, provider.getDrawableId(16),
                        provider.getStringId(32), provider.getStringId(33));
            }
            case 2: {
                Activity activity = (Activity) this.first;
                OmnibarLayout layout = (OmnibarLayout) this.second;
                // The layout gives an incognito background color reference, and the activity
                // resolves it to a color value that is paired with the Incognito theme.
                return new PaintData(TraceApp.getColor(activity, layout.getIncognitoBackgroundColor()),
                        ColorTheme.Incognito);
            }
            case 3:
                // Only the userAgent field of the info built from the params is returned.
                return ((UserAgentOverrideManagerImpl$InfoFactory) this.first).fromParams((UserAgentOverrideParams) this.second).userAgent;
            default: {
                SharedSpaceServiceImpl service = (SharedSpaceServiceImpl) this.first;
                String tabId = (String) this.second;
                // The native service handle and the tab id go to the native call, and its result
                // is cast to the tab state.
                return (SpaceTabInfo.State) N.MNPcIjNQ(service.mNativeService, tabId);
            }
        }
    }
}
