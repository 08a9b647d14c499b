/*
 * Exposes four accessors from one component: a white-label flag, progress properties, a view-model
 * factory and a builder for the sloth screen component.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponent;

public interface WebCardComposeComponent {
    boolean isWhiteLabel();

    ProgressProperties getProgressProperties();

    WebCardComposeViewModel$Factory getViewModelFactory();

    SlothScreenComponent.Builder getSlothScreenComponentBuilder();
}
