/*
 * Writes one string into a report or web contents object, with classId choosing both the target
 * field and the type the object is cast to. Cases 0 and 2 put the value into an additional map
 * under "reason" or "orchestrator_version". Cases 1, 3, 4 and 5 set stacktrace, page, page and
 * referrer. Case 6 sets url and raises the level to FATAL. Any other id overrides the web contents
 * user agent and sets the override option to 2.
 */
package com.yandex.browser.morda.ads;

import androidx.core.util.Consumer;

import com.yandex.browser.content.TexturedWebContentsController;
import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.browser.report.realtime.RTEventDelegate;
import com.yandex.browser.rtm.ErrorLevel;

public final class ReportFieldConsumer implements Consumer {

  public final int classId;
  public final String value;

  public ReportFieldConsumer(String value, int classId) {
    this.classId = classId;
    this.value = value;
  }

  @Override
  public final void accept(Object obj) {
    String v = this.value;
    // The object must match the type for its classId, or the cast throws ClassCastException.
    switch (this.classId) {
      case 0:
        ((RTErrorDelegate) obj).additional.put(v, 0, "reason");
        break;
      case 1:
        ((RTErrorDelegate) obj).stacktrace = v;
        break;
      case 2:
        ((RTEventDelegate) obj).additional.put(v, 0, "orchestrator_version");
        break;
      case 3:
        ((RTErrorDelegate) obj).page = v;
        break;
      case 4:
        ((RTErrorDelegate) obj).page = v;
        break;
      case 5:
        ((RTErrorDelegate) obj).referrer = v;
        break;
      case 6:
        ((RTErrorDelegate) obj).level = ErrorLevel.FATAL;
        ((RTErrorDelegate) obj).url = v;
        break;
      default:
        ((TexturedWebContentsController) obj)
            .mWebContentsStateHolder.webContents.setUserAgentOverride$1(v);
        ((TexturedWebContentsController) obj).mUserAgentOverrideOption = 2;
        break;
    }
  }
}
