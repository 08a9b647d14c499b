// Stand-in for the browser engine's IdentityManager (its native library is not available).
package org.chromium.components.signin.identitymanager;

/** The engine's signed-in account; without the native library no account is ever signed in there. */
public class IdentityManager {
    public boolean hasPrimaryAccount() {
        return false;
    }
}
