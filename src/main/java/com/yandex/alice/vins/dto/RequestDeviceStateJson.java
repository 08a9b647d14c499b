package com.yandex.alice.vins.dto;

import java.util.Map;

import org.json.JSONObject;

/**
 * The device state sent with a request; RequestDeviceStateJsonAdapter writes it out. Fields left
 * null are not written.
 */
public class RequestDeviceStateJson {
    public final String sourceScreenId;
    public Integer soundLevel;
    public Boolean soundMuted;
    public Boolean isDefaultAssistant;
    public Map<String, JSONObject> deviceState;

    public RequestDeviceStateJson(final String sourceScreenId) {
        this.sourceScreenId = sourceScreenId;
    }
}
