/*
 * Names the two footer kinds a history list can show: SPINNER or END_OF_LIST.
 */
package com.yandex.smartcamera.multiplatform.history.arch;

public enum HistoryFooter {
    SPINNER,
    END_OF_LIST
}
