/*
 * Exposes a view model factory and a binding reporter; its builder takes the bind properties
 * before build produces the component.
 */
package com.yandex.passport.internal.social.esia;

import com.yandex.passport.internal.report.reporters.EsiaBindingReporter;

public interface EsiaBindComponent {
    EsiaBindViewModel.Factory getViewModelFactory();

    EsiaBindingReporter getEsiaBindingReporter();

    interface Builder {
        Builder setEsiaInternalBindProperties(EsiaInternalBindProperties esiaProperties);

        EsiaBindComponent build();
    }
}
