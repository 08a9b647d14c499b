package com.yandex.browser.config;

/**
 * Reopening of the web chat. Each field holds the key of one boolean param, which callers read
 * through ConfigCore.
 */
public class AliceWebChatReopeningFeature extends Feature {
    public final String tooltipForNotLoggedInParam = "tooltip_for_not_logged_in";
    public final String newChatFromAliceTabBottombarParam = "new_chat_from_alice_tab_bottombar";

    public AliceWebChatReopeningFeature(String name) {
        super(name);
        setParams(
                new Feature$BooleanParam(tooltipForNotLoggedInParam, false),
                new Feature$BooleanParam(newChatFromAliceTabBottombarParam, false));
    }
}
