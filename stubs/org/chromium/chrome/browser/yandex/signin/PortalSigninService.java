// Stand-in for the browser engine's PortalSigninService (its native library is not available).
package org.chromium.chrome.browser.yandex.signin;

public class PortalSigninService {
}
