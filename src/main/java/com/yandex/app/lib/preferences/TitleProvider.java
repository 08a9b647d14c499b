/*
 * Supplies a settings title string through its single getter.
 */
package com.yandex.app.lib.preferences;

public interface TitleProvider {
    public abstract java.lang.String getSettingTitle();
}
