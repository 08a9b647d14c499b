/*
 * Builds a tooltip record from either a kotlinx JsonObject or an org.json JSONObject, then
 * serializes it back to org.json. Each constructor reads the same six keys into final fields.
 * Every key except "id" is optional and falls back to null when it can't be read, and an empty
 * div_id or parent_id also becomes null. "id" is required and must be non-empty, or construction
 * fails. The two constructors differ in logging: the org.json one reports each optional-field
 * failure, while the kotlinx one passes only its outer catches to the logger.
 */
package ru.yandex.searchplugin.portal.api2;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.alicekit.core.json.schema.ToStringBuilder;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;


import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class WelcomeTab$Tooltip implements JSONSerializable {

  /**
   * After construction, the three URIs are null when unreadable, divId and parentId are null when
   * unreadable or empty, and id is never empty.
   */
  public final Uri clickUrl;
  public final Uri closeUrl;
  public final String divId;
  public final String id;
  public final String parentId;
  public final Uri showUrl;

  @Override
  public String toString() {
    ToStringBuilder sb = new ToStringBuilder(0);

    sb.append(clickUrl, "clickUrl");
    sb.append(closeUrl, "closeUrl");
    sb.append(divId, "divId");
    sb.append(id, "id");
    sb.append(parentId, "parentId");
    sb.append(showUrl, "showUrl");

    // Reads the builder's text straight from its mStringBuilder field; the appends above fix the
    // order as field declaration order.
    return sb.mStringBuilder.toString();
  }

  /**
   * In this path a failed URI read is swallowed without reaching errorLogger; only the outer catch
   * around div_id and parent_id logs.
   */
  public WelcomeTab$Tooltip(JsonObject json, DivParsingErrorLoggerFactory$ParsingErrorIndicator errorLogger) {
    {
      Uri clickUrl = null;
      try {
        clickUrl = KtxDeserializer.getUri("click_url", json);
      } catch (SerializationException e) {
        // a missing or invalid value leaves the field null
      }
      this.clickUrl = clickUrl;
    }

    {
      Uri closeUrl = null;
      try {
        closeUrl = KtxDeserializer.getUri("close_url", json);
      } catch (SerializationException e) {
        // a missing or invalid value leaves the field null
      }
      this.closeUrl = closeUrl;
    }

    {
      String divId = null;
      try {
        try {
          divId = KtxDeserializer.getString("div_id", json);
        } catch (SerializationException e) {
          // a missing or invalid value leaves the field null
        }
        // Treating "" as absent means "div_id": "" ends up as null, so writeToJSON later drops the
        // key instead of writing an empty string.
        if (divId != null && divId.length() < 1) {
          divId = null;
        }
      } catch (SerializationException e) {
        errorLogger.logError(e);
        divId = null;
      }
      this.divId = divId;
    }

    // This read has no try around it, so any exception it raises ends construction; a present but
    // empty id such as "" fails the length check below.
    this.id = KtxDeserializer.getString("id", json);
    if (!(id.length() >= 1)) {
        // the helper always throws
        JsonConditions.m("id does not meet condition id.length() >= 1");
        // The helper throws first; this throw only ends the branch for the compiler.
        throw null;
    }

    {
      String parentId = null;
      try {
        try {
          parentId = KtxDeserializer.getString("parent_id", json);
        } catch (SerializationException e) {
          // a missing or invalid value leaves the field null
        }
        if (parentId != null && parentId.length() < 1) {
          parentId = null;
        }
      } catch (SerializationException e) {
        errorLogger.logError(e);
        parentId = null;
      }
      this.parentId = parentId;
    }

    {
      Uri showUrl = null;
      try {
        showUrl = KtxDeserializer.getUri("show_url", json);
      } catch (SerializationException e) {
        // a missing or invalid value leaves the field null
      }
      this.showUrl = showUrl;
    }
  }

  /**
   * The id read is the only one here not wrapped in a catch, so a missing or bad id is the failure
   * that leaves this constructor; every optional field is logged and nulled instead.
   */
  public WelcomeTab$Tooltip(JSONObject json, ParsingErrorLogger errorLogger) throws JSONException {
    {
      Uri clickUrl;
      try {
        clickUrl = LeftSheetDelegateApp.readUri("click_url", json);
      } catch (JSONException e) {
        errorLogger.logError(e);
        clickUrl = null;
      }
      this.clickUrl = clickUrl;
    }

    {
      Uri closeUrl;
      try {
        closeUrl = LeftSheetDelegateApp.readUri("close_url", json);
      } catch (JSONException e) {
        errorLogger.logError(e);
        closeUrl = null;
      }
      this.closeUrl = closeUrl;
    }

    {
      String divId;
      try {
        divId = LeftSheetDelegateApp.readString("div_id", json);
        // Applies the same empty-to-null rule as the kotlinx constructor, so both inputs give
        // equal field values.
        if (divId != null && divId.length() < 1) {
          divId = null;
        }
      } catch (JSONException e) {
        errorLogger.logError(e);
        divId = null;
      }
      this.divId = divId;
    }

    this.id = LeftSheetDelegateApp.readNonNullString("id", json);
    if (!(id.length() >= 1)) {
        // the helper always throws
        JsonConditions.m("id does not meet condition id.length() >= 1");
        throw null;
    }

    {
      String parentId;
      try {
        parentId = LeftSheetDelegateApp.readString("parent_id", json);
        if (parentId != null && parentId.length() < 1) {
          parentId = null;
        }
      } catch (JSONException e) {
        errorLogger.logError(e);
        parentId = null;
      }
      this.parentId = parentId;
    }

    {
      Uri showUrl;
      try {
        showUrl = LeftSheetDelegateApp.readUri("show_url", json);
      } catch (JSONException e) {
        errorLogger.logError(e);
        showUrl = null;
      }
      this.showUrl = showUrl;
    }
  }

  @Override
  public JSONObject writeToJSON() {
    // Only id is written unconditionally; for example, input {"id": "a", "div_id": ""} parses with
    // divId null and writes back as just {"id": "a"}.
    JSONObject json = new JSONObject();

    if (clickUrl != null) {
      LeftSheetDelegateApp.write(json, "click_url", clickUrl);
    }
    if (closeUrl != null) {
      LeftSheetDelegateApp.write(json, "close_url", closeUrl);
    }
    if (divId != null) {
      LeftSheetDelegateApp.write(json, "div_id", divId);
    }
    LeftSheetDelegateApp.write(json, "id", id);
    if (parentId != null) {
      LeftSheetDelegateApp.write(json, "parent_id", parentId);
    }
    if (showUrl != null) {
      LeftSheetDelegateApp.write(json, "show_url", showUrl);
    }
    return json;
  }
}
