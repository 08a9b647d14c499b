package com.yandex.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;

import org.json.JSONObject;

/**
 * Two roles share this class and its two fields. The legacy div blocks' "action" object (built
 * from JSON by DivBaseBlock and DivTabsBlock): the link it opens (url, a Uri) and its log id. And
 * the tab loading wait holder: the loading handler it belongs to (url) and the pending delayed task
 * that ends the wait (logId, a CancelableRunnable or null); TabListController builds one per
 * loading handler, and TabLoadHandlerRunnable kind 23, the frame observer and
 * TabListTabLoadingHandler.finishWaitingForTab read and replace the pending task.
 */
public class DivAction implements JSONSerializable {
    public Object url;
    public Object logId;

    public DivAction(Object url) {
        this.url = url;
    }

    /** Both fields are required; a missing one throws JSONException, which the block logs. */
    public DivAction(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        this.logId = LeftSheetDelegateApp.readNonNullString("log_id", jSONObject);
        this.url = LeftSheetDelegateApp.readNonNullUri("url", jSONObject);
    }

    @Override
    public JSONObject writeToJSON() {
        JSONObject jSONObject = new JSONObject();
        LeftSheetDelegateApp.write(jSONObject, "log_id", this.logId);
        LeftSheetDelegateApp.write(jSONObject, "url", this.url);
        return jSONObject;
    }

    @Override
    public String toString() {
        return "logId=" + this.logId + "; url=" + this.url + "; ";
    }
}
