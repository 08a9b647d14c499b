package com.yandex.browser.tabs.alicereader;

/**
 * AliceReaderPreferenceController's observer: it carries the tab's init helper, which the
 * controller updates and starts or resets on each change of the reader's availability.
 */
public final class ReaderPreferenceObserver {
    public final AliceReaderInitHelper helper;

    public ReaderPreferenceObserver(AliceReaderInitHelper helper) {
        this.helper = helper;
    }
}
