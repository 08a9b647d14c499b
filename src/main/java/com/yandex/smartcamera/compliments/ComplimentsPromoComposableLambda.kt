/*
 * Supplies many small, unrelated pieces of Compose UI through one class: a promo button label,
 * migration and profile-login headers, chat-list error labels, feedback-form content, and a
 * compliments loading skeleton with its bottom-sheet labels. An instance is fixed to one integer
 * case when it is built, and each call to invoke renders that case's content in the caller's
 * composition. The single untyped argument is read only by cases that need a scope, a modifier or
 * a text style, and those cases cast it. Branch 1 returns a value; every other branch emits UI and
 * the call returns Unit.
 */
package com.yandex.smartcamera.compliments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.AllDoneText
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.OldUserMigrationText
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.OldUserMigrationTitleText
import com.yandex.browser.profile.login.impl.internal.screen.view.ProfileLoginTitleView
import com.yandex.browser.profile.login.impl.internal.screen.view.ProfileMenuArrowIcon
import com.yandex.browser.profile.login.impl.internal.screen.view.ProfileMenuNavigateIcon
import com.yandex.browser.profile.login.impl.internal.screen.view.SectionDivider
import com.yandex.browser.profile.login.impl.internal.theme.LocalCustomTexts
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginIcons
import com.yandex.browser.profile.login.impl.internal.utils.getCustomIcons
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.browser.yazeka.attachments.presentation.theme.LocalYazekaAttachmentsThemeColors
import com.yandex.chatlist.presentation.chatlist.views.ChatsAndTabsEmptyBlock
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.smartcamera.compliments.view.ComplimentsLoadingShape
import com.yandex.smartcamera.compliments.view.nonScaledSp
import com.yandex.smartcamera.compose.kit.SmartCameraFontFamily
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.yazeka.R

/**
 * Composable content lambdas selected by [classId]; the argument is the lambda's single
 * parameter (a scope, a modifier, a text style or a string).
 */
class ComplimentsPromoComposableLambda(private val classId: Int) {

