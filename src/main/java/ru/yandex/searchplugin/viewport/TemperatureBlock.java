/*
 * A temperature reading with a role and a unit, built directly or from a temperature shape whose
 * unit string is resolved through Device.valueOfSafe.
 */
package ru.yandex.searchplugin.viewport;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.TemperatureResponseJson;

import yads.AnalyticsEvent2;

public final class TemperatureBlock extends AnalyticsEvent2 {

    public TemperatureBlock(int temperature, String role) {
        super(role, 16);
        this.mTemperature = temperature;
        // Direct construction takes no unit and always uses Celsius.
        this.mUnit = TemperatureBlock$Unit.CELSIUS;
    }

    public TemperatureBlock(TemperatureResponseJson json) {
        super(json.mRole, 16);
        this.mTemperature = json.mTemperature;
        this.mUnit = Device.valueOfSafe(TemperatureBlock$Unit.class, json.mUnit);
    }

    public final int mTemperature;
    public final TemperatureBlock$Unit mUnit;
}
