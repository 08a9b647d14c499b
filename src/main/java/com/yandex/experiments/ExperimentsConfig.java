package com.yandex.experiments;

/**
 * A parsed experiments config: its studies, the raw JSON they came from and the applied test ids,
 * which are null when the source sent none.
 */
public final class ExperimentsConfig {
    public final StudiesConfig studies;
    public final String config;
    public final String testids;

    public ExperimentsConfig(StudiesConfig studies, String config) {
        this(studies, config, null);
    }

    public ExperimentsConfig(StudiesConfig studies, String config, String testids) {
        this.studies = studies;
        this.config = config;
        this.testids = testids;
    }
}
