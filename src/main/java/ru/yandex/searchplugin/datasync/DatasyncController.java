/*
 * Marker interface that adds no members beyond those of Observable.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.browser.base.utils.Observable;

public interface DatasyncController extends Observable {
}
