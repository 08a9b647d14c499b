/*
 * Holds seven timers, named anchor through result, plus facts about the frame: online recognition,
 * anchor frame meta and orientation. start and stop restart or stop the given timer only while
 * finished is false. Once finished is set, both calls leave every timer untouched, which freezes
 * the measured values.
 */
package ru.yandex.mt.translate.realtime.ocr.impl;

import ru.yandex.mt.image_tracker.FrameMeta;
import ru.yandex.mt.timer.Timer;

public final class ResultInfoHolder {
    public final Timer anchorTimer = new Timer(0);
    public final Timer conversionTimer = new Timer(0);
    public final Timer detectTimer = new Timer(0);
    public final Timer recognizeTimer = new Timer(0);
    public final Timer translateTimer = new Timer(0);
    public final Timer renderTimer = new Timer(0);
    public final Timer resultTimer = new Timer(0);

    public boolean isOnlineRecognition;
    public FrameMeta anchorFrameMeta;
    public boolean isPortrait;
    public boolean finished;

    public ResultInfoHolder() {
        anchorFrameMeta = FrameMeta.MOVING.MOVING_STATE;
    }

    public void start(Timer timer) {
        if (finished) {
            return;
        }

        timer.restart();
    }

    public void stop(Timer timer) {
        if (finished) {
            return;
        }

        timer.stop();
    }

}
