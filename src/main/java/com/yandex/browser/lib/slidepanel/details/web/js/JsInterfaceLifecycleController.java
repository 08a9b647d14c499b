/*
 * Watches one WebContents and wires up its JavaScript side. The constructor registers a Java
 * object named yandexSlidePanel on the injector, then runs each definition's setup script.
 * primaryPageChanged runs the scripts again for every new main page. All scripts go through
 * evaluateJavaScript, which posts the call to the UI thread.
 */
package com.yandex.browser.lib.slidepanel.details.web.js;

import com.yandex.browser.lib.slidepanel.details.web.js.slidepanel.SlidePanelJsInterface;
import com.yandex.browser.lib.slidepanel.details.web.js.slidepanel.SlidePanelWebViewJavascriptInterface;
import com.yandex.browser.lib.slidepanel.state.Initiator;
import com.yandex.pay.base.api.YPay;
import com.yandex.quark.oknyx.SvgConfig;

import org.chromium.content.browser.JavascriptInjectorImpl;
import org.chromium.content_public.browser.JavascriptInjector;
import org.chromium.content_public.browser.Page;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class JsInterfaceLifecycleController extends WebContentsObserver {

    public final WebContents webContents;

    public final Initiator initiator;

    public final JavascriptInjector jsInjector;

    public final SvgConfig jsInterfacesController;

    public JsInterfaceLifecycleController(WebContents webContents,
            Initiator initiator, JavascriptInjectorImpl jsInjector,
            SvgConfig jsInterfacesController) {
        super(webContents);
        this.webContents = webContents;
        this.initiator = initiator;
        this.jsInjector = jsInjector;
        this.jsInterfacesController = jsInterfacesController;

        for (Object def : this.jsInterfacesController.defs) {
            // Every entry in defs must be a SlidePanelJsInterface, or the cast throws
            // ClassCastException.
            SlidePanelJsInterface slidePanelJsInterface = (SlidePanelJsInterface) def;

            // This name must match window.yandexSlidePanel, which the setup script reads.
            String jsInterface = "yandexSlidePanel";

            // The bridge is registered only once per injector.
            if (jsInjector.getInterfaces().get(jsInterface) == null) {
                // With several definitions, only the first one's event stream is bound, because
                // later passes find the name already taken.
                Object impl = new SlidePanelWebViewJavascriptInterface(
                        initiator,
                        slidePanelJsInterface.webViewEventStream);
                jsInjector.addPossiblyUnsafeInterface(impl, jsInterface);
            }
        }

        // The scripts run after the bridge is in place, so each script can find the bridge object.
        for (Object def : this.jsInterfacesController.defs) {
            SlidePanelJsInterface slidePanelJsInterface = (SlidePanelJsInterface) def;
            evaluateJavaScript(slidePanelJsInterface.setupScript);
        }
    }

    public final void evaluateJavaScript(final String script) {
        YPay.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                WebContents webContents = JsInterfaceLifecycleController.this.webContents;

                String str = script;
                // A null callback means the script's result is dropped.
                webContents.evaluateJavaScript(str, null);
            }
        }, 7);
    }

    @Override
    public final void primaryPageChanged(Page page) {
        for (Object def : this.jsInterfacesController.defs) {
            SlidePanelJsInterface jsInterfacesController = (SlidePanelJsInterface) def;
            evaluateJavaScript(jsInterfacesController.setupScript);
        }
    }
}
