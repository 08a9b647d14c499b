/*
 * Base view model for social sign-in and binding flows. It holds the login properties, social
 * configuration, reporter and an error holder. It exposes UI state as a read-only StateFlow over a
 * mutable flow that starts at SocialState$Idle.INSTANCE. Subclasses supply onFirstAttach, which
 * the constructor calls only when there is no saved state, and onActivityResult.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.report.reporters.SocialReporter;
import com.yandex.passport.internal.ui.domik.DomikErrors;
import com.yandex.passport.internal.ui.social.SocialState;
import com.yandex.passport.internal.ui.social.SocialState$Idle;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class SocialViewModel extends ViewModel {
    public final DomikErrors errors = new DomikErrors();
    public final SocialReporter socialReporter;
    public final LoginProperties loginProperties;
    public final SocialConfiguration configuration;
    public final boolean isRelogin;

    public final MutableStateFlow _uiState;
    public final StateFlow uiState;

    public final Object socialMode;

    public SocialViewModel(
            LoginProperties loginProperties,
            SocialConfiguration configuration,
            Bundle savedInstanceState,
            boolean isRelogin,
            Object socialMode,
            SocialReporter socialReporter) {
        this.loginProperties = loginProperties;
        this.configuration = configuration;
        this.isRelogin = isRelogin;

        this.socialMode = socialMode;
        this.socialReporter = socialReporter;

        // uiState is a read-only view of _uiState, so observers see every update while only this
        // class hierarchy can write it.
        _uiState = StateFlowKt.MutableStateFlow(SocialState$Idle.INSTANCE);
        uiState = FlowKt.asStateFlow(_uiState);

        // onFirstAttach runs inside this constructor, before any subclass constructor body.
        // Subclass fields it reads are therefore still unset. On recreation from a saved bundle it
        // is skipped entirely.
        if (savedInstanceState == null) {
            onFirstAttach();
        }
    }

    public abstract void onFirstAttach();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Moves the UI state to the second Idle instance, which is distinct from the initial one set
     * in the constructor.
     */
    public final void onUseWebAm() {
        SocialState value = (SocialState) uiState.getValue();
        _uiState.updateState(null, SocialState$Idle.INSTANCE_ALT);
    }

    /**
     * No-op by default; subclasses that keep state across recreation override this hook and
     * onSaveState as a pair.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveState(Bundle outState) {
    }
}
