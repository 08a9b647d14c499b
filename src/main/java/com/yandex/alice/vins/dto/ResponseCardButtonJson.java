package com.yandex.alice.vins.dto;

import java.util.List;

/** A card button: its title and the directives that a tap runs. */
public class ResponseCardButtonJson {
    public String title;
    public List<ResponseDirectiveJson> directives;
}
