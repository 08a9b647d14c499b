// Stand-in for the browser engine's SmartSelectionProvider.1, the provider's window observer (its native library is not available; no window event reaches it).
package org.chromium.content.browser.selection;

public class SmartSelectionProvider$1 {
    public final Object mProvider;

    public SmartSelectionProvider$1(Object provider) {
        mProvider = provider;
    }
}
