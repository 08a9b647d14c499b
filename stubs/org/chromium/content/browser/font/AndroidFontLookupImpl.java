// Stand-in for the browser engine's AndroidFontLookupImpl (its native library is not available).
package org.chromium.content.browser.font;

public class AndroidFontLookupImpl implements org.chromium.mojo.bindings.Interface {
    public AndroidFontLookupImpl() {
    }

    public AndroidFontLookupImpl(android.content.Context p0) {
    }
}
