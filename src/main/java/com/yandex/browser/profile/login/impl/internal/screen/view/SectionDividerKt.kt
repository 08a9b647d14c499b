/*
 * Builds the Compose pieces of the profile login screen: a divider, a data prompt with an inline
 * switch icon, a sign-in suggestion balloon, manage-profile and account-deletion buttons, section
 * titles, menu rows and sync-data toggle rows. Most functions take plain view-state objects and
 * read colours from getPaletteColors or getCustomColors during composition, so a theme change
 * recolours them on the next recomposition. ProfileLoginDataPromptView is the one entry point that
 * takes a view model; it collects that model's state and passes the value to the stateless inner
 * view. Clicks and toggles go back to the caller through lambdas, and the state objects are never
 * changed here. The two delete buttons are thin wrappers that fill in
 * ProfileLoginManageProfileButton with fixed titles and test tags.
 */
package com.yandex.browser.profile.login.impl.internal.screen.view

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.core.view.ProfileLoginChildAvatar
import androidx.media3.ui.HtmlUtilsApp

import com.galraro.cookies.highlightableAnnotatedText
import com.galraro.cookies.stringResource
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginDeleteYandexAccountButtonState
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginMenuItemViewState
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewState
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonIcon
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewState
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataTypeViewState
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalSwitchColors
import com.yandex.browser.profile.login.impl.internal.utils.clearAndSetContentDescription
import com.yandex.browser.profile.login.impl.internal.utils.getCustomColors
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginChildAvatarHaloParams
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginChildAvatarParams
import com.yandex.yazeka.R

import java.util.Locale

/**
 * Draws a 1 dp line in the palette separator colour; the caller's modifier is extended rather than
 * replaced, so the caller sets the width.
 */
@Composable
public fun SectionDivider(modifier: Modifier = Modifier) {
  HtmlUtilsApp.Divider(
    modifier = modifier.height(1.dp),
    color = getPaletteColors().separator
  )
}

@Composable
public fun ProfileLoginDataPromptView(model: ProfileLoginDataPromptViewModel, modifier: Modifier) {
  // collectAsState turns the model's state flow into Compose state, so the inner view recomposes
  // with each new value the flow emits.
  ProfileLoginDataPromptInternalView(model.dataPromptViewState.collectAsState().value, modifier)
}

@Composable
public fun ProfileLoginDataPromptInternalView(state: ProfileLoginDataPromptViewState, modifier: Modifier = Modifier) {
  Box(modifier = modifier.padding(start = 16.dp, top = 4.dp, end = 18.dp, bottom = 12.dp),
      contentAlignment = Alignment.TopStart) {
    val highlightedTextResId = state.endText

    // The prompt reads as start text, then an inline switch icon, then the end text from the
    // state, all in one Text so the icon wraps with the words.
    val text = buildAnnotatedString {
      append(stringResource(R.string.profile_login_screen_data_prompt_start_text))
      // The id must match the key in inlineIconContent below, or the slot has no content to draw;
      // the replacement character is the alternate text kept in the string for that slot.
      appendInlineContent("prompt_switcher_icon", "\uFFFD")
      // Only the end text passes through highlightableAnnotatedText with a primary-coloured
      // subtitle2 span; everything else keeps the trinity colour that Text applies below.
      append(highlightableAnnotatedText(
        highlightedTextResId,
        MaterialTheme.typography.subtitle2.copy(color = getPaletteColors().textIconsPrimary).toSpanStyle()))
    }

    // Remembered without keys, so the map is built once and reused on recomposition; the
    // placeholder is 25 by 16 sp, so it scales with the user's font size and stays centred on the
    // text line.
    val inlineIconContent: Map<String, InlineTextContent> = remember {
      mapOf(
        "prompt_switcher_icon" to InlineTextContent(
          Placeholder(
            width = 25.sp, 
            height = 16.sp, 
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
          ), 
          promptSwitcherIconContent
        )
      )
    }

    Text(
      text = text,
      color = getPaletteColors().textIconsTrinity,
      inlineContent = inlineIconContent,
      style = MaterialTheme.typography.subtitle2
    )
  }
}

@Composable
public fun SuggestBalloonIcon(icon: ProfileLoginSuggestBalloonIcon) {
  // Id shows the ID logo; WebSignIn and Expired both draw the user avatar from their own plus
  // flag, child flag and bitmap.
  when (icon) {
    is ProfileLoginSuggestBalloonIcon.Id -> ProfileLoginIdIcon(Modifier)
    is ProfileLoginSuggestBalloonIcon.WebSignIn -> UserAvatarView(icon.hasPlus, icon.isChild, icon.avatarBitmap, Modifier)
    is ProfileLoginSuggestBalloonIcon.Expired -> UserAvatarView(icon.hasPlus, icon.isChild, icon.avatarBitmap, Modifier)
  }
}

