/*
 * View model for authorization by forward track: it keeps the use case, a live data for the
 * accepted master account and an error mapper.
 */
package com.yandex.passport.internal.ui.authbytrack;

import androidx.lifecycle.MediatorLiveData;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByForwardTrackUseCase;

public final class AuthByTrackViewModel extends BaseViewModel {
    public final AuthorizeByForwardTrackUseCase authorizeByForwardTrackUseCase;
    public final AuthByTrackErrors errors;
    public final MediatorLiveData masterAccountAcceptedData;

    public AuthByTrackViewModel(AuthorizeByForwardTrackUseCase authorizeByForwardTrackUseCase) {
        super();
        this.authorizeByForwardTrackUseCase = authorizeByForwardTrackUseCase;
        this.masterAccountAcceptedData = new MediatorLiveData(1);
        // These two codes resolve to QR-specific messages: "unknown error" to the generic text and
        // "account.invalid_type" to the two-factor account text.
        AuthByTrackErrors authByTrackErrors = new AuthByTrackErrors();
        authByTrackErrors.errorToMessage.put("unknown error", R.string.passport_error_qr_unknown_error);
        authByTrackErrors.errorToMessage.put("account.invalid_type", R.string.passport_error_qr_2fa_account);
        this.errors = authByTrackErrors;
    }
}
