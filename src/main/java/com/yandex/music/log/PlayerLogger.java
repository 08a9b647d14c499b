/*
 * Callbacks for six player bar events: showing the bar and clicks on close, next, open content,
 * pause and play.
 */
package com.yandex.music.log;

public interface PlayerLogger {
    void logCloseClicked();

    void logNextClicked();

    void logOpenContentClicked();

    void logPauseClicked();

    void logPlayClicked();

    void logShow();
}
