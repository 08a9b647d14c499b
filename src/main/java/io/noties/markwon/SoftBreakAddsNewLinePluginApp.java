package io.noties.markwon;

import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import io.noties.markwon.core.CorePlugin;

import java.util.Collections;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.parser.Parser;

/**
 * $r8$classId picks one of three behaviours. 0 adds soft line break handling to the visitor. 1
 * adds strikethrough parsing, spans and visiting. 2 clears the movement method through the core
 * plugin. Any other id makes every hook return without doing anything.
 */
public final class SoftBreakAddsNewLinePluginApp extends AbstractMarkwonPlugin {
    public final int $r8$classId;

    public SoftBreakAddsNewLinePluginApp(int i) {
        this.$r8$classId = i;
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configure(MarkwonPlugin.Registry registry) {
        switch (this.$r8$classId) {
            case 2:
                // The core plugin is searched for among already configured plugins first, then
                // among the added ones, which configures it now; a missing one throws.
                registry.require(CorePlugin.class).hasExplicitMovementMethod(true);
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureParser(Parser.Builder builder) {
        switch (this.$r8$classId) {
            case 1:
                // The extension adds exactly one delimiter processor, for "~~".
                builder.extensions(Collections.singleton(StrikethroughExtension.create()));
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureSpansFactory(MarkwonSpansFactory.Builder factoryBuilder) {
        switch (this.$r8$classId) {
            case 1:
                // Only id 1 registers this span factory, alongside its parser and visitor hooks.
                factoryBuilder.setFactory(Strikethrough.class, (configuration, props) -> new StrikethroughSpan());
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureVisitor(MarkwonVisitor.Builder builder) {
        switch (this.$r8$classId) {
            case 0:
                // Only id 0 handles SoftLineBreak nodes.
                builder.on(SoftLineBreak.class, (visitor, node) -> visitor.forceNewLine());
                return;
            case 1:
                builder.on(Strikethrough.class, (visitor, node) -> {
                    int length = visitor.length();
                    visitor.visitChildren(node);
                    visitor.setSpansForNodeOptional(node, length);
                });
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void beforeSetText(TextView textView, Spanned markdown) {
        switch (this.$r8$classId) {
            case 2:
                // Goes with the hasExplicitMovementMethod flag set in configure. Any existing
                // movement method is removed before the text is set, and a null one is left alone.
                if (textView.getMovementMethod() != null) {
                    textView.setMovementMethod(null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
