// Stand-in for the browser engine's AccountsChangeObserver (its native library is not available).
package org.chromium.components.signin;

public class AccountsChangeObserver {
    public Object onCoreAccountInfosChanged() {
        return null;
    }
}
