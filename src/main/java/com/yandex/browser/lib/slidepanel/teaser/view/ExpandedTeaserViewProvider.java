/*
 * Builds or reuses the container that holds the teaser's Div2View inside the expanded bottom bar's
 * root view. doCreate first searches the bottom bar for a view tagged "sovetnik_container". If it
 * finds one, it adopts that view and its first child as divView instead of building another.
 * Otherwise it creates a tagged FrameLayout holding a new Div2View on the teaser Div context. It
 * then hands the bottom bar view, the container and this provider to a lambda run through
 * runWithoutAnimation. divView is public, is read by ExpandedOmniTeaser, and is set only inside
 * doCreate.
 */
package com.yandex.browser.lib.slidepanel.teaser.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider;
import com.yandex.browser.omnibar.ExpandedBottomBarRootViewProvider;
import com.yandex.browser.omnibar.TabUiBarsController;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;

import kotlin.Lazy;
import kotlin.sequences.SequencesKt;

public final class ExpandedTeaserViewProvider extends BaseViewProvider {
    public final RootLayoutHolder rootLayoutHolder;
    public final ExternalOptional bottomBarViewProvider;
    public final com.yandex.yatagan.Lazy divContextProvider;
    public final TabUiBarsController tabUiBarsController;
    public final com.yandex.div.core.dagger.ExternalOptional bottomBarAnimatorWrapper;
    /**
     * Null until doCreate runs. Callers must check it before use.
     */
    public Div2View divView;

    public ExpandedTeaserViewProvider(PhoneRootLayout rootLayoutHolder, ExternalOptional bottomBarViewProvider, com.yandex.yatagan.Lazy divContextProvider, TabUiBarsController tabUiBarsController, com.yandex.div.core.dagger.ExternalOptional bottomBarAnimatorWrapper) {
        this.rootLayoutHolder = rootLayoutHolder;
        this.bottomBarViewProvider = bottomBarViewProvider;
        this.divContextProvider = divContextProvider;
        this.tabUiBarsController = tabUiBarsController;
        this.bottomBarAnimatorWrapper = bottomBarAnimatorWrapper;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider
    public final View doCreate() {
        ExpandedBottomBarRootViewProvider expandedBottomBarRootViewProvider = (ExpandedBottomBarRootViewProvider) this.bottomBarViewProvider.optional.get();
        ViewGroup bottomBarView = (ViewGroup) expandedBottomBarRootViewProvider.getView();
        ViewGroup viewWithTag = (ViewGroup) bottomBarView.findViewWithTag("sovetnik_container");
        if (viewWithTag != null) {
            // Kotlin's first throws on an empty sequence, and the cast throws if the first child
            // is not a Div2View. A reused container is therefore expected to hold that view as its
            // first child.
            this.divView = (Div2View) SequencesKt.first(ViewGroupKtApp.getChildren(viewWithTag));
            return viewWithTag;
        }

        Context context = this.rootLayoutHolder.getViewGroup().getContext();
        FrameLayout container = new FrameLayout(context);
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, which give the container full
        // width and only the height its content needs.
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // This tag is what the findViewWithTag lookup above matches, so a later doCreate reuses
        // this container.
        container.setTag("sovetnik_container");

        SovetnikDivContextProvider sovetnikDivContextProvider = (SovetnikDivContextProvider) this.divContextProvider.get();
        // The teaser context sits behind a Kotlin Lazy, so it is built on the first getValue and
        // the same instance is returned afterwards.
        Div2Context div2Context = (Div2Context) ((Lazy) sovetnikDivContextProvider.teaserDivContext$delegate).getValue();

        Div2View newDivView = new Div2View(div2Context, null, 0);
        newDivView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // divView is assigned before the lambda below runs, so that lambda and any later reader
        // see the new view.
        this.divView = newDivView;
        container.addView(newDivView);

        this.bottomBarAnimatorWrapper.runWithoutAnimation(new SplitInstallManagerWrapper$$ExternalSyntheticLambda1(bottomBarView, container, this, 19));

        return container;
    }
}
