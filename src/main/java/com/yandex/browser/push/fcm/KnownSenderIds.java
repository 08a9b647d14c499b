/*
 * Holds sender id constants: the Metrica ids are read from the application info when the class
 * loads, and MSNGR_SENDER_IDS lists the ids that the dispatching service treats as messenger
 * senders.
 */
package com.yandex.browser.push.fcm;

import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;

import java.util.Arrays;
import java.util.List;

public abstract class KnownSenderIds {
    public static final String METRICA_SENDER_ID;
    public static final String METRICA_HMS_SENDER_ID;
    public static final List MSNGR_SENDER_IDS =
            Arrays.asList("395509144389", "391352839864", "600428359401", "1008119177103", "238205976264", "35533680303", "499995737238");

    static {
        // Read once in the static initializer, so later changes to the application info are not
        // picked up.
        LibBroStatics.getApplicationInfo();
        METRICA_SENDER_ID = SearchAppApplicationInfo.metricaPushSenderId;
        LibBroStatics.getApplicationInfo();
        METRICA_HMS_SENDER_ID = SearchAppApplicationInfo.metricaHmsSenderId;
    }
}
