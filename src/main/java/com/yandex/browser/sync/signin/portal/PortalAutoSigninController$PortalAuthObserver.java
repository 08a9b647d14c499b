/*
 * Holds a map the controller queries by TLD for a Boolean flag.
 */
package com.yandex.browser.sync.signin.portal;

import java.util.HashMap;

public final class PortalAutoSigninController$PortalAuthObserver {
    public final HashMap mPortalSignedTlds = new HashMap();
}
