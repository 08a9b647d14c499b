/*
 * Callbacks a security screen uses to go back or to finish with a master password, which may be
 * null.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import com.yandex.auth.authenticator.security.MasterPassword

public interface ISecurityCoordinator {

    public fun goBack()

    public fun complete(result: MasterPassword?)

}
