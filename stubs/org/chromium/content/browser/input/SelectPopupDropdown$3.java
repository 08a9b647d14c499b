// Stand-in for the browser engine's SelectPopupDropdown.3 (its native library is not available).
package org.chromium.content.browser.input;

public class SelectPopupDropdown$3 extends org.chromium.content_public.browser.GestureStateListener {
    public SelectPopupDropdown$3() {
    }

    public SelectPopupDropdown$3(Object p0, int p1) {
    }

    public com.yandex.quark.oknyx.VoiceCirclesArtist this$0;
}
