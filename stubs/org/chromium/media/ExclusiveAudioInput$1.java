// Stand-in for the browser engine's ExclusiveAudioInput.1 (its native library is not available).
package org.chromium.media;

public class ExclusiveAudioInput$1 {
}
