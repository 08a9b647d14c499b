/*
 * Lets a promo feature write its features into a given reporter.
 */
package com.yandex.browser.lib.promo.features.serialization;

import com.yandex.browser.dfm.SplitInstallReporter;

public interface PromoFeature {
    void writeFeatures(SplitInstallReporter splitInstallReporter);
}
