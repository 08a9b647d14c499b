/*
 * Holds fixed reporting settings taken from an RTMLib$Builder and creates error and event message
 * builders from them. Each builder call reads the user id, experiments and slots providers again,
 * so every message gets the values current at that moment. The other settings are copied once when
 * RTMLib is constructed.
 */
package com.yandex.browser.rtm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.rtm.builder.RTMErrorBuilder;
import com.yandex.browser.rtm.builder.RTMEventBuilder;

public final class RTMLib {

    public final Environment environment;
    public final Provider experimentsProvider;
    public final RTMMessageConstraints messageConstraints;
    public final Platform platform;
    public final Provider slotsProvider;
    public final String userAgent;
    public final Provider userIdProvider;
    public final String version;
    public final RTMUploadScheduler uploadScheduler;
    public final String versionFlavor;
    public final String projectName;

    /**
     * Only the three providers and the message constraints get defaults. With no userIdProvider
     * set, for example, get returns null, so each message gets a null user id.
     */
    public RTMLib(RTMLib$Builder b) {
        Provider provider = NullStringProvider.INSTANCE;
        projectName = b.projectName;
        version = b.version;
        uploadScheduler = b.uploadScheduler;
        versionFlavor = b.versionFlavor;
        platform = b.platform;
        userIdProvider = b.userIdProvider != null ? b.userIdProvider : provider;
        userAgent = b.userAgent;
        experimentsProvider = b.experimentsProvider != null ? b.experimentsProvider : provider;
        slotsProvider = b.slotsProvider != null ? b.slotsProvider : provider;
        environment = b.environment;
        messageConstraints = b.messageConstraints != null ? b.messageConstraints : new RTMMessageConstraints();
    }

    @NonNull
    public RTMErrorBuilder newErrorBuilder(@Nullable String url) {
        String userId = (String) userIdProvider.get();
        String experimentList = (String) experimentsProvider.get();
        String slots = (String) slotsProvider.get();
        RTMUploadScheduler scheduler = this.uploadScheduler;
        String projectName = this.projectName;
        String version = this.version;
        String versionFlavor = this.versionFlavor;
        Platform platform = this.platform;
        String userAgent = this.userAgent;
        return new RTMErrorBuilder(url, scheduler, projectName, version, versionFlavor, platform, userId, experimentList,
                slots, environment, userAgent, messageConstraints);
    }

    @NonNull
    public RTMEventBuilder newEventBuilder(@NonNull String eventName, @Nullable String value) {
        String userId = (String) userIdProvider.get();
        String experimentList = (String) experimentsProvider.get();
        String slots = (String) slotsProvider.get();
        Environment environment = this.environment;
        RTMMessageConstraints messageConstraints = this.messageConstraints;
        RTMUploadScheduler uploadScheduler = this.uploadScheduler;
        String projectName = this.projectName;
        String version = this.version;
        String versionFlavor = this.versionFlavor;
        Platform platform = this.platform;
        return new RTMEventBuilder(eventName, value, 1, uploadScheduler, projectName, version, versionFlavor,
                platform, userId, experimentList, slots, environment, messageConstraints);
    }
}
