/*
 * Compose colour-scheme constants, with one block of roles ending in Light and a matching block
 * ending in Dark that lists the same role names in the same order. Most roles have an on-role that
 * holds the colour for content drawn over them. Each field is computed once, at class load. It
 * passes a literal to Compose's Color(long), which reads it as 0xAARRGGBB, and stores the packed
 * value that call returns, so a field does not equal the literal it was built from. Many roles
 * reuse one literal, and some Light and Dark roles share values, so editing one literal may need
 * matching edits elsewhere.
 */
package com.yandex.passport.common.ui.compose.theme;

public abstract class ColorKt {
    /**
     * primaryLight shares its literal with onSecondaryContainerLight, onBackgroundLight and
     * onSurfaceLight.
     */
    public static final long primaryLight = androidx.compose.ui.graphics.ColorKt.Color(4280690227L);
    /**
     * The same literal is reused by onPrimaryContainer, onSecondary, onTertiary and onError in the
     * Light block, and by backgroundLight, surfaceLight, surfaceBrightLight and
     * surfaceContainerLowestLight.
     */
    public static final long onPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long primaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4280887603L);
    public static final long onPrimaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long secondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4286941342L);
    public static final long onSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    /**
     * Literals written without the L suffix fit in an int and are widened to the same long value,
     * so the suffix does not change the result.
     */
    public static final long secondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(615823564);
    public static final long onSecondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4280690227L);
    public static final long tertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4280358172L);
    public static final long onTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4282528827L);
    public static final long onTertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4292395981L);
    public static final long errorLight = androidx.compose.ui.graphics.ColorKt.Color(4290386458L);
    public static final long onErrorLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    /**
     * errorContainerLight's literal is reused as onErrorContainerDark.
     */
    public static final long errorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
    public static final long onErrorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4282449922L);
    public static final long backgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long onBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4280690227L);
    public static final long surfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long onSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4280690227L);
    public static final long surfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4293190120L);
    /**
     * onSurfaceVariantLight's literal is also used for surfaceVariantDark and outlineVariantDark.
     */
    public static final long onSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282861131L);
    public static final long outlineLight = androidx.compose.ui.graphics.ColorKt.Color(1119140044);
    /**
     * outlineVariantLight's literal is reused as onSurfaceVariantDark.
     */
    public static final long outlineVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4291347916L);
    /**
     * scrimLight and scrimDark are built from the same literal.
     */
    public static final long scrimLight = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    /**
     * inverseSurfaceLight's literal is reused as inverseOnSurfaceDark.
     */
    public static final long inverseSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4281413681L);
    public static final long inverseOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294242544L);
    public static final long inversePrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4291282386L);
    public static final long surfaceDimLight = androidx.compose.ui.graphics.ColorKt.Color(4292729306L);
    public static final long surfaceBrightLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    /**
     * From Lowest to Highest, the five surfaceContainer Light literals decrease numerically, while
     * their Dark counterparts increase.
     */
    public static final long surfaceContainerLowestLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLight = androidx.compose.ui.graphics.ColorKt.Color(4294439923L);
    public static final long surfaceContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294045165L);
    public static final long surfaceContainerHighLight = androidx.compose.ui.graphics.ColorKt.Color(4293650408L);
    /**
     * surfaceContainerHighestLight's literal is reused as inverseSurfaceDark.
     */
    public static final long surfaceContainerHighestLight = androidx.compose.ui.graphics.ColorKt.Color(4293255650L);
    /**
     * The Dark block starts here. primaryDark's literal is shared by primaryContainerDark,
     * onSecondaryContainerDark, onBackgroundDark and onSurfaceDark.
     */
    public static final long primaryDark = androidx.compose.ui.graphics.ColorKt.Color(4294638335L);
    public static final long onPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4281347898L);
    public static final long primaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294638335L);
    /**
     * onPrimaryContainerDark's literal is also used for backgroundDark and surfaceDark.
     */
    public static final long onPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4280229668L);
    public static final long secondaryDark = androidx.compose.ui.graphics.ColorKt.Color(1978724607);
    public static final long onSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4281348148L);
    public static final long secondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(351992575);
    public static final long onSecondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294638335L);
    public static final long tertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4292264394L);
    public static final long onTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4282002740L);
    public static final long tertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4281015845L);
    public static final long onTertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4290488497L);
    public static final long errorDark = androidx.compose.ui.graphics.ColorKt.Color(4294948011L);
    public static final long onErrorDark = androidx.compose.ui.graphics.ColorKt.Color(4285071365L);
    public static final long errorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4287823882L);
    public static final long onErrorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
    public static final long backgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4280229668L);
    public static final long onBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4294638335L);
    public static final long surfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4280229668L);
    public static final long onSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4294638335L);
    public static final long surfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282861131L);
    public static final long onSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4291347916L);
    public static final long outlineDark = androidx.compose.ui.graphics.ColorKt.Color(620428031);
    public static final long outlineVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282861131L);
    public static final long scrimDark = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    public static final long inverseSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293255650L);
    public static final long inverseOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4281413681L);
    public static final long inversePrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4284374377L);
    public static final long surfaceDimDark = androidx.compose.ui.graphics.ColorKt.Color(4279505684L);
    public static final long surfaceBrightDark = androidx.compose.ui.graphics.ColorKt.Color(4282005818L);
    public static final long surfaceContainerLowestDark = androidx.compose.ui.graphics.ColorKt.Color(4279111183L);
    public static final long surfaceContainerLowDark = androidx.compose.ui.graphics.ColorKt.Color(4280032028L);
    public static final long surfaceContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4280295200L);
    public static final long surfaceContainerHighDark = androidx.compose.ui.graphics.ColorKt.Color(4280953386L);
    public static final long surfaceContainerHighestDark = androidx.compose.ui.graphics.ColorKt.Color(4281676853L);
}
