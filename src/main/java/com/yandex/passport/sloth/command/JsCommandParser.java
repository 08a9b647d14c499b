package com.yandex.passport.sloth.command;

/**
 * The web page's command parser that JsCommandInterpreter is built with (SlothUiController_Factory
 * case 19); no file calls a member of it yet.
 */
public final class JsCommandParser {
}
