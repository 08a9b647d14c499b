/*
 * Holds one mail account's IMAP and SMTP settings as public fields, which the constructor sets
 * once; the class has no other behaviour.
 */
package com.yandex.passport.internal

/**
 * A mail account's IMAP and SMTP credentials. The web-contents delegate role that shared this class
 * (its collaborator constructor and overrides) moved to
 * com.yandex.browser.webview.BroSearchTexturedWebContentsDelegate.
 */
class MailExternalAuthCredentials {
    @JvmField
    val email: Any?
    @JvmField
    val imapLogin: Any?
    @JvmField
    val imapPassword: Any?
    @JvmField
    val imapHost: Any?
    @JvmField
    val imapPort: Any?
    @JvmField
    val smtpLogin: Any?
    @JvmField
    val smtpPassword: Any?
    @JvmField
    val imapSsl: Boolean
    @JvmField
    val smtpSsl: Boolean
    /**
     * Unlike the other fields, this one is mutable, so it can be reassigned after construction.
     */
    @JvmField
    var smtpHost: Any? = null
    @JvmField
    var smtpPort: Any? = null

    /**
     * Parameters run IMAP then SMTP, each group ending with its SSL flag, which differs from the
     * field declaration order.
     */
    constructor(
        email: String?,
        imapLogin: String?,
        imapPassword: String?,
        imapHost: String?,
        imapPort: String?,
        imapSsl: Boolean,
        smtpLogin: String?,
        smtpPassword: String?,
        smtpHost: String?,
        smtpPort: String?,
        smtpSsl: Boolean
    ) {
        // Each argument is stored unchanged, with nulls kept as null.
        this.email = email
        this.imapLogin = imapLogin
        this.imapPassword = imapPassword
        this.imapHost = imapHost
        this.imapPort = imapPort
        this.imapSsl = imapSsl
        this.smtpLogin = smtpLogin
        this.smtpPassword = smtpPassword
        this.smtpHost = smtpHost
        this.smtpPort = smtpPort
        this.smtpSsl = smtpSsl
    }
}
