package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter;

import java.util.Set;

import kotlin.collections.builders.SetBuilder;

public final class UpdateFields {
  public final Set fieldsName;

  /**
   * Takes a SetBuilder but exposes it only as a plain Set.
   */
  public UpdateFields(SetBuilder fieldsName) {
    this.fieldsName = fieldsName;
  }
}
