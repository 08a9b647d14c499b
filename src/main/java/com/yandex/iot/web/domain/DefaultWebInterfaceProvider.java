/*
 * Builds an IotWebInterface on demand from whichever dependency source the instance was
 * constructed with. Each constructor fixes classId and stores its argument in the one shared
 * Object field. invoke then switches on classId and casts that field back to the type the matching
 * constructor stored, so the field's real type and classId must always agree or the cast throws a
 * ClassCastException.
 */
package com.yandex.iot.web.domain;

import android.app.Activity;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.iot.IotSdkWebInterfaceFacade;
import com.yandex.browser.iot.ui.IotWebInterface;
import com.yandex.clid.ClidIntentReporter;

public final class DefaultWebInterfaceProvider {

    // Selects which of the merged providers this instance acts as.
    public final int classId;
    /**
     * Holds either the IotSdkWebInterfaceFacade or the activity component, depending on classId;
     * it is typed Object so one field can serve both constructors.
     */
    public final Object webInterfaceFacade;

    public DefaultWebInterfaceProvider(Activity activity, IotSdkWebInterfaceFacade webInterfaceFacade) {
        this.classId = 0;
        this.webInterfaceFacade = webInterfaceFacade;
    }

    public DefaultWebInterfaceProvider(Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl component) {
        // Any classId other than 0 takes the default branch of invoke, so this value selects the
        // component-based build.
        this.classId = 1;
        this.webInterfaceFacade = component;
    }

    public final IotWebInterface invoke() {

        switch (this.classId) {
            case 0:
                ExperimentConfig globalSettings = ((IotSdkWebInterfaceFacade) this.webInterfaceFacade).globalSettings;
                throw new UnsupportedOperationException("Not yet implemented");
            default:
                Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webInterfaceFacade;
                // All collaborators but one come from the component through its cache and access
                // calls, with the intent tracker taken out of its provider; only the
                // ClidIntentReporter is created here, anew on each invoke.
                return new IotWebInterface(component.cacheYandexBrowserMainActivity(), component.cacheIntentRequestTrackerProvider().mIntentRequestTracker, component.accessTexturedWebContentsControllerFactory(), new ClidIntentReporter(), component.accessDarkTheme(), component.accessUserAgentOverrideInfoFactory(), component.cacheActivityCallbackDispatcher());
        }
    }
}
