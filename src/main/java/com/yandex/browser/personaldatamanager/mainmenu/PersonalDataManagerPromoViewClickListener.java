/*
 * Handles the two clicks of the autofill service promo view, chosen by an action code. Code 0
 * reports a promo click and starts the intent from AutofillServiceStateHelper for result, using
 * the activity that hosts the promo view. Any other code hides the promo view and shows the logo
 * TextView in the fragment's view again. It also stores a preference marking the promo as
 * suggested.
 */
package com.yandex.browser.personaldatamanager.mainmenu;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import flex.engine.event.tracker.Event;

import ru.rustore.sdk.appupdate.e0;

public final class PersonalDataManagerPromoViewClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalDataManagerPromoController$PromoViewController factory;

    public PersonalDataManagerPromoViewClickListener(PersonalDataManagerPromoController$PromoViewController updatedTabFactory, int i) {
        this.action = i;
        this.factory = updatedTabFactory;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PersonalDataManagerPromoController$PromoViewController updatedTabFactory = this.factory;
                ((PersonalDataManagerEventReporter) ((Optional) ((e0) updatedTabFactory.tabStatesFactory).d).get()).reportEvent("autofill service main promo click");
                Activity activity = Event.getActivity((View) updatedTabFactory.tabFactory);
                // The result returns to that activity's onActivityResult under request code 13, so
                // the handler there must match this number.
                activity.startActivityForResult(AutofillServiceStateHelper.getAutoFillIntent(activity), 13);
                return;
            default:
                PersonalDataManagerPromoController$PromoViewController updatedTabFactory2 = this.factory;
                ((View) updatedTabFactory2.tabFactory).setVisibility(8);
                e0 turboAppDataProvider = (e0) updatedTabFactory2.turboAppDataProvider;
                Object ignored = turboAppDataProvider.g;
                ((TextView) ((Fragment) ((JvmNetwork) turboAppDataProvider.e).httpUrlConnectionTweaker).requireView().findViewById(R.id.bro_personal_data_logo)).setVisibility(0);
                // Only dismissal sets this flag to true; tapping the promo under code 0 leaves it
                // unchanged.
                CommonPreferences.setBoolean("autofill_service_main_promo_suggested", true);
                return;
        }
    }
}
