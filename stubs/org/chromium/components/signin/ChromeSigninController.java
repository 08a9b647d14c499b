// Stand-in for the browser engine's ChromeSigninController (its native library is not available).
package org.chromium.components.signin;

public class ChromeSigninController {
    public static class Listener {
    }
}
