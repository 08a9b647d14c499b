/*
 * Adjusts Markwon's theme and spans for one of two screens, and the constructor picks which: a
 * BroAliceActivity gives id 0 and a YandexBrowserMainActivity gives id 1. Both constructors build
 * an 8 dp paragraph-spacing factory and keep the activity for reading colors. Id 0 spaces list
 * items and sets a 4 dp bullet plus the list item and link colors. Id 1 spaces paragraphs and
 * headings, colors code backgrounds, removes link underlines, sets a 4 sp bullet and a 12 dp block
 * margin, and installs the text-copy block handler.
 */
package ru.yandex.searchplugin.dialog.markwon;

import android.app.Activity;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.yazeka.R;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.MarkwonTheme;

import org.commonmark.node.Heading;
import org.commonmark.node.ListItem;
import org.commonmark.node.Paragraph;

public final class AlicePlugin extends AbstractMarkwonPlugin {
    public final /* synthetic */ int $r8$classId;
    public final Activity activity;
    public final ParagraphSpacingSpanFactory paragraphSpacingSpanFactory;

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureVisitor(MarkwonVisitor.Builder builder) {
        // Only the id 1 instance changes the visitor.
        switch (this.$r8$classId) {
            case 1:
                builder.blockHandler(new MarkwonTextCopyBlockHandler());
                return;
            default:
                return;
        }
    }

    public AlicePlugin(BroAliceActivity broAliceActivity) {
        this.$r8$classId = 0;
        this.activity = broAliceActivity;
        this.paragraphSpacingSpanFactory = new ParagraphSpacingSpanFactory(SizeKt.dpToPx(8));
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureSpansFactory(MarkwonSpansFactory.Builder remoteModelManager) {
        switch (this.$r8$classId) {
            case 0:
                // appendFactory adds the spacing span alongside spans that other plugins register
                // for the node, rather than replacing them.
                remoteModelManager.appendFactory(ListItem.class, this.paragraphSpacingSpanFactory);
                return;
            default:
                // The default branch serves id 1, and paragraphs and headings share the same
                // factory instance.
                remoteModelManager.appendFactory(Paragraph.class, this.paragraphSpacingSpanFactory);
                remoteModelManager.appendFactory(Heading.class, this.paragraphSpacingSpanFactory);
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureTheme(MarkwonTheme.Builder theme) {
        Activity activity = this.activity;
        switch (this.$r8$classId) {
            case 0:
                theme.bulletWidth(SizeKt.dpToPx(4));
                theme.listItemColor(ResourcesCompat.getColor(activity.getResources(), R.color.alicekit_palette_markdown_list_item_color, null));
                theme.linkColor(ResourcesCompat.getColor(activity.getResources(), R.color.alicekit_palette_markdown_link_color, null));
                return;
            default:
                int codeBackgroundColor = ResourcesCompat.getColor(activity.getResources(), R.color.markdown_code_background, null);
                theme.codeBackgroundColor(codeBackgroundColor).codeBlockBackgroundColor(codeBackgroundColor);
                theme.isLinkUnderlined(false);
                // Given in sp, unlike the dp sizes around it, so this bullet follows the user's
                // font scale.
                theme.bulletWidth(SizeKt.spToPx(4));
                theme.blockMargin(SizeKt.dpToPx(12));
                return;
        }
    }

    public AlicePlugin(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.$r8$classId = 1;
        this.activity = yandexBrowserMainActivity;
        this.paragraphSpacingSpanFactory = new ParagraphSpacingSpanFactory(SizeKt.dpToPx(8));
    }
}
