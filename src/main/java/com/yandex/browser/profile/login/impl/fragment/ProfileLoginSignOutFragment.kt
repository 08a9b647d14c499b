/*
 * Fixes the shared change-auth screen to the sign-out mode, while subclasses still supply the
 * component.
 */
package com.yandex.browser.profile.login.impl.fragment

import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthMode

internal abstract class ProfileLoginSignOutFragment : ProfileLoginChangeAuthFragment() {
    protected override val changeAuthMode: ProfileLoginChangeAuthMode = ProfileLoginChangeAuthMode.SIGN_OUT
}
