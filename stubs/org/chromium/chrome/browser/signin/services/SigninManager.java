// Stand-in for the browser engine's SigninManager (its native library is not available).
package org.chromium.chrome.browser.signin.services;

public class SigninManager {
    public Object identityManager;
}