    /**
     * Must be called from a composable context because most branches emit UI. Nothing is cached
     * between calls, so each recomposition re-reads the composition locals and string resources
     * the chosen branch uses.
     */
    @Composable
    operator fun invoke(argument: Any?): Any? {
        // Only the branch matching classId runs. A classId outside 0 to 28 reaches the else
        // branch, which emits nothing and ignores the argument.
        when (classId) {
            0 -> Text(
                stringResource(R.string.smartcamera_compliments_promo_button),
                style = LocalTypography.current.activeButton,
            )
            // The only branch that produces a value instead of UI: the caller's TextStyle with a
            // medium weight, converted to a SpanStyle. The argument must be a TextStyle; any other
            // value, or null, makes the cast throw.
            1 -> return (argument as TextStyle).copy(fontWeight = FontWeight.Medium).toSpanStyle()
            // The square aspect ratio makes the logo's height follow whatever width the caller's
            // layout gives it.
            2 -> Image(
                painterResource(getCustomIcons().migrationLogo),
                contentDescription = null,
                modifier = Modifier.aspectRatio(1f),
            )
            // Branches 3 and 4 render the same content.
            3 -> AllDoneText()
            4 -> AllDoneText()
            // Children are centred horizontally, so the title and the loading subtitle line up
            // however wide each text turns out to be.
            5 -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The title comes from the theme-provided custom texts, so its wording can change
                // with the current LocalCustomTexts, while the subtitle below uses a fixed
                // resource.
                OldUserMigrationTitleText(
                    stringResource(LocalCustomTexts.current.migrationTitle),
                    null,
                    null,
                    Color.Transparent,
                )
                Spacer(Modifier.height(18.dp))
                OldUserMigrationText(
                    stringResource(R.string.profile_login_old_user_migration_loading_subtitle_text),
                )
            }
            // Branches 6 and 7 forward the caller's Modifier and throw if the argument is not a
            // Modifier.
            6 -> ProfileMenuArrowIcon(argument as Modifier)
            7 -> ProfileMenuNavigateIcon(argument as Modifier)
            // Branches 8 and 12 show the same title; branch 12 also passes explicit padding of 16
            // dp horizontally and 10.75 dp vertically.
            8 -> ProfileLoginTitleView(
                R.string.profile_login_screen_data_title_text,
                Modifier.fillMaxWidth(),
            )
            9 -> SectionDivider()
            // Branches 10 and 14 render the same title with the same full-width modifier.
            10 -> ProfileLoginTitleView(
                R.string.profile_login_manage_account_title,
                Modifier.fillMaxWidth(),
            )
            11 -> Text(
                stringResource(R.string.profile_login_searchapp_clear_data_button),
                color = getPaletteColors().textIconsPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1,
            )
            12 -> ProfileLoginTitleView(
                R.string.profile_login_screen_data_title_text,
                Modifier.fillMaxWidth(),
                PaddingValues(horizontal = 16.dp, vertical = 10.75.dp),
            )
            13 -> SectionDivider(Modifier.padding(top = 16.dp))
            14 -> ProfileLoginTitleView(
                R.string.profile_login_manage_account_title,
                Modifier.fillMaxWidth(),
            )
            // getThemedIcon picks between the light and dark variants of the switch icon.
            // Color.Unspecified as the tint leaves the drawable's own colours instead of
            // recolouring it with the content colour.
            15 -> {
                val customIcons = getCustomIcons()
                Icon(
                    painterResource(
                        ProfileLoginIcons.getThemedIcon(customIcons.switchIconLight, customIcons.switchIconDark),
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    tint = Color.Unspecified,
                )
            }
            16 -> Text(
                stringResource(R.string.smartcamera_taptosearch_btn_accept_text),
                style = MaterialTheme.typography.button,
            )
            // Branches 17 and 18 need the caller's BoxScope, because Modifier.align is only
            // available inside it; passing anything else throws at the cast.
            17 -> with(argument as BoxScope) {
                // An 18 dp spinner centred in the caller's Box, with a 2 dp stroke and the
                // attachments theme's primary text colour.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).size(18.dp),
                    color = LocalYazekaAttachmentsThemeColors.current.textAndIconPrimary,
                    strokeWidth = 2.dp,
                )
            }
            18 -> with(argument as BoxScope) {
                // The 8 dp padding is applied before align, so the error icon is inset from its
                // centred position.
                Material3Icon(
                    painterResource(R.drawable.ic_attachment_error),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp).align(Alignment.Center),
                    tint = LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlPrimary,
                )
            }
            // Branches 19 and 21 render the same label; branch 22 differs only in its string
            // resource.
            19 -> Material3Text(
                stringResource(R.string.yazeka_chatlist_errored_chats_btn_text),
                modifier = Modifier.wrapContentSize(),
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                textAlign = TextAlign.Center,
                style = LocalChatListThemeTypography.current.bodySRegular,
            )
            20 -> ChatsAndTabsEmptyBlock(Modifier.fillMaxSize())
            21 -> Material3Text(
                stringResource(R.string.yazeka_chatlist_errored_chats_btn_text),
                modifier = Modifier.wrapContentSize(),
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                textAlign = TextAlign.Center,
                style = LocalChatListThemeTypography.current.bodySRegular,
            )
            22 -> Material3Text(
                stringResource(R.string.yazeka_chatlist_errored_tabs_grid_btn_text),
                modifier = Modifier.wrapContentSize(),
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                textAlign = TextAlign.Center,
                style = LocalChatListThemeTypography.current.bodySRegular,
            )
            // An empty spacer whose only role is to carry the "loaded_tab_grid" test tag, so a
            // test can detect that this state was rendered.
            23 -> Spacer(Modifier.testTag("loaded_tab_grid"))
            24 -> Icon(
                painterResource(R.drawable.feedback_form_item_check),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            25 -> Text(
                stringResource(R.string.bro_feedback_form_button_next),
                modifier = Modifier.padding(4.dp),
            )
            26 -> {
                // The brush is remembered so all three skeleton blocks share one gradient instance
                // across recompositions.
                val brush = remember {
                    Brush.horizontalGradient(
                        listOf(Color(0x33FFFFFF), Color.White, Color(0x33FFFFFF)),
                    )
                }
                // The 80 dp bottom padding comes before the 111 dp height, so the block takes 191
                // dp of height while the gradient fills only the top 111 dp, drawn inside
                // ComplimentsLoadingShape.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 80.dp)
                        .height(111.dp)
                        .background(brush, ComplimentsLoadingShape.INSTANCE),
                )
                // These elements are emitted straight into the caller's layout with no wrapping
                // container, so whether the row sits below the large block depends on the parent
                // the caller provides.
                Row(Modifier.fillMaxWidth()) {
                    // Each block has weight 1, so the two blocks split the width left after the 8
                    // dp spacer. For example, a 328 dp row gives each block 160 dp.
                    Box(
                        Modifier
                            .weight(1f)
                            .height(64.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(brush),
                    )
                    Spacer(Modifier.width(8.dp))
                    Box(
                        Modifier
                            .weight(1f)
                            .height(64.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(brush),
                    )
                }
            }
            // Branches 27 and 28 build the same 20 sp bold, centred style with a 24 sp line
            // height. It is recreated on every composition rather than remembered.
            27 -> {
                val style = TextStyle(
                    fontSize = 20.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = SmartCameraFontFamily.boldFont,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.nonScaledSp,
                )
                // Only the refresh label sets white text; the share label in branch 28 uses the
                // colour Text chooses when none is given.
                Text(
                    stringResource(R.string.smartcamera_compliments_bottomsheet_refresh),
                    color = Color.White,
                    style = style,
                )
            }
            28 -> {
                val style = TextStyle(
                    fontSize = 20.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = SmartCameraFontFamily.boldFont,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.nonScaledSp,
                )
                Text(
                    stringResource(R.string.smartcamera_compliments_bottomsheet_share),
                    style = style,
                )
            }
            // Empty content taking a modifier.
            else -> Unit
        }
        // Every branch except 1 ends here, so callers that expect content receive Unit.
        return Unit
    }
}
