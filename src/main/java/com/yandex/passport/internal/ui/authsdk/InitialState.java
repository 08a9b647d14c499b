/*
 * First step of the auth SDK state machine: it picks the account to ask permissions for, or falls
 * back to account selection. next reads accounts through the presenter's AccountsRetriever and
 * returns the state the presenter moves to.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;

import java.util.ArrayList;

class InitialState extends BaseState implements Parcelable {
    public static final Parcelable.Creator<InitialState> CREATOR = new InitialState$1(0);

    public final Uid uid;

    public InitialState(Uid uid) {
        this.uid = uid;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.BaseState
    public final BaseState next(AuthSdkPresenter authSdkPresenter) {
        AccountsRetriever accountsRetriever = authSdkPresenter.accountsRetriever;
        Uid uid = this.uid;
        // Without a uid, a single modern account is used directly; zero or several accounts open
        // the account picker and wait with no uid.
        if (uid == null) {
            ArrayList modernAccounts = accountsRetriever.retrieve().getModernAccounts();
            if (modernAccounts.size() == 1) {
                return new LoadPermissionsState((ModernAccount) modernAccounts.get(0));
            }
            authSdkPresenter.onShowSelectAccount();
            return new WaitingAccountState(uid, false);
        }
        // Progress is posted only when a uid was given, before the account lookup.
        authSdkPresenter.uiStateData.postValue(new AuthSdkPresenter$ProgressAuthSdkUiState(0, null));
        ModernAccount modernAccount = accountsRetriever.retrieve().getModernAccount(uid);
        if (modernAccount != null) {
            return new LoadPermissionsState(modernAccount);
        }
        // A uid that matches no modern account also ends in the picker, and the wait state drops
        // that uid.
        authSdkPresenter.onShowSelectAccount();
        return new WaitingAccountState(null, false);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uid, i);
    }

    public InitialState(Parcel parcel) {
        this((Uid) parcel.readParcelable(Uid.class.getClassLoader()));
    }
}
