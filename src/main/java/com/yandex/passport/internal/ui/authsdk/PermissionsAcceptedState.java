/*
 * Runs once the requested permissions are accepted: it confirms them with the backend and builds
 * the final result. next sends the accept request, optionally fetches a JWT, merges the requested
 * and already granted permission codes, and returns a ResultState. Any failure goes to the
 * presenter's error handler instead.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.entities.JwtToken;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult;
import com.yandex.passport.internal.network.response.LoginSdkResult;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

class PermissionsAcceptedState extends BaseState implements Parcelable {
    public static final Parcelable.Creator<PermissionsAcceptedState> CREATOR = new InitialState$1(1);

    /**
     * Server answer holding the request id and the requested and already granted scopes.
     */
    public final ExternalApplicationPermissionsResult permissionsResult;

    /**
     * Account whose master token goes into the accept request; its uid ends up in the result.
     */
    public final ModernAccount account;

    public PermissionsAcceptedState(ExternalApplicationPermissionsResult externalApplicationPermissionsResult, ModernAccount modernAccount) {
        this.permissionsResult = externalApplicationPermissionsResult;
        this.account = modernAccount;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.BaseState
    public final ModernAccount getModernAccount() {
        return this.account;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.BaseState
    public final BaseState next(AuthSdkPresenter authSdkPresenter) {
        JwtToken jwtToken;
        ExternalApplicationPermissionsResult externalApplicationPermissionsResult = this.permissionsResult;
        ModernAccount modernAccount = this.account;
        try {
            BackendClient backendClient = authSdkPresenter.getBackendClient();
            AuthSdkProperties authSdkProperties = authSdkPresenter.authSdkProperties;
            // The accept call sends the account's master token together with the request id from
            // the permissions answer.
            LoginSdkResult acceptExternalApplicationPermissions = backendClient.acceptExternalApplicationPermissions(modernAccount.masterToken, externalApplicationPermissionsResult.requestId);
            String accessToken = acceptExternalApplicationPermissions.accessToken;
            // A JWT is fetched only for a turbo app, and only when the accept answer carried an
            // access token; otherwise the result holds null.
            if (authSdkProperties.turboAppIdentifier != null && accessToken != null) {
                jwtToken = authSdkPresenter.getBackendClient().getJwtToken(accessToken);
            } else {
                jwtToken = null;
            }
            Uid uid = modernAccount.uid;
            String clientId = authSdkProperties.clientId;
            ArrayList grantedPermissions = new ArrayList();
            // Flattens the already granted scopes into permission codes, in scope order.
            Iterator it = externalApplicationPermissionsResult.alreadyGrantedScopes.iterator();
            while (it.hasNext()) {
                CollectionsKt.addAll(((ExternalApplicationPermissionsResult.Scope) it.next()).permissions, grantedPermissions);
            }
            ArrayList grantedCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(grantedPermissions, 10));
            Iterator it2 = grantedPermissions.iterator();
            while (it2.hasNext()) {
                grantedCodes.add(((ExternalApplicationPermissionsResult.Permission) it2.next()).code);
            }
            ArrayList requestedPermissions = new ArrayList();
            // The same flattening is done for the requested scopes.
            Iterator it3 = externalApplicationPermissionsResult.requestedScopes.iterator();
            while (it3.hasNext()) {
                CollectionsKt.addAll(((ExternalApplicationPermissionsResult.Scope) it3.next()).permissions, requestedPermissions);
            }
            ArrayList requestedCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(requestedPermissions, 10));
            Iterator it4 = requestedPermissions.iterator();
            while (it4.hasNext()) {
                requestedCodes.add(((ExternalApplicationPermissionsResult.Permission) it4.next()).code);
            }
            // Requested codes come first, and duplicates are dropped so that the first occurrence
            // stays; requested [a, b] and granted [b, c] give [a, b, c].
            return new ResultState(new AuthSdkResultContainer(acceptExternalApplicationPermissions, uid, clientId, jwtToken, new ArrayList(CollectionsKt.distinct(CollectionsKt.plus(requestedCodes, grantedCodes)))));
        } catch (Exception e) {
            authSdkPresenter.onError(e, modernAccount);
            return null;
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order, permissions result then account, must match the Parcel constructor
        // below.
        parcel.writeParcelable(this.permissionsResult, i);
        parcel.writeParcelable(this.account, i);
    }

    public PermissionsAcceptedState(Parcel parcel) {
        this.permissionsResult = (ExternalApplicationPermissionsResult) parcel.readParcelable(ExternalApplicationPermissionsResult.class.getClassLoader());
        // The account is loaded with AccountRow's class loader, and getClass throws if it comes
        // back null, so restoring without an account fails.
        ModernAccount modernAccount = (ModernAccount) parcel.readParcelable(AccountRow.class.getClassLoader());
        modernAccount.getClass();
        this.account = modernAccount;
    }
}
