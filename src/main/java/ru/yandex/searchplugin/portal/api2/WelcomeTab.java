package ru.yandex.searchplugin.portal.api2;

import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "welcome_tab" object of a home response. It is kept as received and written back unchanged,
 * so a restored state holds the same welcome tab as the one that was saved.
 */
public final class WelcomeTab implements JSONSerializable {

  public final JSONObject json;

  /**
   * kotlinx variant; an object that org.json cannot read is logged and kept empty.
   */
  public WelcomeTab(JsonObject json, DivParsingErrorLoggerFactory$ParsingErrorIndicator errorLogger) {
    JSONObject copy;
    try {
      copy = new JSONObject(json.toString());
    } catch (JSONException e) {
      errorLogger.logError(e);
      copy = new JSONObject();
    }
    this.json = copy;
  }

  /**
   * org.json variant.
   */
  public WelcomeTab(JSONObject json, ParsingErrorLogger errorLogger) throws JSONException {
    this.json = json;
  }

  @Override
  public String toString() {
    return json.toString();
  }

  @Override
  public JSONObject writeToJSON() {
    return json;
  }
}
