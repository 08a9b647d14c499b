/*
 * Immutable snapshot of what the cloud shows for one answer. It holds previous and current text,
 * suggests, and three div content lists, each paired with a shown flag. It also holds flags for
 * text-only display, single-line suggests and disabled dragging. Lists are stored by reference, so
 * later changes made by the caller are visible through this object.
 */
package com.yandex.alice.ui.cloud2;

import com.yandex.alice.model.Answer;

import java.util.ArrayList;
import java.util.List;

public final class State {

    public final Answer answer;
    public final String prevText;
    public final String currentText;
    public final List suggests;
    public final ArrayList mainDivContent;
    public final boolean suggestsSingleLine;
    public final boolean mainDivContentShown;
    public final ArrayList footerDivContent;
    public final boolean footerDivContentShown;
    /**
     * Declared as List, but the constructor accepts only an ArrayList here.
     */
    public final List expandingDivContent;
    public final boolean expandingDivContentShown;
    public final boolean showOnlyText;
    public final boolean isDraggingDisabled;

    public State(Answer answer, String prevText, String currentText, List suggests,
            ArrayList mainDivContent, boolean suggestsSingleLine, boolean mainDivContentShown,
            ArrayList footerDivContent, boolean footerDivContentShown, ArrayList expandingDivContent,
            boolean expandingDivContentShown, boolean showOnlyText, boolean isDraggingDisabled) {
        this.answer = answer;
        this.prevText = prevText;
        this.currentText = currentText;
        this.suggests = suggests;
        this.mainDivContent = mainDivContent;
        this.suggestsSingleLine = suggestsSingleLine;
        this.mainDivContentShown = mainDivContentShown;
        this.footerDivContent = footerDivContent;
        this.footerDivContentShown = footerDivContentShown;
        this.expandingDivContent = expandingDivContent;
        this.expandingDivContentShown = expandingDivContentShown;
        this.showOnlyText = showOnlyText;
        this.isDraggingDisabled = isDraggingDisabled;
    }
}
