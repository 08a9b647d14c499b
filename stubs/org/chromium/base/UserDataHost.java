// Stand-in for the browser engine's UserDataHost (its native library is not available).
package org.chromium.base;

public class UserDataHost {
}
