package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter;

import java.util.Set;

public final class UpdateFields {
  public final Set fieldsName;

  /**
   * Holds the names of the fields that changed.
   */
  public UpdateFields(Set fieldsName) {
    this.fieldsName = fieldsName;
  }
}
