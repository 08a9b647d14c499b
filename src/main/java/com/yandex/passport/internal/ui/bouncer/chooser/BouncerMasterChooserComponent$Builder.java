/*
 * Declares a chained builder that takes the master list and phone-number option, then builds the
 * chooser component.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import java.util.List;

public interface BouncerMasterChooserComponent$Builder {
    BouncerMasterChooserComponent build();

    BouncerMasterChooserComponent$Builder setCreateMasterEnterPhoneNumberOption(boolean z);

    BouncerMasterChooserComponent$Builder setMasters(List list);
}
