/*
 * Holds the ResetDialogController that ResetDialogModel.setState redraws when it walks its
 * observers.
 */
package com.yandex.browser.passman.reset;

public final class ResetDialogController$DialogModelObserver {

    public final ResetDialogController this$0;

    public ResetDialogController$DialogModelObserver(ResetDialogController controller) {
        this.this$0 = controller;
    }
}