@Composable
public fun UserAvatarView(hasPlus: Boolean, isChild: Boolean, bitmap: ImageBitmap, modifier: Modifier) {
  Box(Modifier) {
    // Adult accounts go through the shared avatar call with the plus halo drawable and fixed 24
    // dp, 32 dp and 2 dp sizes; child accounts use the child avatar with a halo chosen below.
    if (!isChild) {
      InitErrors.StartError.ProfileLoginAvatar(
        bitmap,
        R.drawable.profile_login_sign_in_ballon_plus_halo,
        24.dp,
        32.dp,
        hasPlus,
        Modifier,
        2.dp
      )
    } else {
      // hasPlus picks the plus halo drawable for a child, otherwise the light common halo.
      val haloParams = if (hasPlus) {
        ProfileLoginChildAvatarHaloParams.Plus(painterResource(R.drawable.child_plus))
      } else {
        ProfileLoginChildAvatarHaloParams.Common(painterResource(R.drawable.child_light))
      }
      ProfileLoginChildAvatar(ProfileLoginChildAvatarParams(bitmap), haloParams, modifier = Modifier)
    }
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ProfileLoginSignInBalloon(
  shown: ProfileLoginSuggestBalloonViewState.Shown,
  modifier: Modifier = Modifier,
  onCrossClick: () -> Unit = {},
  onBalloonClick: () -> Unit = {},
) {

  // Lays out a rounded 20 dp card with 12 dp inner padding: a top row of icon, title and optional
  // cross, then the action button, spaced 12 dp apart.
  Box(modifier) {
    Column(
      modifier = Modifier
          .background(
            color = getCustomColors().backgroundBalloon,
            shape = RoundedCornerShape(20.dp),
          )
          .padding(12.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        SuggestBalloonIcon(shown.icon)
        // The title takes the remaining width through weight(1f), so a long title wraps instead of
        // pushing the cross off the row; its highlighted parts are drawn at medium weight.
        val text = highlightableAnnotatedText(
          shown.title,
          MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium).toSpanStyle())
        Text(text, modifier = Modifier.weight(1f), color = getPaletteColors().textIconsPrimary, style = MaterialTheme.typography.body2)
        // When closeVisible is false the cross is not composed at all, so onCrossClick can't fire.
        if (shown.closeVisible) {
          IconButton(
            onClick = onCrossClick,
            modifier = Modifier.size(24.dp),
            content = crossIconContent
          )
        }
      }

      // Turning off minimum interactive size enforcement stops Material from padding the Button
      // out to the touch-target minimum, so it keeps its own measured height inside the balloon.
      CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // A null elevation draws the button flat on the balloon background, with no shadow.
        Button(
          onClick = onBalloonClick,
          colors = ButtonDefaults.buttonColors(
            backgroundColor = getCustomColors().backgroundViewPrimary,
            contentColor = getPaletteColors().textIconsPrimary
          ),
          elevation = null
        ) {
          Text(highlightableAnnotatedText(shown.button, MaterialTheme.typography.button.toSpanStyle()))
        }
      }
    }
  }
}

@Composable
public fun ProfileLoginManageProfileButton(
  title: String,
  modifier: Modifier,
  enabled: Boolean,
  string: AnnotatedString?,
  color: Color? = null,
  onClick: () -> Unit,
  padding: PaddingValues = PaddingValues(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
  @StringRes contentDescriptionRes: Int? = null
) {
  // A custom colour is used only while enabled; a disabled button always falls back to the primary
  // text colour at alpha 0.38. For example, the error colour with enabled false gives translucent
  // primary text, not translucent red.
  val primaryTextColor = if (color != null && enabled) {
    color
  } else {
    val textColor = getPaletteColors().textIconsPrimary
    if (!enabled) {
      // Disabled title is drawn with a reduced alpha
      val contentColor = LocalContentColor.current
      val isLightTheme = MaterialTheme.colors.isLight
      val alpha = if (isLightTheme) contentColor.luminance() else contentColor.luminance()
      textColor.copy(alpha = 0.38f)
    } else {
      textColor
    }
  }
  // With enabled false the row still draws but clicks are ignored; Role.Button lets accessibility
  // services announce it as a button.
  val clickableModifier = modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick)
  // When a description resource is given, clearAndSetContentDescription is applied on top of the
  // clickable modifier; with null the plain clickable modifier is used.
  val buttonModifier = contentDescriptionRes?.let { clickableModifier.clearAndSetContentDescription(it) } ?: clickableModifier

  Box(modifier = buttonModifier, contentAlignment = Alignment.TopStart) {
    Row(
      modifier = Modifier.padding(padding),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Column(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
      ) {
        Text(
          text = title,
          color = primaryTextColor,
          style = MaterialTheme.typography.body1
        )

        // A null subtitle leaves only the title line, so the Column's 4 dp spacing doesn't apply.
        if (string != null) {
          Text(
            text = string,
            color = getPaletteColors().textIconsTrinity,
            style = MaterialTheme.typography.caption
          )
        }
      }
    }
  }
}

