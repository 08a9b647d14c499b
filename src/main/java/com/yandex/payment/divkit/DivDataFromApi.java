/*
 * Immutable holder pairing two JSON objects. Note that the constructor takes templates before
 * cards.
 */
package com.yandex.payment.divkit;

import org.json.JSONObject;

public final class DivDataFromApi {
  public final JSONObject cards;
  public final JSONObject templates;

  public DivDataFromApi(JSONObject templates, JSONObject cards) {
    this.templates = templates;
    this.cards = cards;
  }
}
