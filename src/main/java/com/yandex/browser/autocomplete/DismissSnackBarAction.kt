package com.yandex.browser.autocomplete

// Observer registered for active screen changes while the clipboard snackbar is shown.
class DismissSnackBarAction(val controller: SetDefaultByClipboardUrlController)
