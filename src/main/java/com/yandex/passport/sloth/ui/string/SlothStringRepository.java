package com.yandex.passport.sloth.ui.string;

/**
 * The localized strings of the Sloth UI, as its dependencies hand them on. Every reader casts it
 * to the passport implementation (SlothStringRepositoryImpl) to look a string up, so the type
 * itself declares no member.
 */
public interface SlothStringRepository {
}
