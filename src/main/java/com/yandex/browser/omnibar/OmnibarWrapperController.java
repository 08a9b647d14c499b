/*
 * Stores a Lazy view provider and, in the constructor, registers a listener bound to this
 * controller on the omnibar view provider; onTabDependenciesCreate itself does nothing.
 */
package com.yandex.browser.omnibar;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.yatagan.Lazy;

public final class OmnibarWrapperController implements TabDependenciesCreate {
    public final Lazy viewProvider;

    public OmnibarWrapperController(Lazy lazy, OmnibarViewProvider omnibarViewProvider) {
        this.viewProvider = lazy;
        omnibarViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 9));
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreate
    public final void onTabDependenciesCreate() {
    }
}
