/*
 * Supplies fixed layout resource ids for the progress, phone registration, registration SMS,
 * warning dialog and registration name screens. These are final fields set when the object is
 * created.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.R;

public final class DomikDesignProvider {
    public final int progress = R.layout.passport_fragment_domik_progress;
    public final int phone = R.layout.passport_fragment_domik_registration_phone;
    public final int registrationSms = R.layout.passport_fragment_domik_registration_sms;
    public final int warningDialog = R.layout.passport_warning_dialog;
    public final int registrationName = R.layout.passport_fragment_domik_registration_name;

    public DomikDesignProvider() {
    }
}
