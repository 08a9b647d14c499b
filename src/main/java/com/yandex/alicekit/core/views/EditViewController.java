package com.yandex.alicekit.core.views;

/** A query input whose text can be read and filled in by voice input. */
public interface EditViewController {
    String getOmniText();

    void setVoiceText(String text);
}
