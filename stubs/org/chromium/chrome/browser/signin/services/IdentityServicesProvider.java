// Stand-in for the browser engine's IdentityServicesProvider: the shared holder of the sign-in services (its native library is not available).
package org.chromium.chrome.browser.signin.services;

public class IdentityServicesProvider {
    /** The shared instance; callers create it on first use. */
    public static IdentityServicesProvider sIdentityServicesProvider;
}
