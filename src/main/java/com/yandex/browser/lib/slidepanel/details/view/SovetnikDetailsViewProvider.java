/*
 * Inflates the details layout from a stub in the root layout and gives typed access to its child
 * containers. Each container is found by a lazy lookup that calls getView() the first time it is
 * read and caches the result. The lazies use LazyThreadSafetyMode.NONE, so they must be read from
 * one thread. A read that happens before the view exists depends on getView() creating it.
 */
package com.yandex.browser.lib.slidepanel.details.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.Config;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SovetnikDetailsViewProvider extends BaseViewProvider {
    /**
     * Each $delegate field holds a kotlin Lazy, stored as Object. The getters cast it back to Lazy
     * and then cast the cached value to its view type.
     */
    public final Object bottomSheetDetailsRoot$delegate;
    public final Object bottomSheetHandle$delegate;
    public final Object bottomSheetRoundedContainer$delegate;
    public final Object bottomSheetViewLinearLayout$delegate;
    public final Object detailsRoot$delegate;
    public final Object flexContainer$delegate;
    public final Object popupContainer$delegate;
    public final RootLayoutHolder rootLayoutHolder;
    public final Object webContainer$delegate;
    public final Object webStubsContainer$delegate;

    public SovetnikDetailsViewProvider(PhoneRootLayout phoneRootLayout) {
        this.rootLayoutHolder = phoneRootLayout;
        // findViewById returns null if the id is not in the inflated layout. That null is cached
        // and returned on every later read.
        this.flexContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewGroup) getView().findViewById(R.id.bro_sovetnik_flex_details_root));
        this.detailsRoot$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewGroup) getView().findViewById(R.id.bro_sovetnik_details_view));
        this.webContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewGroup) getView().findViewById(R.id.bro_sovetnik_web_details_root));
        this.webStubsContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewGroup) getView().findViewById(R.id.bro_sovetnik_web_details_stubs));
        this.popupContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewGroup) getView().findViewById(R.id.bro_sovetnik_div_popup_root));
        this.bottomSheetDetailsRoot$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> getView().findViewById(R.id.bro_sovetnik_bottomsheet_details_root));
        this.bottomSheetHandle$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ImageView) getView().findViewById(R.id.bro_sovetnik_bottomsheet_handle));
        this.bottomSheetRoundedContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (RoundFrameLayout) getView().findViewById(R.id.bro_sovetnik_bottomsheet_rounded_container));
        this.bottomSheetViewLinearLayout$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewGroup) getView().findViewById(R.id.bro_sovetnik_bottomsheet_view));
    }

    @Override
    public final View doCreate() {
        // The stub must exist in the root layout's view group, or the cast of a null result is
        // followed by a NullPointerException on the next call.
        ViewStub viewStub = (ViewStub) this.rootLayoutHolder.getViewGroup().findViewById(R.id.bro_sovetnik_details_stub);
        // The layout resource must be set before inflate(), because inflate() uses whatever layout
        // is set at that moment.
        viewStub.setLayoutResource(R.layout.details_with_bottomsheet_root);
        // ViewStub.inflate() replaces the stub in its parent. A second call on the same stub
        // throws, so doCreate must run at most once per root layout.
        View inflate = viewStub.inflate();
        // The return value is not used; creation goes on either way.
        Config.isStartApp();
        return inflate;
    }

    public final RoundFrameLayout getBottomSheetRoundedContainer$lib_slidepanel() {
        // The cast throws ClassCastException if the view with this id is not a RoundFrameLayout.
        return (RoundFrameLayout) ((Lazy) this.bottomSheetRoundedContainer$delegate).getValue();
    }

    public final ViewGroup getDetailsRoot$lib_slidepanel() {
        return (ViewGroup) ((Lazy) this.detailsRoot$delegate).getValue();
    }

    public final ViewGroup getFlexContainer$lib_slidepanel() {
        return (ViewGroup) ((Lazy) this.flexContainer$delegate).getValue();
    }

    public final ViewGroup getWebContainer$lib_slidepanel() {
        return (ViewGroup) ((Lazy) this.webContainer$delegate).getValue();
    }

    public final ViewGroup getWebStubsContainer$lib_slidepanel() {
        // Like the other getters, the first call performs the lookup, and later calls return the
        // cached view.
        return (ViewGroup) ((Lazy) this.webStubsContainer$delegate).getValue();
    }
}
