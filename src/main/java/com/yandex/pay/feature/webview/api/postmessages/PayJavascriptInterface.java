/*
 * Contract for script-facing objects, each supplying a name through getInterfaceName.
 */
package com.yandex.pay.feature.webview.api.postmessages;

public interface PayJavascriptInterface {
    String getInterfaceName();
}
