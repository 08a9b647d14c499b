package com.yandex.alice.vins.dto;

/** The text that an answer speaks. */
public class ResponseOutputSpeechJson {
    public String text;
}
