// Stand-in for the browser engine's AccountManagerDelegate (its native library is not available).
package org.chromium.components.signin;

public interface AccountManagerDelegate {
}
