// Stand-in for the browser engine's CoreAccountInfo (its native library is not available).
package org.chromium.components.signin.base;

public class CoreAccountInfo {
    public String mEmail;
}
