/*
 * Base for LbsParser results. isValid is always true, failures included, and subclasses supply
 * accept.
 */
package com.yandex.android.websearch.net;

public abstract class LbsParser$ResponseBase implements Result {
    @Override
    public final boolean isValid() {
        return true;
    }

    public abstract Object accept(LbsParser visitor);
}
