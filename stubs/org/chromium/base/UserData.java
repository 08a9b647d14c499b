// Stand-in for the browser engine's UserData (its native library is not available).
package org.chromium.base;

public interface UserData {
}
