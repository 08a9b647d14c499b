/*
 * Handles the result of the autofill-service settings screen opened by the promo with request code
 * 13. An OK result marks the promo as suggested in CommonPreferences, hides the promo view, shows
 * the logo again and shows a confirmation snackbar. Once the
 * "autofill_service_main_promo_suggested" flag is true, later results are ignored, so this work
 * runs at most once.
 */
package com.yandex.browser.personaldatamanager.mainmenu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.yazeka.R;

import ru.rustore.sdk.appupdate.e0;

public final class AutofillServiceMainPromoHelper$EnableServiceListener implements ActivityResult {
    public e0 observer;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and any result after the flag is set (including after the promo was
        // dismissed), fall through with no effect.
        if (requestCode == 13
                && !CommonPreferences.getBoolean("autofill_service_main_promo_suggested", false)) {

            // -1 is Activity.RESULT_OK; a cancelled result (0) leaves the flag false so a later
            // attempt is still handled.
            if (resultCode == -1) {
                CommonPreferences.setBoolean("autofill_service_main_promo_suggested", true);
            }

            e0 observer = this.observer;
            // The flag was already set above, so even with a null observer an OK result stops this
            // promo from being handled again.
            if (observer != null && resultCode == -1) {
                PersonalDataManagerPromoController$PromoViewController factory = (PersonalDataManagerPromoController$PromoViewController) observer.h;
                if (factory != null) {
                    // Hide the promo and show the logo again.
                    ((View) factory.tabFactory).setVisibility(8);
                    e0 turboAppDataProvider = (e0) factory.turboAppDataProvider;
                    Object ignored = turboAppDataProvider.g;
                    ((TextView) ((Fragment) ((JvmNetwork) turboAppDataProvider.e).httpUrlConnectionTweaker)
                            .requireView().findViewById(R.id.bro_personal_data_logo)).setVisibility(0);
                    CommonPreferences.setBoolean("autofill_service_main_promo_suggested", true);
                }

                // Clearing h drops the promo controller, so a repeat call cannot hide the promo
                // again through it.
                observer.h = null;

                View fragmentView = ((Fragment) observer.a).getView();
                // The fragment may have no view at this point (for example after it was
                // destroyed), and then the snackbar is skipped.
                if (fragmentView != null) {

                    XmlStartupInfoParser.createSnackbar(fragmentView,
                            R.string.bro_autofill_service_enabled_snackbar_text, 0).show();

                }
            }
        }
    }
}
