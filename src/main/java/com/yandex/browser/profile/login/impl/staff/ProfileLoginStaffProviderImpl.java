/*
 * Publishes whether the user counts as staff, as a StateFlow that combines the Passport account
 * flow with a callback flow built from the portal account facade. The combined flow is shared
 * eagerly in the singleton scope, so collection starts at construction. Its initial value is
 * computed synchronously: true when either the current Passport account or the current portal
 * account info is non-null and reports staff.
 */
package com.yandex.browser.profile.login.impl.staff;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.kotlin.SingletonCoroutineScope;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.utils.PortalAccountTokenProviderUtilsKt$tokenFlow$1;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel;
import com.yandex.iot.qr.ui.model.sideeffects.ProcessScanDataThunk$run$1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ProfileLoginStaffProviderImpl {

    public final StateFlow isLoginStaff;

    public ProfileLoginStaffProviderImpl(ProfileLoginAccountModel profileLoginAccountModel, PortalAccountFacadeImpl portalAccountFacadeImpl, SingletonCoroutineScope singletonCoroutineScope) {
        // Portal account changes arrive through a callback flow, which registers its callback only
        // once it is collected.
        Flow callbackFlow = FlowKt.callbackFlow(new PortalAccountTokenProviderUtilsKt$tokenFlow$1(portalAccountFacadeImpl, null, 1));
        ProcessScanDataThunk$run$1 combineTransform = new ProcessScanDataThunk$run$1(this, null, 1);
        StateFlow stateFlow = profileLoginAccountModel.accountFlow;
        // Combine emits only after both the account flow and the portal callback flow have each
        // produced at least one value.
        FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 combinedFlow = new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(stateFlow, callbackFlow, combineTransform, 0);
        PassportAccountInfo passportAccountInfo = (PassportAccountInfo) stateFlow.getValue();
        PortalAccountInfo accountInfo = portalAccountFacadeImpl.getAccountInfo();
        // Until the combined flow emits, readers see this seed. For example, no Passport account
        // (null) and a portal account with isStaff true give true, while both being null gives
        // false.
        this.isLoginStaff = FlowKt.stateIn(combinedFlow, singletonCoroutineScope, SharingStarted.Companion.getEagerly(),
                (passportAccountInfo != null && passportAccountInfo.isStaff()) || (accountInfo != null && accountInfo.isStaff()));
    }
}
