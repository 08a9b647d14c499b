/*
 * Immutable holder pairing DivData with its ResponseDivPaletteJson palette and a request id
 * string.
 */
package com.yandex.alice.ui.cloud2;

import com.yandex.alice.vins.dto.ResponseDivPaletteJson;
import com.yandex.div2.DivData;

public final class ThemedDiv2Data {
    public final DivData divData;
    public final ResponseDivPaletteJson palette;
    public final String requestId;

    public ThemedDiv2Data(DivData divData, ResponseDivPaletteJson palette, String requestId) {
        this.divData = divData;
        this.palette = palette;
        this.requestId = requestId;
    }
}
