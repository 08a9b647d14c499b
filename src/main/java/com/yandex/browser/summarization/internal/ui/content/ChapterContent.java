/*
 * Holds a chapter's text and its raw list of theses, storing both references as passed.
 */
package com.yandex.browser.summarization.internal.ui.content;

import java.util.ArrayList;

public final class ChapterContent {
    public final String text;
    public final ArrayList theses;

    public ChapterContent(String text, ArrayList theses) {
        this.text = text;
        this.theses = theses;
    }
}
