/*
 * Draws the chooser's back-button icon: a left-pointing arrow tinted with the theme's primary
 * color and labeled with the back-button content description. The arrow ImageVector is built once
 * and cached in PropertyKt._arrowBack. Later compositions, and any other reader of that field,
 * reuse the same vector. The class is a stateless singleton Function2 that Compose invokes with a
 * composer and a changed mask.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.ImageVector$Builder;
import androidx.compose.ui.graphics.vector.ImageVector$Builder$GroupParams;
import androidx.compose.ui.graphics.vector.PathNode$Close;
import androidx.compose.ui.graphics.vector.PathNode$HorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode$LineTo;
import androidx.compose.ui.graphics.vector.PathNode$MoveTo;
import androidx.compose.ui.graphics.vector.PathNode$RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode$RelativeVerticalTo;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.VectorPath;

import com.galraro.cookies.CommonKt;
import com.evraro.cookies.PropertyKt;
import com.yandex.divpro.ShowSource;

import java.util.ArrayList;

import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BouncerMasterChooserScreenContentKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$BouncerMasterChooserScreenContentKt$lambda_1$1 INSTANCE = new ComposableSingletons$BouncerMasterChooserScreenContentKt$lambda_1$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body when the changed mask shows no change and the composer allows skipping;
        // the icon depends on no arguments, so the earlier output stays valid.
        if (((((Number) obj2).intValue() & 3) == 2) && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ImageVector imageVector = PropertyKt._arrowBack;
            // Only the first run builds the vector; once the assignment below has run, this check
            // fails and the cached vector is used.
            if (imageVector == null) {
                ImageVector$Builder builder = new ImageVector$Builder(24.0f, 24.0f, 24.0f, 24.0f, 0, 96, 0L, true);
                List list = VectorKt.EmptyPath;
                SolidColor solidColor = new SolidColor(Color.Black);
                ArrayList arrayList = new ArrayList(32);
                // Traced in the 24-unit box, the path starts at (20,11) and goes left to
                // (7.83,11). It goes up-right to (13.42,5.41), then to (12,4), then down-left to
                // the tip at (4,12). It goes down-right to (12,20), then to (13.41,18.59), back to
                // (7.83,13) and right to (20,13). Finally it goes up 2 to (20,11) and closes,
                // outlining the arrow head and shaft as one shape.
                arrayList.add(new PathNode$MoveTo(20.0f, 11.0f));
                arrayList.add(new PathNode$HorizontalTo(7.83f));
                arrayList.add(new PathNode$RelativeLineTo(5.59f, -5.59f));
                arrayList.add(new PathNode$LineTo(12.0f, 4.0f));
                arrayList.add(new PathNode$RelativeLineTo(-8.0f, 8.0f));
                arrayList.add(new PathNode$RelativeLineTo(8.0f, 8.0f));
                arrayList.add(new PathNode$RelativeLineTo(1.41f, -1.41f));
                arrayList.add(new PathNode$LineTo(7.83f, 13.0f));
                arrayList.add(new PathNode$HorizontalTo(20.0f));
                arrayList.add(new PathNode$RelativeVerticalTo(-2.0f));
                arrayList.add(PathNode$Close.INSTANCE);
                // An ImageVector.Builder can be built only once; this guard throws if it already
                // was.
                if (builder.isConsumed) {
                    ShowSource.throwIllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    throw null;
                }
                ((ImageVector$Builder$GroupParams) TLocalIoTSource$$ExternalSyntheticOutline0.m_2(1, builder.nodes)).children.add(new VectorPath("", arrayList, 0, solidColor, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
                imageVector = builder.build();
                PropertyKt._arrowBack = imageVector;
            }
            // The tint is read from the material3 color scheme provided to this composition, so
            // the arrow follows theme changes.
            StaticProvidableCompositionLocal local = ColorSchemeKt.LocalColorScheme;
            IconKt.Icon_ww6aTOc_2(imageVector, CommonKt.stringResource(com.yandex.passport.R.string.passport_common_back_button_content_description, composer, 0), null, ((ColorScheme) ((ComposerImpl) composer).consume(local)).primary, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
