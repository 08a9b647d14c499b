/*
 * View model that starts from a WizardSettingsState built over an empty list. It stores the
 * session id, form id holder and snackbar channel in public final fields.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdHolder;

import kotlin.collections.CollectionsKt;

public final class WizardSettingsViewModel extends BaseViewModel<WizardSettingsState, Object> {
    public final FormIdHolder formIdHolder;
    public final SessionId sessionId;
    public final SnackbarDataChannel snackbarDataEmitter;

    /**
     * The router comes first in this constructor, but the superclass takes it last, after the
     * initial state and store config.
     */
    public WizardSettingsViewModel(FullscreenRouterImpl fullscreenRouterImpl, DefaultStoreConfig defaultStoreConfig, SessionId sessionId, FormIdHolder formIdHolder, SnackbarDataChannel snackbarDataChannel) {
        // The initial state is always built over an empty list, so no argument affects the first
        // state.
        super(new WizardSettingsState(CollectionsKt.emptyList()), defaultStoreConfig, fullscreenRouterImpl);
        this.sessionId = sessionId;
        this.formIdHolder = formIdHolder;
        this.snackbarDataEmitter = snackbarDataChannel;
    }
}
