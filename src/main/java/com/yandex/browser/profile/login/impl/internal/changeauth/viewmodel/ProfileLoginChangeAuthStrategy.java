package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel;

import com.yandex.browser.profile.login.api.ProfileDataTypes;
import com.yandex.browser.profile.login.impl.internal.changeauth.resource.ProfileLoginChangeAuthScreenResourcesProvider;
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState;
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthScreenState;
import com.yandex.camera.util.CameraTypeChecker;

import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Each strategy supplies the change action, the resources and the removable data-type sets for one
 * change-auth flow.
 */
public interface ProfileLoginChangeAuthStrategy {
    Object launchChangeAction(ProfileDataTypes profileDataTypes, Continuation continuation);

    /**
     * This default returns null, so callers must handle null from any strategy that does not
     * override it.
     */
    default ProfileLoginChangeAuthScreenState screenStateFor(ProfileLoginChangeAuthModelState modelState) {
        return null;
    }

    ProfileLoginChangeAuthScreenResourcesProvider getResourcesProvider();

    Set getAvailableRemovableTypesOnChangeAuth();

    CameraTypeChecker getStateQueue();

    Set getSelectedRemovableTypesOnChangeAuth();
}
