/*
 * Holds a FlexMordaPreviewUsageController captured at creation and has no behavior beyond keeping
 * that reference.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.flexntp.FlexMordaPreviewUsageController;

public final /* synthetic */ class FlexNtpApplicationModule$Companion$$ExternalSyntheticLambda0 {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final /* synthetic */ FlexMordaPreviewUsageController f$0;

    public /* synthetic */ FlexNtpApplicationModule$Companion$$ExternalSyntheticLambda0(FlexMordaPreviewUsageController flexMordaPreviewUsageController) {
        this.f$0 = flexMordaPreviewUsageController;
    }
}
