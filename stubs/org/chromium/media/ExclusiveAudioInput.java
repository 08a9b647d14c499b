// Stand-in for the browser engine's ExclusiveAudioInput (its native library is not available).
package org.chromium.media;

public class ExclusiveAudioInput {
}
