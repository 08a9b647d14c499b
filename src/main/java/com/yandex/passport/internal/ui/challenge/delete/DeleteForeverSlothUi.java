/*
 * Slab-based UI whose slab comes from a DeleteForeverSlothSlabProvider: getSlab returns the
 * SlothSlab held by the provider's slabDelegate.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.evraro.slab.AbstractSlabUi;
import com.evraro.slab.Slab;
import com.yandex.passport.sloth.ui.SlothSlab;

public final class DeleteForeverSlothUi extends AbstractSlabUi {
    public final DeleteForeverSlothSlabProvider slabProvider;

    public DeleteForeverSlothUi(DeleteForeverSlothSlabProvider deleteForeverSlothSlabProvider) {
        super();
        this.slabProvider = deleteForeverSlothSlabProvider;
    }

    /**
     * Each call reads slabDelegate's current value and casts it to SlothSlab, so a value of
     * another type throws ClassCastException.
     */
    @Override // com.evraro.slab.AbstractSlabUi
    public final Slab getSlab() {
        return (SlothSlab) this.slabProvider.slabDelegate.getValue();
    }
}
