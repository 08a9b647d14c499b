package com.yandex.alicekit.core.experiments;

/**
 * Answers experiment flags. This base gives each flag's default value; products override the
 * flags they set.
 */
public class ExperimentConfig {
    public boolean getBooleanValue(ExperimentFlag<Boolean> flag) {
        return flag.mDefaultValue;
    }

    public Enum getEnumValue(EnumFlag<? extends Enum> flag) {
        return flag.mDefaultValue;
    }

    /** The streaming response speed in symbols per second; 0 when unset. */
    public float getFloatValue() {
        return 0f;
    }

    public long getLongValue(ExperimentFlag<Long> flag) {
        return flag.mDefaultValue;
    }

    public String getStringValue(ExperimentFlag<String> flag) {
        return flag.mDefaultValue;
    }
}
