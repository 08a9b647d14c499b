package com.yandex.alicekit.core.experiments;

/**
 * A flag holding one constant of the enum class {@code mCls}.
 */
public class EnumFlag<E extends Enum> extends ExperimentFlag<E> {
    public final Class mCls;

    public EnumFlag(String key, Class cls, E defaultValue) {
        super(key, defaultValue);
        mCls = cls;
    }

    @Override
    public int getType() {
        return TYPE_ENUM;
    }
}
