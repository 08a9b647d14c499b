/*
 * Reporter for the reader menu. It supplies the event name for the base reporter and passes its
 * constructor arguments unchanged to the base class.
 */
package com.yandex.browser.tabs.alicereader.menu;

import com.yandex.browser.tabs.alicereader.AliceReaderReporter;

public final class MenuAliceReaderReporter extends AliceReaderReporter {
    @Override
    public final String eventName() {
        return "alice reading menu";
    }

    public MenuAliceReaderReporter(Object obj, int value) {
        super(obj, value);
    }
}
