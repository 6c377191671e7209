/*
 * Holds the app's fixed constants: ministry web URLs built from shared path pieces, a CDN base, a
 * default event length, a default donation reference, and names of remote config keys. Nothing
 * here is computed at runtime; every value is a compile-time const.
 */
package com.calvetra.app.constants

object AppConstants {
    const val APP_ACCESS_TOKEN = "LJ_APP_ACCESS_TOKEN"
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms, an Int that fits well below Int.MAX_VALUE.
     */
    const val DEFAULT_EVENT_DURATION_MILLIS = 2 * 60 * 60 * 1000 // 2 hours
    const val OFFER_GIFT_PATH = "monthlyoffer"
    /**
     * Built by string template from OFFER_GIFT_PATH, so changing the path also changes this URL;
     * const allows this only because the template uses constants alone.
     */
    const val OFFER_GIFT_FULL_URL = "https://www.ministry.example/$OFFER_GIFT_PATH"
    const val TODAY_WORD_PATH = "inspiration/todays-word/"
    const val IMAGES_CDN = "https://cdn.church.example/hcms/"
    const val TODAY_WORD_FULL_URL = "https://www.ministry.example/$TODAY_WORD_PATH"
    const val APP_REDIRECT_URL = "https://www.ministry.example/app-redirect-page"
    const val DEFAULT_DONATION_REF = "DON1000-100"
    const val ADD_HOC_SERVICE = "Ad-hoc Service"

    /**
     * Each key's text equals its constant's name, so a key can be found in the remote config
     * console by the same word.
     */
    object RemoteConfigs {
        const val AMPLITUDE_KEY = "AMPLITUDE_KEY"

        const val LIVE_YOUTUBE_URL = "LIVE_YOUTUBE_URL"
        const val LIVE_SIRIUSXM_URL = "LIVE_SIRIUSXM_URL"
        const val LIVE_APPLE_URL = "LIVE_APPLE_URL"
        const val LIVE_SPOTIFY_URL = "LIVE_SPOTIFY_URL"
        const val LIVE_ROKU_URL = "LIVE_ROKU_URL"

        const val STRIPE_PUBLISHABLE_KEY = "STRIPE_PUBLISHABLE_KEY"

        const val SOCIAL_FACEBOOK_URL = "SOCIAL_FACEBOOK_URL"
        const val SOCIAL_YOUTUBE_URL = "SOCIAL_YOUTUBE_URL"
        const val SOCIAL_X_URL = "SOCIAL_X_URL"
        const val SOCIAL_INSTAGRAM_URL = "SOCIAL_INSTAGRAM_URL"

        const val PRIVACY_POLICY_URL = "PRIVACY_POLICY_URL"
        const val TERMS_OF_USE_URL = "TERMS_OF_USE_URL"

        const val SOCIAL_IMAGE_URL = "SOCIAL_IMAGE_URL"
        const val SOCIAL_IMAGE_POST_URL = "SOCIAL_IMAGE_POST_URL"

        const val RECOMMENDED_APP_VERSIONS = "RECOMMENDED_APP_VERSIONS"

        const val TOKEN_EXPIRY_REFRESH_INTERVAL_MINS = "TOKEN_EXPIRY_REFRESH_INTERVAL_MINS"
    }
}
