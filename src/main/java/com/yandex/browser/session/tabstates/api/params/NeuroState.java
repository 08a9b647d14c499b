/*
 * Parameter object holding an editor type string and a prompt.
 */
package com.yandex.browser.session.tabstates.api.params;

public interface NeuroState {

    String getEditorType();

    String getPrompt();
}
