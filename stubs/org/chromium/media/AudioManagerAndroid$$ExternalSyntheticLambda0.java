// Stand-in for the browser engine's AudioManagerAndroid..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.media;

public class AudioManagerAndroid$$ExternalSyntheticLambda0 {
    public AudioManagerAndroid$$ExternalSyntheticLambda0() {
    }

    public AudioManagerAndroid$$ExternalSyntheticLambda0(com.yandex.browser.ui.popup.menu.PhoneContextMenu$Builder p0, int p1) {
    }
}
