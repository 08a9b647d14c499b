/*
 * Default placeholder used for the assert delegate, the log delegate and any missing provider. get
 * always returns null.
 */
package com.yandex.browser.rtm;

public final class NullStringProvider implements AssertDelegate, LoggerDelegate, Provider {
    /**
     * Three separate instances are kept, one each for Assert, Log and RTMLib's defaults.
     */
    public static final NullStringProvider ASSERT_INSTANCE = new NullStringProvider();
    public static final NullStringProvider LOG_INSTANCE = new NullStringProvider();
    public static final NullStringProvider INSTANCE = new NullStringProvider();

    @Override
    public Object get() {
        return null;
    }
}
