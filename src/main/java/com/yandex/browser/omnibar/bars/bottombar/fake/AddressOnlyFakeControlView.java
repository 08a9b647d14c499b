/*
 * Shows a fake bottom-bar control with no extra area, and switches between its address view and
 * its prompt view to match the tab it imitates. The constructor reads the title, title-background,
 * prompt container and prompt title views from a FakeBottomControlViewProvider, creating the
 * provider's lazy views at that point. mimicFor then makes exactly one of the provider's address
 * and prompt views visible. Because the extra area is reported as disabled with zero height, a
 * controller that copies these values gets zeros and false.
 */
package com.yandex.browser.omnibar.bars.bottombar.fake;

import android.view.View;
import android.widget.TextView;

import com.yandex.browser.tabs.controls.TabTypeResolver;

import com.yandex.browser.lib.omnibar.fake.FakeControlsView;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final class AddressOnlyFakeControlView implements FakeControlsView {

    public final FakeBottomControlViewProvider viewProvider;

    public final FakeTitleBar titleBar;

    public final View root;

    public AddressOnlyFakeControlView(FakeBottomControlViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        this.root = viewProvider.getView();
        // The provider's lazy title and title-background views are created here. The same title
        // view fills both of the first two FakeTitleBar slots, and the third slot is null.
        this.titleBar = new FakeTitleBar((TextView) ((Lazy) viewProvider.fakeTitleView$delegate).getValue(), (TextView) ((Lazy) viewProvider.fakeTitleView$delegate).getValue(), null, (View) ((Lazy) viewProvider.fakeTitleBackground$delegate).getValue(), 4);
        // The prompt part is the root view itself (the merged ad-overlay class only wrapped it as
        // its view, and no file reads the prompt back).
        new FakeTitleBar(this.root.findViewById(R.id.bro_fake_neuro_prompt_container), (TextView) this.root.findViewById(R.id.bro_fake_neuro_prompt_title), this.root, null, 8);
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @Override
    public FakeTitleBar getTitleBar() {
        return this.titleBar;
    }

    @Override 
    public boolean isExtraEnabledInExpandedOmni() {
        return false;
    }

    @Override 
    public boolean isExtraEnabledInCollapsedOmni() {
        return false;
    }

    @Override 
    public int getExtraHeight() {
        return 0;
    }

    @Override
    public void mimicFor(TabController tab) {
        // A tab that is not a BaseTabController reaches the resolver as null.
        boolean isPromptTab = TabTypeController.isPromptTab(TabTypeResolver.resolveTabType(tab instanceof BaseTabController ? (BaseTabController) tab : null));
        // For a non-prompt tab the address view is shown and the prompt view hidden; a prompt tab
        // gets the reverse. A view the provider returns as null is skipped.
        if (!isPromptTab) {
            View addressView = (View) ((Lazy) this.viewProvider.address$delegate).getValue();
            if (addressView != null) {
                addressView.setVisibility(View.VISIBLE);
            }
            View promptView = (View) ((Lazy) this.viewProvider.prompt$delegate).getValue();
            if (promptView != null) {
                promptView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        View addressView = (View) ((Lazy) this.viewProvider.address$delegate).getValue();
        if (addressView != null) {
            addressView.setVisibility(View.GONE);
        }
        View promptView = (View) ((Lazy) this.viewProvider.prompt$delegate).getValue();
        if (promptView != null) {
            promptView.setVisibility(View.VISIBLE);
        }
    }
}
