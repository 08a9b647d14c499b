/*
 * Describes a snackbar's text resource, an optional icon and action text as nullable Integers, and
 * an action listener.
 */
package com.yandex.alice.contextmenu.snackbar;

public interface SnackbarContent {
    public DismissListener getActionListener();
    public Integer getActionText();
    public Integer getIcon();
    public int getText();
}
