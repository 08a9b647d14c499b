/*
 * Supplies the texts for a sync onboarding screen, choosing between "has account" and "empty
 * account" wording by whether a signed-in account can be read through the optional passport
 * facade. Every getter calls getAccountInfo afresh, so nothing is cached and each result reflects
 * the facade's current account. Title and positive button are formatted strings that embed the
 * person's name, while the subtitle and negative button are returned as resource IDs for the
 * caller to resolve.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.yandex.browser.lib.firstscreen.onboarding.OnboardingStringProvider;
import com.yandex.browser.lib.sync.onboarding.AccountInfo;
import com.yandex.browser.sync.onboarding.SyncOnboardingPassportFacadeImpl;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class ProfileLoginSyncOnboardingStringProvider implements OnboardingStringProvider {

    public final Optional<SyncOnboardingPassportFacadeImpl> passportFacade;
    public final Resources resources;

    public ProfileLoginSyncOnboardingStringProvider(Resources resources,
            Optional<SyncOnboardingPassportFacadeImpl> passportFacade) {
        this.resources = resources;
        this.passportFacade = passportFacade;
    }

    public AccountInfo getAccountInfo() {
        // An absent facade leaves value null, which is handled exactly like a facade that reports
        // no account.
        SyncOnboardingPassportFacadeImpl facade = passportFacade.value;
        return facade != null ? facade.getAccount() : null;
    }

    @Override
    public int getNegativeButtonResId() {
        return getAccountInfo() == null ?
                R.string.fsa_sync_empty_account_negative_button2 :
                R.string.fsa_sync_has_account_negative_button2;
    }

    @NonNull
    @Override
    public String getPositiveButtonText() {
        String text = null;
        AccountInfo accountInfo = getAccountInfo();
        if (accountInfo != null) {
            // The first name is preferred and the display name is only a fallback, the same order
            // getTitleText uses.
            String name = accountInfo.getFirstName();
            if (name == null) {
                name = accountInfo.getDisplayName();
            }
            if (name != null) {
                text = resources.getString(R.string.fsa_sync_has_account_positive_button2, name);
            }
        }
        // Also reached when an account exists but both names are null, so that account gets the
        // generic label while the negative button and subtitle still pick their has-account
        // variants.
        if (text == null) {
            text = resources.getString(R.string.fsa_sync_empty_account_positive_button2);
        }
        return text;
    }

    @Override
    public int getSubtitleResId() {
        return getAccountInfo() == null ?
                R.string.fsa_sync_empty_account_subtitle2 :
                R.string.fsa_sync_has_account_subtitile_profile_login_searchapp;
    }

    @NonNull
    @Override
    public String getTitleText() {
        String greetings = null;
        AccountInfo accountInfo = getAccountInfo();
        if (accountInfo != null) {
            String name = accountInfo.getFirstName();
            if (name == null) {
                name = accountInfo.getDisplayName();
            }
            if (name != null) {
                greetings = resources.getString(R.string.fsa_sync_has_account_title_profile_login_searchapp, name);
            }
        }
        // As in getPositiveButtonText, a missing account or missing names both end in the generic
        // title, so the result is never null.
        if (greetings == null) {
            greetings = resources.getString(R.string.fsa_sync_title);
        }
        return greetings;
    }

}
