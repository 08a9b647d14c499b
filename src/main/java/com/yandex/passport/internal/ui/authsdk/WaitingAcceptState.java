/*
 * Decides whether the user must see the requested scopes before they are accepted. When the server
 * asks for confirmation or the properties force it, next posts a UI state with the permissions and
 * the account, logs a scopes-shown analytics event and returns null. Otherwise it moves straight
 * to PermissionsAcceptedState.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent$LoginSdk;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult;

class WaitingAcceptState extends BaseState implements Parcelable {
    public static final Parcelable.Creator<WaitingAcceptState> CREATOR = new InitialState$1(2);

    public final ExternalApplicationPermissionsResult permissionsResult;

    public final ModernAccount modernAccount;

    public WaitingAcceptState(ExternalApplicationPermissionsResult externalApplicationPermissionsResult, ModernAccount modernAccount) {
        this.permissionsResult = externalApplicationPermissionsResult;
        this.modernAccount = modernAccount;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.BaseState
    public final ModernAccount getModernAccount() {
        return this.modernAccount;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.BaseState
    public final BaseState next(AuthSdkPresenter authSdkPresenter) {
        AuthSdkProperties authSdkProperties = authSdkPresenter.authSdkProperties;
        ExternalApplicationPermissionsResult externalApplicationPermissionsResult = this.permissionsResult;
        boolean isRequireUserConfirm = externalApplicationPermissionsResult.isRequireUserConfirm;
        ModernAccount modernAccount = this.modernAccount;
        // Either flag alone is enough: when isRequireUserConfirm is false, the scopes are still
        // shown if forceConfirm is true.
        if (isRequireUserConfirm || authSdkProperties.forceConfirm) {
            authSdkPresenter.uiStateData.postValue(new AuthSdkPresenter$ErrorAuthSdkUiState(externalApplicationPermissionsResult, modernAccount, 1));
            EventReporter eventReporter = authSdkPresenter.eventReporter;
            String clientId = authSdkProperties.clientId;
            // getClass only checks that the reporter is not null before it is used.
            eventReporter.getClass();
            // The event's parameters hold one entry, the client id under the "reporter" key; the
            // map starts with capacity 0.
            ArrayMap arrayMap = new ArrayMap(0);
            arrayMap.put("reporter", clientId);
            eventReporter.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent$LoginSdk.SHOW_SCOPES, arrayMap);
            // Returns null instead of a next state once the scopes are shown.
            return null;
        }
        // When no confirmation is needed, the same permissions result and account go on to be
        // accepted without the scopes being shown.
        return new PermissionsAcceptedState(externalApplicationPermissionsResult, modernAccount);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Written as permissions result then account, the order the Parcel constructor reads them
        // back.
        parcel.writeParcelable(this.permissionsResult, i);
        parcel.writeParcelable(this.modernAccount, i);
    }

    public WaitingAcceptState(Parcel parcel) {
        this.permissionsResult = (ExternalApplicationPermissionsResult) parcel.readParcelable(ExternalApplicationPermissionsResult.class.getClassLoader());
        // Loaded with AccountRow's class loader; getClass throws if the account is null, so a
        // parcel without one cannot be restored.
        ModernAccount modernAccount = (ModernAccount) parcel.readParcelable(AccountRow.class.getClassLoader());
        modernAccount.getClass();
        this.modernAccount = modernAccount;
    }
}
