/*
 * Dispatches a two-argument composable call to one of eight bodies, chosen by classId, each built
 * around the stored content lambda. Cases 0, 2, 3, 6 and the default ignore the incoming flags and
 * forward content to a screen-level composable with flags derived from 7. Cases 1, 4 and 5 first
 * ask the ComposerImpl whether to run, and skip their group otherwise. Case 1 emits a padded
 * column node itself and case 4 just invokes content. Case 5 wraps a fresh classId 4 instance in
 * UnsafeRippleTheme, so cases 5 and 4 work as a pair.
 */
package com.yandex.browser.compose;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier_jvmKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion$SetDensity$1;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.core.os.BundleAppKt;

import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt;
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKt;
import com.yandex.smartcamera.multiplatform.feedback.ui.SnackbarViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable lambdas of several screens sharing one class; {@link #classId} selects the body.
 */
public final class UnsafeRippleThemeKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Values 0 through 6 each have their own branch in invoke; any other value, negative ones
     * included, reaches the default branch that shows SnackbarViewContainer.
     */
    public final int classId;
    /**
     * Case 1 calls this lambda with a ColumnScopeInstance, composer and flags, and case 4 with
     * only composer and flags, so the lambda supplied must fit the classId it is paired with.
     */
    public final ComposableLambdaImpl content;

    public UnsafeRippleThemeKt$$ExternalSyntheticLambda0(ComposableLambdaImpl content, int unused, int classId) {
        this.classId = classId;
        this.content = content;
    }

    public UnsafeRippleThemeKt$$ExternalSyntheticLambda0(ComposableLambdaImpl content, int classId) {
        this.classId = classId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = classId;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (id) {
            case 0:
                {
                    // The incoming changed value plays no part here, since the flags come from the
                    // constant 7; cases 2, 3, 6 and the default do the same.
                    int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(7);
                    BundleAppKt.UnsafeRippleTheme(content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Only cases 1, 4 and 5 unbox changedArg, and a null there throws
                    // NullPointerException.
                    int changedValue = changed;
                    // The low two bits decide shouldRun: changed 2 gives false with forceFlag 0,
                    // letting shouldExecute skip, while 3 gives true with forceFlag 1.
                    boolean shouldRun = (changedValue & 3) != 2;
                    int forceFlag = changedValue & 1;
                    // Cases 1, 4 and 5 need the concrete ComposerImpl, so any other Composer
                    // implementation fails this cast.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // Column with 16dp padding, 12dp vertical spacing and start alignment around the content
                        Modifier modifier = OffsetKt.padding_3ABfNKs(Modifier.Companion.$$INSTANCE, 16);
                        ColumnMeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(12),
                                Alignment.Companion.Start, composerImpl, 6);
                        // The long composite key is folded to an int so it can be compared with
                        // the remembered Integer below and handed to the key-hash setter.
                        int hashCode = Long.hashCode(composerImpl.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap localMap = composerImpl.currentCompositionLocalScope();
                        Modifier materializedModifier = Modifier_jvmKt.materializeModifier(composerImpl, modifier);
                        ComposeUiNode.Companion_3.getClass();
                        LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode.Companion.Constructor;
                        // This opens a reusable node group that end(true) closes after content
                        // runs, so every node setter and the content call must stay between the
                        // two.
                        composerImpl.startReusableNode();
                        // A node is created only while the composer is inserting; on recomposition
                        // the existing node is reused instead.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        AnchoredGroupPathApp.set_impl(composerImpl, policy, ComposeUiNode.Companion.SetMeasurePolicy);
                        AnchoredGroupPathApp.set_impl(composerImpl, localMap,
                                ComposeUiNode.Companion.SetResolvedCompositionLocals);
                        ComposeUiNode$Companion$SetDensity$1 setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
                        // The key hash is written only when the node is new or the remembered
                        // value differs from the current hash.
                        if (composerImpl.inserting
                                || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                            PendingValue$$ExternalSyntheticOutline0.m(hashCode, composerImpl, hashCode, setKeyHash);
                        }
                        AnchoredGroupPathApp.set_impl(composerImpl, materializedModifier, ComposeUiNode.Companion.SetModifier);
                        ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                        // Content receives flags 6 whatever the incoming changed value was.
                        Integer contentChanged = 6;
                        content.invoke(scope, composerImpl, contentChanged);
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(7);
                    TextStylesKt.Bullet(content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(7);
                    BundleAppKt.ComposableScopedViewModelStore(content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int changedValue = changed;
                    boolean shouldRun = (changedValue & 3) != 2;
                    int forceFlag = changedValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        Integer contentChanged = 0;
                        content.invoke(composerImpl, contentChanged);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int changedValue = changed;
                    boolean shouldRun = (changedValue & 3) != 2;
                    int forceFlag = changedValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When it runs, a classId 4 instance around the same content is remembered
                    // under a fixed key and passed to UnsafeRippleTheme with flags 6, so case 4's
                    // own skip check applies inside the theme.
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // Wraps the content in the ripple theme
                        BundleAppKt.UnsafeRippleTheme(Thread_jvmAppKt.rememberComposableLambda(222490126, composerImpl,
                                new UnsafeRippleThemeKt$$ExternalSyntheticLambda0(content, 4)), composerImpl, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(7);
                    ComplimentsBalloonKt.ComplimentsResultBox(content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(7);
                    SnackbarViewKt.SnackbarViewContainer(content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
