/*
 * Gathers what the bouncer's Sloth slab needs. The dependencies factory, UI settings, wish
 * consumer and web view settings are stored as given, and the branding is picked once from
 * properties. The slab itself is not created here: slab$delegate defers that to the first access
 * of its lazy value, which runs SlothWebScreenLambda2 with this provider.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;


import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.sloth.ui.SlothWebScreenLambda2;
import com.yandex.passport.sloth.ui.dependencies.SlothBranding;
import com.yandex.passport.sloth.ui.dependencies.SlothBranding$WhiteLabel;
import com.yandex.passport.sloth.ui.dependencies.SlothBranding$Yandex;
import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class BouncerSlothSlabProvider {
    public final SlothUiDependenciesFactory dependenciesFactory;
    public final BaseSlothUiSettings slothUiSettings;
    public final BouncerSlothWishConsumer wishConsumer;
    public final SlothWebViewSettings slothWebViewSettings;
    public final SlothBranding branding;
    public final Lazy slab$delegate;

    public BouncerSlothSlabProvider(
        SlothUiDependenciesFactory dependenciesFactory,
        BaseSlothUiSettings slothUiSettings,
        BouncerSlothWishConsumer wishConsumer,
        SlothWebViewSettings slothWebViewSettings,
        Properties properties
    ) {
        this.dependenciesFactory = dependenciesFactory;
        this.slothUiSettings = slothUiSettings;
        this.wishConsumer = wishConsumer;
        this.slothWebViewSettings = slothWebViewSettings;
        // White-label properties select the WhiteLabel branding and all others select Yandex;
        // properties itself is not kept, so later changes to it are not seen.
        this.branding = properties.isWhiteLabel ? SlothBranding$WhiteLabel.INSTANCE : SlothBranding$Yandex.INSTANCE;
        this.slab$delegate = LazyKt.lazy(new SlothWebScreenLambda2(this, 2));
    }
}
