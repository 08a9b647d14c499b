// Stand-in for the browser engine's LoginPrompt..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.components.browser_ui.http_auth;

public class LoginPrompt$$ExternalSyntheticLambda1 {
    public LoginPrompt$$ExternalSyntheticLambda1() {
    }

    public LoginPrompt$$ExternalSyntheticLambda1(Object p0, Object p1) {
    }
}
