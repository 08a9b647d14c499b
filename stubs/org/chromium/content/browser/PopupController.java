// Stand-in for the browser engine's PopupController (its native library is not available).
package org.chromium.content.browser;

public class PopupController implements org.chromium.base.UserData {
    public PopupController() {
    }

    public Object hideAllPopups() {
        return null;
    }

    public static void hidePopupsAndClearSelection(org.chromium.content_public.browser.WebContents p0) {
    }
}
