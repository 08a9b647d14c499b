/*
 * Holds a current-weather snapshot in final fields: condition codes, temperatures as strings, icon
 * and page URIs, location, forecast, two alerts and a localization map. The constructor only
 * assigns fields, so whoever builds it decides every value and how the int codes are numbered.
 */
package ru.yandex.weatherlib.graphql.model;

import java.net.URI;
import java.util.HashMap;

import ru.yandex.weatherlib.graphql.model.alert.EmercomAlert;
import ru.yandex.weatherlib.graphql.model.alert.NowcastAlert;
import ru.yandex.weatherlib.graphql.model.location.Location;

public final class Weather {
    /**
     * Cloudiness, condition, precStrength and precType are plain ints, not enum constants. Their
     * meaning depends on the code that fills them in.
     */
    public final int cloudiness;
    public final int condition;
    public final String feelsLike;
    public final URI lightIcon;
    public final URI darkIcon;
    public final int precStrength;
    public final int precType;
    public final String temperature;
    public final URI url;
    public final Location location;
    public final Forecast forecast;
    public final EmercomAlert emercomAlert;
    public final NowcastAlert nowcastAlert;

    /**
     * A raw HashMap with no type parameters, so readers must cast keys and values themselves.
     */
    public final HashMap l10n;

    public Weather(int cloudiness, int condition, String feelsLike, URI lightIcon, URI darkIcon, int precStrength,
                   int precType, String temperature, URI url, Location location, Forecast forecast,
                   EmercomAlert emercomAlert, NowcastAlert nowcastAlert, HashMap l10n) {
        // Each field takes the caller's reference as is. The map and nested objects stay shared,
        // so later changes to them show through this object even though the fields are final.
        this.cloudiness = cloudiness;
        this.condition = condition;
        this.feelsLike = feelsLike;
        this.lightIcon = lightIcon;
        this.darkIcon = darkIcon;
        this.precStrength = precStrength;
        this.precType = precType;
        this.temperature = temperature;
        this.url = url;
        this.location = location;
        this.forecast = forecast;
        this.emercomAlert = emercomAlert;
        this.nowcastAlert = nowcastAlert;
        this.l10n = l10n;
    }
}
