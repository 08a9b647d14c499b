/*
 * Models a push channel group with an id, a title and an optional description. It converts lists
 * of groups to and from a JSON object whose push_groups array holds one object per group. Loading
 * and saving use the same keys, group, title and description, so a saved list loads back to groups
 * that are equal on all three fields. equals and hashCode both cover exactly those fields.
 */
package com.yandex.browser.push.portal.channels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushChannelGroup {
  public final String mId;
  public final String mTitle;
  public final String mDescription;

  public PushChannelGroup(String id, String title, String description) {
    this.mId = id;
    this.mTitle = title;
    this.mDescription = description;
  }

  public static List loadFromJsonData(String data) throws JSONException {
    JSONObject root = new JSONObject(data);
    JSONArray groupsArray = root.optJSONArray("push_groups");
    // A missing push_groups key, or one whose value is not an array, gives an empty list instead
    // of an error.
    if (groupsArray == null) return Collections.emptyList();

    int length = groupsArray.length();
    ArrayList groups = new ArrayList(length);
    for (int i = 0; i < length; i++) {
      JSONObject groupJson = groupsArray.getJSONObject(i);
      // group and title are required. If either is absent, getString throws JSONException and the
      // whole load fails.
      String id = groupJson.getString("group");
      String title = groupJson.getString("title");
      // An absent description falls back to null instead of an empty string.
      String descriptionJson = groupJson.optString("description", null);

      PushChannelGroup pushChannelGroup = new PushChannelGroup(id, title, descriptionJson);
      groups.add(pushChannelGroup);
    }
    return groups;
  }

  public static String saveAsJsonData(List list) throws JSONException {
    JSONObject root = new JSONObject();
    JSONArray groupsArray = new JSONArray();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      PushChannelGroup pushChannelGroup = (PushChannelGroup) it.next();

      JSONObject groupJson =
          new JSONObject()
              .put("group", pushChannelGroup.mId)
              .put("title", pushChannelGroup.mTitle)
              .putOpt("description", pushChannelGroup.mDescription);

      groupsArray.put(groupJson);
    }
    root.put("push_groups", groupsArray);
    return root.toString();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null || PushChannelGroup.class != other.getClass()) return false;
    PushChannelGroup pushChannelGroup = (PushChannelGroup) other;
    return Objects.equals(this.mId, pushChannelGroup.mId)
        && Objects.equals(this.mTitle, pushChannelGroup.mTitle)
        && Objects.equals(this.mDescription, pushChannelGroup.mDescription);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(this.mId, this.mTitle, this.mDescription);
  }
}
