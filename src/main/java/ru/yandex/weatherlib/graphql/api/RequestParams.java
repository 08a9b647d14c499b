/*
 * Copies each optional builder value into final fields, substituting a default whenever the value
 * is null. Every value except lang has a default. A builder with nothing set gives geoId -1, lat
 * and lon 0.0, zoom 9, scale 1, width 163 and height 370.
 */
package ru.yandex.weatherlib.graphql.api;

import ru.yandex.weatherlib.graphql.api.model.type.Language;

import yads.ExamplesAdapterDelegate;

public final class RequestParams {

    public final int geoId;

    public final Language lang;

    public final double lat;


    public final double lon;


    public final int mapHeight;

    public final int mapScale;

    public final int mapWidth;

    public final int mapZoom;

    public RequestParams(ExamplesAdapterDelegate builder) {
        // Each builder field is cast to its boxed type, so a value of another type throws
        // ClassCastException here.
        Integer geoIdValue = (Integer) builder.geoId;
        int geoId = geoIdValue != null ? geoIdValue.intValue() : -1;
        Double latValue = (Double) builder.lat;
        double lat = latValue != null ? latValue.doubleValue() : 0.0d;
        Double lonValue = (Double) builder.lon;
        double lon = lonValue != null ? lonValue.doubleValue() : 0.0d;
        // Has no default, so lang stays null when unset.
        Language lang = (Language) builder.lang;
        Integer mapZoomValue = (Integer) builder.mapZoom;
        int mapZoom = mapZoomValue != null ? mapZoomValue.intValue() : 9;
        Integer mapScaleValue = (Integer) builder.mapScale;
        int mapScale = mapScaleValue != null ? mapScaleValue.intValue() : 1;
        Integer mapWidthValue = (Integer) builder.mapWidth;
        int mapWidth = mapWidthValue != null ? mapWidthValue.intValue() : 163;
        Integer mapHeightValue = (Integer) builder.mapHeight;
        int mapHeight = mapHeightValue != null ? mapHeightValue.intValue() : 370;

        this.geoId = geoId;
        this.lat = lat;
        this.lon = lon;
        this.lang = lang;
        this.mapZoom = mapZoom;
        this.mapScale = mapScale;
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
    }


}
