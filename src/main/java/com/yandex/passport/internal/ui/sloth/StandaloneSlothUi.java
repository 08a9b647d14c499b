/*
 * Exposes the slab held by a StandaloneSlothSlabProvider as this UI's content.
 */
package com.yandex.passport.internal.ui.sloth;

import com.evraro.slab.AbstractSlabUi;
import com.evraro.slab.Slab;
import com.yandex.passport.sloth.ui.SlothSlab;

public final class StandaloneSlothUi extends AbstractSlabUi {
    public final StandaloneSlothSlabProvider slabProvider;

    public StandaloneSlothUi(StandaloneSlothSlabProvider standaloneSlothSlabProvider) {
        super();
        this.slabProvider = standaloneSlothSlabProvider;
    }

    @Override // com.evraro.slab.AbstractSlabUi
    public final Slab getSlab() {
        // The value comes from the provider's slabLazy holder and is cast to SlothSlab before
        // being returned as a Slab.
        return (SlothSlab) this.slabProvider.slabLazy.getValue();
    }
}
