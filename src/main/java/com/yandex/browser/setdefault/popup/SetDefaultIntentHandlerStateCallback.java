/*
 * Routes a default-browser state result to one target, chosen by the classId given at
 * construction. Kinds 2, 3 and 4 follow one rule: if the checker says the browser still needs to
 * be made default, the setter is started; otherwise a toast for the result is shown. Kind 1
 * publishes the result as the div boolean variable "is_default_browser". Kind 5 and every other
 * value run the target's appearance-change observer when one is set.
 */
package com.yandex.browser.setdefault.popup;

import com.yandex.browser.featuretoggle.DefaultBrowserVariableController;
import com.yandex.browser.featuretoggle.DivFeatureToggleIntentHandlerImpl;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateCallback;
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivActionsHandler;
import com.yandex.browser.onboarding.popups.SetDefaultBrowserPopupParamsFactory;
import com.yandex.browser.preferences.behavior.common.DefaultBrowserPreferenceAppearance;
import com.yandex.div.core.Div2Context;
import com.yandex.div.data.Variable;

public final class SetDefaultIntentHandlerStateCallback implements DefaultStateCallback {
    // Selects which kind of target the callback works on
    public final int classId;
    /**
     * It is cast in onReceived to the type that classId selects, so a mismatched pair fails with
     * ClassCastException when a result arrives, not when the callback is built.
     */
    public final Object target;

    /**
     * The kind is not range-checked; any value outside 1 to 5 falls into the default branch.
     */
    public SetDefaultIntentHandlerStateCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onReceived(final DefaultStateResult defaultStateResult) {
        switch (this.classId) {
            // Kind 0 (a success report through a target no file gives) is created by no file of
            // the tree: its branch is cut.
            case 1:
                DefaultBrowserVariableController defaultBrowserVariableController = (DefaultBrowserVariableController) this.target;
                // This is the negation of needToMakeDefault, so the variable is true exactly when
                // the checker sees no need to make the browser default.
                boolean isDefault = !((DefaultStateChecker) defaultBrowserVariableController.defaultStateChecker.get()).needToMakeDefault(defaultStateResult);
                Variable.BooleanVariable booleanVariable = new Variable.BooleanVariable("is_default_browser", isDefault);
                ((Div2Context) defaultBrowserVariableController.divContext.get()).div2Component.mDivVariableController.putOrUpdate(booleanVariable);
                return;
            case 2:
                DivFeatureToggleIntentHandlerImpl divFeatureToggleIntentHandlerImpl = (DivFeatureToggleIntentHandlerImpl) this.target;
                // Exactly one of the two actions happens per result: either the setter starts or a
                // toast explains the result.
                if (((DefaultStateChecker) divFeatureToggleIntentHandlerImpl.defaultStateChecker.get()).needToMakeDefault(defaultStateResult)) {
                    ((DefaultSetter) divFeatureToggleIntentHandlerImpl.defaultSetter.get()).makeDefault();
                    return;
                } else {
                    ((ToastOnResult) divFeatureToggleIntentHandlerImpl.toastOnResult.get()).showToastAccordingResult(defaultStateResult);
                    return;
                }
            case 3:
                WelcomeDivActionsHandler welcomeDivActionsHandler = (WelcomeDivActionsHandler) this.target;
                // Same rule as kind 2, applied through the welcome div handler's checker, setter
                // and toast.
                if (((DefaultStateChecker) welcomeDivActionsHandler.defaultStateChecker.get()).needToMakeDefault(defaultStateResult)) {
                    ((DefaultSetter) welcomeDivActionsHandler.defaultSetter.get()).makeDefault();
                    return;
                } else {
                    ((ToastOnResult) welcomeDivActionsHandler.toastOnResult.get()).showToastAccordingResult(defaultStateResult);
                    return;
                }
            case 4:
                SetDefaultBrowserPopupParamsFactory setDefaultBrowserPopupParamsFactory = (SetDefaultBrowserPopupParamsFactory) this.target;
                // Unlike kinds 2 and 3, the factory's checker, setter and toast are used directly,
                // without get().
                if (setDefaultBrowserPopupParamsFactory.defaultStateChecker.needToMakeDefault(defaultStateResult)) {
                    setDefaultBrowserPopupParamsFactory.defaultSetter.makeDefault();
                    return;
                } else {
                    setDefaultBrowserPopupParamsFactory.toastOnResult.showToastAccordingResult(defaultStateResult);
                    return;
                }
            case 5:
                // With no observer set, the result is dropped with no effect.
                Runnable runnable = (Runnable) ((DefaultBrowserPreferenceAppearance) this.target).appearanceChangeObserver;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Any classId other than 1 to 5 casts the target to the searchplugin preference
            // appearance.
            default:
                // Same null-guarded run as kind 5, but for the searchplugin settings appearance
                // class.
                Runnable runnable2 = ((ru.yandex.searchplugin.modernsettings.behaviors.common.DefaultBrowserPreferenceAppearance) this.target).appearanceChangeObserver;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
