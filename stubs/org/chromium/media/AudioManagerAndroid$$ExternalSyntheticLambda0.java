// Stand-in for the browser engine's AudioManagerAndroid..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.media;

public class AudioManagerAndroid$$ExternalSyntheticLambda0 {
    public AudioManagerAndroid$$ExternalSyntheticLambda0() {
    }

    public AudioManagerAndroid$$ExternalSyntheticLambda0(Object p0, int p1) {
    }
}
