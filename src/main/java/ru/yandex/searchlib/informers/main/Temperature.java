/*
 * Holds a temperature value and its unit, storing a null unit as an empty string, which
 * WeatherFactInformerResponse treats as invalid.
 */
package ru.yandex.searchlib.informers.main;

public final class Temperature {
    public final Integer mTemperature;
    public final String mUnit;

    public Temperature(Integer temperature, String unit) {
        this.mTemperature = temperature;
        this.mUnit = unit == null ? "" : unit;
    }
}
