/*
 * Supplies the title, target fragment and child preference for a passman list screen. It shows the
 * passwords list when mKind is 0 and the cards list for any other value.
 */
package com.yandex.browser.passman.passwordlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.passman.PassmanRootPreference;
import com.yandex.browser.passman.cardman.cardlist.CardsStringsProvider;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.fragments.CardsListFragment;
import com.yandex.browser.preferences.fragments.PasswordsListFragment;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

// Root preference for the passwords list (kind 0) or the cards list (other kinds).
public final class PasswordListRootPreference extends PassmanRootPreference implements ActivityCreate {
    public final Activity mActivity;
    /**
     * Holds a Lazy of the child preference when mKind is 0 and an Optional of such a Lazy
     * otherwise. The casts in onActivityCreate throw ClassCastException if the constructor gets
     * the other shape.
     */
    public final Object mPasswordDetailViewModel;
    public final int mKind;

    public PasswordListRootPreference(PassmanBaseActivity passmanBaseActivity, Object dependency, int kind) {
        super(passmanBaseActivity);
        this.mKind = kind;
        this.mActivity = passmanBaseActivity;
        this.mPasswordDetailViewModel = dependency;
    }

    @Override
    public final CharSequence getTitle() {
        switch (this.mKind) {
            case 0:
                return this.mActivity.getString(R.string.bro_settings_passman_passwords_list);
            default:
                return this.mActivity.getString(CardsStringsProvider.getCardListTitle());
        }
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        switch (this.mKind) {
            case 0:
                this.mFragment = PasswordsListFragment.class;
                // The child preference is obtained from the Lazy only now, when the activity is
                // created.
                add((BasePreference) ((Lazy) this.mPasswordDetailViewModel).get());
                return;
            default:
                this.mFragment = CardsListFragment.class;
                Optional optional = (Optional) this.mPasswordDetailViewModel;
                // When the Optional is empty, the fragment is still set but no child preference is
                // added.
                if (optional.isPresent()) {
                    add((BasePreference) ((Lazy) optional.get()).get());
                    return;
                }
                return;
        }
    }
}
