/*
 * Declares one callback, applyTheme, through which an implementer receives a DialogTheme.
 */
package ru.yandex.searchplugin.dialog.ui;

public abstract interface DialogAdapterThemeHolder$Costumer
{
  public abstract void applyTheme(DialogTheme theme);
}
