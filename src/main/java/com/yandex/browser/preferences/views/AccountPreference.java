/*
 * Shows the signed-in account as a settings row. getView inflates one of two layouts, chosen by a
 * feature condition, and keeps the view weakly. It then registers mObserver with the profile info
 * and fills the row through updateUI. updateUI reads the cached Passport account from the profile
 * info's account change listener, sets the display name as the title and asks the avatar loader
 * for the userpic. When the same condition holds, it also shows the account's default email.
 * onDestroy removes the observer that getView added, so the two calls belong together.
 */
package com.yandex.browser.preferences.views;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yandex.auth.browser.api.PassportEnvironmentProvider;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.profiles.ProfileInfoAccountChangeListener;
import com.yandex.browser.profiles.ProfileInfoBridge;
import com.yandex.browser.utils.DataCleaner$RemoveTask$$ExternalSyntheticLambda1;
import com.yandex.browser.preferences.fragments.SyncSettingsFragment$AccountAvatarLoader;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.profiles.Profile;

public final class AccountPreference extends Preference {
    public final ProfileInfo mProfileInfo;
    /**
     * Registered with the profile info's observer list in getView and removed from it in
     * onDestroy.
     */
    public final AccountObserver mObserver;
    /**
     * Loads avatars by URL at a requested pixel size, and supplies the environment provider used
     * for the default userpic.
     */
    public final SyncSettingsFragment$AccountAvatarLoader mAccountAvatarLoader;

    public AccountPreference(
            FragmentActivity activity, ProfileInfo profileInfo, SyncSettingsFragment$AccountAvatarLoader userpicManager) {
        super(activity);
        mObserver = new AccountObserver(this);
        mProfileInfo = profileInfo;
        mAccountAvatarLoader = userpicManager;
    }

    @Override
    public final View getView(ViewGroup parent) {
        View view;
        Context context = parent.getContext();
        if (CompositeConditions.isTabGroupSyncUiEnabled()) {
            view = LayoutInflater.from(context)
                           .inflate(R.layout.bro_settings_item_account_v2, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.bro_settings_item_account, parent, false);
        }
        // Only a weak reference is kept, so the preference does not keep the row alive, and
        // updateUI does nothing once the view has been collected.
        mWeakView = new WeakReference(view);
        // Lazily create the native side of the profile info bridge.
        ProfileInfoBridge profileInfoBridge = (ProfileInfoBridge) mProfileInfo.mProfileInfoBridge;
        // A zero handle means the native side has not been created yet. The result is stored, so
        // later getView calls skip this step while the field stays nonzero.
        if (profileInfoBridge.mNativeProfileInfoBridge == 0L) {
            profileInfoBridge.mNativeProfileInfoBridge =
                    N.MmchXO$G(profileInfoBridge, (Profile) mProfileInfo.mProfile);
        }
        ((ObserverList) mProfileInfo.mObservers).addObserver(mObserver);
        // Fills the freshly inflated view before it is returned, so the row never appears with
        // only layout defaults.
        updateUI();
        return view;
    }

    @Override
    public final void onDestroy() {
        ((ObserverList) mProfileInfo.mObservers).removeObserver(mObserver);
    }

    @Override
    public final void updateUI() {
        String string;
        View view = (View) mWeakView.get();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.title);
            ImageView imageView = (ImageView) view.findViewById(R.id.bro_settings_userpic);
            ProfileInfoAccountChangeListener accountChangeListener =
                    (ProfileInfoAccountChangeListener) mProfileInfo.mAccountChangeListener;
            ProfileInfoAccountChangeListener accountChangeListener2 =
                    (ProfileInfoAccountChangeListener) mProfileInfo.mAccountChangeListener;
            PassportAccountInfo passportAccountInfo = accountChangeListener.mAccountCache;
            String primaryDisplayName =
                    passportAccountInfo != null ? passportAccountInfo.getPrimaryDisplayName() : null;
            // With no cached account or no display name, neither the title nor the userpic is
            // changed and the layout's defaults stay, but the email step below still runs.
            if (primaryDisplayName != null) {
                textView.setText(primaryDisplayName);
                Resources resources = view.getResources();
                // The userpic dimension in pixels is passed to each load call below as the
                // requested avatar size.
                int dimensionPixelSize =
                        resources.getDimensionPixelSize(R.dimen.bro_settings_item_account_userpic);
                PassportAccountInfo passportAccountInfo2 = accountChangeListener2.mAccountCache;
                // The callback wraps the userpic ImageView and is handed to whichever load call
                // runs, the account's URL or the default one.
                DataCleaner$RemoveTask$$ExternalSyntheticLambda1 avatarCallback =
                        new DataCleaner$RemoveTask$$ExternalSyntheticLambda1(imageView, 4);
                SyncSettingsFragment$AccountAvatarLoader cameraTypeChecker = mAccountAvatarLoader;
                if (passportAccountInfo2 != null) {
                    string = passportAccountInfo2.getAvatarUrl();
                } else {
                    string = null;
                }
                if (string != null) {
                    cameraTypeChecker.loadByUrl(
                            string, dimensionPixelSize, avatarCallback);
                } else {
                    // No avatar for the account: fall back to the default userpic.
                    String environmentSubdomain =
                            ((PassportEnvironmentProvider) cameraTypeChecker.cameraInfoManager)
                                    .getEnvironmentSubdomain();
                    // Picks the host part from the environment: a subdomain equal to
                    // "passport-test" gives "mdst", and any other subdomain gives "mds".
                    String str =
                            environmentSubdomain.equals("passport-test") ? "mdst" : "mds";
                    // The default userpic URL is formatted with Locale.US, so the result does not
                    // depend on the device locale.
                    cameraTypeChecker.loadByUrl(
                            String.format(Locale.US, "https://avatars.%s.example/get-yapic/%s/islands-300", str, "0/0-0"),
                            dimensionPixelSize,
                            avatarCallback);
                }
            }
            // Checked again here because getView picks the v2 layout under the same condition.
            if (CompositeConditions.isTabGroupSyncUiEnabled()) {
                String email = null;
                PassportAccountInfo passportAccountInfo3 =
                        accountChangeListener2.mAccountCache;
                if (passportAccountInfo3 != null) {
                    String str2 = passportAccountInfo3.getNativeDefaultEmail();
                    if (str2 != null) {
                        email = str2;
                    }
                }
                TextView emailText = (TextView) view.findViewById(R.id.email);
                // If no email is cached, the email view keeps whatever text it already had.
                if (CompositeConditions.isTabGroupSyncUiEnabled() && email != null) {
                    emailText.setText(email);
                }
            }
        }
    }
}
