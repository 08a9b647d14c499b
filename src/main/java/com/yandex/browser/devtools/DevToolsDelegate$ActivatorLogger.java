/*
 * Activation listener that DevToolsDelegate attaches to the activator in its constructor. The
 * handlers keep no state and return nothing to the activator. Start and update only convert their
 * infos to strings, and deactivation start only reads the result's source, so attaching this
 * listener leaves activation behaviour as it was.
 */
package com.yandex.browser.devtools;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;

public final class DevToolsDelegate$ActivatorLogger
    implements Activator.ActivationListener
{

    @Override
    public final void onActivationCancel()
    {
    }

    @Override
    public final void onActivationFinish()
    {
    }

    @Override
    public final void onActivationStart(ActivationInfo activationinfo)
    {
        String.valueOf(activationinfo);
    }

    @Override
    public final void onActivationUpdate(ActivationInfo activationinfo, ActivationInfo activationinfo1)
    {
        String.valueOf(activationinfo);
        String.valueOf(activationinfo1);
    }

    @Override
    public final void onDeactivationFinish()
    {
    }

    @Override
    public final void onDeactivationStart(DeactivationResult cssparser)
    {
        int source = cssparser.source;
    }

    @Override
    public final void onPrepareForFirstActivation()
    {
    }
}
