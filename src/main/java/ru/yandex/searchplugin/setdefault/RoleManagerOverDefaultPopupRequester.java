/*
 * Sets up requesting the default-browser role through the role manager, with an optional fallback
 * popup helper. State lives in a private mutable flow that starts at Unknown and is exposed
 * through a read-only StateFlow. A feature parameter decides whether to observe the initial
 * permissions request. The object always registers itself for activity pause and resume, and on
 * pause it runs and then clears any pending onShown callback.
 */
package ru.yandex.searchplugin.setdefault;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.lib.setdefault.setter.EnhancedRoleManagerDefaultSetterDelegate;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.onboarding.restrictions.RoleManagerPermissionsListener;
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegate;
import com.yandex.browser.setdefault.popup.SetDefaultPopupAvailabilityDelegateImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.yatagan.Optional;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;

public final class RoleManagerOverDefaultPopupRequester implements ActivityPauseResume {
    public final EnhancedRoleManagerDefaultSetterDelegate defaultByRoleSetter;
    public final InitialPermissionsRequestObservable initialPermissionsRequestObservable;
    public final DefaultStateController defaultStateController;
    public final Optional fallbackPopupHelper;
    public final SetDefaultPopupAvailabilityDelegate availabilityDelegate;
    public final UiScope uiScope;
    /**
     * Backing flow that starts at RoleRequestState$Unknown; state is a read-only view of the same
     * values.
     */
    public final MutableStateFlow _state;
    public final StateFlow state;
    /**
     * Optional callback; null means there is nothing to run on pause.
     */
    public AppWidgetPopupExternalSyntheticLambda1 onShown;

    public RoleManagerOverDefaultPopupRequester(
            SetDefaultPopupAvailabilityDelegateImpl availabilityDelegate,
            EnhancedRoleManagerDefaultSetterDelegate defaultByRoleSetter,
            ActivityCoroutineScope uiScope,
            InitialPermissionsRequestObservable initialPermissionsRequestObservable,
            DefaultStateController defaultStateController,
            ActivityCallbackDispatcher dispatcher,
            Optional optionalFallbackPopupHelper
    ) {
        super();
        this.availabilityDelegate = availabilityDelegate;
        this.defaultByRoleSetter = defaultByRoleSetter;
        this.uiScope = uiScope;
        this.initialPermissionsRequestObservable = initialPermissionsRequestObservable;
        this.defaultStateController = defaultStateController;
        this.fallbackPopupHelper = optionalFallbackPopupHelper;
        _state = StateFlowKt.MutableStateFlow(RoleRequestState$Unknown.INSTANCE);
        state = FlowKt.asStateFlow(_state);
        SsdkCutFeature enableAlternativeRequestFlow = Features.SKIP_SET_DEFAULT_INTERVENING_DIALOG;
        // Dereferences the feature constant, so a null constant fails here before the parameter
        // lookup.
        enableAlternativeRequestFlow.getClass();
        // If the parameter is missing, the default false adds the permissions observer; if it is
        // true, no observer is added.
        if (!ConfigCore.getParam_gJ3kvFI(
                enableAlternativeRequestFlow, "request_role_before_permissions", false)) {
            initialPermissionsRequestObservable.addObserver(
                    new RoleManagerPermissionsListener(this));
        }
        // Registered last, after every field is assigned, so pause callbacks see a fully built
        // object.
        dispatcher.addListener(this);
    }

    @Override
    public void onActivityPause() {
        // Copied to a local so the null check and the call use the same reference.
        AppWidgetPopupExternalSyntheticLambda1 onShown = this.onShown;

        if (onShown != null) {
            onShown.invoke();
        }
        // Cleared after running, so the same callback does not fire again on a later pause.
        this.onShown = null;
    }
}
