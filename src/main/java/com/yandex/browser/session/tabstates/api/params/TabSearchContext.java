package com.yandex.browser.session.tabstates.api.params;

/**
 * The previous query and its timestamp, passed to createSearchContext in reverse order.
 */
public interface TabSearchContext {

    String getPrevQuery();

    long getTimestamp();
}
