// Stand-in for the browser engine's SigninManager (its native library is not available).
package org.chromium.chrome.browser.signin.services;

public class SigninManager {
    public final org.chromium.components.signin.identitymanager.IdentityManager identityManager =
            new org.chromium.components.signin.identitymanager.IdentityManager();
}
