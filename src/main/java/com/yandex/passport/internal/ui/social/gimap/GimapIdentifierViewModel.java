/*
 * Logs in with only the email and password from the track, and exposes a live state that switches
 * to ERROR when a gimap error is reported. auth takes the environment from the track, not from the
 * shared view model. It runs the login controller call and unwraps the result, so a failure
 * surfaces as a thrown exception. onGimapError first logs through the base class and then posts
 * the state.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.lifecycle.MediatorLiveData;
import androidx.pdf.view.FormWidgetInteractionHandler$applyEditRecord$1;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.analytics.EventReporter;

import java.util.Objects;

import kotlin.ResultKt;

public final class GimapIdentifierViewModel extends BaseGimapViewModel {

    public final LoginController loginController;
    public final MediatorLiveData currentState;

    public GimapIdentifierViewModel(GimapViewModel gimapViewModel, EventReporter eventReporter, LoginController loginController) {
        super(gimapViewModel, eventReporter);
        // Observed state; in this class only onGimapError writes to it.
        this.currentState = new MediatorLiveData(1);
        this.loginController = loginController;
    }

    @Override
    public final ModernAccount auth(GimapTrack gimapTrack) {
        Environment environment = gimapTrack.environment;
        String email = gimapTrack.email;
        // A null email fails here before any login attempt is made.
        Objects.requireNonNull(email);
        String password = gimapTrack.password;
        // A null password is rejected the same way.
        Objects.requireNonNull(password);
        LoginController loginController = this.loginController;
        Objects.requireNonNull(loginController);
        // The login is tagged with the MAILISH_GIMAP origin, and the result comes back as a single
        // value that is either the account or a failure.
        Object result = BlockingCatching.runBlockingCatchingFlat(new FormWidgetInteractionHandler$applyEditRecord$1(loginController, environment, email, password, 11, AnalyticsFromValue.MAILISH_GIMAP, null, 6));
        // If the value is a failure, its exception is rethrown here; otherwise the value is the
        // account itself, which is why the cast is valid.
        ResultKt.throwOnFailure(result);
        return (ModernAccount) result;
    }

    @Override
    public final void onGimapError(GimapError gimapError) {
        super.onGimapError(gimapError);
        // postValue may be called from any thread, and observers receive ERROR on the main thread
        // after the analytics event has been posted.
        this.currentState.postValue(GimapIdentifierFragment$State.ERROR);
    }
}
