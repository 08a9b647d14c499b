package com.yandex.quark.contracts.internal.endpoint;

/**
 * Constant order fixes each ordinal, so inserting or moving a constant shifts every later one. For
 * example, Speaker is ordinal 1 and EarbudsCase is ordinal 27. Adding new types at the end keeps
 * existing ordinals unchanged.
 */
public enum EndpointType {
    /**
     * Unknown holds ordinal zero, ahead of every concrete type.
     */
    Unknown,
    /**
     * Indicates speaker endpoint type
     */
    Speaker,
    /**
     * Indicates light endpoint type
     */
    Light,
    /**
     * Indicates socket endpoint type
     */
    Socket,
    /**
     * Indicates sensor endpoint type
     */
    Sensor,
    /**
     * Indicates web_os_tv endpoint type
     */
    WebOsTv,
    /**
     * Indicates switch endpoint type
     */
    Switch,
    /**
     *  Indicates window_covering endpoint type
     */
    WindowCovering,
    /**
     * Indicates dongle endpoint type
     */
    Dongle,
    /**
     * Indicates motion_sensor endpoint type
     */
    MotionSensor,
    /**
     * Indicates vibration_sensor endpoint type
     */
    VibrationSensor,
    /**
     * Indicates illumination_sensor endpoint type
     */
    IlluminationSensor,
    /**
     * Indicates open_sensor endpoint type
     */
    OpenSensor,
    /**
     * Indicates climate_sensor endpoint type
     */
    ClimateSensor,
    /**
     * Indicates water_leak_sensor endpoint type
     */
    WaterLeakSensor,
    /**
     * Indicates button_sensor endpoint type
     */
    ButtonSensor,
    /**
     * Indicates gas_sensor endpoint type
     */
    GasSensor,
    /**
     * Indicates smoke_sensor endpoint type
     */
    SmokeSensor,
    /**
     * Indicates thermostat endpoint type
     */
    Thermostat,
    /**
     * Indicates warning endpoint type
     */
    Warning,
    /**
     * Indicates cradle endpoint type
     */
    Cradle,
    /**
     * Indicates presence_sensor endpoint type
     */
    PresenceSensor,
    /**
     * Indicates presence_sensor_zone endpoint type
     */
    PresenceSensorZone,
    /**
     * Indicates bridge endpoint type
     */
    Bridge,
    /**
     * Indicates ir_remote endpoint type
     */
    IrRemote,
    /**
     * Indicates earbuds endpoint type
     */
    Earbuds,
    /**
     * Indicates earbud_device endpoint type
     */
    EarbudDevice,
    /**
     * Indicates earbuds_case endpoint type
     */
    EarbudsCase,
}
