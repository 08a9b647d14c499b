/*
 * Forwards a power-saving-mode change to one of seven targets, chosen by the $r8$classId value
 * given to the constructor. The constructor stores the target in f$0, and each branch casts f$0 to
 * its own type before making a single call. PreloadActivationManager builds this class with id 0.
 * In that branch the manager re-reads the power-saving state and notifies its observers.
 */
package com.yandex.browser.jetweb;

import com.yandex.browser.menu.widget.PowerSavingModeWidget$WidgetController;
import com.yandex.browser.ntp.snowfall.SnowfallController;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController;
import com.yandex.browser.omnibar.bars.address.theme.DarkModePaintDataProvider;
import com.yandex.browser.omnibar.menu.widgets.powersaving.PowerSavingWidgetModel;
import com.yandex.browser.powersavingmode.PowerSavingFeaturesImpactHubImpl;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.powersavingmode.PowerSavingModeController$Observer;

public final /* synthetic */ class PreloadActivationManager$$ExternalSyntheticLambda0 implements PowerSavingModeController$Observer {
    /**
     * Picks which branch onPowerSavingModeStateChanged runs; f$0 must have the type that branch
     * casts to, or the cast throws ClassCastException.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ PreloadActivationManager$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // com.yandex.browser.powersavingmode.PowerSavingModeController$Observer
    public final void onPowerSavingModeStateChanged() {
        switch (this.$r8$classId) {
            case 0:
                PreloadActivationManager preloadActivationManager = (PreloadActivationManager) this.f$0;
                // The state is read fresh from the controller rather than toggled, so repeated or
                // out-of-order notifications still leave the flag matching the real mode.
                preloadActivationManager.mIsInPowerSavingMode = ((PowerSavingModeController) preloadActivationManager.mPowerSavingModeController.get()).isEnabled();
                // Runs after the flag is stored, so every observer is judged against the new
                // power-saving state.
                preloadActivationManager.notifyObservers();
                return;
            case 1:
                ((PowerSavingModeWidget$WidgetController) this.f$0).onModeChanged();
                return;
            case 2:
                ((SnowfallController) this.f$0).updateSnowfallView();
                return;
            case 3:
                ((MenuButtonController) this.f$0).updateTheme(false);
                return;
            case 4:
                ((DarkModePaintDataProvider) this.f$0).notifyObservers$17();
                return;
            case 5:
                ((PowerSavingWidgetModel) this.f$0).notifyChanged();
                return;
            // Any id other than 0 to 5 lands here, so f$0 must then be a
            // PowerSavingFeaturesImpactHubImpl.
            default:
                ((PowerSavingFeaturesImpactHubImpl) this.f$0).onFeaturesImpactStateSourceChanged();
                return;
        }
    }
}
