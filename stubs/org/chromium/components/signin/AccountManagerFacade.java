// Stand-in for the browser engine's AccountManagerFacade (its native library is not available).
package org.chromium.components.signin;

public class AccountManagerFacade {
}
