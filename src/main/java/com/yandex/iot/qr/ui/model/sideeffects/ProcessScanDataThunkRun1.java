/*
 * Runs one of seven three-argument suspendable functions, chosen by the kind fixed at
 * construction: filtering scan results for ProcessScanDataThunk, a staff check for
 * ProfileLoginStaffProviderImpl, a web sync status for WebSyncStatusManager, three bouncer actors
 * that turn an action and a state into the next BouncerAction, and a title state for
 * YazekaTopControlRootViewModel. invoke casts the owner and the two arguments to the types its
 * kind expects, stores them in first and second on a new instance, and calls invokeSuspend on that
 * instance at once. invokeSuspend reads owner, first and second back, and every branch returns its
 * value directly without a suspending call. The owner passed to the constructor must match the
 * kind, or the casts throw ClassCastException.
 */
package com.yandex.iot.qr.ui.model.sideeffects;

import androidx.compose.material.SurfaceKt;
import androidx.room.RoomApp;


import com.galraro.logging.KLog;
import com.galraro.url.CommonUrl;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.profile.login.impl.staff.ProfileLoginStaffProviderImpl;
import com.yandex.browser.yazeka.browsing.LinkType;
import com.yandex.iot.authorization.domain.websync.WebSyncState$AlreadySynchronized;
import com.yandex.iot.authorization.domain.websync.WebSyncStatusManager;
import com.yandex.iot.authorization.state.Authorization;
import com.yandex.iot.qr.core.QrData;
import com.yandex.iot.qr.core.QrDataModelLogger;
import com.yandex.iot.qr.core.QrText;
import com.yandex.iot.qr.ui.model.QrAction;
import com.yandex.iot.qr.ui.model.QrState;
import com.yandex.iot.web.domain.cookie.CookieManager;
import com.yandex.passport.api.PassportAccountType;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.properties.CommonWebProperties;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.entities.MemberAccount;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.properties.BindPhoneProperties;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState;
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutAccount;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ReloginActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountByUidActor;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.SlothVariant;
import com.yandex.passport.sloth.dependencies.SlothLoginProperties;
import com.yandex.qrscanner.model.QrDataModel;
import com.yandex.yazeka.browsercontrols.common.YazekaTitleData;
import com.yandex.yazeka.browsercontrols.top.root.YazekaTopControlRootViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.TimeoutCancellationException;

