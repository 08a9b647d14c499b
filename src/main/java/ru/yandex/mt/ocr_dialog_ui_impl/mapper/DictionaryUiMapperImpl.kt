/*
 * Holds a private mapper that turns an article's text into a string, with null becoming empty.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.mapper

import ru.yandex.mt.word_dictionary.Article

class DictionaryUiMapperImpl {

    private object ArticleTextMapper : (Article.Text) -> String {
        override fun invoke(article: Article.Text) = article.text ?: ""
    }
}
