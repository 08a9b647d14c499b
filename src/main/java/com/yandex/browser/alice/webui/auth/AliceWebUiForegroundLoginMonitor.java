/*
 * Holds login-related state for the Alice web UI as a state observable, with the state field
 * starting at 1. At construction it subscribes a visibility observer, built around this monitor,
 * to the web UI visibility observable. It also creates a login listener that refers back to this
 * monitor.
 */
package com.yandex.browser.alice.webui.auth;

import com.yandex.browser.alice.webui.AliceWebUiController;
import com.yandex.browser.alice.webui.di.AliceWebUiDependenciesCreate;
import com.yandex.browser.alice.webui.theme.AliceWebUiLoginVisibilityObserver;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.base.utils.stateobservables.StateObservable;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowSingletonControllerImpl;

public final class AliceWebUiForegroundLoginMonitor extends StateObservable implements AliceWebUiDependenciesCreate {
    public final AliceWebUiController uiController;
    public final PortalLoginFlowSingletonControllerImpl portalLoginFlowController;
    public final AliceWebUiVisibilityObservable visibilityObservable;
    public int state;
    public final AliceWebUiLoginListener loginListener;

    public AliceWebUiForegroundLoginMonitor(AliceWebUiVisibilityObservable aliceWebUiVisibilityObservable, PortalLoginFlowSingletonControllerImpl portalLoginFlowSingletonControllerImpl, AliceWebUiController aliceWebUiController) {
        this.visibilityObservable = aliceWebUiVisibilityObservable;
        this.portalLoginFlowController = portalLoginFlowSingletonControllerImpl;
        this.uiController = aliceWebUiController;
        this.state = 1;
        AliceWebUiLoginVisibilityObserver obs1 = new AliceWebUiLoginVisibilityObserver(this, 1);
        this.loginListener = new AliceWebUiLoginListener(this);
        // The visibility observer is subscribed immediately, and only the observable holds it,
        // since no field here refers to it.
        aliceWebUiVisibilityObservable.addObserver(obs1);
    }
}
