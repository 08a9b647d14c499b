/*
 * Labels avatars with the input's first letter uppercased, "2fa" giving "F", or "?" if none.
 */
package com.yandex.auth.authenticator.ui.transformers

object AccountServiceNameToLabelTransformer : Transformer<String, String> {
    override fun transform(input: String): String {
        return input.firstOrNull(Char::isLetter)?.toString()?.uppercase() ?: "?"
    }
}
