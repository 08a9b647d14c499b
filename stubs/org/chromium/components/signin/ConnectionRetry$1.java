// Stand-in for the browser engine's ConnectionRetry.1 (its native library is not available).
package org.chromium.components.signin;

public class ConnectionRetry$1 {
}
