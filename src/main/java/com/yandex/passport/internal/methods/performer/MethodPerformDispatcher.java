/*
 * Holds the full set of method performers, together with the provider helper and the diary
 * recorder, in public final fields that the constructor fills one to one from its sixty
 * parameters. No method here chooses or calls a performer; the class only keeps the references so
 * other code can reach the one it needs. Because every field is final and assigned exactly once,
 * the set is fixed for the dispatcher's lifetime, and replacing a performer means building a new
 * dispatcher. Adding a performer needs a new field, a new parameter and a new assignment, kept in
 * step.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.autologin.AutoLoginPerformer;
import com.yandex.passport.internal.methods.performer.ui.GetAccountUpgradeStatusPerformer;
import com.yandex.passport.internal.provider.InternalProviderHelper;
import com.yandex.passport.internal.report.diary.DiaryRecorder;

/**
 * Every field is public, so readers take performers straight from the fields with no getters; the
 * class holds no other state.
 */
public final class MethodPerformDispatcher {

    /**
     * Stored next to the performers but not used by any code inside this class.
     */
    public final InternalProviderHelper helper;
    /**
     * Kept beside the performers; UploadDiaryPerformer below holds a DiaryUploadUseCase, a
     * different declared type from this recorder.
     */
    public final DiaryRecorder diaryRecorder;
    /**
     * This field and the next two drop the Performer suffix that most fields carry; its type is
     * the only one here imported from the ui subpackage.
     */
    public final GetAccountUpgradeStatusPerformer getAccountUpgradeStatus;
    public final GetCodeByUidPerformer getCodeByUid;
    /**
     * Holds an AccountUpgradeRefuseUseCase and hands the cast method to
     * BlockingCatching.runBlockingCatchingFlat, as its class below shows.
     */
    public final OnAccountUpgradeDeclinedPerformer onAccountUpgradeDeclined;
    public final LogoutPerformer logoutPerformer;
    /**
     * The field name does not match the type name PerformSyncPerformer, so search by type when
     * tracing uses.
     */
    public final PerformSyncPerformer syncPerformer;
    public final CorruptMasterTokenPerformer corruptMasterTokenPerformer;
    public final DropTokenPerformer dropTokenPerformer;
    public final RemoveAccountPerformer removeAccountPerformer;
    public final GetPersonProfilePerformer getPersonProfilePerformer;
    public final SetCurrentAccountPerformer setCurrentAccountPerformer;
    public final GetUidByNormalizedLoginPerformer getUidByNormalizedLoginPerformer;
    public final AuthorizeByRawJsonPerformer authorizeByRawJsonPerformer;
    public final AuthorizeByUserCredentialsPerformer authorizeByUserCredentialsPerformer;
    /**
     * Holds a DeviceAuthorizationHelper and a QrJsApiModule and runs its method through
     * runBlockingCatchingFlat.
     */
    public final SendAuthToTrackPerformer sendAuthToTrackPerformer;
    public final GetCodeByCookiePerformer getCodeByCookiePerformer;
    public final AuthorizeByForwardTrackPerformer authorizeByForwardTrackPerformer;
    public final GetDeviceCodePerformer getDeviceCodePerformer;
    public final AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer;
    public final AuthorizeByCookiePerformer authorizeByCookiePerformer;
    public final AuthorizeByCodePerformer authorizeByCodePerformer;
    /**
     * Follows the same cast-then-runBlockingCatchingFlat pattern as the send-auth-to-track
     * performer.
     */
    public final UpdateAvatarPerformer updateAvatarPerformer;
    /**
     * The only performer shown here that never reads or casts its Method argument, so any subtype
     * reaches its block.
     */
    public final UploadDiaryPerformer uploadDiaryPerformer;
    public final GetAccountsListPerformer getAccountsListPerformer;
    public final GetAccountByUidPerformer getAccountByUidPerformer;
    public final GetAccountByNamePerformer getAccountByNamePerformer;
    public final GetCurrentAccountPerformer getCurrentAccountPerformer;
    public final GetAccountByMachineReadableLoginPerformer getAccountByMachineReadableLoginPerformer;
    public final IsMasterTokenValidPerformer isMasterTokenValidPerformer;
    public final AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer;
    public final GetTokenPerformer getTokenPerformer;
    public final AddAccountPerformer addAccountPerformer;
    public final GetChildCodeByUidParentPerformer getChildCodeByUidParentPerformer;
    /**
     * The only performer type here imported from the autologin package rather than this package or
     * its ui subpackage.
     */
    public final AutoLoginPerformer autoLoginPerformer;
    public final GetLinkageStatePerformer getLinkageStatePerformer;
    public final GetTrackPayloadPerformer getTrackPayloadPerformer;
    public final GetQrLinkPerformer getQrLinkPerformer;
    public final AuthByQrLinkPerformer authByQrLinkPerformer;
    public final TrackFromMagicPerformer trackFromMagicPerformer;
    public final UpdateAuthCookiePerformer updateAuthCookiePerformer;
    public final GetAuthCookiePerformer getAuthCookiePerformer;
    public final GetInvalidateCookiesAndDeleteAuthCookiesPerformer getInvalidateCookiesAndDeleteAuthCookiesPerformer;
    public final GetLocationIdPerformer getLocationIdPerformer;
    /**
     * Named after its role rather than after its type
     * GetFlagCredentialManagerForAutoLoginPerformer, so the field and parameter names differ from
     * the type name.
     */
    public final GetFlagCredentialManagerForAutoLoginPerformer flagCredentialManagerPerformer;
    public final UpdatePropertiesPerformer updatePropertiesPerformer;
    /**
     * Uses runBlockingCatching, not the Flat variant used by the other coroutine-wrapped
     * performers in this document, so its result comes from a different helper.
     */
    public final OnPushMessageReceivedPerformer onPushMessageReceivedPerformer;
    /**
     * Returns Unit directly with no BlockingCatching wrapper; it queues work only when at least
     * one push token provider is configured.
     */
    public final OnNewPushTokenPerformer onNewPushTokenPerformer;
    public final GetPushCodePerformer getPushCodePerformer;
    public final GetSilentPushConfigPerformer getSilentPushConfigPerformer;
    public final GetSavedPushPayloadPerformer getSavedPushPayloadPerformer;
    public final DeleteSavedPushPayloadPerformer deleteSavedPushPayloadPerformer;
    public final TryAddPlusDevicePerformer tryAddPlusDevicePerformer;
    public final GetAvailableAccountsPerformer getAvailableAccountsPerformer;
    /**
     * Writes the supported platform list into a field of the IPCPropertiesHolder instead of
     * returning it, so its effect is a change to that shared holder.
     */
    public final PushProviderSupportedPlatformsPerformer pushProviderSupportedPlatformsPerformer;
    public final GetAuthorizationUrlPerformer getAuthorizationUrlPerformer;
    public final GetUserIdUrlPerformer getUserIdUrlPerformer;
    public final GetOtpByTrackPerformer getOtpByTrackPerformer;
    public final RemoveAccountExplicitlyPerformer removeAccountExplicitlyPerformer;
    /**
     * Last of the sixty fields; keeping fields, parameters and assignments in the same order lets
     * the three lists be checked against each other line by line.
     */
    public final GetBooleanFlagPerformer getBooleanFlagPerformer;

