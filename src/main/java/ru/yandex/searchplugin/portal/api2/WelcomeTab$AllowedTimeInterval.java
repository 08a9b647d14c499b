/*
 * Holds a pair of time-of-day bounds and writes them back to org.json. The bounds can be read from
 * a kotlinx JsonObject or from an org.json object. Both constructors require both keys and reject
 * a negative value through JsonConditions.m. Each bound is checked on its own, and neither
 * constructor compares min with max.
 */
package ru.yandex.searchplugin.portal.api2;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;


import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class WelcomeTab$AllowedTimeInterval implements JSONSerializable {

  public final int maxTimeOfDay;
  public final int minTimeOfDay;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("maxTimeOfDay").append("=").append(maxTimeOfDay).append("; ");
    sb.append("minTimeOfDay").append("=").append(minTimeOfDay).append("; ");

    return sb.toString();
  }

  /**
   * This kotlinx variant takes no error logger, so nothing is logged here. Whatever getInt returns
   * goes straight to the check.
   */
  public WelcomeTab$AllowedTimeInterval(JsonObject json) {
    this.maxTimeOfDay = KtxDeserializer.getInt("max_time_of_day", json);
    if (!(maxTimeOfDay >= 0)) {
        // the helper always throws
        JsonConditions.m("maxTimeOfDay does not meet condition maxTimeOfDay >= 0");
        // throw null tells the compiler that this branch does not complete, so the final field
        // needs no further assignment on this path.
        throw null;
    }

    this.minTimeOfDay = KtxDeserializer.getInt("min_time_of_day", json);
    if (!(minTimeOfDay >= 0)) {
        JsonConditions.m("minTimeOfDay does not meet condition minTimeOfDay >= 0");
        throw null;
    }
  }

  /**
   * This org.json variant declares JSONException for any failure raised by the non-null reads,
   * since nothing here catches it.
   */
  public WelcomeTab$AllowedTimeInterval(JSONObject json) throws JSONException {
    this.maxTimeOfDay = LeftSheetDelegateApp.readNonNullInteger("max_time_of_day", json);
    if (!(maxTimeOfDay >= 0)) {
        // the helper always throws
        JsonConditions.m("maxTimeOfDay does not meet condition maxTimeOfDay >= 0");
        throw null;
    }

    this.minTimeOfDay = LeftSheetDelegateApp.readNonNullInteger("min_time_of_day", json);
    if (!(minTimeOfDay >= 0)) {
        JsonConditions.m("minTimeOfDay does not meet condition minTimeOfDay >= 0");
        throw null;
    }
  }

  @Override
  public JSONObject writeToJSON() {
    try {
    JSONObject json = new JSONObject();

    // Both bounds are always written under the same keys the constructors read, so the output can
    // be parsed again.
    json.put("max_time_of_day", maxTimeOfDay);
    json.put("min_time_of_day", minTimeOfDay);
    return json;
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
