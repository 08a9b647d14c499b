/*
 * Ask-page state observer of SuggestViewSuggestSdkController: registered with the ask-page state
 * observable, it lets the attachment owner reconfigure the controller's omnibox hint when the
 * ask-page flag changes.
 */
package ru.yandex.searchplugin.navigation.suggest;

public final class SuggestViewSuggestSdkController$1 {
    public final SuggestViewSuggestSdkController this$0;

    public SuggestViewSuggestSdkController$1(SuggestViewSuggestSdkController controller) {
        this.this$0 = controller;
    }
}
