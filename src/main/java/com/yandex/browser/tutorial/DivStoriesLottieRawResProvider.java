package com.yandex.browser.tutorial;

import com.yandex.div.lottie.DivLottieRawResProvider;

public final class DivStoriesLottieRawResProvider implements DivLottieRawResProvider {
    @Override // com.yandex.div.lottie.DivLottieRawResProvider
    public final String provideAssetFile(String path) {
        // Matching is exact and case-sensitive. A switch on a null String throws
        // NullPointerException, so path must not be null.
        switch (path) {
            case "asset://lottie_alice_homework_main":
                return "anim_lottie_alice_homework_main.json";
            case "asset://lottie_alice_homework_solve":
                return "anim_lottie_alice_homework_solve.json";
            case "asset://lottie_alice_homework_study":
                return "anim_lottie_alice_homework_study.json";
            case "asset://lottie_alice_homework_tiles":
                return "anim_lottie_alice_homework_tiles.json";
            // Unlike the .json entries, this one and the next three slices assets map to .zip
            // files.
            case "asset://lottie_alice_slices_alice":
                return "anim_lottie_alice_slices_alice.zip";
            case "asset://lottie_alice_slices_slices_base":
                return "anim_lottie_alice_slices_slices_base.zip";
            case "asset://lottie_alice_slices_slices_text":
                return "anim_lottie_alice_slices_slices_text.zip";
            case "asset://lottie_alice_slices_slices_text_dark":
                return "anim_lottie_alice_slices_slices_text_dark.zip";
            case "asset://lottie_main_with_alice":
                return "anim_lottie_main_with_alice.json";
            case "asset://lottie_search_with_alice":
                return "anim_lottie_search_with_alice.json";
            case "asset://lottie_smart_camera_with_alice":
                return "anim_lottie_smart_camera_with_alice.json";
            case "asset://lottie_whocalls_with_alice":
                return "anim_lottie_whocalls_with_alice.json";
            case "asset://lottie_yazeka_ai":
                return "anim_lottie_yazeka_ai.json";
            case "asset://lottie_yazeka_chart":
                return "anim_lottie_yazeka_chart.json";
            case "asset://lottie_yazeka_main":
                return "anim_lottie_yazeka_main.json";
            case "asset://lottie_yazeka_sport":
                return "anim_lottie_yazeka_sport.json";
            case "asset://lottie_yazeka_translate":
                return "anim_lottie_yazeka_translate.json";
            case "asset://lottie_yazeka_weather":
                return "anim_lottie_yazeka_weather.json";
            // An unknown path, including one with a different scheme or a trailing slash, gives
            // null rather than a file name.
            default:
                return null;
        }
    }

    @Override // com.yandex.div.lottie.DivLottieRawResProvider
    public final Integer provideRes(String str) {
        // Always returns null for every name, so no raw resource is ever mapped.
        return null;
    }
}
