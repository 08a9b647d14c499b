// Stand-in for the browser engine's ShareServiceImpl (its native library is not available).
package org.chromium.components.browser_ui.webshare;

public class ShareServiceImpl implements org.chromium.mojo.bindings.Interface {
    public ShareServiceImpl(Object delegate) {
    }
}
