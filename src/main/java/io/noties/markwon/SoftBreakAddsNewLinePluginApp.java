package io.noties.markwon;

import android.text.Spanned;
import android.widget.TextView;

import com.android.google.mist.YandexMistLib$StubMist$$ExternalSyntheticLambda0;
import com.google.mlkit.common.model.RemoteModelManager;

import flex.logger.FlexLogger;

import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.CorePlugin$2;
import io.noties.markwon.core.factory.CodeSpanFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.commonmark.ext.gfm.strikethrough.StrikethroughApp;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.strikethrough.internal.StrikethroughDelimiterProcessor;
import org.commonmark.node.SoftLineBreak;

import ru.rustore.sdk.pushclient.ipc.b;

import yads.mx$$ExternalSyntheticLambda0;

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
    public void configure(RegistryImpl registry) {
        switch (this.$r8$classId) {
            case 2: {
                // The core plugin is searched for among already configured plugins first, then
                // among origin.
                List origin = (List) registry.origin;
                ArrayList plugins = (ArrayList) registry.plugins;
                // Look for the core plugin among the already configured plugins first
                AbstractMarkwonPlugin corePlugin = null;
                int size = plugins.size();
                for (int i = 0; i < size; i++) {
                    AbstractMarkwonPlugin candidate = (AbstractMarkwonPlugin) plugins.get(i);
                    // isAssignableFrom also matches subclasses of CorePlugin, and the first match
                    // wins.
                    if (CorePlugin.class.isAssignableFrom(candidate.getClass())) {
                        corePlugin = candidate;
                        break;
                    }
                }
                if (corePlugin == null) {
                    AbstractMarkwonPlugin found = null;
                    Iterator iterator = origin.iterator();
                    while (iterator.hasNext()) {
                        AbstractMarkwonPlugin candidate = (AbstractMarkwonPlugin) iterator.next();
                        if (CorePlugin.class.isAssignableFrom(candidate.getClass())) {
                            found = candidate;
                            break;
                        }
                    }
                    // If no core plugin exists anywhere, the method returns and the flag is never
                    // set.
                    if (found == null) {
                        YandexMistLib$StubMist$$ExternalSyntheticLambda0.m$1("Requested plugin is not added: ",
                                CorePlugin.class.getName(), ", plugins: ", origin);
                        return;
                    }
                    // A core plugin found only in origin is configured now, before its flag is
                    // changed.
                    registry.configure(found);
                    corePlugin = found;
                }
                ((CorePlugin) corePlugin).hasExplicitMovementMethod = true;
                return;
            }
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureParser(FlexLogger builder) {
        switch (this.$r8$classId) {
            case 1: {
                Iterable extensions = Collections.singleton(StrikethroughExtension.create());
                if (extensions != null) {
                    for (Object extension : extensions) {
                        // The singleton set yields exactly one StrikethroughExtension, so exactly
                        // one delimiter processor is added.
                        if (extension instanceof StrikethroughExtension) {
                            ((ArrayList) builder.tags).add(new StrikethroughDelimiterProcessor());
                        }
                    }
                    return;
                }
                mx$$ExternalSyntheticLambda0.m$1("extensions must not be null");
                return;
            }
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureSpansFactory(RemoteModelManager factoryBuilder) {
        switch (this.$r8$classId) {
            case 1:
                // Only id 1 registers this span factory, alongside its parser and visitor hooks.
                factoryBuilder.setFactory(StrikethroughApp.class, new CodeSpanFactory(9));
                return;
            default:
                return;
        }
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureVisitor(b builder) {
        switch (this.$r8$classId) {
            case 0:
                // Only id 0 handles SoftLineBreak nodes.
                builder.on(SoftLineBreak.class, new CorePlugin$2(1));
                return;
            case 1:
                builder.on(StrikethroughApp.class, new CorePlugin$2(16));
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
