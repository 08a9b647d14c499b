/*
 * Provides DNS fallback settings from a saved preference. The constructor reads the JSON string
 * stored under dns_fallback_config and parses it once into dnsFallbackInfo. It then registers as
 * an observer of the dns_fallback server config. Each non-null update goes to a posted
 * DnsFallbackServerConfigTask, which checks it with parseConfig and saves it under the same key.
 * The field is final, so a saved update is seen only by an instance constructed after the save.
 */
package com.yandex.browser.net;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.server_configs.ServerConfigsManager;
import com.yandex.browser.server_configs.ServerConfigsManager$Observer;
import com.yandex.dnsoverride.DnsFallbackInfo;

import java.util.ArrayList;

import org.chromium.base.task.PostTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DnsFallbackServerConfig implements ServerConfigsManager$Observer {
  /**
   * Null when no string was saved or when parseConfig rejects it. It is never reassigned, because
   * updates go only to preferences.
   */
  public final DnsFallbackInfo dnsFallbackInfo;

  public DnsFallbackServerConfig(ServerConfigsManager serverConfigsManager) {
    try {
      // This key holds the raw JSON text that DnsFallbackServerConfigTask writes, and the null
      // default means nothing has been saved yet.
      String stringValue = CommonPreferences.getStringImpl("dns_fallback_config", null);
      dnsFallbackInfo = stringValue != null ? parseConfig(new JSONObject(stringValue)) : null;
      serverConfigsManager.addObserver("dns_fallback", this);
    } catch (JSONException e) {
      // A saved string that is not a JSON object lands here. The JSONException is rethrown
      // unchecked, so construction fails and the observer is never added.
      throw sneakyThrow(e);
    }
  }

  /**
   * Requires three arrays: detection_hosts, fallback_hosts and nameservers. Each nameserver entry
   * must be an object with a string address and an int port. Any missing or mistyped item rejects
   * the whole config rather than returning part of it. Host entries are read with optString, so
   * elements that are not strings are converted instead of rejected.
   */
  public static DnsFallbackInfo parseConfig(JSONObject config) {
    try {
      JSONArray detectionHosts = config.getJSONArray("detection_hosts");
      JSONArray fallbackHosts = config.getJSONArray("fallback_hosts");
      JSONArray ipAndPorts = config.getJSONArray("nameservers");
      ArrayList<String> detectionHostsArrayList = new ArrayList<>();
      int length = detectionHosts.length();
      for (int i = 0; i < length; i++) {
        detectionHostsArrayList.add(detectionHosts.optString(i));
      }
      ArrayList<String> fallbackHostsArrayList = new ArrayList<>();
      int length2 = fallbackHosts.length();
      for (int i2 = 0; i2 < length2; i2++) {
        fallbackHostsArrayList.add(fallbackHosts.optString(i2));
      }
      ArrayList<DnsFallbackInfo.ServerInfo> fallbacks = new ArrayList<>();
      int length3 = ipAndPorts.length();
      for (int i3 = 0; i3 < length3; i3++) {
        JSONObject ipAndPort = ipAndPorts.getJSONObject(i3);
        String ip = ipAndPort.getString("address");
        int port = ipAndPort.getInt("port");
        fallbacks.add(new DnsFallbackInfo.ServerInfo(ip, port));
      }
      return new DnsFallbackInfo(detectionHostsArrayList, fallbackHostsArrayList, fallbacks);
    } catch (JSONException e) {
      DBUtilApp.assertsAreIgnored();
      // Callers treat null as an invalid config. The constructor keeps it as the field value, and
      // the task skips saving.
      return null;
    }
  }

  @Override
  public final void onConfigUpdate(String name, JSONObject serverConfig) {
    // A null config is dropped. Otherwise validation and saving run in a posted task instead of in
    // this call.
    if (serverConfig != null) {
      PostTask.postTask(new DnsFallbackServerConfigTask(this, serverConfig), 1);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the checked exception leaves unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
