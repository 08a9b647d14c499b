/*
 * Adapts an Auth SDK Sloth slab provider to AbstractSlabUi, so the slab UI gets its slab from the
 * provider.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.evraro.slab.AbstractSlabUi;
import com.evraro.slab.Slab;
import com.yandex.passport.sloth.ui.SlothSlab;

public final class AuthSdkSlothUi extends AbstractSlabUi {
    public final AuthSdkSlothSlabProvider slabProvider;

    public AuthSdkSlothUi(AuthSdkSlothSlabProvider authSdkSlothSlabProvider) {
        super();
        this.slabProvider = authSdkSlothSlabProvider;
    }

    public final Slab getSlab() {
        // The slab comes from the provider's lazy delegate and is cast to SlothSlab before being
        // returned as a Slab.
        return (SlothSlab) this.slabProvider.slab$delegate.getValue();
    }
}
