package com.yandex.alice.vins.dto;

import java.util.List;

/** The suggests under an answer. */
public class ResponseSuggestJson {
    public List<ResponseSuggestItemJson> items;
}
