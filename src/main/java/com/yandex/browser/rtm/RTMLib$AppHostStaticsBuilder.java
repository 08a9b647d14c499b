/*
 * Holds one mutable upload URL string for callers to fill in.
 */
package com.yandex.browser.rtm;

public final class RTMLib$AppHostStaticsBuilder {
    public String uploadUrl;
}
