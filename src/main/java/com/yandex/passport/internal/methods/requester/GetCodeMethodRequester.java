/*
 * Converts request parameter objects into method descriptors, with the conversion chosen by
 * classId when the object is built. A uid with a public credential provider becomes a code-by-uid
 * method. Upgrade-status params become an upgrade-status method. Child and parent uid params
 * become a child-code method. Along the way, public provider values are translated into the
 * internal CredentialProvider variants. Each branch casts its input, so the caller must pass the
 * params type that matches classId, or a ClassCastException is thrown.
 */
package com.yandex.passport.internal.methods.requester;

import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.passport.api.PassportCredentialProvider;
import com.yandex.passport.api.PassportCredentialProvider$FromProperties;
import com.yandex.passport.api.PassportCredentialProvider$NoCredentials;
import com.yandex.passport.api.PassportCredentialProvider$Provided;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.internal.credentials.CredentialProvider;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.methods.Method$GetAccountUpgradeStatus;
import com.yandex.passport.internal.methods.Method$GetChildCodeByUidParent;
import com.yandex.passport.internal.methods.Method$GetCodeByUid;
import com.yandex.passport.internal.upgrader.UpgradeStatusRequestType;

import yads.UnreachableBranch;

public final class GetCodeMethodRequester
        extends AbstractJsHandler {

    // Selects the mapping: 0 = code by uid, 1 = account upgrade status, otherwise child code.
    public final int classId;

    public GetCodeMethodRequester(MethodRequestDispatcher methodRequestDispatcher, int classId) {
        // The dispatcher and the constant are passed to AbstractJsHandler unchanged.
        super(methodRequestDispatcher, 29);
        this.classId = classId;
    }

    @Override
    public final Object transform(Object obj) {
        switch (classId) {
            case 0: {
                GetCodeMethodRequester$Params params = (GetCodeMethodRequester$Params) obj;
                PassportUidImpl passportUid = params.passportUid;
                PassportCredentialProvider passportCredentialProvider = params.credentialProvider;
                CredentialProvider provider;
                // The two fixed provider constants map to fixed providers. Any other value
                // must be a Provided instance that carries credentials.
                if (passportCredentialProvider.equals(PassportCredentialProvider$FromProperties.INSTANCE)) {
                    provider = CredentialProvider.FromProperties.INSTANCE;
                } else if (passportCredentialProvider.equals(PassportCredentialProvider$NoCredentials.INSTANCE)) {
                    provider = CredentialProvider.NoCredentials.INSTANCE;
                } else {
                    // Any other provider type reaches UnreachableBranch.fail, and null is returned
                    // if that call returns.
                    if (!(passportCredentialProvider instanceof PassportCredentialProvider$Provided)) {
                        UnreachableBranch.fail();
                        return null;
                    }
                    Credentials passportCredentials = ((PassportCredentialProvider$Provided) passportCredentialProvider).passportCredentials;
                    // A new Credentials is built from the encrypted id and secret, and then
                    // wrapped in the internal Provided variant.
                    provider = new CredentialProvider.Provided(new Credentials(passportCredentials.encryptedId, passportCredentials.encryptedSecret));
                }
                return new Method$GetCodeByUid(passportUid, provider);
            }
            case 1: {
                GetAccountUpgradeStatusMethodRequester.Params params = (GetAccountUpgradeStatusMethodRequester.Params) obj;
                // The uid held in the params is rebuilt as a PassportUidImpl through from before
                // it goes into the method.
                PassportUidImpl passportUid = PassportUidImpl.from(params.getPassportUid());
                UpgradeStatusRequestType requestType = params.getRequestType();
                return new Method$GetAccountUpgradeStatus(passportUid, requestType);
            }
            default: {
                GetChildCodeMethodRequester$Params params = (GetChildCodeMethodRequester$Params) obj;
                PassportUidImpl childUid = params.childUid;
                PassportUidImpl parentUid = params.parentUid;
                // Child params carry no provider field, so the FromProperties constant stands in
                // for one. Because that constant is compared with itself, the first branch is
                // taken and the result is the internal FromProperties provider.
                PassportCredentialProvider$FromProperties companion = PassportCredentialProvider$FromProperties.INSTANCE;
                CredentialProvider provider;
                if (companion.equals(companion)) {
                    provider = CredentialProvider.FromProperties.INSTANCE;
                } else {
                    if (!companion.equals(PassportCredentialProvider$NoCredentials.INSTANCE)) {
                        UnreachableBranch.fail();
                        return null;
                    }
                    provider = CredentialProvider.NoCredentials.INSTANCE;
                }
                return new Method$GetChildCodeByUidParent(childUid, parentUid, provider);
            }
        }
    }
}
