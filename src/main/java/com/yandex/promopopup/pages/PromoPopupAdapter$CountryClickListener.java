package com.yandex.promopopup.pages;

import android.view.View;

import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.fragments.CountrySelectionFragment;
import com.yandex.browser.preferences.geo.SettingsCountry;
import com.yandex.pay.base.api.YPay;

import flex.command.Command;

import org.chromium.chrome.browser.yandex.UserCountryService;

import ru.yandex.searchplugin.morda.MordaUpdateCause;

/**
 * The country list's row click: the row's tag names the chosen country. Moved, body unchanged,
 * from androidx.preference.PreferenceApp$1 kind 17.
 */
public final class PromoPopupAdapter$CountryClickListener implements View.OnClickListener {
    public final PromoPopupAdapter adapter;

    public PromoPopupAdapter$CountryClickListener(PromoPopupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PromoPopupAdapter promoPopupAdapter = this.adapter;
        SettingsCountry settingsCountry = (SettingsCountry) view.getTag();
        // A row without a SettingsCountry tag is ignored.
        if (settingsCountry != null) {
            String countryCode = settingsCountry.mCountryCode;
            // The chosen country is kept on the adapter, and notifyDataSetChanged redraws
            // every row to move the selection mark.
            promoPopupAdapter.closeClickListener = settingsCountry;
            promoPopupAdapter.notifyDataSetChanged();
            CountrySelectionFragment countrySelectionFragment = (CountrySelectionFragment) ((PopupWindow$$ExternalSyntheticLambda0) promoPopupAdapter.delegate).f$0;
            // The previously set country is read before it is overwritten below, so the
            // log event gets both old and new codes.
            String userSetCountry = countrySelectionFragment.mGeoSettingsManager.getUserSetCountry();
            countrySelectionFragment.mGeoSettingsLogger.getClass();
            Command.getLogsProvider().logAppSettingChangedEvent(18, userSetCountry, countryCode);
            countrySelectionFragment.mMordaDataController.forceUpdate(MordaUpdateCause.inputCause("country change by user intent"));
            countrySelectionFragment.mUserCountryServiceWrapper.getClass();
            // Both the service and the geo settings are updated, then the synchronizer, in
            // that order.
            UserCountryService.setUserCountryForever(countryCode);
            countrySelectionFragment.mGeoSettingsManager.setUserCountrySettings(countryCode, false);
            countrySelectionFragment.mCountryChangeSynchronizer.onCountryChanged();
            // Runs 200 ms later on the UI thread, after the list has redrawn.
            YPay.postOnUiThreadDelayed(new PromoPopupAdapter$PopRegionSettingsRunnable(countrySelectionFragment), 200L);
        }
    }
}
