/*
 * Supplies the text for the four player controls: close, next, pause and play.
 */
package com.yandex.music.view;

public interface PlayerContentDescription {
    String getClose();

    String getNext();

    String getPause();

    String getPlay();
}
