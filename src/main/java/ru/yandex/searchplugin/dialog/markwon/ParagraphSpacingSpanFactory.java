/*
 * Supplies Markwon with a paragraph span: every getSpans call returns a fresh LastLineSpacingSpan
 * carrying the spacing value fixed at construction, ignoring the configuration and render props.
 */
package ru.yandex.searchplugin.dialog.markwon;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public final class ParagraphSpacingSpanFactory implements SpanFactory {

    public final int paragraphLineSpacing;

    public ParagraphSpacingSpanFactory(final int paragraphLineSpacing) {
        this.paragraphLineSpacing = paragraphLineSpacing;
    }

    @Override
    public Object getSpans(final MarkwonConfiguration configuration, final RenderProps props) {
        return new LastLineSpacingSpan(paragraphLineSpacing);
    }
}
