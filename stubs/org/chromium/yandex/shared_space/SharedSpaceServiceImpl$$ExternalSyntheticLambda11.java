// Stand-in for the browser engine's SharedSpaceServiceImpl..ExternalSyntheticLambda11 (its native library is not available).
package org.chromium.yandex.shared_space;

public class SharedSpaceServiceImpl$$ExternalSyntheticLambda11 implements java.lang.Runnable {
    public void run() {
    }
}
