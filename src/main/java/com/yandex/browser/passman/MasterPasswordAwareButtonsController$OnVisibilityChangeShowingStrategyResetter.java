/*
 * Visibility listener that puts back one SimpleHidingStrategy as the showing strategy of the
 * preference it was built with, whenever that preference changes visibility.
 */
package com.yandex.browser.passman;

import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.BasePreference$OnVisibilityChangeListener;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.utils.viewvisibility.SimpleHidingStrategy;

public final class MasterPasswordAwareButtonsController$OnVisibilityChangeShowingStrategyResetter implements BasePreference$OnVisibilityChangeListener {
    public final SimpleHidingStrategy mShowingStrategy = new SimpleHidingStrategy(1);
    public final ButtonPreference mPreference;

    public MasterPasswordAwareButtonsController$OnVisibilityChangeShowingStrategyResetter(ButtonPreference buttonPreference) {
        this.mPreference = buttonPreference;
    }

    @Override // com.yandex.browser.preferences.views.BasePreference$OnVisibilityChangeListener
    public final void onVisibilityChanged(BasePreference basePreference) {
        // Acts on mPreference, not on the argument, and assigns the same strategy instance each
        // time.
        this.mPreference.mShowingStrategy = this.mShowingStrategy;
    }
}
