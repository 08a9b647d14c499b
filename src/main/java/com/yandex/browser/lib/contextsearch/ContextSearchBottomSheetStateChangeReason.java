/*
 * Lists context search reasons for sheet state changes, each paired with the string sent in
 * reports. SEARCH_ENGINE_CHANGE and SCROLL_DISAPPEAR share "TAB/swipe", so reports cannot tell
 * them apart.
 */
package com.yandex.browser.lib.contextsearch;

public enum ContextSearchBottomSheetStateChangeReason implements BottomSheetStateChangeReason {
    SEARCH_ENGINE_CHANGE("TAB/swipe"),
    SCROLL_DISAPPEAR("TAB/swipe"),
    TAB_CLOSED("TAB/closed"),
    CONTEXT_CHANGED("TAB/url_changed"),
    NAVIGATION("NAVIGATION"),
    WEB_OMNI_CLICK("WEB_OMNI/click"),
    COLLAPSED_CLICK("COLLAPSED/click"),
    MICROPHONE("MICROPHONE/click"),
    OMNIBOX("OMNIBOX/click"),
    HEADER_CLICK("HEADER/click");

    public final String stringReason;

    ContextSearchBottomSheetStateChangeReason(String stringReason) {
        this.stringReason = stringReason;
    }

    @Override
    public final String getStringReason() {
        return stringReason;
    }
}
