package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter;

/**
 * A row of the content list. Each comparison method takes the row to compare against.
 */
public interface ContentItem {
  Types getType();

  boolean isHidden();

  boolean isTheSameContent(ContentItem other);

  boolean isTheSameItem(ContentItem other);

  UpdateFields getUpdateFields(ContentItem other);
}
