/*
 * A stories activation controller is a tab close interceptor with no extra methods.
 */
package ru.yandex.searchplugin.stories;

import ru.yandex.searchplugin.tabs.CloseTabEventHandler;
public interface DivStoriesActivationController extends CloseTabEventHandler.TabCloseInterceptor {
}
