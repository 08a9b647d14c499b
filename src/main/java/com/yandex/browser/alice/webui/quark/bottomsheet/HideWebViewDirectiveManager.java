/*
 * Handles the hide_web_view directive by hiding the Alice web UI, passing a hide reason that
 * records how it was closed.
 */
package com.yandex.browser.alice.webui.quark.bottomsheet;

import com.yandex.browser.alice.webui.AliceWebUiController;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason$Web;

import org.json.JSONObject;

public final class HideWebViewDirectiveManager implements WebBottomSheetDirectiveManager {

    public final AliceWebUiController uiController;

    public HideWebViewDirectiveManager(AliceWebUiController uiController) {
        super();
        this.uiController = uiController;
    }

    @Override
    public final String getName() {
        return "hide_web_view";
    }

    @Override
    public final void handle(JSONObject payload) {
        // A missing or empty close method falls back to "swipe".
        String closeMethod = null;
        // Example: {"close_method":"button"} yields button, while {} and {"close_method":""} both
        // end as swipe, because org.json optString returns an empty string for a missing key.
        if (payload != null) {
            closeMethod = payload.optString("close_method");
            if (closeMethod != null && closeMethod.length() <= 0) {
                closeMethod = null;
            }
        }
        if (closeMethod == null) {
            closeMethod = "swipe";
        }

        AliceWebUiHideReason$Web reason = new AliceWebUiHideReason$Web(closeMethod);
        // This manager only supplies the reason; the controller decides what hiding does.
        uiController.hide(reason);
    }
}
