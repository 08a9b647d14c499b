/*
 * A unit of work for the loading executor: doInBackground is required, and onPostExecute takes an
 * Object and by default does nothing.
 */
package com.yandex.browser.loader;

public interface BrowserLoadingDelegateExecutor$Task {

    Object doInBackground();

    default void onPostExecute(Object obj) {
    }
}