    /**
     * Takes the sixty dependencies in field order. Each parameter has its own declared type, which
     * helps a misordered call fail to compile. No argument is null-checked, so a null is stored as
     * given.
     */
    public MethodPerformDispatcher(
            InternalProviderHelper helper,
            DiaryRecorder diaryRecorder,
            GetAccountUpgradeStatusPerformer getAccountUpgradeStatus,
            GetCodeByUidPerformer getCodeByUid,
            OnAccountUpgradeDeclinedPerformer onAccountUpgradeDeclined,
            LogoutPerformer logoutPerformer,
            PerformSyncPerformer syncPerformer,
            CorruptMasterTokenPerformer corruptMasterTokenPerformer,
            DropTokenPerformer dropTokenPerformer,
            RemoveAccountPerformer removeAccountPerformer,
            GetPersonProfilePerformer getPersonProfilePerformer,
            SetCurrentAccountPerformer setCurrentAccountPerformer,
            GetUidByNormalizedLoginPerformer getUidByNormalizedLoginPerformer,
            AuthorizeByRawJsonPerformer authorizeByRawJsonPerformer,
            AuthorizeByUserCredentialsPerformer authorizeByUserCredentialsPerformer,
            SendAuthToTrackPerformer sendAuthToTrackPerformer,
            GetCodeByCookiePerformer getCodeByCookiePerformer,
            AuthorizeByForwardTrackPerformer authorizeByForwardTrackPerformer,
            GetDeviceCodePerformer getDeviceCodePerformer,
            AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer,
            AuthorizeByCookiePerformer authorizeByCookiePerformer,
            AuthorizeByCodePerformer authorizeByCodePerformer,
            UpdateAvatarPerformer updateAvatarPerformer,
            UploadDiaryPerformer uploadDiaryPerformer,
            GetAccountsListPerformer getAccountsListPerformer,
            GetAccountByUidPerformer getAccountByUidPerformer,
            GetAccountByNamePerformer getAccountByNamePerformer,
            GetCurrentAccountPerformer getCurrentAccountPerformer,
            GetAccountByMachineReadableLoginPerformer getAccountByMachineReadableLoginPerformer,
            IsMasterTokenValidPerformer isMasterTokenValidPerformer,
            AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer,
            GetTokenPerformer getTokenPerformer,
            AddAccountPerformer addAccountPerformer,
            GetChildCodeByUidParentPerformer getChildCodeByUidParentPerformer,
            AutoLoginPerformer autoLoginPerformer,
            GetLinkageStatePerformer getLinkageStatePerformer,
            GetTrackPayloadPerformer getTrackPayloadPerformer,
            GetQrLinkPerformer getQrLinkPerformer,
            AuthByQrLinkPerformer authByQrLinkPerformer,
            TrackFromMagicPerformer trackFromMagicPerformer,
            UpdateAuthCookiePerformer updateAuthCookiePerformer,
            GetAuthCookiePerformer getAuthCookiePerformer,
            GetInvalidateCookiesAndDeleteAuthCookiesPerformer getInvalidateCookiesAndDeleteAuthCookiesPerformer,
            GetLocationIdPerformer getLocationIdPerformer,
            GetFlagCredentialManagerForAutoLoginPerformer flagCredentialManagerPerformer,
            UpdatePropertiesPerformer updatePropertiesPerformer,
            OnPushMessageReceivedPerformer onPushMessageReceivedPerformer,
            OnNewPushTokenPerformer onNewPushTokenPerformer,
            GetPushCodePerformer getPushCodePerformer,
            GetSilentPushConfigPerformer getSilentPushConfigPerformer,
            GetSavedPushPayloadPerformer getSavedPushPayloadPerformer,
            DeleteSavedPushPayloadPerformer deleteSavedPushPayloadPerformer,
            TryAddPlusDevicePerformer tryAddPlusDevicePerformer,
            GetAvailableAccountsPerformer getAvailableAccountsPerformer,
            PushProviderSupportedPlatformsPerformer pushProviderSupportedPlatformsPerformer,
            GetAuthorizationUrlPerformer getAuthorizationUrlPerformer,
            GetUserIdUrlPerformer getUserIdUrlPerformer,
            GetOtpByTrackPerformer getOtpByTrackPerformer,
            RemoveAccountExplicitlyPerformer removeAccountExplicitlyPerformer,
            GetBooleanFlagPerformer getBooleanFlagPerformer
    ) {
        // Assignments follow the parameter order one to one; since each field is final, leaving
        // one out here is a compile error.
        this.helper = helper;
        this.diaryRecorder = diaryRecorder;
        this.getAccountUpgradeStatus = getAccountUpgradeStatus;
        this.getCodeByUid = getCodeByUid;
        this.onAccountUpgradeDeclined = onAccountUpgradeDeclined;
        this.logoutPerformer = logoutPerformer;
        this.syncPerformer = syncPerformer;
        this.corruptMasterTokenPerformer = corruptMasterTokenPerformer;
        this.dropTokenPerformer = dropTokenPerformer;
        this.removeAccountPerformer = removeAccountPerformer;
        this.getPersonProfilePerformer = getPersonProfilePerformer;
        this.setCurrentAccountPerformer = setCurrentAccountPerformer;
        this.getUidByNormalizedLoginPerformer = getUidByNormalizedLoginPerformer;
        this.authorizeByRawJsonPerformer = authorizeByRawJsonPerformer;
        this.authorizeByUserCredentialsPerformer = authorizeByUserCredentialsPerformer;
        this.sendAuthToTrackPerformer = sendAuthToTrackPerformer;
        this.getCodeByCookiePerformer = getCodeByCookiePerformer;
        this.authorizeByForwardTrackPerformer = authorizeByForwardTrackPerformer;
        this.getDeviceCodePerformer = getDeviceCodePerformer;
        this.authorizeByDeviceCodePerformer = authorizeByDeviceCodePerformer;
        this.authorizeByCookiePerformer = authorizeByCookiePerformer;
        this.authorizeByCodePerformer = authorizeByCodePerformer;
        this.updateAvatarPerformer = updateAvatarPerformer;
        this.uploadDiaryPerformer = uploadDiaryPerformer;
        this.getAccountsListPerformer = getAccountsListPerformer;
        this.getAccountByUidPerformer = getAccountByUidPerformer;
        this.getAccountByNamePerformer = getAccountByNamePerformer;
        this.getCurrentAccountPerformer = getCurrentAccountPerformer;
        this.getAccountByMachineReadableLoginPerformer = getAccountByMachineReadableLoginPerformer;
        this.isMasterTokenValidPerformer = isMasterTokenValidPerformer;
        this.acceptDeviceAuthorizationPerformer = acceptDeviceAuthorizationPerformer;
        this.getTokenPerformer = getTokenPerformer;
        this.addAccountPerformer = addAccountPerformer;
        this.getChildCodeByUidParentPerformer = getChildCodeByUidParentPerformer;
        this.autoLoginPerformer = autoLoginPerformer;
        this.getLinkageStatePerformer = getLinkageStatePerformer;
        this.getTrackPayloadPerformer = getTrackPayloadPerformer;
        this.getQrLinkPerformer = getQrLinkPerformer;
        this.authByQrLinkPerformer = authByQrLinkPerformer;
        this.trackFromMagicPerformer = trackFromMagicPerformer;
        this.updateAuthCookiePerformer = updateAuthCookiePerformer;
        this.getAuthCookiePerformer = getAuthCookiePerformer;
        this.getInvalidateCookiesAndDeleteAuthCookiesPerformer = getInvalidateCookiesAndDeleteAuthCookiesPerformer;
        this.getLocationIdPerformer = getLocationIdPerformer;
        this.flagCredentialManagerPerformer = flagCredentialManagerPerformer;
        this.updatePropertiesPerformer = updatePropertiesPerformer;
        this.onPushMessageReceivedPerformer = onPushMessageReceivedPerformer;
        this.onNewPushTokenPerformer = onNewPushTokenPerformer;
        this.getPushCodePerformer = getPushCodePerformer;
        this.getSilentPushConfigPerformer = getSilentPushConfigPerformer;
        this.getSavedPushPayloadPerformer = getSavedPushPayloadPerformer;
        this.deleteSavedPushPayloadPerformer = deleteSavedPushPayloadPerformer;
        this.tryAddPlusDevicePerformer = tryAddPlusDevicePerformer;
        this.getAvailableAccountsPerformer = getAvailableAccountsPerformer;
        this.pushProviderSupportedPlatformsPerformer = pushProviderSupportedPlatformsPerformer;
        this.getAuthorizationUrlPerformer = getAuthorizationUrlPerformer;
        this.getUserIdUrlPerformer = getUserIdUrlPerformer;
        this.getOtpByTrackPerformer = getOtpByTrackPerformer;
        this.removeAccountExplicitlyPerformer = removeAccountExplicitlyPerformer;
        // After this last assignment the dispatcher is fully built, and its references never
        // change.
        this.getBooleanFlagPerformer = getBooleanFlagPerformer;
    }
}
