/*
 * Toolbar operations a personal-data screen calls: switch between view and edit modes, set the
 * listener, override the view-mode menu and set the title.
 */
package com.yandex.browser.personaldata.ui.view;

public interface ToolbarAdapter {
    void disableEditing();

    void enableEditing();

    void setListener(EditorToolbarView$Listener listener);

    void setOverrideMenuInViewMode(Integer overrideViewModeMenuRes);

    void setTitle(String title);
}
