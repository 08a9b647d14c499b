/*
 * Hands out one object through javax.inject's Provider, with the kind fixed at construction
 * choosing how get() treats the stored object. Each branch casts mProvider and returns it or
 * something derived from it: a delegated result, an address-bar menu view, a bitmap cache, an
 * activity, a lazily held image manager, or a country code.
 */
package ru.yandex.common.util;

import android.app.Activity;
import android.view.View;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.model.TabModelFunction;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.tray.TrayView;
import com.yandex.browser.omnibar.bars.address.tray.TrayViewControl;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.SharedBitmapLruCache;
import com.yandex.searchapp.flexntp.snackbar.FlexNtpFragmentProvider;
import com.yandex.yazeka.R;

import javax.inject.Provider;

public final class NullableProvider implements Provider {
    /**
     * Picks the branch of get(); any value outside 0 to 4 falls to the country-code branch.
     */
    public final int kind;
    /**
     * Cast to a different type on each get() according to kind; the kind-only constructor leaves
     * it null.
     */
    public Object mProvider;

    public NullableProvider(int kind) {
        this.kind = kind;
    }

    public NullableProvider(Object provider, int kind) {
        this.kind = kind;
        this.mProvider = provider;
    }

    public NullableProvider() {
        this.kind = 2;
        // memory cache takes a fixed share of the max heap, in kilobytes
        int i = (int) (Runtime.getRuntime().maxMemory() / 1024L * 0.0825F);
        // With a 256 MiB heap, 262144 KB times 0.0825 is 21626.88, which the int cast truncates to
        // 21626.
        mProvider = new SharedBitmapLruCache(i);
    }

    @Override
    public final Object get() {
        Object ret = null;
        switch(this.kind) {
            case 0: {
                ret = this.mProvider;
                // The fragment's container, through the provider's variant 0.
                return ((FlexNtpFragmentProvider) ret).get();
            }
            case 1: {
                ret = this.mProvider;
                AddressBarViewProvider addressBarViewProvider = (AddressBarViewProvider) ret;
                // With the flag on, the tray's menu icon is tried first; a null control or no
                // match falls through to the fixed menu button below.
                if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
                    TrayView trayView = addressBarViewProvider.getTrayView();
                    TrayViewControl trayViewControl = (TrayViewControl)trayView.mTrayViewControl;
                    View view = null;
                    if (trayViewControl != null) {
                        // Matches the tray icon whose identifier is "menu".
                        view = trayViewControl.findView(new TabModelFunction(10));
                    }

                    if (view != null) {
                        return view;
                    }
                }
                View view2 = addressBarViewProvider.findViewById(R.id.bro_omnibar_address_button_menu);
                return view2;
            }
            case 2: {
                ret = this.mProvider;
                SharedBitmapLruCache cache = (SharedBitmapLruCache) ret;
                return cache;
            }
            case 3: {
                ret = this.mProvider;
                Activity act = (Activity) ret;
                return act;
            }
            case 4 :{
                ret = this.mProvider;
                ThreadSafeLazy lazy = (ThreadSafeLazy)ret;
                // The wrapped value is read and cast on every call, so each get() returns whatever
                // the wrapper currently holds.
                ImageManagerImpl impl = (ImageManagerImpl)lazy.impl.getValue();
                return impl;
            }
            default: {
                ret = this.mProvider;
                GeoSettingsManager gsm = (GeoSettingsManager) ret;
                String country = null;
                // An automatically detected country takes precedence over the one the user set.
                if (gsm.isCountryAutomaticallyDetected()) {
                    country = gsm.getAutoDetectedCountryCode();
                } else {
                    country = gsm.getUserSetCountry();
                }
                // Null and empty codes both become null, so callers test only for null.
                if (country == null || country.length() == 0) {
                    return null;
                }
                return country;
            }
        }
    }

    /** The image manager of the image-manager kind (4), as the Alice image loaders read it. */
    public final ImageManagerImpl getImageManager() {
        // A null from get() passes the cast, while a non-null object of another type throws
        // ClassCastException.
        return (ImageManagerImpl) get();
    }
}
