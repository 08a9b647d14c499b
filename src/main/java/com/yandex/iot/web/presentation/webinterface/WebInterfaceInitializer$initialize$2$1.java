/*
 * Collects emitted Insets and pushes them into the IoT web page as CSS safe-area custom
 * properties. On each emission the pixel insets become density-independent values and go into a
 * short JavaScript snippet that sets four variables and dispatches a resize event. The snippet is
 * handed to the web interface wrapper's runOrPostpone.
 */
package com.yandex.iot.web.presentation.webinterface;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.graphics.Insets;

import com.galraro.size.MetricsKt;
import com.yandex.browser.iot.IotUiSettingsImpl;
import com.yandex.browser.iot.ui.IotWebInterface;
import com.yandex.iot.interfaces.IotUiSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import yads.AliceV2ChatListViewController;

public final class WebInterfaceInitializer$initialize$2$1 implements FlowCollector {
    public final AliceV2ChatListViewController this$0;
    public final IotWebInterface $webInterface;

    public WebInterfaceInitializer$initialize$2$1(AliceV2ChatListViewController aliceV2ChatListViewController, IotWebInterface iotWebInterface) {
        this.this$0 = aliceV2ChatListViewController;
        this.$webInterface = iotWebInterface;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Insets insets = (Insets) obj;
        ((IotUiSettingsImpl) ((IotUiSettings) this.this$0.uiSettings)).getClass();
        // The top inset is dropped; only left, right and bottom are passed to the page
        Insets safeInsets = Insets.of(insets.left, 0, insets.right, insets.bottom);
        // Always 0 because the top was zeroed above, so --safe-area-top is always written as 0px.
        float top = safeInsets.top;
        float density = MetricsKt.metrics.density;
        // Division by density and then the int cast truncates toward zero, for example 64 px at
        // density 2.625 gives 24.38 and becomes 24.
        int rightDp = (int) (safeInsets.right / density);
        int bottomDp = (int) (safeInsets.bottom / density);
        int leftDp = (int) (safeInsets.left / density);
        // The helper receives the top value, the text up to the right property and rightDp; the
        // bottom and left values are appended after it in that order.
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m((int) (top / density), "\n            document.documentElement.style.setProperty('--safe-area-top', '", "px');\n            document.documentElement.style.setProperty('--safe-area-right', '", "px');\n            document.documentElement.style.setProperty('--safe-area-bottom', '", rightDp);
        builder.append(bottomDp);
        builder.append("px');\n            document.documentElement.style.setProperty('--safe-area-left', '");
        builder.append(leftDp);
        builder.append("px');\n            window.dispatchEvent(new Event('resize'));\n        ");
        // trimIndent strips the common leading indentation and the blank first and last lines of
        // the multi-line template.
        String script = StringsKt.trimIndent(builder.toString());
        this.$webInterface.wrapper.runOrPostpone(new WebContentsScriptRunner(script, null));
        return Unit.INSTANCE;
    }
}
