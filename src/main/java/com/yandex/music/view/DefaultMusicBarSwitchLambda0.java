/*
 * Runs one of thirty two-argument handlers inside a single Function2, chosen by the fixed classId.
 * Cases 2 to 19 take an InternalProviderHelper and a Method request. They unpack the request's
 * arguments, turn each PassportUidImpl into a Uid, and then read or write accounts, per-uid and
 * storage-wide preferences, backend clients, experiment overrides or analytics. Many of them
 * translate library exceptions into Passport* exceptions. Case 20 and all later ids take a
 * LayoutInflater and a parent ViewGroup, inflate one layout, check that its required children
 * exist, and return a view binding. Every branch runs inside one try block whose catch hands the
 * throwable to rethrow, so checked exceptions leave invoke without being declared.
 */
package com.yandex.music.view;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.compose.material.SurfaceKt;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.books.databinding.LibraryBookBinding;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportFailedResponseException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportInvalidTokenException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.logger.KLog;
import com.yandex.passport.data.exceptions.FailedResponseException;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.LegacyExtraData;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.ModernAccount$$ExternalSyntheticOutline0;
import com.yandex.passport.internal.account.PassportAccountImpl;
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.methods.Argument;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.properties.TurboAppAuthProperties;
import com.yandex.passport.internal.provider.InternalProviderHelper;
import com.yandex.passport.internal.stash.StashCell;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.legacy.Logger;
import com.yandex.pay.base.databinding.YpayItemCartItemBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackHeaderBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackInfoBinding;
import com.yandex.pay.base.databinding.YpayItemCashbackLoyaltyConditionsBinding;
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddBinding;
import com.yandex.pay.base.databinding.YpayItemContactListScreenContactBinding;
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.pay.base.presentation.views.contact.ContactListItemView;
import com.yandex.pay.core.widgets.view.YandexPlusPointsView;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import yads.mx$$ExternalSyntheticLambda0;

// Bundles several two-argument lambdas; classId selects which one invoke runs.
public final class DefaultMusicBarSwitchLambda0 implements Function2 {
    /**
     * Set once by the constructor and never changed. Values 0 to 28 pick a matching case. Any
     * other value, negative ones included, runs the default branch, which inflates the cashback
     * header layout.
     */
    public final int classId;

    /**
     * The id is not checked, so an out-of-range value quietly selects the default branch instead
     * of failing here.
     */
    public DefaultMusicBarSwitchLambda0(int i) {
        this.classId = i;
    }

