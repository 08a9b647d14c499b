/*
 * A text string with a role, built from its JSON shape or from text and role directly.
 */
package ru.yandex.searchplugin.viewport;

import yads.AnalyticsEvent2;

public final class TextBlock extends AnalyticsEvent2 {

    public TextBlock(TextBlock$ResponseJson json) {
        super(json.mRole, 16);
        this.mText = json.mText;
    }

    public TextBlock(String text, String role) {
        super(role, 16);
        this.mText = text;
    }

    public final String mText;
}
