package com.yandex.browser.tabs.alicereader.menu;

import com.yandex.iot.js.AbstractJsHandler;

public final class MenuAliceReaderReporter extends AbstractJsHandler {
    @Override
    public final String eventName() {
        return "alice reading menu";
    }

    public MenuAliceReaderReporter(Object obj, int value) {
        super(obj, value);
    }
}
