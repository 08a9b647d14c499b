/*
 * Picks the recipient address and subject line for feedback mail. It reads build and region
 * settings from Config and ConfigCore, and it reads staff status from an optional account
 * provider. getMailAddress walks a fixed order of rules to choose one string resource.
 * getMailSubject formats the text from fillMailSubject together with the app version name and
 * version code, and subclasses can override fillMailSubject to change only the leading part.
 */
package com.yandex.feedback.content.appearance;

import android.content.Context;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.base.utils.Regions;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.feedback.dialog.FeedbackAccountInfoProvider;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.HashSet;

import javax.inject.Provider;

public class FeedbackAppearanceImpl {
    public final Context context;
    public final zzfApp applicationInfoProvider;
    /**
     * Optional wrapper whose value is a Provider of FeedbackAccountInfoProvider; a null value
     * means the user is treated as not staff.
     */
    public final Optional accountProvider;

    public FeedbackAppearanceImpl(Context context, zzfApp applicationInfoProvider, Optional accountProvider) {
        this.context = context;
        this.applicationInfoProvider = applicationInfoProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * The first matching rule wins: Yazeka app, then i == 6, then staff, then country TR, then KZ,
     * then release versus beta. For example, a staff user with i == 6 in a non-Yazeka build gets
     * the autofill address, because the i check comes before the staff check.
     */
    public final String getMailAddress(int i) {
        String str;
        int versionTag = Config.sConfigCore.getVersionTag();
        boolean isVersionTag3 = versionTag == 3;
        String countryCode = ConfigCore.getCountryCode();
        boolean isStaff = false;
        // The provider is asked for account info only when present, and a null result from get
        // also counts as non-staff.
        Provider provider = (Provider) this.accountProvider.value;
        if (provider != null) {
            FeedbackAccountInfoProvider accountInfo = (FeedbackAccountInfoProvider) provider.get();
            if (accountInfo != null && accountInfo.isStaff()) {
                isStaff = true;
            }
        }
        if (Config.isYazekaApp()) {
            str = context.getString(R.string.yazeka_feedback_email);
        } else if (i == 6) {
            str = context.getString(R.string.autofill_feedback_email);
        } else if (isStaff) {
            str = context.getString(R.string.staff_feedback_email);
        } else {
            Config.isSearchApp();
            HashSet set = Regions.GROUP_KUBR;
            // Country checks ignore case, so "tr" and "TR" both pick the Turkey address.
            if ("TR".equalsIgnoreCase(countryCode)) {
                str = context.getString(R.string.searchapp_turkey_feedback_email);
            } else if ("KZ".equalsIgnoreCase(countryCode)) {
                str = context.getString(R.string.searchapp_kz_feedback_email);
            } else if (isVersionTag3) {
                str = context.getString(R.string.searchapp_feedback_email);
            } else {
                str = context.getString(R.string.searchapp_beta_feedback_email);
            }
        }
        return str;
    }

    /**
     * Not final, so RecoveryFeedbackAppearanceImpl can wrap this result; tags 0, 1 and 4 get their
     * own subjects and any other tag gets the default.
     */
    public String fillMailSubject() {
        return switch (Config.sConfigCore.getVersionTag()) {
            case 0 -> context.getString(R.string.alias_alpha_feedback_subject);
            case 1 -> context.getString(R.string.alias_beta_feedback_subject);
            case 4 -> context.getString(R.string.alias_broteam_feedback_subject);
            default -> context.getString(R.string.alias_feedback_subject);
        };
    }

    /**
     * Calls fillMailSubject through dynamic dispatch, so a subclass override shows up inside the
     * versioned subject.
     */
    public final String getMailSubject() {
        String subject = fillMailSubject();
        zzfApp.getApplicationInfo();
        String versionName = AppBridges.INSTANCE.mBuildConfig.getVersionName();
        zzfApp.getApplicationInfo();
        return context.getString(R.string.bro_feedback_subject_with_version, subject, versionName, SearchAppApplicationInfo.versionCode);
    }
}