    /**
     * The runtime types of obj and obj2 must match what the selected case casts them to. A
     * mismatch raises ClassCastException, which the outer catch passes on unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Wrapping the whole switch lets checked exceptions thrown by helpers, such as
        // IOException, escape a method whose signature declares none.
        try {
            switch (this.classId) {
                case 0:
                    // Cases 0 and 1 only cast their arguments and return Unit, so their single
                    // observable effect is a ClassCastException on wrongly typed input.
                    UUID uuid = (UUID) obj;
                    Uri uri = (Uri) obj2;
                    return Unit.INSTANCE;
                case 1:
                    ((Integer) obj).intValue();
                    String str = (String) obj2;
                    return Unit.INSTANCE;
                case 2:
                    InternalProviderHelper internalProviderHelper = (InternalProviderHelper) obj;
                    // The request is cast first to Method and then to the StashValue subtype. A
                    // request of another subtype fails with ClassCastException.
                    Method.StashValue stashValue = (Method.StashValue) ((Method) obj2);
                    PassportUidImpl passportUidImpl = (PassportUidImpl) stashValue.uidArgument.value;
                    String value = stashValue.cellArgument.getCell().value;
                    String str2 = (String) stashValue.valueArgument.value;
                    // The value is wrapped in single quotes so that an empty or space-padded value
                    // can be seen in the log.
                    Logger.d("stashValue: uid=" + passportUidImpl + " cell=" + value + " value='" + str2 + '\'');
                    // The account list is read fresh through retrieve(). An unknown uid throws
                    // PassportAccountNotFoundException before any stash lookup happens.
                    ModernAccount account = internalProviderHelper.accountsRetriever.retrieve().getModernAccount(Uid.from(passportUidImpl));
                    if (account == null) {
                        throw new PassportAccountNotFoundException(passportUidImpl);
                    }
                    // This is a linear search over every StashCell constant for the one whose
                    // value string equals the requested cell. Intrinsics.areEqual is null-safe
                    // equality. If the third constant matches, the loop breaks with i = 2. If none
                    // matches, stashCell stays null and the request ends without writing anything
                    // or raising an error.
                    StashCell[] values = StashCell.values();
                    int length = values.length;
                    int i = 0;
                    StashCell stashCell;
                    while (true) {
                        if (i >= length) {
                            stashCell = null;
                            break;
                        }
                        stashCell = values[i];
                        if (Intrinsics.areEqual(stashCell.value, value)) {
                            break;
                        }
                        i++;
                    }
                    if (stashCell != null) {
                        // updateStash takes a list, so the single account is wrapped in a
                        // one-element list.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(account);
                        internalProviderHelper.accountsUpdater.updateStash(arrayList, stashCell, str2);
                    }
                    return Unit.INSTANCE;
                case 3:
                    InternalProviderHelper internalProviderHelper2 = (InternalProviderHelper) obj;
                    Method.StashValueBatch stashValueBatch = (Method.StashValueBatch) ((Method) obj2);
                    // Uids whose accounts are missing are logged and skipped instead of failing
                    // the whole batch. Only the accounts that were found are updated, together, in
                    // one updateStash call.
                    List<PassportUidImpl> list = (List) stashValueBatch.uidArgument.value;
                    String value2 = stashValueBatch.cellArgument.getCell().value;
                    String str3 = (String) stashValueBatch.valueArgument.value;
                    ArrayList arrayList2 = new ArrayList();
                    for (PassportUidImpl uid : list) {
                        Uid uidExtension = Uid.from(uid);
                        // retrieve() is called again for each uid. For three uids the account list
                        // is read three times.
                        ModernAccount account2 = internalProviderHelper2.accountsRetriever.retrieve().getModernAccount(uidExtension);
                        if (account2 == null) {
                            Logger.e("Account with uid " + uidExtension + " not found");
                        } else {
                            arrayList2.add(account2);
                        }
                    }
                    // This is the same cell search as case 2. It runs after the accounts are
                    // collected, so missing uids are logged even when the cell turns out to be
                    // unknown. If every uid is missing but the cell matches, updateStash is still
                    // called with an empty list.
                    StashCell[] values2 = StashCell.values();
                    int length2 = values2.length;
                    int i2 = 0;
                    StashCell stashCell2;
                    while (true) {
                        if (i2 >= length2) {
                            stashCell2 = null;
                            break;
                        }
                        stashCell2 = values2[i2];
                        if (Intrinsics.areEqual(stashCell2.value, value2)) {
                            break;
                        }
                        i2++;
                    }
                    if (stashCell2 != null) {
                        internalProviderHelper2.accountsUpdater.updateStash(arrayList2, stashCell2, str3);
                    }
                    return Unit.INSTANCE;
                case 4:
                    InternalProviderHelper internalProviderHelper3 = (InternalProviderHelper) obj;
                    Method.IsAutoLoginDisabled isAutoLoginDisabled = (Method.IsAutoLoginDisabled) ((Method) obj2);
                    // The flag is stored per account. PreferenceStorage.ByUid scopes the shared
                    // preference storage to this uid, and the result is returned boxed as Boolean.
                    Uid uidExtension2 = Uid.from((PassportUidImpl) isAutoLoginDisabled.uidArgument.value);
                    PreferenceStorage preferenceStorage = internalProviderHelper3.preferenceStorage;
                    boolean isAutoLoginDisabled2 = new PreferenceStorage.ByUid(preferenceStorage, uidExtension2).isAutoLoginDisabled();
                    return Boolean.valueOf(isAutoLoginDisabled2);
                case 5:
                    InternalProviderHelper internalProviderHelper4 = (InternalProviderHelper) obj;
                    Method.SetAutoLoginDisabled setAutoLoginDisabled = (Method.SetAutoLoginDisabled) ((Method) obj2);
                    PassportUidImpl passportUidImpl2 = (PassportUidImpl) setAutoLoginDisabled.uidArgument.value;
                    // A null flag argument would throw NullPointerException on unboxing before
                    // anything is written.
                    boolean booleanValue = ((Boolean) setAutoLoginDisabled.autoLoginDisabledArgument.value).booleanValue();
                    Uid uidExtension3 = Uid.from(passportUidImpl2);
                    PreferenceStorage preferenceStorage2 = internalProviderHelper4.preferenceStorage;
                    // This writes the per-uid flag that case 4 reads through the same ByUid view.
                    new PreferenceStorage.ByUid(preferenceStorage2, uidExtension3).setAutoLoginDisabled(booleanValue);
                    return Unit.INSTANCE;
                case 6:
                    InternalProviderHelper internalProviderHelper5 = (InternalProviderHelper) obj;
                    // Downgrading an unknown uid does nothing and returns Unit normally.
                    Uid uidExtension4 = Uid.from((PassportUidImpl) ((Method.DowngradeAccount) ((Method) obj2)).uidArgument.value);
                    ModernAccount account3 = internalProviderHelper5.accountsRetriever.retrieve().getModernAccount(uidExtension4);
                    if (account3 != null) {
                        AccountsUpdater accountsUpdater = internalProviderHelper5.accountsUpdater;
                        // The row mapped from the account is copied through copy$default with four
                        // explicit nulls and saved locally first. Only after that is the Android
                        // account's user data cleared below.
                        accountsUpdater.saveUpdateLocalAccount_IoAF18A(AccountRow.copy$default(accountsUpdater.accountMapper.mapToAccountRow(account3), null, null, null, null, 451));
                        AndroidAccountManagerHelper androidAccountManagerHelper = accountsUpdater.androidAccountManagerHelper;
                        Account downgradedAccount = account3.account;
                        androidAccountManagerHelper.getCurrentAuthenticatorPackageName();
                        AccountManager accountManager = androidAccountManagerHelper.accountManager;
                        // These four setUserData calls null the uid, user info body, user info
                        // meta and stash keys on the system account. The local row saved above and
                        // these cleared keys are both done before the change is announced.
                        accountManager.setUserData(downgradedAccount, "uid", null);
                        accountManager.setUserData(downgradedAccount, "user_info_body", null);
                        accountManager.setUserData(downgradedAccount, "user_info_meta", null);
                        accountManager.setUserData(downgradedAccount, "stash", null);
                        // The log message is built only when the KLog delegate is enabled, so
                        // nothing is concatenated when logging is off.
                        if (KLog.delegate.isEnabled()) {
                            KLog.INSTANCE.print(2, null, "downgradeAccount: account=" + downgradedAccount, null);
                        }
                        // Announcing with ACCOUNT_DOWNGRADING comes last, so listeners see the
                        // already-updated local row and account data.
                        AccountsChangesAnnouncer.onAccountUpdated$default(accountsUpdater.accountsChangesAnnouncer, AnalyticsTrackerEvent.Core.ACCOUNT_DOWNGRADING);
                    }
                    return Unit.INSTANCE;
                case 7:
                    InternalProviderHelper receiver = (InternalProviderHelper) obj;
                    // Both the failure path and the normal path post a LINKAGE_CANDIDATE_FOUND
                    // event, each with a success entry.
                    PassportUidImpl value3 = (PassportUidImpl) ((Method.GetLinkageCandidate) ((Method) obj2)).uidArgument.value;
                    EventReporter eventReporter = receiver.eventReporter;
                    Uid uid2 = Uid.from(value3);
                    PassportAccountImpl passportAccountImpl = null;
                    try {
                        // A null result from the finder leaves passportAccountImpl null. Only a
                        // non-null candidate is converted by DimensionKt.toPassportAccount.
                        ModernAccount findLinkageCandidate = receiver.linkageCandidateFinder.findLinkageCandidate(uid2);
                        if (findLinkageCandidate != null) {
                            passportAccountImpl = DimensionKt.toPassportAccount(findLinkageCandidate);
                        }
                    } catch (Exception e) {
                        // On any exception from the finder, success=false is posted and the same
                        // exception is rethrown, so callers still see the original failure.
                        ArrayMap failureMap = ModernAccount$$ExternalSyntheticOutline0.m(eventReporter, 0);
                        failureMap.put("success", String.valueOf(false));
                        eventReporter.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent.Linkage.LINKAGE_CANDIDATE_FOUND, failureMap);
                        throw e;
                    }
                    // success is true only when a candidate was found. Finding no candidate posts
                    // success=false but returns null normally instead of throwing, so a failure
                    // and an absence differ only in whether an exception escapes.
                    boolean candidateFound = passportAccountImpl != null;
                    ArrayMap candidateMap = ModernAccount$$ExternalSyntheticOutline0.m(eventReporter, 0);
                    candidateMap.put("success", String.valueOf(candidateFound));
                    eventReporter.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent.Linkage.LINKAGE_CANDIDATE_FOUND, candidateMap);
                    return passportAccountImpl;
                case 8:
                    InternalProviderHelper receiver2 = (InternalProviderHelper) obj;
                    Pair uidPair = (Pair) ((Method.PerformLinkageForce) ((Method) obj2)).uidPairArgument.value;
                    // The pair's first element is passed first and its second element passed
                    // second to performLinkageForce, so swapping them in the request swaps the
                    // roles in the call.
                    PassportUidImpl primaryUid = (PassportUidImpl) uidPair.getFirst();
                    PassportUidImpl secondaryUid = (PassportUidImpl) uidPair.getSecond();
                    EventReporter eventReporter2 = receiver2.eventReporter;
                    Uid uid4 = Uid.from(primaryUid);
                    Uid secondaryUidEx = Uid.from(secondaryUid);
                    // If performLinkageForce throws, LINKAGE_PERFORMED is posted with
                    // success=false and the exception is rethrown. The success=true event below is
                    // posted only after the call returns.
                    try {
                        receiver2.linkagePerformer.performLinkageForce(uid4, secondaryUidEx);
                    } catch (Exception e2) {
                        ArrayMap performFailureMap = ModernAccount$$ExternalSyntheticOutline0.m(eventReporter2, 0);
                        performFailureMap.put("success", String.valueOf(false));
                        eventReporter2.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent.Linkage.LINKAGE_PERFORMED, performFailureMap);
                        throw e2;
                    }
                    ArrayMap performedMap = ModernAccount$$ExternalSyntheticOutline0.m(eventReporter2, 0);
                    performedMap.put("success", String.valueOf(true));
                    eventReporter2.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent.Linkage.LINKAGE_PERFORMED, performedMap);
                    return Unit.INSTANCE;
                case 9:
                    InternalProviderHelper internalProviderHelper9 = (InternalProviderHelper) obj;
                    // An unknown uid is a no-op. For a known account, the legacy extra data is
                    // rebuilt, stored in two places, and then announced.
                    Uid uidExtension5 = Uid.from((PassportUidImpl) ((Method.RemoveLegacyExtraDataUid) ((Method) obj2)).uidArgument.value);
                    ModernAccount account4 = internalProviderHelper9.accountsRetriever.retrieve().getModernAccount(uidExtension5);
                    if (account4 != null) {
                        LegacyExtraData assembleLegacyExtraData = account4.assembleLegacyExtraData();
                        AccountsUpdater accountsUpdater2 = internalProviderHelper9.accountsUpdater;
                        // The first constructor argument is replaced by null and the last one by
                        // 0L. Every other field is copied from the data assembled from the
                        // account, and the result is serialized once.
                        String serializedExtraData = new LegacyExtraData(null, assembleLegacyExtraData.displayName, assembleLegacyExtraData.avatarUrl, assembleLegacyExtraData.isAvatarEmpty, assembleLegacyExtraData.isYandexoid, assembleLegacyExtraData.isBetaTester, assembleLegacyExtraData.diskPinCode, assembleLegacyExtraData.mailPinCode, 0L).serialize();
                        // The same serialized string goes into the local row through copy$default
                        // and, on the next line, into the Android account, so both stores hold
                        // identical data.
                        accountsUpdater2.saveUpdateLocalAccount_IoAF18A(AccountRow.copy$default(accountsUpdater2.accountMapper.mapToAccountRow(account4), null, null, null, serializedExtraData, 255));
                        accountsUpdater2.androidAccountManagerHelper.updateLegacyExtraData(account4.account, serializedExtraData);
                        // The announcement with LEGACY_EXTRA_DATA_UID_REMOVING comes after both
                        // writes.
                        AccountsChangesAnnouncer.onAccountUpdated$default(accountsUpdater2.accountsChangesAnnouncer, AnalyticsTrackerEvent.Core.LEGACY_EXTRA_DATA_UID_REMOVING);
                    }
                    return Unit.INSTANCE;
                case 10:
                    InternalProviderHelper receiver3 = (InternalProviderHelper) obj;
                    Method.GetDebugJSon getDebugJSon = (Method.GetDebugJSon) obj2;
                    try {
                        // Only a JSONException is intercepted. It is logged and wrapped in
                        // PassportRuntimeUnknownException, and any other exception reaches the
                        // outer catch unchanged.
                        return receiver3.debugInfoUtil.createInformationJSON();
                    } catch (JSONException e3) {
                        Logger.e("getDebugJSon()", e3);
                        throw new PassportRuntimeUnknownException(e3);
                    }
                case 11:
                    InternalProviderHelper receiver4 = (InternalProviderHelper) obj;
                    PassportUidImpl uid5 = (PassportUidImpl) ((Method.DropAllTokensByUid) ((Method) obj2)).uidArgument.value;
                    // The client token is dropped only when the uid maps to a stored account.
                    // Otherwise the call returns Unit without signalling anything.
                    ModernAccount account5 = receiver4.accountsRetriever.retrieve().getModernAccount(Uid.from(uid5));
                    if (account5 != null) {
                        receiver4.clientTokenDroppingInteractor.dropClientToken(account5);
                    }
                    return Unit.INSTANCE;
                case 12:
                    InternalProviderHelper receiver5 = (InternalProviderHelper) obj;
                    Method.IsAutoLoginFromSmartlockDisabled isAutoLoginFromSmartlockDisabled = (Method.IsAutoLoginFromSmartlockDisabled) obj2;
                    // This reads a single storage-wide flag,
                    // isAutoLoginFromCredentialManagerDisabled. No uid is involved, unlike the
                    // per-uid flag in case 4.
                    return Boolean.valueOf(receiver5.preferenceStorage.isAutoLoginFromCredentialManagerDisabled());
                case 13:
                    InternalProviderHelper receiver6 = (InternalProviderHelper) obj;
                    Method.SetAutoLoginFromSmartlockDisabled setAutoLoginFromSmartlockDisabled = (Method.SetAutoLoginFromSmartlockDisabled) ((Method) obj2);
                    boolean booleanValue2 = ((Boolean) setAutoLoginFromSmartlockDisabled.autoLoginDisabledArgument.value).booleanValue();
                    PreferenceStorage preferenceStorage3 = receiver6.preferenceStorage;
                    // This writes the same storage-wide flag that case 12 reads. A null argument
                    // would fail on unboxing before the write.
                    preferenceStorage3.setAutoLoginFromCredentialManagerDisabled(booleanValue2);
                    return Unit.INSTANCE;
                case 14:
                    InternalProviderHelper receiver7 = (InternalProviderHelper) obj;
                    Method.UpdatePersonProfile updatePersonProfile = (Method.UpdatePersonProfile) ((Method) obj2);
                    // Exceptions from the profile update are mapped as follows.
                    // InvalidTokenException becomes PassportAccountNotAuthorizedException,
                    // dropping the cause. JSONException and IOException are wrapped in
                    // PassportIOException. FailedResponseException becomes
                    // PassportFailedResponseException carrying only its message. Anything else
                    // reaches the outer catch unchanged.
                    PassportUidImpl passportUid = (PassportUidImpl) updatePersonProfile.uidArgument.value;
                    PersonProfile personProfile = (PersonProfile) updatePersonProfile.personProfileArgument.value;
                    try {
                        // Never taken; tells javac which checked exceptions the calls below may throw.
                        if (false) {
                            throw (InvalidTokenException) null;
                        }
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (FailedResponseException) null;
                        }
                        Uid profileUid = Uid.from(passportUid);
                        receiver7.personProfileHelper.update(profileUid, personProfile);
                    } catch (InvalidTokenException unused) {
                        throw new PassportAccountNotAuthorizedException();
                    } catch (JSONException | IOException e5) {
                        throw new PassportIOException(e5);
                    } catch (FailedResponseException e4) {
                        throw new PassportFailedResponseException(e4.getMessage());
                    }
                    return Unit.INSTANCE;
                case 15:
                    InternalProviderHelper receiver8 = (InternalProviderHelper) obj;
                    Method.AcceptAuthInTrack acceptAuthInTrack = (Method.AcceptAuthInTrack) ((Method) obj2);
                    // The result of acceptAuthInTrack is returned boxed. The exception mapping
                    // matches case 14: IO and JSON errors become PassportIOException, a failed
                    // response keeps only its message, and an invalid token becomes
                    // PassportAccountNotAuthorizedException.
                    PassportUidImpl passportUid2 = (PassportUidImpl) acceptAuthInTrack.uidArgument.value;
                    Uri trackUrl = (Uri) acceptAuthInTrack.urlArgument.value;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (FailedResponseException) null;
                        }
                        if (false) {
                            throw (InvalidTokenException) null;
                        }
                        Uid trackUid = Uid.from(passportUid2);
                        return Boolean.valueOf(receiver8.authorizationInTrackHelper.acceptAuthInTrack(trackUid, trackUrl));
                    } catch (IOException | JSONException e7) {
                        throw new PassportIOException(e7);
                    } catch (FailedResponseException e9) {
                        throw new PassportFailedResponseException(e9.getMessage());
                    } catch (InvalidTokenException unused2) {
                        throw new PassportAccountNotAuthorizedException();
                    }
                case 16:
                    InternalProviderHelper receiver9 = (InternalProviderHelper) obj;
                    Method.GetAccountManagementUrl getAccountManagementUrl = (Method.GetAccountManagementUrl) ((Method) obj2);
                    // This mapping differs from cases 14 and 15 in two ways. An invalid token
                    // becomes PassportIOException instead of
                    // PassportAccountNotAuthorizedException. Also, a final catch wraps any other
                    // Exception in PassportRuntimeUnknownException.
                    PassportUidImpl passportUid3 = (PassportUidImpl) getAccountManagementUrl.uidArgument.value;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (InvalidTokenException) null;
                        }
                        if (false) {
                            throw (FailedResponseException) null;
                        }
                        if (false) {
                            throw (PassportAccountNotFoundException) null;
                        }
                        Uid managementUid = Uid.from(passportUid3);
                        return receiver9.personProfileHelper.getAccountManagementUrl(managementUid);
                    } catch (IOException | JSONException | InvalidTokenException e11) {
                        throw new PassportIOException(e11);
                    } catch (FailedResponseException e14) {
                        throw new PassportFailedResponseException(e14.getMessage());
                    } catch (PassportAccountNotFoundException e12) {
                        // PassportAccountNotFoundException is rethrown as is. It is caught before
                        // the general Exception clause below so that the wrapping there does not
                        // hide it.
                        throw e12;
                    } catch (Exception e15) {
                        // Only Exception subclasses are wrapped here. Errors still reach the outer
                        // catch and rethrow unchanged.
                        throw new PassportRuntimeUnknownException(e15);
                    }
                case 17:
                    InternalProviderHelper internalProviderHelper6 = (InternalProviderHelper) obj;
                    // The uid, client id and redirect URI all come from the TurboAppAuthProperties
                    // argument.
                    TurboAppAuthProperties turboAppAuthProperties = (TurboAppAuthProperties) ((Method.GetAnonymizedUserInfo) ((Method) obj2)).turboAppAuthPropertiesArgument.value;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (FailedResponseException) null;
                        }
                        if (false) {
                            throw (InvalidTokenException) null;
                        }
                        Uid uidExtension6 = Uid.from(turboAppAuthProperties.uid);
                        ModernAccount account6 = internalProviderHelper6.accountsRetriever.retrieve().getModernAccount(uidExtension6);
                        // This not-found exception is thrown inside the try, but none of the catch
                        // clauses below list its type, so it is not mapped here.
                        if (account6 == null) {
                            throw new PassportAccountNotFoundException(uidExtension6);
                        }
                        // The backend client is chosen by the uid's own environment. That client
                        // is asked for the anonymized info using the account's master token, the
                        // client id and the turbo app redirect URI.
                        return internalProviderHelper6.clientChooser.getBackendClient(uidExtension6.environment).getAnonymizedUserInfo(account6.masterToken, turboAppAuthProperties.clientId, turboAppAuthProperties.getTurboAppRedirectUri());
                    } catch (IOException | JSONException e17) {
                        throw new PassportIOException(e17);
                    } catch (FailedResponseException e16) {
                        throw new PassportFailedResponseException(e16.getMessage());
                    } catch (InvalidTokenException unused3) {
                        throw new PassportAccountNotAuthorizedException();
                    }
                case 18:
                    InternalProviderHelper internalProviderHelper7 = (InternalProviderHelper) obj;
                    Method.GetTurboAppUserInfo getTurboAppUserInfo = (Method.GetTurboAppUserInfo) ((Method) obj2);
                    // No account lookup happens here. The caller supplies the environment and the
                    // OAuth token directly, and the environment is converted with
                    // SurfaceKt.toEnvironment before a backend client is chosen.
                    PassportEnvironmentImpl environmentImpl = (PassportEnvironmentImpl) getTurboAppUserInfo.environmentArgument.value;
                    String oAuthTokenValue = (String) getTurboAppUserInfo.oAuthTokenArgument.value;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (false) {
                            throw (FailedResponseException) null;
                        }
                        if (false) {
                            throw (InvalidTokenException) null;
                        }
                        Environment environment = SurfaceKt.toEnvironment(environmentImpl);
                        return internalProviderHelper7.clientChooser.getBackendClient(environment).getJwtToken(oAuthTokenValue);
                    } catch (IOException | JSONException e20) {
                        throw new PassportIOException(e20);
                    } catch (FailedResponseException e19) {
                        throw new PassportFailedResponseException(e19.getMessage());
                    } catch (InvalidTokenException unused4) {
                        // Unlike cases 14 and 17, an invalid token here surfaces as
                        // PassportInvalidTokenException with the fixed text "invalid_token".
                        throw new PassportInvalidTokenException("invalid_token");
                    }
                case 19:
                    InternalProviderHelper internalProviderHelper8 = (InternalProviderHelper) obj;
                    ArrayList experimentArguments = ((Method.OverrideExperiments) ((Method) obj2)).experimentArguments;
                    // The initial capacity comes from MapsKt.mapCapacity applied to the argument
                    // count and is floored at 16, so a small request still allocates a 16-slot
                    // map.
                    int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(experimentArguments, 10));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
                    int experimentCount = experimentArguments.size();
                    for (int index = 0; index < experimentCount; index++) {
                        Argument argument = (Argument) experimentArguments.get(index);
                        // put overwrites on a repeated name, and LinkedHashMap keeps the first
                        // insertion position. Arguments a=1, b=2, a=3 give the map {a=3, b=2} in
                        // the order a, b, so the last value for a name wins.
                        linkedHashMap.put(argument.name, argument.getValue());
                    }
                    ExperimentsOverrides experimentsOverrides = internalProviderHelper8.experimentsOverrides;
                    for (Object item : linkedHashMap.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        String experimentName = (String) entry.getKey();
                        String experimentValue = (String) entry.getValue();
                        SharedPreferences experimentsOverridesPreferences = experimentsOverrides.experimentsOverridesPreferences;
                        // A null value removes the override for that name, and a non-null value
                        // stores it as a string. Each entry opens its own editor and calls
                        // apply(), so every key is written asynchronously and separately.
                        if (experimentValue == null) {
                            SharedPreferences.Editor edit = experimentsOverridesPreferences.edit();
                            edit.remove(experimentName);
                            edit.apply();
                        } else {
                            SharedPreferences.Editor edit2 = experimentsOverridesPreferences.edit();
                            edit2.putString(experimentName, experimentValue);
                            edit2.apply();
                        }
                    }
                    return Unit.INSTANCE;
                case 20:
                    // The layout is inflated with attachToRoot set to false. The parent only
                    // supplies layout parameters, and attaching the returned root is left to the
                    // caller.
                    LayoutInflater inflater = (LayoutInflater) obj;
                    ViewGroup parent = (ViewGroup) obj2;
                    View addRoot = inflater.inflate(R.layout.ypay_item_contact_list_screen_add, parent, false);
                    // The missing-id variable is advanced before each lookup, so it names the
                    // first absent child. If the accessory image exists but the add icon does not,
                    // the message names ypay_add_icon.
                    int addMissingId = R.id.ypay_accessory_image;
                    if ((ImageView) Icons.findChildViewById(R.id.ypay_accessory_image, addRoot) != null) {
                        addMissingId = R.id.ypay_add_icon;
                        if ((ImageView) Icons.findChildViewById(R.id.ypay_add_icon, addRoot) != null) {
                            addMissingId = R.id.ypay_add_label;
                            if ((TextView) Icons.findChildViewById(R.id.ypay_add_label, addRoot) != null) {
                                return new YpayItemContactListScreenAddBinding((ConstraintLayout) addRoot);
                            }
                        }
                    }
                    // The message names the missing child by resource name and is passed to
                    // mx$$ExternalSyntheticLambda0.m$1. After that call the branch returns null.
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(addRoot.getResources().getResourceName(addMissingId)));
                    return null;
                case 21:
                    LayoutInflater inflater2 = (LayoutInflater) obj;
                    ViewGroup parent2 = (ViewGroup) obj2;
                    View loaderRoot = inflater2.inflate(R.layout.ypay_item_contact_list_screen_loader, parent2, false);
                    int loaderMissingId = R.id.textFlow;
                    // The Flow and shimmer children are only checked for presence. Just the radio,
                    // name, email and phone views are handed to the binding.
                    if ((Flow) Icons.findChildViewById(R.id.textFlow, loaderRoot) != null) {
                        loaderMissingId = R.id.ypay_contact_item_radio;
                        View loaderRadio = Icons.findChildViewById(R.id.ypay_contact_item_radio, loaderRoot);
                        if (loaderRadio != null) {
                            loaderMissingId = R.id.ypay_contact_name;
                            View loaderName = Icons.findChildViewById(R.id.ypay_contact_name, loaderRoot);
                            if (loaderName != null) {
                                loaderMissingId = R.id.ypay_email;
                                View loaderEmail = Icons.findChildViewById(R.id.ypay_email, loaderRoot);
                                if (loaderEmail != null) {
                                    loaderMissingId = R.id.ypay_phone;
                                    View loaderPhone = Icons.findChildViewById(R.id.ypay_phone, loaderRoot);
                                    if (loaderPhone != null) {
                                        loaderMissingId = R.id.ypay_shimmer;
                                        if ((ShimmerFrameLayout) Icons.findChildViewById(R.id.ypay_shimmer, loaderRoot) != null) {
                                            // The root is cast to FrameLayout and passed with the
                                            // four found views and the int 6 to
                                            // LibraryBannerBinding.
                                            return new LibraryBannerBinding((FrameLayout) loaderRoot, loaderRadio, loaderName, loaderEmail, loaderPhone, 6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(loaderRoot.getResources().getResourceName(loaderMissingId)));
                    return null;
                case 22:
                    LayoutInflater inflater3 = (LayoutInflater) obj;
                    ViewGroup parent3 = (ViewGroup) obj2;
                    View contactRoot = inflater3.inflate(R.layout.ypay_item_contact_list_screen_contact, parent3, false);
                    YpayItemContactListScreenContactBinding contactBinding;
                    // Only the root is checked here. The root is cast to ContactListItemView, and
                    // a null root passes the text "rootView" to mx$$ExternalSyntheticLambda0.m$1
                    // and leads to a null return.
                    if (contactRoot != null) {
                        contactBinding = new YpayItemContactListScreenContactBinding((ContactListItemView) contactRoot);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("rootView");
                        contactBinding = null;
                    }
                    return contactBinding;
                case 23:
                    LayoutInflater inflater4 = (LayoutInflater) obj;
                    ViewGroup parent4 = (ViewGroup) obj2;
                    View addLoaderRoot = inflater4.inflate(R.layout.ypay_item_contact_list_screen_add_loader, parent4, false);
                    int addLoaderMissingId = R.id.ypay_accessory_image;
                    // The lookups run in order: accessory image, add icon, add label, then
                    // shimmer. The first one that is absent decides the reported id.
                    View addLoaderImage = Icons.findChildViewById(R.id.ypay_accessory_image, addLoaderRoot);
                    if (addLoaderImage != null) {
                        addLoaderMissingId = R.id.ypay_add_icon;
                        View addLoaderIcon = Icons.findChildViewById(R.id.ypay_add_icon, addLoaderRoot);
                        if (addLoaderIcon != null) {
                            addLoaderMissingId = R.id.ypay_add_label;
                            View addLoaderLabel = Icons.findChildViewById(R.id.ypay_add_label, addLoaderRoot);
                            if (addLoaderLabel != null) {
                                addLoaderMissingId = R.id.ypay_shimmer;
                                if ((ShimmerFrameLayout) Icons.findChildViewById(R.id.ypay_shimmer, addLoaderRoot) != null) {
                                    // The shimmer child is only checked. The image, icon and label
                                    // views go to LibraryBookBinding with the FrameLayout root and
                                    // the int 3.
                                    return new LibraryBookBinding((FrameLayout) addLoaderRoot, addLoaderImage, addLoaderIcon, addLoaderLabel, 3);
                                }
                            }
                        }
                    }
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(addLoaderRoot.getResources().getResourceName(addLoaderMissingId)));
                    return null;
                case 24:
                    LayoutInflater inflater5 = (LayoutInflater) obj;
                    ViewGroup parent5 = (ViewGroup) obj2;
                    View headerRoot = inflater5.inflate(R.layout.ypay_item_contact_list_screen_header, parent5, false);
                    YpayItemContactListScreenHeaderBinding headerBinding;
                    // The header requires the ypay_total TextView. When it is present, the root
                    // frame is both wrapped in the binding and marked as an accessibility heading.
                    if ((TextView) Icons.findChildViewById(R.id.ypay_total, headerRoot) != null) {
                        FrameLayout headerFrame = (FrameLayout) headerRoot;
                        headerBinding = new YpayItemContactListScreenHeaderBinding(0, headerFrame);
                        // The heading flag is set on the same frame that was just passed to the
                        // binding, so the returned binding's root carries it.
                        headerFrame.setAccessibilityHeading(true);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(headerRoot.getResources().getResourceName(R.id.ypay_total)));
                        headerBinding = null;
                    }
                    return headerBinding;
                case 25:
                    LayoutInflater inflater6 = (LayoutInflater) obj;
                    ViewGroup parent6 = (ViewGroup) obj2;
                    View shimmerRoot = inflater6.inflate(R.layout.ypay_item_cart_shimmer, parent6, false);
                    // Only two children are required here, the accessory image and the add label.
                    // A missing image is reported before the label is looked up.
                    int shimmerMissingId = R.id.ypay_accessory_image;
                    View shimmerImage = Icons.findChildViewById(R.id.ypay_accessory_image, shimmerRoot);
                    if (shimmerImage != null) {
                        shimmerMissingId = R.id.ypay_add_label;
                        View shimmerLabel = Icons.findChildViewById(R.id.ypay_add_label, shimmerRoot);
                        if (shimmerLabel != null) {
                            // The root itself is cast to ShimmerFrameLayout and passed with both
                            // children and the int 10.
                            return new YpayViewCardInputBinding((ShimmerFrameLayout) shimmerRoot, shimmerImage, shimmerLabel, 10);
                        }
                    }
                    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(shimmerRoot.getResources().getResourceName(shimmerMissingId)));
                    return null;
                case 26:
                    LayoutInflater inflater7 = (LayoutInflater) obj;
                    ViewGroup parent7 = (ViewGroup) obj2;
                    // Inflation and the child checks are delegated entirely to
                    // YpayItemCartItemBinding.inflate.
                    return YpayItemCartItemBinding.inflate(inflater7, parent7);
                case 27:
                    LayoutInflater inflater8 = (LayoutInflater) obj;
                    ViewGroup parent8 = (ViewGroup) obj2;
                    View conditionsRoot = inflater8.inflate(R.layout.ypay_item_cashback_loyalty_conditions, parent8, false);
                    // A single required TextView decides whether a binding or null is returned.
                    TextView conditionsText = (TextView) Icons.findChildViewById(R.id.ypay_text_loyalty_conditions, conditionsRoot);
                    YpayItemCashbackLoyaltyConditionsBinding conditionsBinding;
                    if (conditionsText != null) {
                        conditionsBinding = new YpayItemCashbackLoyaltyConditionsBinding((LinearLayout) conditionsRoot, conditionsText);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(conditionsRoot.getResources().getResourceName(R.id.ypay_text_loyalty_conditions)));
                        conditionsBinding = null;
                    }
                    return conditionsBinding;
                case 28:
                    LayoutInflater inflater9 = (LayoutInflater) obj;
                    ViewGroup parent9 = (ViewGroup) obj2;
                    View cashbackInfoRoot = inflater9.inflate(R.layout.ypay_item_cashback_info, parent9, false);
                    YpayItemCashbackInfoBinding cashbackInfoBinding;
                    if (cashbackInfoRoot != null) {
                        // The inflated root is cast to the points view and passed twice, once as
                        // the binding's root and once as its content view.
                        YandexPlusPointsView pointsView = (YandexPlusPointsView) cashbackInfoRoot;
                        cashbackInfoBinding = new YpayItemCashbackInfoBinding(pointsView, pointsView);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("rootView");
                        cashbackInfoBinding = null;
                    }
                    return cashbackInfoBinding;
                default:
                    // This branch handles every classId outside 0 to 28. It follows the same
                    // pattern as case 27 but uses the cashback header layout and the
                    // ypay_text_header child.
                    LayoutInflater inflater10 = (LayoutInflater) obj;
                    ViewGroup parent10 = (ViewGroup) obj2;
                    View cashbackHeaderRoot = inflater10.inflate(R.layout.ypay_item_cashback_header, parent10, false);
                    TextView cashbackHeaderText = (TextView) Icons.findChildViewById(R.id.ypay_text_header, cashbackHeaderRoot);
                    YpayItemCashbackHeaderBinding cashbackHeaderBinding;
                    if (cashbackHeaderText != null) {
                        cashbackHeaderBinding = new YpayItemCashbackHeaderBinding((LinearLayout) cashbackHeaderRoot, cashbackHeaderText);
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(cashbackHeaderRoot.getResources().getResourceName(R.id.ypay_text_header)));
                        cashbackHeaderBinding = null;
                    }
                    return cashbackHeaderBinding;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally. It is written as a throw so the compiler accepts
            // that this path ends, and the original throwable propagates with its type and stack
            // unchanged.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, and erasure removes the cast at
        // runtime, so checked throwables such as IOException pass through without being wrapped.
        throw (T) thrown;
    }
}
