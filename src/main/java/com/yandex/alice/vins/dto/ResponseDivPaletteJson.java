package com.yandex.alice.vins.dto;

import java.util.List;

/** Colour variables of div cards for the light and the dark theme. */
public class ResponseDivPaletteJson {
    public List<ResponseDivPaletteItemJson> light;
    public List<ResponseDivPaletteItemJson> dark;
}
