package ru.yandex.searchplugin.dialog.markwon;

import android.text.Spanned;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.mlkit.common.model.RemoteModelManager;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.browser.ui.insets.SystemBarView$1;
import com.yandex.yazeka.R;

import flex.parser.JsonParser;
import flex.utils.kotlin.CoroutinesDispatchers;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderPropsImpl;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableScheduler$DrawableCallbackImpl;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSizeResolver;

import okhttp3.internal.concurrent.TaskRunner$runnable$1;

import org.commonmark.node.BulletList;
import org.commonmark.node.Heading;
import org.commonmark.node.Image;
import org.commonmark.node.Link;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Text;

import ru.rustore.sdk.pushclient.ipc.b;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * One class for several Markwon plugins, picked by $r8$classId. Id 0 loads and schedules images,
 * id 1 sets the link resolver and code colors, and id 2 sets the copy-text visitor.
 * asyncDrawableLoader holds a different type for each id.
 */
public final class AliceImagesPlugin extends AbstractMarkwonPlugin {
    public final /* synthetic */ int $r8$classId;
    public final Object asyncDrawableLoader;

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureVisitor(b builder) {
        switch (this.$r8$classId) {
            case 2:
                builder.on(Text.class, MarkwonTextCopyConverter$copyMarkwon$2$1$configureVisitor$1.INSTANCE);
                builder.on(Heading.class, MarkwonTextCopyConverter$copyMarkwon$2$1$configureVisitor$1.INSTANCE$1);
                // For id 2 the field holds CoroutinesDispatchers, shared by the bullet and ordered
                // list visitors.
                CoroutinesDispatchers dispatchers = (CoroutinesDispatchers) this.asyncDrawableLoader;
                builder.on(BulletList.class, new MarkwonTextCopyConverter$copyMarkwon$2$1$configureVisitor$1(3, dispatchers));
                builder.on(OrderedList.class, new MarkwonTextCopyConverter$copyMarkwon$2$1$configureVisitor$1(4, dispatchers));
                builder.on(Link.class, MarkwonTextCopyConverter$copyMarkwon$2$1$configureVisitor$1.INSTANCE$2);
                builder.b = new MarkwonTextCopyConverter$copyMarkwon$2$1$configureVisitor$6();
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void beforeSetText(TextView textView, Spanned spanned) {
        switch (this.$r8$classId) {
            case 0:
                // Runs before the new text is set, so drawables of the old text are unscheduled
                // first.
                ImageProps.unschedule(textView);
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void afterSetText(TextView textView) {
        switch (this.$r8$classId) {
            case 0:
                // The text hash stored on the view skips rescheduling when equal text is set
                // again. A hash collision also skips it.
                Integer num = (Integer) textView.getTag(R.id.markwon_drawables_scheduler_last_text_hashcode);
                int hashCode = textView.getText().hashCode();
                if (num == null || num.intValue() != hashCode) {
                    textView.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode, Integer.valueOf(hashCode));
                    AsyncDrawableSpan[] extractSpans = ImageProps.extractSpans(textView);
                    if (extractSpans != null && extractSpans.length > 0) {
                        // The tag marks the attach listener as added, so each view gets it at most
                        // once.
                        if (textView.getTag(R.id.markwon_drawables_scheduler) == null) {
                            SystemBarView$1 onAttachStateChangeListener = new SystemBarView$1(textView, 22);
                            textView.addOnAttachStateChangeListener(onAttachStateChangeListener);
                            textView.setTag(R.id.markwon_drawables_scheduler, onAttachStateChangeListener);
                        }
                        // One invalidator is shared by all drawables of this text.
                        TaskRunner$runnable$1 invalidator = new TaskRunner$runnable$1(textView, 26);
                        for (AsyncDrawableSpan asyncDrawableSpan : extractSpans) {
                            AsyncDrawable asyncDrawable = asyncDrawableSpan.drawable;
                            // Each callback captures the drawable's bounds as they are at this
                            // moment.
                            asyncDrawable.setCallback2(new AsyncDrawableScheduler$DrawableCallbackImpl(textView, invalidator, asyncDrawable.getBounds()));
                        }
                    }
                }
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
    public final void configureConfiguration(MarkwonConfiguration configuration) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 requires an AliceAsyncDrawableLoader here; any other type throws
                // ClassCastException.
                configuration.asyncDrawableLoader = (AliceAsyncDrawableLoader) this.asyncDrawableLoader;
                return;
            case 1:
                // Id 1 expects a JsonParser: its serializer is the link resolver, and its json is
                // the activity used for colors.
                configuration.linkResolver = (SkippableLinkResolver) ((JsonParser) this.asyncDrawableLoader).serializer;
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureTheme(MarkwonTheme theme) {
        switch (this.$r8$classId) {
            case 1:
                BroAliceActivity activity = (BroAliceActivity) ((JsonParser) this.asyncDrawableLoader).json;
                int backgroundColor = ResourcesCompat.getColor(activity.getResources(), R.color.markdown_code_background, null);
                int textColor = ResourcesCompat.getColor(activity.getResources(), R.color.markdown_code_text, null);
                theme.codeBackgroundColor = backgroundColor;
                // Inline code and code blocks share one background and one text color.
                theme.codeBlockBackgroundColor = backgroundColor;
                theme.codeTextColor = textColor;
                theme.codeBlockTextColor = textColor;
                theme.isLinkedUnderlined = false;
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureSpansFactory(RemoteModelManager remoteModelManager) {
        switch (this.$r8$classId) {
            case 0:
                remoteModelManager.setFactory(Image.class, new SpanFactory() {
                    @Override // io.noties.markwon.SpanFactory
                    public final Object getSpans(MarkwonConfiguration markwonConfiguration, RenderPropsImpl renderProps) {
                        MarkwonTheme markwonTheme = markwonConfiguration.theme;
                        String destination = (String) ImageProps.DESTINATION.require(renderProps);
                        ImageProps imageProps = markwonConfiguration.asyncDrawableLoader;
                        ImageSizeResolver imageSizeResolver = markwonConfiguration.imageSizeResolver();
                        if (renderProps.values.get(ImageProps.IMAGE_SIZE) != null) {
                            mx$$ExternalSyntheticLambda0.m$1();
                            return null;
                        }
                        AsyncDrawable asyncDrawable = new AsyncDrawable(destination, imageProps, imageSizeResolver);
                        // A missing flag means the replacement text is not a link.
                        boolean replacementTextIsLink = false;
                        Object value = renderProps.values.get(ImageProps.REPLACEMENT_TEXT_IS_LINK);
                        if (value != null) {
                            replacementTextIsLink = ((Boolean) value).booleanValue();
                        }
                        return new AsyncDrawableSpan(markwonTheme, asyncDrawable, replacementTextIsLink);
                    }
                });
                return;
            default:
                return;
        }
    }
}
