/*
 * Routes Inside state-machine work by a kind code. Kind 0 handles sixteen user and page event
 * classes entirely through StateMachineOperationBase. Kind 1 handles InsideDataLoaded: it casts
 * the event, requires a non-null payload and no sad tab, writes the data into the model and then
 * runs the base step. Each overridden entry point branches on mKind. The InsideDataLoaded
 * overloads are the hooks that NewDataLoadedButNotMatchedStateMachineOperation overrides to divert
 * data the parent would reject.
 */
package com.yandex.browser.inside.controller.behavior;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.inside.controller.InsideAction;
import com.yandex.browser.inside.controller.InsideEvent;
import com.yandex.browser.inside.controller.InsideEvent$ActiveTabSwitched;
import com.yandex.browser.inside.controller.InsideEvent$BackPressed;
import com.yandex.browser.inside.controller.InsideEvent$BasePageTap;
import com.yandex.browser.inside.controller.InsideEvent$BottomBarButtonTap;
import com.yandex.browser.inside.controller.InsideEvent$CollapsedOmniboxButtonTap;
import com.yandex.browser.inside.controller.InsideEvent$FlingOnOmnibox;
import com.yandex.browser.inside.controller.InsideEvent$FullscreenEnter;
import com.yandex.browser.inside.controller.InsideEvent$FullscreenExit;
import com.yandex.browser.inside.controller.InsideEvent$InsideDataLoaded;
import com.yandex.browser.inside.controller.InsideEvent$OrientationChanged;
import com.yandex.browser.inside.controller.InsideEvent$PanelBarTap;
import com.yandex.browser.inside.controller.InsideEvent$ScrollDown;
import com.yandex.browser.inside.controller.InsideEvent$ScrollUp;
import com.yandex.browser.inside.controller.InsideEvent$ScrolledToBottom;
import com.yandex.browser.inside.controller.InsideEvent$ScrolledToTop;
import com.yandex.browser.inside.controller.InsideEvent$TrayButtonTap;
import com.yandex.browser.inside.controller.InsideEvent$VideoFinish;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.model.InsideModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InsideBackendProvidedBehavior$MainStateMachineOperation extends StateMachineOperationBase {
    // 0 reacts to user and page events, 1 reacts to loaded Inside data.
    public final int mKind;

    public InsideBackendProvidedBehavior$MainStateMachineOperation(int kind) {
        mKind = kind;
    }

    @Override
    public void apply(InsideModel model, InsideEvent event, OneShotInvoker virtualStateReset) {
        // For kind 1 the cast matches the single event class kind 1 declares, and an event of any
        // other class would throw ClassCastException. The call is virtual, so a subclass override
        // of the InsideDataLoaded overload runs in place of the one below.
        switch (mKind) {
            case 1:
                apply(model, (InsideEvent$InsideDataLoaded) event, virtualStateReset);
                return;
            default:
                super.apply(model, event, virtualStateReset);
                return;
        }
    }

    public void apply(InsideModel model, InsideEvent$InsideDataLoaded action, OneShotInvoker virtualStateReset) {
        // The data is written before the base step, so that step runs with the new data already in
        // the model.
        model.mInsideData = action.insideData;
        super.apply(model, action, virtualStateReset);
    }

    @Override
    public boolean matchInitialState(InsideModel model, InsideEvent event) {
        switch (mKind) {
            case 1:
                return matchInitialState(model, (InsideEvent$InsideDataLoaded) event);
            default:
                return super.matchInitialState(model, event);
        }
    }

    public boolean matchInitialState(InsideModel model, InsideEvent$InsideDataLoaded action) {
        // Short-circuit order: a null payload or a shown sad tab rejects the event before the base
        // class is asked. RenderProcessCrash handling in ResetQueryOnCancel kind 3 sets the
        // sad-tab flag that blocks this path.
        return action.insideData != null && !model.mIsSadTabShown
                && super.matchInitialState(model, action);
    }

    @Override
    public void apply(InsideModel model, InsideAction action, OneShotInvoker virtualStateReset) {
        // Mirrors the InsideEvent overload for callers that hold the event as an InsideAction; the
        // same cast rule applies.
        switch (mKind) {
            case 1:
                apply(model, (InsideEvent$InsideDataLoaded) action, virtualStateReset);
                return;
            default:
                super.apply(model, action, virtualStateReset);
                return;
        }
    }

    @Override
    public final List getDesiredEvents() {
        // Arrays.asList gives a fixed-size list of the sixteen classes, so callers cannot add to
        // it or remove from it.
        switch (mKind) {
            case 0:
                return Arrays.asList(new Class[]{InsideEvent$VideoFinish.class, InsideEvent$ScrollUp.class,
                        InsideEvent$ScrolledToTop.class, InsideEvent$ScrollDown.class,
                        InsideEvent$ScrolledToBottom.class, InsideEvent$FullscreenExit.class,
                        InsideEvent$FullscreenEnter.class, InsideEvent$BackPressed.class, InsideEvent$BasePageTap.class,
                        InsideEvent$PanelBarTap.class, InsideEvent$OrientationChanged.class,
                        InsideEvent$FlingOnOmnibox.class, InsideEvent$BottomBarButtonTap.class,
                        InsideEvent$CollapsedOmniboxButtonTap.class, InsideEvent$TrayButtonTap.class,
                        InsideEvent$ActiveTabSwitched.class});
            default:
                return Collections.singletonList(InsideEvent$InsideDataLoaded.class);
        }
    }

    @Override
    public void getOverrideTransition(InsideAction action) {
        // Neither kind overrides the transition.
    }

    @Override
    public boolean matchInitialState(InsideModel model, InsideAction action) {
        switch (mKind) {
            case 1:
                return matchInitialState(model, (InsideEvent$InsideDataLoaded) action);
            default:
                return super.matchInitialState(model, action);
        }
    }

    @Override
    public InsideData obtainInsideData(InsideModel model, InsideAction action) {
        switch (mKind) {
            case 1:
                // Kind 1 takes the data from the event rather than the model; matchInitialState
                // has already required it to be non-null for this kind.
                return ((InsideEvent$InsideDataLoaded) action).insideData;
            default:
                return super.obtainInsideData(model, action);
        }
    }
}
