/*
 * Holds the settings used to build RTMLib: project name, version and upload scheduler are fixed in
 * the constructor.
 */
package com.yandex.browser.rtm;

import androidx.annotation.NonNull;

public final class RTMLib$Builder {
    public final String projectName;
    public final String version;
    public final RTMUploadScheduler uploadScheduler;

    /**
     * Optional settings, left null unless assigned after construction.
     */
    public Environment environment;
    public Provider experimentsProvider;
    public RTMMessageConstraints messageConstraints;
    public Platform platform;
    public Provider slotsProvider;
    public String userAgent;
    public String versionFlavor;
    public Provider userIdProvider;

    public RTMLib$Builder(@NonNull String projectName, @NonNull String version, @NonNull RTMUploadScheduler uploadScheduler) {
        this.projectName = projectName;
        this.version = version;
        this.uploadScheduler = uploadScheduler;
    }
}