@Composable
public fun DeleteProfileButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
  // Supplies the remove-profile title and description and a fixed test tag that UI tests use to
  // find this button.
  ProfileLoginManageProfileButton(
    title = stringResource(R.string.profile_login_remove_profile_title_2),
    modifier = Modifier.fillMaxWidth().testTag("profile_login_delete_button"),
    enabled = true,
    string = AnnotatedString(stringResource(R.string.profile_login_remove_profile_description)),
    onClick = onClick
  )
}

@Composable
public fun DeleteYandexAccountButton(
  state: ProfileLoginDeleteYandexAccountButtonState,
  modifier: Modifier,
  onClick: () -> Unit
) {
  ProfileLoginManageProfileButton(
    title = stringResource(R.string.profile_login_remove_account_title),
    modifier = Modifier.fillMaxWidth().testTag("profile_login_delete_yandex_account_button"),
    enabled = state is ProfileLoginDeleteYandexAccountButtonState.Enabled,
    string = when (state) {
      is ProfileLoginDeleteYandexAccountButtonState.Enabled -> {
        val login = state.email
        val name = state.userName
        // Both the email and the user name get the same highlight colour once they are found in
        // the formatted subtitle.
        val filledStrings = listOf(
          login to SpanStyle(color = getCustomColors().deleteYandexAccountHighlightColor),
          name to SpanStyle(color = getCustomColors().deleteYandexAccountHighlightColor)
        )
        val context = LocalContext.current
        // The email and the name are formatted into the subtitle resource; the loop below then
        // finds them again in the result to colour them.
        val string = context.getString(R.string.profile_login_remove_account_subtitle_enabled, login, name)
        val result = buildAnnotatedString {
          append(string)
          var i = 0
          filledStrings.forEach { (filledString, filledStringStyle) ->
            val start = string.indexOf(filledString, i)
            if (start >= 0) {
              i = start + filledString.length
              addStyle(filledStringStyle, start, i)
            }
          }
        }
        result
      }

      // The Disabled state shows a fixed subtitle with no highlighted values.
      ProfileLoginDeleteYandexAccountButtonState.Disabled -> AnnotatedString(stringResource(R.string.profile_login_remove_account_subtitle_disabled))
    },
    onClick = onClick,
    color = MaterialTheme.colors.error,
    contentDescriptionRes = R.string.profile_login_remove_account_title
  )
}

@Composable
public fun ProfileLoginTitleView(
  @StringRes titleRes: Int,
  modifier: Modifier,
  padding: PaddingValues = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 10.75.dp)
) {
  Box(modifier = modifier.padding(padding)) {
    // Locale.ROOT keeps the upper-casing independent of the device locale, so letters such as the
    // Turkish dotted i map the same everywhere.
    Text(
      stringResource(titleRes).uppercase(Locale.ROOT),
      modifier = Modifier.semantics(mergeDescendants = false) {},
      color = getPaletteColors().textIconsTrinity,
      style = MaterialTheme.typography.subtitle1
    )
  }
}

@Composable
public fun ProfileMenuArrowIcon(modifier: Modifier) {
  // The arrow has no content description; a 16 dp glyph follows 8 dp of start padding and is
  // tinted with the disabled text colour.
  Icon(
    painterResource(R.drawable.profile_login_right_arrow_icon),
    contentDescription = null,
    modifier = modifier.padding(start = 8.dp).size(16.dp),
    tint = getPaletteColors().textIconsDisabled
  )
}

