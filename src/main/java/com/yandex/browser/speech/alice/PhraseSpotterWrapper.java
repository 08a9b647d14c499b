package com.yandex.browser.speech.alice;

import com.yandex.browser.startup.XmlStartupInfoParser;

/**
 * Phrase spotter control with argumentless start and stop and no results.
 */
public interface PhraseSpotterWrapper {
    public static final XmlStartupInfoParser EMPTY = new XmlStartupInfoParser();

    void start();

    void stop();
}
