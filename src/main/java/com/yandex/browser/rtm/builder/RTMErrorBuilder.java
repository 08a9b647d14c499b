package com.yandex.browser.rtm.builder;

import androidx.annotation.Nullable;

import com.yandex.browser.rtm.Environment;
import com.yandex.browser.rtm.ErrorLevel;
import com.yandex.browser.rtm.LimitedRTMEncodedVarsStringBuilder;
import com.yandex.browser.rtm.Platform;
import com.yandex.browser.rtm.RTMEncodedVarsStringBuilder;
import com.yandex.browser.rtm.RTMMessageConstraints;
import com.yandex.browser.rtm.RTMUploadScheduler;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * One error message of RTMLib.newErrorBuilder: the library's fixed settings and the provider values
 * read when it was made, plus the fields the caller sets. send hands the encoded message to the
 * upload scheduler.
 */
public final class RTMErrorBuilder {
    public final String message;
    public final RTMUploadScheduler uploadScheduler;
    public final String projectName;
    public final String version;
    public final String versionFlavor;
    public final Platform platform;
    public String userId;
    public final String experimentList;
    public final String slots;
    public final Environment environment;
    public final String userAgent;
    public final RTMMessageConstraints messageConstraints;

    public ErrorLevel level;
    public String stacktrace;
    /** The additional data, as the caller encodes it (a JSON string, for one). */
    public String additional;

    public RTMErrorBuilder(String message, RTMUploadScheduler uploadScheduler, String projectName, String version,
            String versionFlavor, Platform platform, String userId, String experimentList, String slots,
            Environment environment, String userAgent, RTMMessageConstraints messageConstraints) {
        this.message = message;
        this.uploadScheduler = uploadScheduler;
        this.projectName = projectName;
        this.version = version;
        this.versionFlavor = versionFlavor;
        this.platform = platform;
        this.userId = userId;
        this.experimentList = experimentList;
        this.slots = slots;
        this.environment = environment;
        this.userAgent = userAgent;
        this.messageConstraints = messageConstraints;
    }

    /** Encodes every set field as name=value entries, in this order, and schedules the upload. */
    public void send() {
        RTMEncodedVarsStringBuilder vars = new LimitedRTMEncodedVarsStringBuilder(new LinkedHashMap<>(), Integer.MAX_VALUE, -1);
        addEntry(vars, "project", projectName);
        addEntry(vars, "version", version);
        addEntry(vars, "flavor", versionFlavor);
        addEntry(vars, "platform", platform == null ? null : platform.tag);
        addEntry(vars, "env", environment == null ? null : environment.name().toLowerCase(Locale.ROOT));
        addEntry(vars, "level", level == null ? null : level.name().toLowerCase(Locale.ROOT));
        addEntry(vars, "message", message);
        addEntry(vars, "stack", stacktrace);
        addEntry(vars, "user_id", userId);
        addEntry(vars, "experiments", experimentList);
        addEntry(vars, "slots", slots);
        addEntry(vars, "user_agent", userAgent);
        addEntry(vars, "additional", additional);
        uploadScheduler.schedule(vars.toString());
    }

    private static void addEntry(RTMEncodedVarsStringBuilder vars, String name, @Nullable String value) {
        if (value != null) {
            vars.addEntry(name, value);
        }
    }
}
