/*
 * Keeps the IoT UI settings passed at construction in a public final field; loading the class
 * builds a fixed list of two-letter country codes.
 */
package com.yandex.iot.gdpr.ui;

import android.app.Activity;

import com.yandex.iot.gdpr.data.GdprDataManager;
import com.yandex.iot.interfaces.IotUiSettings;

import kotlin.collections.CollectionsKt;

public final class GdprDialogHandler {
    public final IotUiSettings settings;

    static {
        CollectionsKt.listOf("SK", "GB", "HU", "FI", "PT", "EE", "CZ", "FR", "RS", "ME", "LT", "ES", "RO", "BA", "AD", "SM", "SI", "IT", "NL", "BE", "SE", "DE", "GR", "MK", "BG", "MT", "LV", "IS", "LU", "NO", "AT", "IE", "HR", "PL", "DK", "LI", "GI", "VA", "MC", "CH", "CY", "AL", "TR");
    }

    /**
     * A null iotUiSettings is stored as is, since no check is made.
     */
    public GdprDialogHandler(GdprDataManager gdprDataManager, IotUiSettings iotUiSettings, Activity activity) {
        this.settings = iotUiSettings;
    }
}
