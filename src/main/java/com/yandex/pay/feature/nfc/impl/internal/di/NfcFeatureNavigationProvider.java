/*
 * Supplies the NFC feature's navigation graph by inflating the ypay_nfc_scanner_graph resource
 * with the host controller's NavInflater; each call inflates a new NavGraph.
 */
package com.yandex.pay.feature.nfc.impl.internal.di;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.yandex.pay.core.di.feature.FeatureNavigationProvider;
import com.yandex.yazeka.R;

public final class NfcFeatureNavigationProvider implements FeatureNavigationProvider {

    @Override
    public final NavGraph provideFeatureNavGraph(NavHostController hostController) {
        return hostController.getNavInflater().inflate(R.navigation.ypay_nfc_scanner_graph);
    }
}
