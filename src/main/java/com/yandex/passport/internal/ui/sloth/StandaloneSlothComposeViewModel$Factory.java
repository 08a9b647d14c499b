/*
 * Supplies Android's ViewModelProvider with a StandaloneSlothComposeViewModel bound to the session
 * passed at construction.
 */
package com.yandex.passport.internal.ui.sloth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.yandex.passport.sloth.SlothSession;

public final class StandaloneSlothComposeViewModel$Factory implements ViewModelProvider.Factory {
    public final SlothSession slothSession;

    public StandaloneSlothComposeViewModel$Factory(SlothSession slothSession) {
        this.slothSession = slothSession;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return new StandaloneSlothComposeViewModel(this.slothSession);
    }
}
