package com.yandex.alice.ui.cloud2;

import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.vins.VinsDirectivesParser;

/**
 * The handler AliceCloud2Controller holds for pending directives; moved from PopupState's
 * (VinsDirectivesParser, IOAliceEngine) constructor (kind 10), which keeps neither argument.
 */
public final class AliceCloud2Controller$PendingDirectivesHandler {
    public AliceCloud2Controller$PendingDirectivesHandler(VinsDirectivesParser vinsDirectivesParser, IOAliceEngine iOAliceEngine) {
    }
}
