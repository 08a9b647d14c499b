/*
 * Says the browser need not be made default when it already holds the Android browser role;
 * otherwise, including when no RoleManager is available, it defers to the URL-based checker.
 */
package com.yandex.browser.lib.setdefault.state;

import android.app.role.RoleManager;

import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetter;

public final class RoleDefaultStateChecker implements DefaultStateChecker {
    public final DefaultByRoleSetter defaultByRoleSetter;
    public final UrlDefaultStateChecker delegate;

    public RoleDefaultStateChecker(DefaultByRoleSetter defaultByRoleSetter, UrlDefaultStateChecker delegate) {
        this.defaultByRoleSetter = defaultByRoleSetter;
        this.delegate = delegate;
    }

    @Override
    public boolean needToMakeDefault(DefaultStateResult result) {
        RoleManager roleManager = defaultByRoleSetter.getRoleManager();
        if (roleManager != null && roleManager.isRoleHeld(RoleManager.ROLE_BROWSER)) {
            return false;
        }
        return delegate.needToMakeDefault(result);
    }
}
