package com.yandex.browser.tabs.interceptors;

import com.yandex.browser.tabs.IBrowserTabDelegate;
import com.yandex.browser.tabs.WebTabController;

/**
 * Interceptors are asked in turn; the first that returns true ends the handling of the new tab.
 */
public interface NewTabInterceptor {

	/**
	 * Определяет, будет ли обработан новый таб.
	 * true - если новый таб будет обработан и не нужно продолжать обработку
	 * false - если новый таб не будет обработан и требуется продолжить обработку
	 */
	boolean isNewTabIntercepted(String goesToURLWhenLoadDone, IBrowserTabDelegate delegate, WebTabController tabController);
}
