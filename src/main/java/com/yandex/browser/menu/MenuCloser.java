/*
 * Receives, through a setter, the MenuController it works with.
 */
package com.yandex.browser.menu;

import androidx.annotation.NonNull;

public interface MenuCloser {

    public void setMenuController(@NonNull MenuController menuController);
}
