/*
 * Strategy that FitUpImageView calls after each frame change to set how its image is scaled.
 */
package com.yandex.browser.tablist.view;

public interface FitUpImageView$Scale {
    void onSetFrame(FitUpImageView view);
}
