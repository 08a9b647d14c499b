/*
 * Combines several Markwon plugins in one class: the $r8$classId passed to the constructor picks
 * which hooks act, and the single Object field holds a different collaborator for each id. Id 0
 * adds image support. It installs the AliceAsyncDrawableLoader, unschedules the old text's
 * drawables before setText and schedules the new ones after, and builds an AsyncDrawableSpan for
 * each Image node. Id 1 takes a link resolver and code colors from the JsonParser it holds, and id
 * 2 registers text-copy visitors and a block handler using the CoroutinesDispatchers it holds.
 * With any other id, every hook does nothing.
 */
package ru.yandex.searchplugin.dialog.markwon;

import android.text.Spanned;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.yazeka.R;

import flex.parser.JsonParser;
import flex.utils.kotlin.CoroutinesDispatchers;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.AsyncDrawableScheduler;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSizeResolver;

import org.commonmark.node.BulletList;
import org.commonmark.node.Heading;
import org.commonmark.node.Image;
import org.commonmark.node.Link;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Text;

import yads.mx$$ExternalSyntheticLambda0;

public final class AliceImagesPlugin extends AbstractMarkwonPlugin {
    public final /* synthetic */ int $r8$classId;
    /**
     * Despite its name, this holds an AliceAsyncDrawableLoader for id 0, a JsonParser for id 1 and
     * CoroutinesDispatchers for id 2. Each hook casts it to the type its id expects, so a
     * mismatched pair fails with a ClassCastException.
     */
    public final Object asyncDrawableLoader;

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureVisitor(MarkwonVisitor.Builder builder) {
        switch (this.$r8$classId) {
            case 2:
                builder.on(Text.class, MarkwonTextCopyNodeVisitor.INSTANCE);
                builder.on(Heading.class, MarkwonTextCopyNodeVisitor.INSTANCE_1);
                CoroutinesDispatchers dispatchers = (CoroutinesDispatchers) this.asyncDrawableLoader;
                // Both list visitors share the same dispatchers and differ only by their first
                // constructor argument, 3 or 4.
                builder.on(BulletList.class, new MarkwonTextCopyNodeVisitor(3, dispatchers));
                builder.on(OrderedList.class, new MarkwonTextCopyNodeVisitor(4, dispatchers));
                builder.on(Link.class, MarkwonTextCopyNodeVisitor.INSTANCE_2);
                // Sets the text-copy block handler as this visitor's block handler.
                builder.blockHandler(new MarkwonTextCopyBlockHandler());
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void beforeSetText(TextView textView, Spanned spanned) {
        switch (this.$r8$classId) {
            case 0:
                // Detaches the AsyncDrawables of the text currently in the view before it is
                // replaced, so their loads and invalidations stop reaching this TextView;
                // AliceAsyncDrawableLoader then drops late results for them because their callback
                // is null.
                AsyncDrawableScheduler.unschedule(textView);
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void afterSetText(TextView textView) {
        switch (this.$r8$classId) {
            case 0:
                // Skips rescheduling when equal text (by hash) is set again.
                AsyncDrawableScheduler.schedule(textView);
                return;
            default:
                return;
        }
    }

    public AliceImagesPlugin(Object asyncDrawableLoader, int classId) {
        this.$r8$classId = classId;
        this.asyncDrawableLoader = asyncDrawableLoader;
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureConfiguration(MarkwonConfiguration.Builder configuration) {
        switch (this.$r8$classId) {
            case 0:
                // Every AsyncDrawable built by the Image span factory below picks this loader up
                // from the configuration.
                configuration.asyncDrawableLoader((AliceAsyncDrawableLoader) this.asyncDrawableLoader);
                return;
            case 1:
                // For id 1, the parser's serializer field carries the SkippableLinkResolver, and
                // its json field carries the activity used in configureTheme.
                configuration.linkResolver((SkippableLinkResolver) ((JsonParser) this.asyncDrawableLoader).serializer);
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureTheme(MarkwonTheme.Builder theme) {
        switch (this.$r8$classId) {
            case 1:
                BroAliceActivity activity = (BroAliceActivity) ((JsonParser) this.asyncDrawableLoader).json;
                // One background color serves both inline code and code blocks, and one text color
                // likewise; the null theme argument means the colors are resolved without a theme.
                int backgroundColor = ResourcesCompat.getColor(activity.getResources(), R.color.markdown_code_background, null);
                int textColor = ResourcesCompat.getColor(activity.getResources(), R.color.markdown_code_text, null);
                theme.codeBackgroundColor(backgroundColor);
                theme.codeBlockBackgroundColor(backgroundColor);
                theme.codeTextColor(textColor);
                theme.codeBlockTextColor(textColor);
                theme.isLinkUnderlined(false);
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureSpansFactory(MarkwonSpansFactory.Builder remoteModelManager) {
        switch (this.$r8$classId) {
            case 0:
                // setFactory replaces any factory already registered for Image nodes instead of
                // adding to it.
                remoteModelManager.setFactory(Image.class, new SpanFactory() {
                    @Override // io.noties.markwon.SpanFactory
                    public final Object getSpans(MarkwonConfiguration markwonConfiguration, RenderProps renderProps) {
                        MarkwonTheme markwonTheme = markwonConfiguration.theme();
                        // require throws when the render props carry no destination, so every span
                        // built here has one.
                        String destination = (String) ImageProps.DESTINATION.require(renderProps);
                        AsyncDrawableLoader imageProps = markwonConfiguration.asyncDrawableLoader();
                        ImageSizeResolver imageSizeResolver = markwonConfiguration.imageSizeResolver();
                        if (ImageProps.IMAGE_SIZE.get(renderProps) != null) {
                            mx$$ExternalSyntheticLambda0.m$1();
                            return null;
                        }
                        // The drawable keeps the configuration's loader, which id 0 set to
                        // AliceAsyncDrawableLoader, so loading and cancelling go through that
                        // loader.
                        AsyncDrawable asyncDrawable = new AsyncDrawable(destination, imageProps, imageSizeResolver, null);
                        // Stays false when the props hold no value for this key.
                        boolean replacementTextIsLink = false;
                        Object value = ImageProps.REPLACEMENT_TEXT_IS_LINK.get(renderProps);
                        if (value != null) {
                            replacementTextIsLink = ((Boolean) value).booleanValue();
                        }
                        // ALIGN_BOTTOM lines the drawable up with the bottom of its text line.
                        return new AsyncDrawableSpan(markwonTheme, asyncDrawable, AsyncDrawableSpan.ALIGN_BOTTOM, replacementTextIsLink);
                    }
                });
                return;
            default:
                return;
        }
    }
}