import org.json.JSONArray;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProcessScanDataThunkRun1 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the first call argument for invokeSuspend; invoke sets it on the new instance after
     * construction, so an instance built any other way has it null.
     */
    public Object first;
    /**
     * Holds the second call argument, usually the current state, and is set the same way as first.
     */
    public Object second;
    /**
     * Picks the branch in both invoke and invokeSuspend; 0 to 5 each have their own case, and any
     * other value falls to the title-state branch.
     */
    public final int kind;
    /**
     * The object whose dependencies the chosen branch uses; it is typed Object, so each branch
     * relies on its cast to the expected owner type.
     */
    public final Object owner;

    /**
     * Arity 3 is given to the SuspendLambda base to match the action, state and continuation that
     * invoke receives.
     */
    public ProcessScanDataThunkRun1(Object owner, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object action, Object state, Object continuation) {
        switch (kind) {
            case 0: {
                ProcessScanDataThunkRun1 lambda = new ProcessScanDataThunkRun1((ProcessScanDataThunk) owner,
                        (Continuation) continuation, 0);
                lambda.first = (QrAction.NewScanData) action;
                lambda.second = (QrState) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ProcessScanDataThunkRun1 lambda = new ProcessScanDataThunkRun1((ProfileLoginStaffProviderImpl) owner,
                        (Continuation) continuation, 1);
                lambda.first = (PassportAccountInfo) action;
                lambda.second = (PortalAccountInfo) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                // The URL is copied into a new CommonUrl with the same urlString instead of
                // storing the incoming object itself.
                String urlString = ((CommonUrl) action).urlString;
                ProcessScanDataThunkRun1 lambda = new ProcessScanDataThunkRun1((WebSyncStatusManager) owner,
                        (Continuation) continuation, 2);
                lambda.first = new CommonUrl(urlString);
                lambda.second = (Authorization) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                ProcessScanDataThunkRun1 lambda = new ProcessScanDataThunkRun1((ReloginActor) owner,
                        (Continuation) continuation, 3);
                lambda.first = (BouncerAction.Relogin) action;
                lambda.second = (BouncerState) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                ProcessScanDataThunkRun1 lambda = new ProcessScanDataThunkRun1((RouteActor) owner,
                        (Continuation) continuation, 4);
                lambda.first = (BouncerAction.Route) action;
                lambda.second = (BouncerState) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                ProcessScanDataThunkRun1 lambda = new ProcessScanDataThunkRun1((SelectAccountByUidActor) owner,
                        (Continuation) continuation, 5);
                lambda.first = (BouncerAction.SelectAccountByUid) action;
                lambda.second = (BouncerState) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            // Any kind other than 0 to 5 lands here, and the new instance is built with kind 6, so
            // invokeSuspend also takes its default branch.
            default: {
                ProcessScanDataThunkRun1 lambda = new ProcessScanDataThunkRun1((YazekaTopControlRootViewModel) owner,
                        (Continuation) continuation, 6);
                lambda.first = (YazekaTitleData) action;
                lambda.second = (LinkType) state;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    QrAction.NewScanData newScanData = (QrAction.NewScanData) first;
                    QrState qrState = (QrState) second;
                    ProcessScanDataThunk thunk = (ProcessScanDataThunk) owner;
                    // The raw scanned models are logged, parsed and serialized only when the state
                    // already holds QrData.
                    ArrayList qrModels = newScanData.data;
                    QrData currentData = qrState.getData();
                    // Without current QrData no model is examined, and the branch returns
                    // SomethingNastyHappened instead of accepting a text or going back.
                    if (currentData != null) {
                        // The JSON dump is built only while logging is enabled, so the toJson work
                        // per model is skipped otherwise; it is printed with an indent of 4.
                        if (KLog.delegate.isEnabled()) {
                            JSONArray array = new JSONArray();
                            for (Object qrModel : qrModels) {
                                array.put(QrDataModelLogger.toJson((QrDataModel) qrModel));
                            }
                            KLog.INSTANCE.print(2, "ProcessScanDataThunk.processScanData", array.toString(4), null);
                        }
                        ArrayList<String> serialized = new ArrayList<>(qrModels.size());
                        for (Object qrModel : qrModels) {
                            QrDataModel model = (QrDataModel) qrModel;
                            // parse runs before serialize, so the serializer sees the parsed
                            // model; the list keeps scan order, which decides which match wins
                            // below.
                            model.parse();
                            serialized.add(thunk.qrDataModelSerializer.serialize(model));
                        }
                        // Blank serializations are dropped, so a model that yields no readable
                        // text can never be accepted.
                        ArrayList<String> notBlank = new ArrayList<>();
                        for (String text : serialized) {
                            if (!StringsKt.isBlank(text)) {
                                notBlank.add(text);
                            }
                        }
                        ArrayList<QrText> parsedResults = new ArrayList<>(notBlank.size());
                        for (String text : notBlank) {
                            parsedResults.add(new QrText(text));
                        }
                        // The first text in scan order that matches is accepted, and a null
                        // pattern accepts the first non-blank text. Example: with pattern [0-9]+
                        // and texts "ab", "12", "34", the text "12" is accepted and "34" is never
                        // checked.
                        String accepted = null;
                        for (QrText parsedResult : parsedResults) {
                            String regularExpressions = currentData.getRegularExpressions();
                            // Regex.matches needs the whole text to match, not just a part of it,
                            // so with [0-9]+ the text "12a" is rejected; the pattern is compiled
                            // again for each candidate.
                            if (regularExpressions == null || new Regex(regularExpressions).matches(parsedResult.getData())) {
                                accepted = parsedResult.getData();
                                break;
                            }
                        }
                        // When no text matches, which includes an empty scan, the result is Back
                        // rather than an error.
                        return accepted != null ? new QrAction.AcceptText(accepted) : QrAction.Back.INSTANCE$3;
                    }
                    return new QrAction.SomethingNastyHappened();
                }
                case 1: {
                    PassportAccountInfo passportAccountInfo = (PassportAccountInfo) first;
                    PortalAccountInfo portalAccountInfo = (PortalAccountInfo) second;
                    ResultKt.throwOnFailure(result);
                    // True when either account reports staff; a null account counts as not staff,
                    // so two nulls give false.
                    return passportAccountInfo != null && passportAccountInfo.isStaff()
                            || portalAccountInfo != null && portalAccountInfo.isStaff();
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    String urlString = ((CommonUrl) first).urlString;
                    Authorization authorization = (Authorization) second;
                    WebSyncStatusManager manager = (WebSyncStatusManager) owner;
                    // The counter rises on every call, whatever the URL or account.
                    manager.count.incrementAndGet();
                    if (KLog.delegate.isEnabled()) {
                        // The URL and account are written to the log only when logging is enabled.
                        KLog.INSTANCE.print(2, null, "url=" + urlString + ", account=" + authorization, null);
                    }
                    ((CookieManager) manager.cookieManager.get()).webCookieManager.getClass();
                    Intrinsics.areEqual(manager.auth.getValue(), Authorization.Unknown.INSTANCE);
                    // This branch returns AlreadySynchronized for any input.
                    return WebSyncState$AlreadySynchronized.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    BouncerAction.Relogin relogin = (BouncerAction.Relogin) first;
                    BouncerState bouncerState = (BouncerState) second;
                    ReloginActor reloginActor = (ReloginActor) owner;
                    // The uid is looked up in a freshly retrieved accounts snapshot; an unknown
                    // uid gives a null account and a null type, which skips the fallback check
                    // below.
                    ModernAccount modernAccount = reloginActor.getAccountsRetriever().retrieve().getModernAccount(relogin.uid);
                    PassportAccountType accountType = modernAccount != null ? modernAccount.getAccountType() : null;
                    // Phonish, social and mailish accounts go to the fallback screen instead of
                    // the relogin web flow; that path needs loginProperties in the state and
                    // returns an Error when they are absent.
                    if (accountType == PassportAccountType.PHONISH || accountType == PassportAccountType.SOCIAL
                            || accountType == PassportAccountType.MAILISH) {
                        LoginProperties loginProperties = bouncerState.loginProperties;
                        return loginProperties != null ? new BouncerAction.Fallback(new BouncerUiState.Fallback(loginProperties, true, CollectionsKt.emptyList(), modernAccount, true, true, null, false)) : new BouncerAction.Error("ReloginActor", "No loginProperties in current state", null);
                    }
                    // Every other account type, including an unknown uid, takes the relogin flow,
                    // which needs bouncer parameters in the state.
                    BouncerParameters bouncerParameters = bouncerState.bouncerParameters;
                    if (bouncerParameters == null) {
                        return new BouncerAction.Error("ReloginActor", "No bouncer parameters in current state", null);
                    }
                    LoginProperties loginProperties2 = bouncerParameters.loginProperties;
                    // The login shown falls back in order: the account's nativeDefaultEmail, then
                    // its displayLogin, then the loginHint of the bouncer login properties.
                    // Example: an account with no default email but displayLogin "user" shows
                    // "user"; it stays null only when all three are null.
                    String displayLogin = null;
                    if (modernAccount != null) {
                        displayLogin = modernAccount.userInfo.nativeDefaultEmail;
                    }
                    if (displayLogin == null) {
                        if (modernAccount != null) {
                            displayLogin = modernAccount.userInfo.displayLogin;
                        }
                        if (displayLogin == null) {
                            displayLogin = loginProperties2.loginHint;
                        }
                    }
                    // The relogin request combines the actor's properties with the bouncer login
                    // properties; the environment comes from the filter's primary environment, and
                    // the web properties take the WEB_AM_USE_BUNDLE_CACHE flag.
                    SlothLoginProperties slothLoginProperties = RoomApp.SlothLoginProperties(reloginActor.getProperties(), loginProperties2);
                    SlothVariant.Relogin relogin2 = new SlothVariant.Relogin(displayLogin, relogin.uid, true, slothLoginProperties);
                    Environment environment = SurfaceKt.toEnvironment(loginProperties2.filter.primaryEnvironment);
                    CommonWebProperties webProperties = RoomApp.toCommonWebProperties(loginProperties2.webAmProperties,
                            (Boolean) reloginActor.getFlagsRepository().get(PassportFlags.WEB_AM_USE_BUNDLE_CACHE));
                    return new BouncerAction.StartSloth(new SlothParams(relogin2, environment, webProperties));
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    BouncerAction.Route route = (BouncerAction.Route) first;
                    BouncerState bouncerState2 = (BouncerState) second;
                    CurrentAccountManager currentAccountManager = ((RouteActor) owner).getCurrentAccountManager();
                    // loginProperties3 and loginProperties4 read the same field, so they are one
                    // object under two names.
                    BouncerParameters bouncerParameters2 = route.bouncerParameters;
                    LoginProperties loginProperties3 = bouncerParameters2.loginProperties;
                    LoginProperties loginProperties4 = bouncerParameters2.loginProperties;
                    List<RoundaboutAccount> accounts = bouncerParameters2.accounts;
                    // A challenge is considered only when there are accounts; with no accounts
                    // both checks are skipped and the branch ends in ShowMansion with an empty
                    // list.
                    if (!accounts.isEmpty()) {
                        // Challenge states with ordinals 2 and 4 never require a challenge.
                        switch (bouncerState2.challengeState.ordinal()) {
                            case 0:
                            case 1:
                            case 3:
                                // A challenge is needed when there is a current account and the
                                // login did not come from the auth SDK, or when an auth SDK
                                // challenge uid is set; the SDK uid wins over the current
                                // account's uid.
                                if (currentAccountManager.get() != null && !loginProperties3.isFromAuthSdk
                                        || loginProperties3.authSdkChallengeUid != null) {
                                    PassportUidImpl authSdkChallengeUid = loginProperties3.authSdkChallengeUid;
                                    if (authSdkChallengeUid != null) {
                                        return new BouncerAction.ChallengeRequired(route.bouncerParameters, Uid.from(authSdkChallengeUid), loginProperties4.theme);
                                    }
                                    ModernAccount modernAccount2 = currentAccountManager.get();
                                    Uid uid = modernAccount2 != null ? modernAccount2.uid : null;
                                    if (uid != null) {
                                        return new BouncerAction.ChallengeRequired(bouncerParameters2, uid, loginProperties4.theme);
                                    }
                                    // Reached when the SDK uid is null and the current account,
                                    // present at the check above, is null or has no uid on this
                                    // second read.
                                    return new BouncerAction.Error("RouteActor", "Current account is missing", null);
                                }
                                // When no challenge is needed, control falls through to the
                                // roundabout and mansion checks below.
                                break;
                            case 2:
                            case 4:
                                break;
                            default:
                                bl0$$ExternalSyntheticLambda0.m();
                                return null;
                        }
                    }
                    // The roundabout chooser is shown only when there are accounts and nothing
                    // already fixes the outcome: no selected account or uid, no addition-only or
                    // registration-only requirement, no bind-phone uid, no social registration uid
                    // and no social configuration. Any one of these set leads to ShowMansion
                    // instead.
                    if (!accounts.isEmpty()) {
                        boolean hasSelectedAccount = bouncerParameters2.selectedAccount != null || loginProperties4.selectedUid != null;
                        boolean isAdditionOnlyRequired = loginProperties4.isAdditionOnlyRequired;
                        boolean isRegistrationOnlyRequired = loginProperties4.isRegistrationOnlyRequired;
                        BindPhoneProperties bindPhoneProperties = loginProperties4.bindPhoneProperties;
                        boolean hasBindPhoneUid = (bindPhoneProperties != null ? bindPhoneProperties.getUid() : null) != null;
                        boolean hasSocialRegistrationUid = loginProperties4.socialRegistrationProperties.uid != null;
                        boolean hasSocialConfiguration = loginProperties4.socialConfiguration != null;
                        if (!hasSelectedAccount && !isAdditionOnlyRequired && !isRegistrationOnlyRequired && !hasBindPhoneUid
                                && !hasSocialRegistrationUid && !hasSocialConfiguration) {
                            return new BouncerAction.ShowRoundabout(new BouncerUiState.Roundabout(loginProperties3, accounts));
                        }
                    }
                    // Only CommonAccount entries carry a ModernAccount, so other roundabout
                    // account kinds are left out of the list given to ShowMansion.
                    ArrayList arrayList = new ArrayList();
                    for (RoundaboutAccount roundaboutAccount : accounts) {
                        if (roundaboutAccount instanceof RoundaboutAccount.CommonAccount) {
                            arrayList.add(((RoundaboutAccount.CommonAccount) roundaboutAccount).modernAccount);
                        }
                    }
                    return new BouncerAction.ShowMansion(loginProperties3, arrayList, bouncerParameters2.selectedAccount, bouncerParameters2.bindPhoneAccount, bouncerParameters2.isRelogin);
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    BouncerAction.SelectAccountByUid selectAccountByUid = (BouncerAction.SelectAccountByUid) first;
                    BouncerState bouncerState3 = (BouncerState) second;
                    SelectAccountByUidActor selectAccountByUidActor = (SelectAccountByUidActor) owner;
                    Object selected;
                    // The uid resolves in order: a modern account in the snapshot, then a member
                    // account aggregated from that snapshot, then a mansion screen built for that
                    // uid.
                    try {
                        AccountsSnapshot retrieve = selectAccountByUidActor.getAccountsRetriever().retrieve();
                        Uid uid = selectAccountByUid.uid;
                        ModernAccount modernAccount3 = retrieve.getModernAccount(uid);
                        if (modernAccount3 != null) {
                            selected = new BouncerAction.ClientTokenRequired.Account(modernAccount3);
                        } else {
                            MemberAccount memberAccount = (MemberAccount) MemberAccountRepository.extractAndAggregateMembers(retrieve).get(uid);
                            if (memberAccount != null) {
                                selected = new BouncerAction.ClientTokenRequired.MemberAccount(memberAccount.uid, memberAccount.masterUid);
                            } else {
                                LoginProperties loginProperties5 = bouncerState3.loginProperties;
                                // Missing login properties throw here and are caught below, ending
                                // in the same Error action as a failed lookup.
                                if (loginProperties5 == null) {
                                    throw new IllegalStateException("No login properties specified.");
                                }
                                // New login properties are built from the state's ones with the
                                // requested uid, and ShowMansion gets no accounts and no selected
                                // or bind-phone account.
                                LoginProperties properties = LoginProperties.copy_9kFD07Y$default(loginProperties5,
                                        PassportUidImpl.from(uid), null, null, 536870847);
                                selected = new BouncerAction.ShowMansion(properties, CollectionsKt.emptyList(), null, null, false);
                            }
                        }
                    } catch (TimeoutCancellationException e) {
                        selected = new Result.Failure(e);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable th) {
                        selected = new Result.Failure(th);
                    }
                    // Every failure, whatever its cause, becomes the same Error naming the uid:
                    // "Can not select account with uid " followed by the uid and a period.
                    if (selected instanceof Result.Failure) {
                        selected = new BouncerAction.Error("SelectAccountByUidActor", new StringBuilder().append("Can not select account with uid ").append(selectAccountByUid.uid).append('.').toString(), null);
                    }
                    return selected;
                }
                default: {
                    YazekaTitleData yazekaTitleData = (YazekaTitleData) first;
                    LinkType linkType = (LinkType) second;
                    ResultKt.throwOnFailure(result);
                    // The title is kept only for an EXTERNAL link outside a chat or vertical view;
                    // any other link type, or a chat or vertical view, gives an empty title while
                    // the link type is still passed on.
                    String title = linkType == LinkType.EXTERNAL && !yazekaTitleData.isChatOrVertical ? yazekaTitleData.title : "";
                    return new YazekaTopControlRootViewModel.State(title, linkType);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from a branch propagates unchanged; rethrow never returns normally,
            // and its return type only lets this line read as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens here and the original throwable
        // propagates with its own type.
        throw (T) thrown;
    }
}
