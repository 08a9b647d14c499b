/*
 * Holds one field of type YSDate and defines no behavior.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.xplat.common.YSDate;

public final class AliceReaderVoiceableSitesFilter {

    public YSDate mAliceReaderVoiceableSitesFilterBridge;
}
