package ru.yandex.alice.protos.endpoint.capabilities

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnclosingType
import com.squareup.wire.WireEnum

@WireEnclosingType
class TLevelCapability private constructor()  {

    /**
     * Each constant's number is its wire value, and fromValue below must map every number back to
     * the same constant. Renumbering a constant changes what existing encoded data decodes to.
     */
    enum class EInstance(
        override val value: Int,
    ) : WireEnum {
        UnknownInstance(0),
        TemperatureInstance(1),
        HumidityInstance(2),
        PressureInstance(3),
        BrightnessInstance(4),
        IlluminanceInstance(5),
        CoverInstance(6),
        TVOCInstance(7),
        AmperageInstance(8),
        VoltageInstance(9),
        PowerInstance(10),
        CO2Instance(11),
        ParticulateMatter_1_0_Instance(12),
        ParticulateMatter_2_5_Instance(13),
        ParticulateMatter_10_0_Instance(14),
        FuelInstance(15),
        NOXInstance(16),
        ;

        companion object {
            /**
             * UnknownInstance (0) is passed as the identity value. In proto3 a field holding it is
             * left out on write and read back as UnknownInstance.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<EInstance> = object : EnumAdapter<EInstance>(
                EInstance::class,
                Syntax.PROTO_3,
                UnknownInstance
            ) {
                override fun fromValue(value: Int): EInstance? = EInstance.fromValue(value)
            }

            // Returns null for values that are not known to this enum
            @JvmStatic
            fun fromValue(value: Int): EInstance? = when (value) {
                // A constant missing from this table decodes as null even though it is declared
                // above.
                0 -> UnknownInstance
                1 -> TemperatureInstance
                2 -> HumidityInstance
                3 -> PressureInstance
                4 -> BrightnessInstance
                5 -> IlluminanceInstance
                6 -> CoverInstance
                7 -> TVOCInstance
                8 -> AmperageInstance
                9 -> VoltageInstance
                10 -> PowerInstance
                11 -> CO2Instance
                12 -> ParticulateMatter_1_0_Instance
                13 -> ParticulateMatter_2_5_Instance
                14 -> ParticulateMatter_10_0_Instance
                15 -> FuelInstance
                16 -> NOXInstance
                else -> null
            }
        }
    }
}
