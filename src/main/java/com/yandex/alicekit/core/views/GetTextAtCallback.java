package com.yandex.alicekit.core.views;

/**
 * Receives the text at an index once a text delegate has it.
 */
public interface GetTextAtCallback {

    void onGetTextAt(String text);
}
