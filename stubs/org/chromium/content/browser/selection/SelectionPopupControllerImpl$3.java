// Stand-in for the browser engine's SelectionPopupControllerImpl.3 (its native library is not available).
package org.chromium.content.browser.selection;

/**
 * The result callback of an intent the engine starts (kind 0: a selection's process-text intent;
 * kind 1: a security-key credential request). The result is the engine's to apply to the page,
 * and the engine is not available here, so it goes nowhere.
 */
public class SelectionPopupControllerImpl$3 implements org.chromium.ui.base.WindowAndroid.IntentCallback {
    public final Object owner;

    public final int kind;

    public SelectionPopupControllerImpl$3(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onIntentCompleted(int resultCode, android.content.Intent data) {
    }
}
