/*
 * Reads one promo entry from an org.json object into immutable fields and can write it back as
 * JSON. The id and layout are read with non-null helpers and are not caught, so their failures
 * leave the constructor. Priority and target button are optional: a read error is logged through
 * the ParsingErrorLogger and replaced with a default. readFromJSON builds a list from an array,
 * and writeToJSON emits the fields again but leaves out target_button when it is null.
 */
package ru.yandex.searchplugin.portal.api2;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PromoItem implements JSONSerializable {

  public final String id;
  public final LayoutItem layout;
  public final int priority;
  public final String targetButton;

  public PromoItem(JSONObject json, ParsingErrorLogger errorLogger) throws JSONException {
    this.id = LeftSheetDelegateApp.readNonNullString("id", json);
    if (!(id.length() >= 0)) {
      // the helper always throws
      JsonConditions.m("id does not meet condition id.length() >= 0");
      throw null;
    }

    this.layout = new LayoutItem(LeftSheetDelegateApp.getNonNullObject("layout", json), errorLogger);

    Integer priority;
    {
      try {
        priority = LeftSheetDelegateApp.readInteger("priority", json);
        // negative values are treated as missing
        if (priority != null && priority.intValue() < 0) {
          priority = null;
        }
      } catch (JSONException e) {
        errorLogger.logError(e);
        priority = null;
      }

      // Missing, unreadable and negative values all become 1000. For example, -5 becomes 1000,
      // while 0 stays 0.
      this.priority = priority == null ? 1000 : priority.intValue();
    }

    {
      String targetButton;
      try {
        targetButton = LeftSheetDelegateApp.readString("target_button", json);
      } catch (JSONException e) {
        errorLogger.logError(e);
        targetButton = null;
      }
      // Only these four exact strings are kept, and any other value maps to null. Matching is
      // case-sensitive, so "Home" also becomes null.
      if ("home".equals(targetButton)) {
        this.targetButton = "home";
      } else if ("bottom_sheet".equals(targetButton)) {
        this.targetButton = "bottom_sheet";
      } else if ("tablist".equals(targetButton)) {
        this.targetButton = "tablist";
      } else if ("profile".equals(targetButton)) {
        this.targetButton = "profile";
      } else {
        this.targetButton = null;
      }
    }
  }

  /**
   * The list is presized to the array length, and an empty array returns an empty list.
   */
  public static ArrayList<PromoItem> readFromJSON(JSONArray json, ParsingErrorLogger errorLogger) {
    ArrayList<PromoItem> list = new ArrayList<>(json.length());
    for (int i = 0; i < json.length(); i++) {
      try {
        JSONObject obj = json.optJSONObject(i);
        // Elements that are not objects, such as numbers or JSON null, are skipped without
        // logging.
        if (obj != null) {
          list.add(new PromoItem(obj, errorLogger));
        }
      } catch (JSONException e) {
        // A failing element is logged and dropped, and the loop goes on with the next index.
        errorLogger.logError(e);
      }
    }
    return list;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    DivAction$$ExternalSyntheticOutline0.m(sb, "id", "=", id, "; ");
    sb.append("layout").append("=").append(layout).append("; ");
    sb.append("priority").append("=").append(priority).append("; ");
    sb.append("targetButton").append("=").append(targetButton).append("; ");

    return sb.toString();
  }

  @Override
  public JSONObject writeToJSON() {
    try {
    JSONObject json = new JSONObject();

    LeftSheetDelegateApp.write(json, "id", id);
    json.put("layout", layout.writeToJSON());
    // Priority is always written, so a defaulted 1000 appears in the output even when the input
    // had no priority.
    json.put("priority", priority);
    if (targetButton != null) {
      LeftSheetDelegateApp.write(json, "target_button", targetButton);
    }

    return json;
    } catch (JSONException e) {
      // A JSONException is wrapped as unchecked, so callers need no checked handling.
      throw new IllegalStateException(e);
    }
  }
}
