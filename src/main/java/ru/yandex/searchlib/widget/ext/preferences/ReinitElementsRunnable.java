package ru.yandex.searchlib.widget.ext.preferences;

import yads.EventReporter2;

/**
 * Posted to the elements list once its rows were re-sorted or dragged: the model-changed listener
 * writes the rows back into the preview settings and asks for a new preview.
 */
public final class ReinitElementsRunnable implements Runnable {
    public final EventReporter2 mModelChangedListener;

    public ReinitElementsRunnable(EventReporter2 modelChangedListener) {
        mModelChangedListener = modelChangedListener;
    }

    @Override
    public void run() {
        mModelChangedListener.reinitElements();
    }
}
