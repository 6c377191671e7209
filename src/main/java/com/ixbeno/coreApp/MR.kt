/*
 * Exposes this module's Android resources to shared moko-resources code as three container objects
 * holding one asset file, ten drawables and thirty-three strings. Each entry is built once, when
 * its container object is first touched, by wrapping a file name or an id from this package's R
 * class. Each container's values() hands back all of its entries. Because values() is written out
 * by hand, any entry added, removed or renamed below must be changed in both places to keep the
 * two in step.
 */
package com.ixbeno.coreApp

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Unqualified R here resolves to the R class in this same package, since no other R is imported,
 * so every id below comes from this module's own resources.
 */
object MR {
    private val contentHash: String = "ab41513dfdd6eb35475553b51eabccb5"

    /**
     * Holds raw asset files, which are addressed by file name instead of by an R id.
     */
    object assets : ResourceContainer<AssetResource> {
        /**
         * Each container builds its own default ResourcePlatformDetails, which the
         * ResourceContainer interface requires it to supply.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * A new list is built on each call, but it holds the same AssetResource instance as the
         * property below, so identity and equality checks on entries still match.
         */
        override fun values(): List<AssetResource> = listOf(
            loading_indicator_anim_json
        )

        /**
         * The string is only stored here, so a misspelled or missing asset name is not caught by
         * this line and shows up only when the asset is opened.
         */
        val loading_indicator_anim_json: AssetResource = AssetResource("loading_indicator_anim.json")
    }

    object images : ResourceContainer<ImageResource> {
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * Entries are listed in the same order as the property declarations below, so code that
         * iterates this list sees ic_delete first and img_white_placeholder tenth.
         */
        override fun values(): List<ImageResource> = listOf(
            ic_delete,
            ic_pause,
            ic_upgrade,
            no_image,
            ic_camera,
            ic_photo_library,
            ic_default_notifications_icon,
            img_gray_placeholder,
            ic_play,
            img_white_placeholder
        )

        /**
         * Each drawable entry wraps one R.drawable id. Renaming or deleting the drawable resource
         * breaks compilation here until the id and this property are updated.
         */
        val ic_delete: ImageResource = ImageResource(R.drawable.ic_delete)

        val ic_pause: ImageResource = ImageResource(R.drawable.ic_pause)

        val ic_upgrade: ImageResource = ImageResource(R.drawable.ic_upgrade)

        val no_image: ImageResource = ImageResource(R.drawable.no_image)

        val ic_camera: ImageResource = ImageResource(R.drawable.ic_camera)

        val ic_photo_library: ImageResource = ImageResource(R.drawable.ic_photo_library)

        val ic_default_notifications_icon: ImageResource =
            ImageResource(R.drawable.ic_default_notifications_icon)

        val img_gray_placeholder: ImageResource = ImageResource(R.drawable.img_gray_placeholder)

        val ic_play: ImageResource = ImageResource(R.drawable.ic_play)

        val img_white_placeholder: ImageResource = ImageResource(R.drawable.img_white_placeholder)
    }

    /**
     * Holds user-facing text keyed by R.string ids; the text itself, and any translations, live in
     * the module's string resources, not here.
     */
    object strings : ResourceContainer<StringResource> {
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()

        /**
         * This list has thirty-three entries in declaration order. A string declared as a property
         * but left out of this list can still be reached by name, but anything that walks values()
         * will miss it.
         */
        override fun values(): List<StringResource> = listOf(
            cancel,
            confirm,
            ok,
            no_email_apps_found_on_your_device,
            can_not_find_a_suitable_app_to_preform_that_action,
            no_phone_apps_found_on_your_device,
            session_expired,
            your_session_expired_login_again,
            error,
            no_internet_connection_check_connection,
            server_taking_too_long,
            something_went_wrong_try_again,
            no_results,
            no_results_subtitle,
            minimum_allowed_date_is_s,
            maximum_allowed_date_is_s,
            minimum_allowed_time_is_s,
            maximum_allowed_time_is_s,
            choose_from_library,
            take_photo,
            remove_current_photo,
            no_browser_installed,
            search_here,
            override_current_user,
            override_current_user_message,
            reset_current_user,
            override,
            force_update_title,
            update_button,
            skip_update_button,
            media_notification_channel,
            media_notification_channel_description,
            action_done
        )

        /**
         * A StringResource carries only the id, and the text is looked up when it is displayed, so
         * the same instance can give different text after a language change.
         */
        val cancel: StringResource = StringResource(R.string.cancel)

        val confirm: StringResource = StringResource(R.string.confirm)

        val ok: StringResource = StringResource(R.string.ok)

        val no_email_apps_found_on_your_device: StringResource = StringResource(R.string.no_email_apps_found_on_your_device)

        val can_not_find_a_suitable_app_to_preform_that_action: StringResource = StringResource(R.string.can_not_find_a_suitable_app_to_preform_that_action)

        val no_phone_apps_found_on_your_device: StringResource = StringResource(R.string.no_phone_apps_found_on_your_device)

        val session_expired: StringResource = StringResource(R.string.session_expired)

        val your_session_expired_login_again: StringResource = StringResource(R.string.your_session_expired_login_again)

        val error: StringResource = StringResource(R.string.error)

        val no_internet_connection_check_connection: StringResource = StringResource(R.string.no_internet_connection_check_connection)

        val server_taking_too_long: StringResource = StringResource(R.string.server_taking_too_long)

        val something_went_wrong_try_again: StringResource = StringResource(R.string.something_went_wrong_try_again)

        val no_results: StringResource = StringResource(R.string.no_results)

        val no_results_subtitle: StringResource = StringResource(R.string.no_results_subtitle)

        val minimum_allowed_date_is_s: StringResource = StringResource(R.string.minimum_allowed_date_is_s)

        val maximum_allowed_date_is_s: StringResource = StringResource(R.string.maximum_allowed_date_is_s)

        val minimum_allowed_time_is_s: StringResource = StringResource(R.string.minimum_allowed_time_is_s)

        val maximum_allowed_time_is_s: StringResource = StringResource(R.string.maximum_allowed_time_is_s)

        val choose_from_library: StringResource = StringResource(R.string.choose_from_library)

        val take_photo: StringResource = StringResource(R.string.take_photo)

        val remove_current_photo: StringResource = StringResource(R.string.remove_current_photo)

        val no_browser_installed: StringResource = StringResource(R.string.no_browser_installed)

        val search_here: StringResource = StringResource(R.string.search_here)

        val override_current_user: StringResource = StringResource(R.string.override_current_user)

        val override_current_user_message: StringResource = StringResource(R.string.override_current_user_message)

        val reset_current_user: StringResource = StringResource(R.string.reset_current_user)

        val override: StringResource = StringResource(R.string.override)

        val force_update_title: StringResource = StringResource(R.string.force_update_title)

        val update_button: StringResource = StringResource(R.string.update_button)

        val skip_update_button: StringResource = StringResource(R.string.skip_update_button)

        val media_notification_channel: StringResource = StringResource(R.string.media_notification_channel)

        val media_notification_channel_description: StringResource = StringResource(R.string.media_notification_channel_description)

        /**
         * Matches the final item of values() above, which keeps both lists in the same order.
         */
        val action_done: StringResource = StringResource(R.string.action_done)
    }
}
