/*
 * One Parcelable.Creator serves eight types, picked by the int given at construction. Ids 0 to 6
 * map to InitialState, PermissionsAcceptedState, WaitingAcceptState, WaitingAccountState,
 * AuthSdkProperties, AuthSdkResultContainer and LoadPermissionsState, and any other id yields
 * ResultState. createFromParcel and newArray switch on the same id, so both must change together.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.entities.JwtToken;
import com.yandex.passport.internal.network.response.LoginSdkResult;
import com.yandex.passport.internal.properties.LoginProperties;

public final class InitialState$1 implements Parcelable.Creator {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ InitialState$1(int i) {
        this.$r8$classId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.$r8$classId) {
            case 0:
                return new InitialState(parcel);
            case 1:
                return new PermissionsAcceptedState(parcel);
            case 2:
                return new WaitingAcceptState(parcel);
            case 3:
                return new WaitingAccountState(parcel);
            case 4:
                // Fields are read in a fixed order that must match the writer: a string, a string
                // list, a string, LoginProperties, a boolean stored as an int, a uid behind an int
                // presence flag where 0 means null, then three strings.
                return new AuthSdkProperties(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), LoginProperties.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, (PassportUidImpl) (parcel.readInt() == 0 ? null : PassportUidImpl.CREATOR.createFromParcel(parcel)), parcel.readString(), parcel.readString(), parcel.readString());
            case 5:
                // The result and the uid go through readParcelable with this class's loader, while
                // the JWT sits behind an int flag where 0 gives null.
                return new AuthSdkResultContainer((LoginSdkResult) parcel.readParcelable(AuthSdkResultContainer.class.getClassLoader()), (Uid) parcel.readParcelable(AuthSdkResultContainer.class.getClassLoader()), parcel.readString(), (JwtToken) (parcel.readInt() == 0 ? null : JwtToken.CREATOR.createFromParcel(parcel)), parcel.createStringArrayList());
            case 6:
                // The account is read straight through its CREATOR, with no class header, unlike
                // the readParcelable calls in the other cases.
                return new LoadPermissionsState(ModernAccount.CREATOR.createFromParcel(parcel));
            default:
                // The fallback reads a whole result container and wraps it in ResultState.
                return new ResultState(AuthSdkResultContainer.CREATOR.createFromParcel(parcel));
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.$r8$classId) {
            case 0:
                return new InitialState[i];
            case 1:
                return new PermissionsAcceptedState[i];
            case 2:
                return new WaitingAcceptState[i];
            case 3:
                return new WaitingAccountState[i];
            case 4:
                return new AuthSdkProperties[i];
            case 5:
                return new AuthSdkResultContainer[i];
            case 6:
                return new LoadPermissionsState[i];
            default:
                return new ResultState[i];
        }
    }
}
