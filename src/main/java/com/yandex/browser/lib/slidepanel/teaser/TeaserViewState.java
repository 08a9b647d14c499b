/*
 * Marker interface with no members, implemented by the Hidden and Visible teaser states.
 */
package com.yandex.browser.lib.slidepanel.teaser;

public interface TeaserViewState {
}