@Composable
public fun ProfileMenuItemView(
  state: ProfileLoginMenuItemViewState,
  onClick: () -> Unit,
  content: @Composable (Modifier) -> Unit,
  modifier: Modifier
) {
  val title = state.titleRes
  val iconId = state.iconRes
  // The whole row is the click target; a description resource, when present, goes through
  // clearAndSetContentDescription in the same way as in ProfileLoginManageProfileButton.
  val clickableModifier = modifier.clickable(role = Role.Button, onClick = onClick)
  val buttonModifier = state.descriptionRes?.let { clickableModifier.clearAndSetContentDescription(it) } ?: clickableModifier

  Box(modifier = buttonModifier, contentAlignment = Alignment.TopStart) {
    Row(
      modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Image(
        painterResource(iconId),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        colorFilter = ColorFilter.tint(getPaletteColors().textIconsPrimary)
      )
      Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start
      ) {
        Text(
          text = stringResource(title),
          color = getPaletteColors().textIconsPrimary,
          style = MaterialTheme.typography.body1
        )
        // The subtitle line appears only when the state has one; otherwise the title sits alone
        // beside the icon.
        if (state.subtitle != null) {
          Text(
            state.subtitle!!,
            color = getPaletteColors().textIconsTrinity,
            style = MaterialTheme.typography.subtitle2
          )
        }
      }
      // The weighted Spacer pushes the trailing content to the row end. The content receives a
      // modifier that centres it vertically and chooses what to draw, for example
      // ProfileMenuArrowIcon.
      Spacer(modifier = Modifier.weight(1f))
      content(Modifier.align(Alignment.CenterVertically))
    }
  }
}

@Composable
public fun ProfileLoginSyncDataTypeView(
  state: ProfileLoginSyncDataTypeViewState,
  onValueChange: (ProfileLoginSyncDataTypeViewState, Boolean) -> Unit,
  modifier: Modifier
) {
  val subtitle = state.descriptionRes
  val icon = state.iconRes
  // Keyed on state and onValueChange, so a new lambda is created only when either changes; it
  // reports the state that produced this row together with the new checked value.
  val onCheckedChange = remember(state, onValueChange) { { checked: Boolean -> onValueChange(state, checked) } }

  // toggleable reports the opposite of state.isChecked and doesn't store it, so the switch moves
  // only after the caller supplies a new state with the updated value.
  Box(modifier.toggleable(value = state.isChecked, enabled = state.isEnabled, role = Role.Switch, onValueChange = onCheckedChange)) {
    Row(
      modifier = Modifier.heightIn(56.dp)
        .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A zero icon resource keeps a 32 dp blank, so titles line up with the rows that do have
      // icons.
      if (icon == 0) {
        Spacer(Modifier.size(32.dp))
      } else {
        Image(
          painterResource(icon),
          contentDescription = null,
          modifier = Modifier.size(32.dp),
          colorFilter = ColorFilter.tint(getPaletteColors().textIconsPrimary)
        )
      }
      Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
      ) {
        Text(
          text = stringResource(state.titleRes),
          color = getPaletteColors().textIconsPrimary,
          style = MaterialTheme.typography.body1
        )
        // A zero description resource hides the subtitle; any other value is treated as a string
        // resource id.
        if (subtitle != 0) {
          Text(
            stringResource(subtitle),
            color = getPaletteColors().textIconsTrinity,
            style = MaterialTheme.typography.caption
          )
        }
      }
      // The whole row is toggleable, so the switch itself takes no input
      Switch(
        checked = state.isChecked,
        onCheckedChange = null,
        modifier = Modifier.focusable(false),
        enabled = state.isEnabled,
        colors = LocalSwitchColors.current
      )
    }
  }
}

@Composable
public fun ProfileMenuNavigateIcon(modifier: Modifier = Modifier) {
  // Draws a 16 dp navigation glyph tinted with the tertiary text colour and with no content
  // description.
  Image(painterResource(R.drawable.profile_login_navigate_icon), null, modifier.size(16.dp), colorFilter = ColorFilter.tint(getPaletteColors().textIconsTertiary))
}

@Composable
public fun ProfileLoginIdIcon(modifier: Modifier) {
  // Chooses the light or dark ID drawable from MaterialTheme.colors.isLight, so the logo follows
  // the current theme.
  Image(
    painterResource(if (MaterialTheme.colors.isLight) R.drawable.profile_login_id_icon_light else R.drawable.profile_login_id_icon_dark),
    null,
    Modifier
  )
}

/**
 * Drawn inside the 25 by 16 sp placeholder that ProfileLoginDataPromptInternalView reserves in its
 * text.
 */
private val promptSwitcherIconContent: @Composable (String) -> Unit = {
  Image(painterResource(R.drawable.profile_login_prompt_switch_icon), null)
}

/**
 * The balloon's close cross, tinted with the balloon button text colour and given no content
 * description.
 */
private val crossIconContent: @Composable () -> Unit = {
  Icon(painterResource(R.drawable.profile_login_cross_btn_icon), null, tint = getCustomColors().balloonButtonTextColor)
}
