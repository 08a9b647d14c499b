/*
 * SplitStatus lists the states of a split payment, which serve as keys into the palette color map.
 */
package com.yandex.pay.feature.splitview.model;

public enum SplitStatus {
    COMING,
    PAID,
    EXPECTED,
    CANCELED,
    FAILED
}
