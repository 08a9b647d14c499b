// Stand-in for the browser engine's UnownedUserDataKey (its native library is not available).
package org.chromium.base;

public class UnownedUserDataKey {
}
