/*
 * Success result with no state; its two instances are distinct objects and, under Object's equals,
 * are not equal to each other.
 */
package com.yandex.browser.dropoldcache;

import com.yandex.pay.base.api.YPay;

final public class DropFolderResult$Successful extends YPay {
    public static final DropFolderResult$Successful INSTANCE = new DropFolderResult$Successful();
    public static final DropFolderResult$Successful INSTANCE$1 = new DropFolderResult$Successful();
}
