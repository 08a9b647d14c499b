/*
 * Extends the compose dependencies with a view model factory, a WebAm reporter and a flag telling
 * whether white-label branding applies.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.report.reporters.WebAmReporter;
import com.yandex.passport.sloth.ui.dependencies.SlothComposeDependencies;

public interface StandaloneSlothComposeComponent extends SlothComposeDependencies {
    StandaloneSlothComposeViewModel$Factory getViewModelFactory();

    WebAmReporter getWebAmReporter();

    boolean isWhiteLabel();
}
