/*
 * Acts as a fixed RecyclerViewConfigurator that forwards to a FlexNtpRecyclerViewConfigurator
 * assigned later through a public field.
 */
package com.yandex.searchapp.flexntp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.flex.ui.OrientationAwareRecyclerView;

import flex.engine.section.recycler.RecyclerViewConfigurator;

public final class SingletonFlexNtpRecyclerViewConfigurator implements RecyclerViewConfigurator {

    @Nullable
    public FlexNtpRecyclerViewConfigurator flexNtpRecyclerViewConfigurator;

    @Override
    public void configure(@NonNull final OrientationAwareRecyclerView recyclerView) {
        // With no delegate set, the recycler view is left unconfigured.
        if (flexNtpRecyclerViewConfigurator != null) {
            flexNtpRecyclerViewConfigurator.configure(recyclerView);
        }
    }
}
