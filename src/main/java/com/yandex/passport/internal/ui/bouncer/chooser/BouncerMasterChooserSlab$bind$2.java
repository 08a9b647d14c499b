/*
 * Supplies the Compose content for the master-account chooser slab, with one class serving two
 * lambdas picked by $r8$classId. Id 0 is the outer content set on the view, and it wraps an id 1
 * instance in PassportTheme. Id 1 builds a BouncerMasterChooserComponent from the bound state's
 * accounts and phone-number option. It then remembers two callbacks tied to the slab and hands all
 * three to BouncerMasterChooserScreen. Both branches read the same this$0 and $data captured at
 * construction, so the inner lambda sees exactly the state its outer one was bound with.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.common.ui.compose.theme.PassportThemeKt;
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState;
import com.yandex.passport.sloth.ui.SlothSlabLambda;
import com.yandex.passport.sloth.ui.SlothWebScreenLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BouncerMasterChooserSlab$bind$2 implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the themed outer content, any other value for the
     * chooser screen itself.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BouncerUiState.ChooseMaster $data;
    public final /* synthetic */ BouncerMasterChooserSlab this$0;

    public /* synthetic */ BouncerMasterChooserSlab$bind$2(BouncerMasterChooserSlab bouncerMasterChooserSlab, BouncerUiState.ChooseMaster bouncerUiState$ChooseMaster, int i) {
        this.$r8$classId = i;
        this.this$0 = bouncerMasterChooserSlab;
        this.$data = bouncerUiState$ChooseMaster;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed mask being 2 means no input changed; when the
                // composer is also skipping, the group's previous output is kept instead of
                // running the body again.
                if (((((Number) obj2).intValue() & 3) == 2) && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Creates a new id 1 instance that shares this slab and state, so the theme's
                    // content renders the chooser.
                    PassportThemeKt.PassportTheme(false, false, Thread_jvmAppKt.composableLambda(-1602580842, composer, new BouncerMasterChooserSlab$bind$2(this.this$0, this.$data, 1)), composer, 384, 3);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 3) == 2) && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    BouncerMasterChooserSlab bouncerMasterChooserSlab = this.this$0;
                    BouncerMasterChooserComponent$Builder bouncerMasterChooserComponent$Builder = bouncerMasterChooserSlab.bouncerMasterChooserComponent;
                    BouncerUiState.ChooseMaster bouncerUiState$ChooseMaster = this.$data;
                    // The component is rebuilt on every run of this branch from the state captured
                    // at bind time; only the two callbacks below are remembered.
                    BouncerMasterChooserComponent build = bouncerMasterChooserComponent$Builder.setMasters(bouncerUiState$ChooseMaster.masterAccounts).setCreateMasterEnterPhoneNumberOption(bouncerUiState$ChooseMaster.createMasterEnterPhoneNumberOption).build();
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    composerImpl.startReplaceableGroup(796112249);
                    boolean changedInstance = composerImpl.changedInstance(bouncerMasterChooserSlab);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object neverEqualPolicy = Composer.Companion.getEmpty();
                    // Composer.Empty marks a slot that was never written, so the callback is
                    // created on first composition and again whenever the slab instance changes;
                    // otherwise the stored one is reused, which keeps the lambda identity stable
                    // across recompositions.
                    if (changedInstance || rememberedValue == neverEqualPolicy) {
                        rememberedValue = new SlothWebScreenLambda2(bouncerMasterChooserSlab, 1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    // The second callback follows the same remember pattern in its own replaceable
                    // group, so its slot is kept apart from the first.
                    composerImpl.startReplaceableGroup(796114854);
                    boolean changedInstance2 = composerImpl.changedInstance(bouncerMasterChooserSlab);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == neverEqualPolicy) {
                        rememberedValue2 = new SlothSlabLambda(bouncerMasterChooserSlab, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    composerImpl.endReplaceGroup();
                    UtilsKt.BouncerMasterChooserScreen(build, function0, (Function1) rememberedValue2, null, composerImpl, 0, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
