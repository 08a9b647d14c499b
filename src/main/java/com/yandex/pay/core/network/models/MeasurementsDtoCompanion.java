/*
 * Static accessor returning the shared MeasurementsDtoSerializer singleton, which
 * kotlinx.serialization uses for MeasurementsDto.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MeasurementsDtoCompanion {
    @NotNull
    public final KSerializer<MeasurementsDto> serializer() {
        return MeasurementsDtoSerializer.INSTANCE;
    }
}
