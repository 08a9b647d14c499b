/*
 * Groups the ten actor objects of the bouncer model into one immutable holder, so callers can
 * receive them all as a single value; it does nothing beyond keeping the references handed to its
 * constructor.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

public final class BouncerActors {
    public final DeleteAccountActor deleteAccount;
    public final GetClientTokenActor getClientToken;
    public final VerifyResultActor verifyResult;
    public final FinishRegistrationActor finishRegistration;
    public final CreateProfileActor createProfileActor;
    public final ProcessEventActor processEvent;
    public final RouteActor route;
    public final RestartActor restart;
    public final ReloginActor reloginActor;
    public final SelectAccountByUidActor selectAccountByUidActor;

    /**
     * Arguments are positional, and their order differs from the field order: createProfileActor
     * comes last here although it is declared fifth, so callers must follow this parameter list,
     * not the field list.
     */
    public BouncerActors(
        DeleteAccountActor deleteAccount,
        GetClientTokenActor getClientToken,
        VerifyResultActor verifyResult,
        FinishRegistrationActor finishRegistration,
        ProcessEventActor processEvent,
        RouteActor route,
        RestartActor restart,
        ReloginActor reloginActor,
        SelectAccountByUidActor selectAccountByUidActor,
        CreateProfileActor createProfileActor) {
        this.deleteAccount = deleteAccount;
        this.getClientToken = getClientToken;
        this.verifyResult = verifyResult;
        this.finishRegistration = finishRegistration;
        this.processEvent = processEvent;
        this.route = route;
        this.restart = restart;
        this.reloginActor = reloginActor;
        this.selectAccountByUidActor = selectAccountByUidActor;
        this.createProfileActor = createProfileActor;
    }
}
