/*
 * Stores when a reading started, and is set to -1 after a duration is reported.
 */
package com.yandex.browser.tabs.alicereader;

public final class BroVoiceReaderReporter {

    public long mStartTimeStamp;
}
