package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;

/** The spoken part of an answer and whether listening goes on after it. */
public class ResponseVoiceJson {
    @Json(name = "output_speech")
    public ResponseOutputSpeechJson outputSpeech;
    @Json(name = "should_listen")
    public Boolean shouldListen;
}
