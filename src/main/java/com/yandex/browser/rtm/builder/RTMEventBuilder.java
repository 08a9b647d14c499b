package com.yandex.browser.rtm.builder;

import com.yandex.browser.rtm.Environment;
import com.yandex.browser.rtm.Platform;
import com.yandex.browser.rtm.RTMMessageConstraints;
import com.yandex.browser.rtm.RTMUploadScheduler;

/**
 * One event message of RTMLib.newEventBuilder: the event's name and value, the count RTMLib gives
 * it (always 1), the library's fixed settings and the provider values read when it was made.
 */
public final class RTMEventBuilder {
    public final String eventName;
    public final String value;
    public final int count;
    public final RTMUploadScheduler uploadScheduler;
    public final String projectName;
    public final String version;
    public final String versionFlavor;
    public final Platform platform;
    public final String userId;
    public final String experimentList;
    public final String slots;
    public final Environment environment;
    public final RTMMessageConstraints messageConstraints;

    public RTMEventBuilder(String eventName, String value, int count, RTMUploadScheduler uploadScheduler,
            String projectName, String version, String versionFlavor, Platform platform, String userId,
            String experimentList, String slots, Environment environment, RTMMessageConstraints messageConstraints) {
        this.eventName = eventName;
        this.value = value;
        this.count = count;
        this.uploadScheduler = uploadScheduler;
        this.projectName = projectName;
        this.version = version;
        this.versionFlavor = versionFlavor;
        this.platform = platform;
        this.userId = userId;
        this.experimentList = experimentList;
        this.slots = slots;
        this.environment = environment;
        this.messageConstraints = messageConstraints;
    }
}
