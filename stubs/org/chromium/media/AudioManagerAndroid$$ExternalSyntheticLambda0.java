// Stand-in for the browser engine's AudioManagerAndroid..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.media;

public class AudioManagerAndroid$$ExternalSyntheticLambda0 {
}
