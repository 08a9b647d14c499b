/*
 * Click receiver for the logins list; it holds the selection listener whose this$0 is the
 * LoginSelectionController to notify.
 */
package com.yandex.browser.passman.selectlogin;

public final class LoginsListViewController$1 implements LoginsListAdapter$OnClickListener {
    public final LoginSelectionController$1 val$selectionListener;


    public LoginsListViewController$1(LoginSelectionController$1 listener) {
        this.val$selectionListener = listener;
    }
}
