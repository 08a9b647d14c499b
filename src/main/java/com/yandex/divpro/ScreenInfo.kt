package com.yandex.divpro

/**
 * @param id screen id
 * @param type screen type
 * @param title title of the specific screen
 * */
public data class ScreenInfo(
  public val id: String,
  public val type: String,
  public val title: String?
)
