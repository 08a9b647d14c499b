/*
 * Marker type for row click receivers; the click handler casts it to LoginsListViewController$1 to
 * reach the selection controller.
 */
package com.yandex.browser.passman.selectlogin;

public interface LoginsListAdapter$OnClickListener {

}
