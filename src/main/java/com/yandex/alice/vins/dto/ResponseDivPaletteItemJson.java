package com.yandex.alice.vins.dto;

/** One colour variable of a div palette. */
public class ResponseDivPaletteItemJson {
    public String name;
    public String color;
}
