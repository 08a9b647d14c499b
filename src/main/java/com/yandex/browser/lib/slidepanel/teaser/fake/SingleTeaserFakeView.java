/*
 * Builds a non-interactive copy of the bottom controls inside the given view group and makes sure
 * that group holds one Div2View for teaser content. The constructor fills a CompositeLifecycle
 * with views found under the root, then reveals the copied control container. It then reuses the
 * first Div2View child it finds, or creates one from the teaser div context. Both results are kept
 * in final fields, so later code works on these exact views.
 */
package com.yandex.browser.lib.slidepanel.teaser.fake;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.yandex.alice.CompositeLifecycle;
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider;
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeTitleBar;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import com.yandex.yazeka.R;

import java.util.Iterator;

import kotlin.Lazy;

public final class SingleTeaserFakeView {
    public final CompositeLifecycle fakeControlsView;
    public final Div2View divView;
    public String tabId;
    public final ViewGroup root;

    public SingleTeaserFakeView(ViewGroup viewGroup, FabPopupLayout rootView, SovetnikDivContextProvider sovetnikDivContextProvider) {
        CompositeLifecycle compositeLifecycle;
        Div2View div2View;
        this.root = viewGroup;
        compositeLifecycle = new CompositeLifecycle();
        compositeLifecycle.mAliceParentActivityState = this;
        View view = this.root;
        compositeLifecycle.mFragment = view;
        // The same title view is passed twice, once as a plain view and once cast to TextView; the
        // null and 4 arguments are passed to FakeTitleBar as they stand.
        compositeLifecycle.mListener = new FakeTitleBar(view.findViewById(R.id.bro_omnibar_fake_address_title), (TextView) view.findViewById(R.id.bro_omnibar_fake_address_title), null, view.findViewById(R.id.bro_omnibar_fake_address_title_background), 4);
        compositeLifecycle.mLifecycle = view.findViewById(R.id.bro_fake_bottom_control_layout);
        compositeLifecycle.mZOrderCallbacks = view.findViewById(R.id.bro_fake_neuro_prompt_title_layout);
        compositeLifecycle.mIsActivated = true;
        compositeLifecycle.mInFront = true;
        View omnitTeaser = view.findViewById(R.id.bro_fake_bottom_control_container);
        // An id of -1 is View.NO_ID, so later lookups by the old container id no longer match this
        // copy. Visibility 0 is VISIBLE.
        omnitTeaser.setId(-1);
        omnitTeaser.setVisibility(0);
        this.fakeControlsView = compositeLifecycle;
        // Reuse an existing Div2View child if there is one
        Iterator it = ViewGroupKt.getChildren(viewGroup).iterator();
        while (true) {
            if (!it.hasNext()) {
                div2View = null;
                break;
            }
            View view2 = (View) it.next();
            if (view2 instanceof Div2View) {
                div2View = (Div2View) view2;
                break;
            }
        }
        // When no child is a Div2View, a new one is built from the lazily created teaser context.
        // It is inserted at index 0, so it draws beneath the group's other children.
        if (div2View == null) {
            Div2View div2View2 = new Div2View((Div2Context) ((Lazy) sovetnikDivContextProvider.teaserDivContext$delegate).getValue(), null, 0);
            viewGroup.addView(div2View2, 0);
            div2View = div2View2;
        }
        this.divView = div2View;
    }
}
