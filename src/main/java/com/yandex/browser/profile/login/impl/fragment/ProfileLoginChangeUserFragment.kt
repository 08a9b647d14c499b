/*
 * Fixes the shared change-auth screen to the user-switching mode, while subclasses still supply
 * the component.
 */
package com.yandex.browser.profile.login.impl.fragment

import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthMode

abstract class ProfileLoginChangeUserFragment : ProfileLoginChangeAuthFragment() {
    override val changeAuthMode: ProfileLoginChangeAuthMode = ProfileLoginChangeAuthMode.CHANGE_USER
}
