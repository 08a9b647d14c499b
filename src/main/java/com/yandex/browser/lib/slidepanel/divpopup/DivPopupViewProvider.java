/*
 * Supplies the root view hosting a div popup, in a mode fixed by the constructor used. With a
 * details view provider as parent, it returns that parent's popup container and builds the div
 * view lazily. With a phone root layout as parent, it reuses or creates a tagged wrapper with a
 * Div2View inside the omnibox container. divView$delegate holds a kotlin Lazy in the first mode
 * and a Div2View, set by doCreate, in the second.
 */
package com.yandex.browser.lib.slidepanel.divpopup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider;
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.sequences.SequencesKt;

import yads.mx$$ExternalSyntheticLambda0;

public final class DivPopupViewProvider extends BaseViewProvider {
    /**
     * Mode read by doCreate: 0 for the details-parent constructor, 1 for the root-layout one.
     */
    public final int $r8$classId;
    public final Lazy divContextProvider;
    /**
     * The root-layout constructor leaves this null until doCreate runs.
     */
    public Object divView$delegate;
    public final Object parentViewProvider;

    public DivPopupViewProvider(PhoneRootLayout parentViewProvider, Lazy divContextProvider) {
        this.$r8$classId = 1;
        this.parentViewProvider = parentViewProvider;
        this.divContextProvider = divContextProvider;
    }

    public DivPopupViewProvider(SovetnikDetailsViewProvider parentViewProvider, Lazy divContextProvider) {
        this.$r8$classId = 0;
        this.parentViewProvider = parentViewProvider;
        this.divContextProvider = divContextProvider;
        this.divView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DivPopupViewProvider$DivViewInitializer(this));
    }

    @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider
    public final View doCreate() {
        switch (this.$r8$classId) {
            case 0:
                // Resolved through the parent's own lazy delegate, so the container is built on
                // first request and shared with the parent.
                return (ViewGroup) ((kotlin.Lazy) ((SovetnikDetailsViewProvider) this.parentViewProvider).popupContainer$delegate).getValue();
            default:
                RootLayoutHolder rootLayoutHolder = (PhoneRootLayout) this.parentViewProvider;
                ViewGroup omniboxContainer = (ViewGroup) rootLayoutHolder.getViewGroup().findViewById(R.id.bro_omnibox_custom_tab_vertical_container);
                ViewGroup customTabContainer = null;
                if (omniboxContainer != null) {
                    // Reusing the tagged wrapper stops repeated creation from stacking a second
                    // div view into the container.
                    ViewGroup existingContainer = (ViewGroup) omniboxContainer.findViewWithTag("sovetnik_custom_tab_container");
                    if (existingContainer != null) {
                        // Takes the wrapper's first child as its Div2View; SequencesKt.first
                        // throws if the wrapper is empty.
                        this.divView$delegate = (Div2View) SequencesKt.first(ViewGroupKtApp.getChildren(existingContainer));
                        customTabContainer = existingContainer;
                    } else {
                        customTabContainer = new FrameLayout(rootLayoutHolder.getViewGroup().getContext());
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        customTabContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                        customTabContainer.setTag("sovetnik_custom_tab_container");
                        Div2Context teaserDivContext = (Div2Context) ((kotlin.Lazy) ((SovetnikDivContextProvider) this.divContextProvider.get()).teaserDivContext$delegate).getValue();
                        Div2View div2View = new Div2View(teaserDivContext, null, 0);
                        div2View.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                        this.divView$delegate = div2View;
                        customTabContainer.addView(div2View);
                        // Index 0 places the wrapper before every existing child.
                        omniboxContainer.addView(customTabContainer, 0);
                    }
                } else {
                    mx$$ExternalSyntheticLambda0.m$2("Unable to find omnibox container!");
                }
                // Null when the omnibox container is absent, and divView$delegate stays unset too.
                return customTabContainer;
        }
    }
}
