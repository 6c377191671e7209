/*
 * Gathers the app's bundled asset, fonts, images and strings into typed handles from the
 * moko-resources library, so common code can name a resource without touching Android's generated
 * R class directly. Each nested object is a ResourceContainer that holds one val per resource and
 * a values() method that returns those vals as a list in declaration order. Fonts, images and
 * strings wrap integer ids from R, which the build checks, while the single asset is wrapped by a
 * file path string. The four containers share no state; each Kotlin object is initialized on its
 * first access, and each handle is built once during that initialization and reused afterwards.
 */
package com.calvetra.app

import dev.icerock.moko.resources.AssetResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.ResourcePlatformDetails
import dev.icerock.moko.resources.StringResource

/**
 * Serves as a namespace, so callers reach resources as MR.images.ic_pen or MR.strings.save. The
 * nested objects are compiled as separate classes, so touching MR.strings does not initialize
 * MR.images or any other container.
 */
object MR {
    private val contentHash: String = "0b50f7c41d14087f7b5d2f0adbe87f6f"
    
    /**
     * Holds the one raw asset. Unlike the other containers, it names its file by a path string
     * instead of an R id, so the compiler does not catch a renamed or misspelled file; the problem
     * only surfaces when the asset is opened at run time.
     */
    object assets : ResourceContainer<AssetResource> {
        /**
         * ResourceContainer requires this override. Each container builds its own argument-less
         * ResourcePlatformDetails, and the same line repeats unchanged in fonts, images and
         * strings.
         */
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()
        
        /**
         * The string includes the .json extension and must match the asset's file name exactly,
         * because nothing here checks it against the files that are actually bundled.
         */
        val loading_indicator_anim_file_json = AssetResource("loading_indicator_anim_file.json")
        
        /**
         * Each call builds a new single-element list. An asset added above but left out of this
         * list can still be used by name, but anything that iterates values() skips it.
         */
        override fun values(): List<AssetResource> = listOf(loading_indicator_anim_file_json)
    }
    
    /**
     * Holds seven entries whose names share the primary_ prefix and differ only by a weight word.
     * Each entry points at its own R.font id, so choosing a weight means choosing the matching
     * val.
     */
    object fonts : ResourceContainer<FontResource> {
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()
        
        /**
         * R.font.primary_bold is an Int id generated from a font resource file. If that file is
         * removed or renamed, this reference fails to compile rather than failing at run time.
         */
        val primary_bold = FontResource(com.calvetra.app.R.font.primary_bold)
        val primary_light = FontResource(com.calvetra.app.R.font.primary_light)
        val primary_thin = FontResource(com.calvetra.app.R.font.primary_thin)
        val primary_semibold = FontResource(com.calvetra.app.R.font.primary_semibold)
        val primary_regular = FontResource(com.calvetra.app.R.font.primary_regular)
        val primary_medium = FontResource(com.calvetra.app.R.font.primary_medium)
        val primary_black = FontResource(com.calvetra.app.R.font.primary_black)
        
        /**
         * The list follows declaration order, not weight order. For example, index 0 is
         * primary_bold, index 2 is primary_thin and index 6 is primary_black, so code that indexes
         * this list must not assume the entries run from lightest to heaviest.
         */
        override fun values(): List<FontResource> = listOf(primary_bold, primary_light,
            primary_thin, primary_semibold, primary_regular, primary_medium, primary_black)
    }
    
    /**
     * Holds forty-two drawable handles, several of them in prefix pairs. ic_calvetra_logo and
     * ic_jom_logo, img_calvetra_placeholder and img_jom_placeholder, the two donation headers and
     * the two small logos each exist once under calvetra and once under jom. Editing one image of
     * a pair leaves its twin unchanged.
     */
    object images : ResourceContainer<ImageResource> {
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()
        
        /**
         * Each val wraps an R.drawable id and nothing else, so the drawable resource itself
         * decides the file format and the density variants, not this line.
         */
        val ic_pen = ImageResource(com.calvetra.app.R.drawable.ic_pen)
        val ic_arrow_back = ImageResource(com.calvetra.app.R.drawable.ic_arrow_back)
        val ic_share_image = ImageResource(com.calvetra.app.R.drawable.ic_share_image)
        val img_calvetra_placeholder =
                ImageResource(com.calvetra.app.R.drawable.img_calvetra_placeholder)
        val ic_video_play_icon = ImageResource(com.calvetra.app.R.drawable.ic_video_play_icon)
        val img_apple_tv_logo = ImageResource(com.calvetra.app.R.drawable.img_apple_tv_logo)
        val ic_calvetra_logo = ImageResource(com.calvetra.app.R.drawable.ic_calvetra_logo)
        val img_user_placeholder = ImageResource(com.calvetra.app.R.drawable.img_user_placeholder)
        val ic_plus = ImageResource(com.calvetra.app.R.drawable.ic_plus)
        val ic_live_backround = ImageResource(com.calvetra.app.R.drawable.ic_live_backround)
        val ic_white_back = ImageResource(com.calvetra.app.R.drawable.ic_white_back)
        val ic_apple = ImageResource(com.calvetra.app.R.drawable.ic_apple)
        val ic_live_tab = ImageResource(com.calvetra.app.R.drawable.ic_live_tab)
        val img_jom_donation_header =
                ImageResource(com.calvetra.app.R.drawable.img_jom_donation_header)
        /**
         * This is the counterpart of ic_radio_selected, declared further down. The two are
         * separate drawables with separate ids, so replacing one does not affect the other.
         */
        val ic_radio_unselected =
                ImageResource(com.calvetra.app.R.drawable.ic_radio_unselected)
        val img_youtube_logo = ImageResource(com.calvetra.app.R.drawable.img_youtube_logo)
        val ic_donate = ImageResource(com.calvetra.app.R.drawable.ic_donate)
        val ic_calendar = ImageResource(com.calvetra.app.R.drawable.ic_calendar)
        val ic_drop_down_arrow = ImageResource(com.calvetra.app.R.drawable.ic_drop_down_arrow)
        val ic_jom_logo = ImageResource(com.calvetra.app.R.drawable.ic_jom_logo)
        val ic_apple_pay = ImageResource(com.calvetra.app.R.drawable.ic_apple_pay)
        val ic_google = ImageResource(com.calvetra.app.R.drawable.ic_google)
        val ic_white_close = ImageResource(com.calvetra.app.R.drawable.ic_white_close)
        val ic_schedule_tab = ImageResource(com.calvetra.app.R.drawable.ic_schedule_tab)
        val ic_radio_selected =
                ImageResource(com.calvetra.app.R.drawable.ic_radio_selected)
        val img_calvetra_donation_header =
                ImageResource(com.calvetra.app.R.drawable.img_calvetra_donation_header)
        val ic_calvetra_small_logo =
                ImageResource(com.calvetra.app.R.drawable.ic_calvetra_small_logo)
        val img_roku_logo = ImageResource(com.calvetra.app.R.drawable.img_roku_logo)
        val img_donation_thank_you =
                ImageResource(com.calvetra.app.R.drawable.img_donation_thank_you)
        val ic_arrow_down = ImageResource(com.calvetra.app.R.drawable.ic_arrow_down)
        val ic_messages_tab = ImageResource(com.calvetra.app.R.drawable.ic_messages_tab)
        val img_spotify_logo = ImageResource(com.calvetra.app.R.drawable.img_spotify_logo)
        val ic_play = ImageResource(com.calvetra.app.R.drawable.ic_play)
        val img_siriusxm_radio_logo =
                ImageResource(com.calvetra.app.R.drawable.img_siriusxm_radio_logo)
        val ic_arrow_up = ImageResource(com.calvetra.app.R.drawable.ic_arrow_up)
        val img_jom_placeholder = ImageResource(com.calvetra.app.R.drawable.img_jom_placeholder)
        val ic_share_text = ImageResource(com.calvetra.app.R.drawable.ic_share_text)
        val ic_give_tab = ImageResource(com.calvetra.app.R.drawable.ic_give_tab)
        val ic_google_pay = ImageResource(com.calvetra.app.R.drawable.ic_google_pay)
        val ic_cancel = ImageResource(com.calvetra.app.R.drawable.ic_cancel)
        val ic_logout = ImageResource(com.calvetra.app.R.drawable.ic_logout)
        val ic_jom_small_logo = ImageResource(com.calvetra.app.R.drawable.ic_jom_small_logo)
        
        /**
         * Each call allocates a fresh 42-element list in declaration order. For example, index 0
         * is ic_pen and the last index, 41, is ic_jom_small_logo.
         */
        override fun values(): List<ImageResource> = listOf(ic_pen, ic_arrow_back, ic_share_image,
            img_calvetra_placeholder, ic_video_play_icon, img_apple_tv_logo, ic_calvetra_logo,
            img_user_placeholder, ic_plus, ic_live_backround, ic_white_back, ic_apple, ic_live_tab,
            img_jom_donation_header, ic_radio_unselected, img_youtube_logo, ic_donate, ic_calendar,
            ic_drop_down_arrow, ic_jom_logo, ic_apple_pay, ic_google, ic_white_close,
            ic_schedule_tab, ic_radio_selected, img_calvetra_donation_header,
            ic_calvetra_small_logo, img_roku_logo, img_donation_thank_you, ic_arrow_down,
            ic_messages_tab, img_spotify_logo, ic_play, img_siriusxm_radio_logo, ic_arrow_up,
            img_jom_placeholder, ic_share_text, ic_give_tab, ic_google_pay, ic_cancel, ic_logout,
            ic_jom_small_logo)
    }
    
    /**
     * Wraps every user-visible text id. The wording and any translations live in Android string
     * resources, and the platform picks the one for the current locale when a handle is resolved,
     * not when it is created here.
     */
    object strings : ResourceContainer<StringResource> {
        override val __platformDetails: ResourcePlatformDetails = ResourcePlatformDetails()
        
        /**
         * StringResource stores only the R.string id, so changing the wording means editing the
         * string resource, not this line. Throughout this container, each val name is identical to
         * the R.string name it wraps.
         */
        val get_started = StringResource(com.calvetra.app.R.string.get_started)
        val continue_with_google =
                StringResource(com.calvetra.app.R.string.continue_with_google)
        val continue_with_apple = StringResource(com.calvetra.app.R.string.continue_with_apple)
        val error = StringResource(com.calvetra.app.R.string.error)
        val something_went_wrong =
                StringResource(com.calvetra.app.R.string.something_went_wrong)
        val try_again = StringResource(com.calvetra.app.R.string.try_again)
        val cancel = StringResource(com.calvetra.app.R.string.cancel)
        val calvetra_app_name = StringResource(com.calvetra.app.R.string.calvetra_app_name)
        val jom_app_name = StringResource(com.calvetra.app.R.string.jom_app_name)
        /**
         * The entries home, live, give, schedule and messages sit together. Four of them share a
         * word with the ic_live_tab, ic_give_tab, ic_schedule_tab and ic_messages_tab images, but
         * neither container holds any reference to the other.
         */
        val home = StringResource(com.calvetra.app.R.string.home)
        val live = StringResource(com.calvetra.app.R.string.live)
        val give = StringResource(com.calvetra.app.R.string.give)
        val schedule = StringResource(com.calvetra.app.R.string.schedule)
        val messages = StringResource(com.calvetra.app.R.string.messages)
        val recent_messages =
                StringResource(com.calvetra.app.R.string.recent_messages)
        val listen_live_on_joel_osteen_radio =
                StringResource(com.calvetra.app.R.string.listen_live_on_joel_osteen_radio)
        val watch_us_on = StringResource(com.calvetra.app.R.string.watch_us_on)
        val email = StringResource(com.calvetra.app.R.string.email)
        val password = StringResource(com.calvetra.app.R.string.password)
        val login = StringResource(com.calvetra.app.R.string.login)
        val create_account = StringResource(com.calvetra.app.R.string.create_account)
        val forget_your_password =
                StringResource(com.calvetra.app.R.string.forget_your_password)
        val register = StringResource(com.calvetra.app.R.string.register)
        val first_name = StringResource(com.calvetra.app.R.string.first_name)
        val last_name = StringResource(com.calvetra.app.R.string.last_name)
        val enter_code = StringResource(com.calvetra.app.R.string.enter_code)
        val code = StringResource(com.calvetra.app.R.string.code)
        val enter_password = StringResource(com.calvetra.app.R.string.enter_password)
        val submit = StringResource(com.calvetra.app.R.string.submit)
        val welcome = StringResource(com.calvetra.app.R.string.welcome)
        val home_auth_card_title =
                StringResource(com.calvetra.app.R.string.home_auth_card_title)
        val home_auth_card_desc =
                StringResource(com.calvetra.app.R.string.home_auth_card_desc)
        val create_an_account = StringResource(com.calvetra.app.R.string.create_an_account)
        /**
         * sign_in here and signin further down are distinct resources with their own ids, as are
         * login, create_account and create_an_account. Changing the text behind one of them does
         * not change the others.
         */
        val sign_in = StringResource(com.calvetra.app.R.string.sign_in)
        val gifts_and_bundles =
                StringResource(com.calvetra.app.R.string.gifts_and_bundles)
        val featured_this_month =
                StringResource(com.calvetra.app.R.string.featured_this_month)
        val go = StringResource(com.calvetra.app.R.string.go)
        val donation_reminder = StringResource(com.calvetra.app.R.string.donation_reminder)
        val donate_today = StringResource(com.calvetra.app.R.string.donate_today)
        val switch_to_recurring =
                StringResource(com.calvetra.app.R.string.switch_to_recurring)
        val catch_the_next_live_event =
                StringResource(com.calvetra.app.R.string.catch_the_next_live_event)
        val catch_the_next_live_event_live =
                StringResource(com.calvetra.app.R.string.catch_the_next_live_event_live)
        /**
         * These four unit labels are declared together, and values() keeps them adjacent in the
         * same days, hours, mins, secs order.
         */
        val days = StringResource(com.calvetra.app.R.string.days)
        val hours = StringResource(com.calvetra.app.R.string.hours)
        val mins = StringResource(com.calvetra.app.R.string.mins)
        val secs = StringResource(com.calvetra.app.R.string.secs)
        val donate = StringResource(com.calvetra.app.R.string.donate)
        val with_your_ongoing_faithful_support =
                StringResource(com.calvetra.app.R.string.with_your_ongoing_faithful_support)
        val how_much_to_give = StringResource(com.calvetra.app.R.string.how_much_to_give)
        val donation_amount = StringResource(com.calvetra.app.R.string.donation_amount)
        val yes_i_want_to_become_champion =
                StringResource(com.calvetra.app.R.string.yes_i_want_to_become_champion)
        val with_your_help = StringResource(com.calvetra.app.R.string.with_your_help)
        val to_learn_more_about_donation =
                StringResource(com.calvetra.app.R.string.to_learn_more_about_donation)
        val proceed_to_giving = StringResource(com.calvetra.app.R.string.proceed_to_giving)
        val other_amount = StringResource(com.calvetra.app.R.string.other_amount)
        val our_thoughts_can_empower =
                StringResource(com.calvetra.app.R.string.our_thoughts_can_empower)
        val recurring_gifts = StringResource(com.calvetra.app.R.string.recurring_gifts)
        val fund = StringResource(com.calvetra.app.R.string.fund)
        val charge_day = StringResource(com.calvetra.app.R.string.charge_day)
        val amount = StringResource(com.calvetra.app.R.string.amount)
        val payment_method = StringResource(com.calvetra.app.R.string.payment_method)
        val select_payment_method =
                StringResource(com.calvetra.app.R.string.select_payment_method)
        val payment_details = StringResource(com.calvetra.app.R.string.payment_details)
        val payment_details_hint =
                StringResource(com.calvetra.app.R.string.payment_details_hint)
        val status = StringResource(com.calvetra.app.R.string.status)
        val edit = StringResource(com.calvetra.app.R.string.edit)
        val active = StringResource(com.calvetra.app.R.string.active)
        val inactive = StringResource(com.calvetra.app.R.string.inactive)
        val signin = StringResource(com.calvetra.app.R.string.signin)
        val logout = StringResource(com.calvetra.app.R.string.logout)
        /**
         * forget_password_button, forget_password_hint, forget_password and forget_your_password
         * above are four independent ids. A wording change has to be made to each one that needs
         * it.
         */
        val forget_password_button =
                StringResource(com.calvetra.app.R.string.forget_password_button)
        val dont_have_account_button =
                StringResource(com.calvetra.app.R.string.dont_have_account_button)
        val already_have_account =
                StringResource(com.calvetra.app.R.string.already_have_account)
        val forget_password_hint =
                StringResource(com.calvetra.app.R.string.forget_password_hint)
        val forget_password = StringResource(com.calvetra.app.R.string.forget_password)
        val thanks_for_making_a_different =
                StringResource(com.calvetra.app.R.string.thanks_for_making_a_different)
        val donation_frequency =
                StringResource(com.calvetra.app.R.string.donation_frequency)
        val apple_pay = StringResource(com.calvetra.app.R.string.apple_pay)
        val credit_card = StringResource(com.calvetra.app.R.string.credit_card)
        val name_on_card = StringResource(com.calvetra.app.R.string.name_on_card)
        val card_number = StringResource(com.calvetra.app.R.string.card_number)
        val expiry_month = StringResource(com.calvetra.app.R.string.expiry_month)
        /**
         * Each placeholder sits next to its field label: expiry_month_placeholder follows
         * expiry_month, and expiry_year_placeholder follows expiry_year. Every one of them has its
         * own id.
         */
        val expiry_month_placeholder =
                StringResource(com.calvetra.app.R.string.expiry_month_placeholder)
        val expiry_year = StringResource(com.calvetra.app.R.string.expiry_year)
        val expiry_year_placeholder =
                StringResource(com.calvetra.app.R.string.expiry_year_placeholder)
        val cvv = StringResource(com.calvetra.app.R.string.cvv)
        val one_time_donation =
                StringResource(com.calvetra.app.R.string.one_time_donation)
        val monthly = StringResource(com.calvetra.app.R.string.monthly)
        val complete_donation =
                StringResource(com.calvetra.app.R.string.complete_donation)
        val next = StringResource(com.calvetra.app.R.string.next)
        val review_donation = StringResource(com.calvetra.app.R.string.review_donation)
        val review_details = StringResource(com.calvetra.app.R.string.review_details)
        /**
         * Names ending in _format, here and at donation_refernace_format, still hold only an id.
         * StringResource attaches no arguments, so any placeholders in the text are filled
         * wherever the string is resolved.
         */
        val digits_format = StringResource(com.calvetra.app.R.string.digits_format)
        val invalid_card_number =
                StringResource(com.calvetra.app.R.string.invalid_card_number)
        val invalid_expiration_month =
                StringResource(com.calvetra.app.R.string.invalid_expiration_month)
        val invalid_expiration_year =
                StringResource(com.calvetra.app.R.string.invalid_expiration_year)
        val invalid_cvv_number =
                StringResource(com.calvetra.app.R.string.invalid_cvv_number)
        val donation_amount_placeholder =
                StringResource(com.calvetra.app.R.string.donation_amount_placeholder)
        val thank_you_for_your_generosity =
                StringResource(com.calvetra.app.R.string.thank_you_for_your_generosity)
        val donation_refernace_format =
                StringResource(com.calvetra.app.R.string.donation_refernace_format)
        val thank_you_description =
                StringResource(com.calvetra.app.R.string.thank_you_description)
        val add_new_gift = StringResource(com.calvetra.app.R.string.add_new_gift)
        val check_your_email = StringResource(com.calvetra.app.R.string.check_your_email)
        val check_inbox_description =
                StringResource(com.calvetra.app.R.string.check_inbox_description)
        val method = StringResource(com.calvetra.app.R.string.method)
        val today_word = StringResource(com.calvetra.app.R.string.today_word)
        val read_more = StringResource(com.calvetra.app.R.string.read_more)
        val explore = StringResource(com.calvetra.app.R.string.explore)
        val latest_message = StringResource(com.calvetra.app.R.string.latest_message)
        val add_to_your_calender =
                StringResource(com.calvetra.app.R.string.add_to_your_calender)
        val event_added = StringResource(com.calvetra.app.R.string.event_added)
        val event_added_description =
                StringResource(com.calvetra.app.R.string.event_added_description)
        val password_criteria_hint =
                StringResource(com.calvetra.app.R.string.password_criteria_hint)
        val add_new_payment_method =
                StringResource(com.calvetra.app.R.string.add_new_payment_method)
        val billing_address = StringResource(com.calvetra.app.R.string.billing_address)
        val country = StringResource(com.calvetra.app.R.string.country)
        val address_line_1 = StringResource(com.calvetra.app.R.string.address_line_1)
        val address_line_2 = StringResource(com.calvetra.app.R.string.address_line_2)
        val city = StringResource(com.calvetra.app.R.string.city)
        /**
         * Despite the name, state is a string label like its neighbours country and city, not
         * mutable state. The same holds for code and method above.
         */
        val state = StringResource(com.calvetra.app.R.string.state)
        val zip_code = StringResource(com.calvetra.app.R.string.zip_code)
        val add_and_continue = StringResource(com.calvetra.app.R.string.add_and_continue)
        val monthly_at_day = StringResource(com.calvetra.app.R.string.monthly_at_day)
        val continue_title = StringResource(com.calvetra.app.R.string.continue_title)
        val manage_donations = StringResource(com.calvetra.app.R.string.manage_donations)
        val thank_you_for_your_support =
                StringResource(com.calvetra.app.R.string.thank_you_for_your_support)
        val manage_recurring = StringResource(com.calvetra.app.R.string.manage_recurring)
        val we_are_so_grateful =
                StringResource(com.calvetra.app.R.string.we_are_so_grateful)
        val with_your_support_donation =
                StringResource(com.calvetra.app.R.string.with_your_support_donation)
        val it_has_been_since_donation =
                StringResource(com.calvetra.app.R.string.it_has_been_since_donation)
        val it_has_been_since_donation_generosity =
                StringResource(com.calvetra.app.R.string.it_has_been_since_donation_generosity)
        /**
         * privacy_policy, terms_of_use and the social entries after them are plain text labels.
         * This container stores no URL or target for them.
         */
        val privacy_policy = StringResource(com.calvetra.app.R.string.privacy_policy)
        val terms_of_use = StringResource(com.calvetra.app.R.string.terms_of_use)
        val facebook = StringResource(com.calvetra.app.R.string.facebook)
        val x = StringResource(com.calvetra.app.R.string.x)
        val instagram = StringResource(com.calvetra.app.R.string.instagram)
        val youtube = StringResource(com.calvetra.app.R.string.youtube)
        val share = StringResource(com.calvetra.app.R.string.share)
        val bank_name = StringResource(com.calvetra.app.R.string.bank_name)
        val account_type = StringResource(com.calvetra.app.R.string.account_type)
        val bank_routing_number =
                StringResource(com.calvetra.app.R.string.bank_routing_number)
        val bank_account_number =
                StringResource(com.calvetra.app.R.string.bank_account_number)
        val select_payment_type =
                StringResource(com.calvetra.app.R.string.select_payment_type)
        val bank_account = StringResource(com.calvetra.app.R.string.bank_account)
        val checking = StringResource(com.calvetra.app.R.string.checking)
        val savings = StringResource(com.calvetra.app.R.string.savings)
        val payment_flow_canceled =
                StringResource(com.calvetra.app.R.string.payment_flow_canceled)
        val signup_for_news_letter =
                StringResource(com.calvetra.app.R.string.signup_for_news_letter)
        val i_agree_to = StringResource(com.calvetra.app.R.string.i_agree_to)
        val terms_and_conditions =
                StringResource(com.calvetra.app.R.string.terms_and_conditions)
        val and = StringResource(com.calvetra.app.R.string.and)
        val donation_type = StringResource(com.calvetra.app.R.string.donation_type)
        val save = StringResource(com.calvetra.app.R.string.save)
        
        /**
         * Every val above appears here exactly once, in declaration order, from get_started
         * through save. A new string must be added both as a val and to this list before code that
         * iterates values() will see it; like the other containers, each call builds a new list.
         */
        override fun values(): List<StringResource> = listOf(get_started, continue_with_google,
            continue_with_apple, error, something_went_wrong, try_again, cancel, calvetra_app_name,
            jom_app_name, home, live, give, schedule, messages, recent_messages,
            listen_live_on_joel_osteen_radio, watch_us_on, email, password, login, create_account,
            forget_your_password, register, first_name, last_name, enter_code, code,
            enter_password, submit, welcome, home_auth_card_title, home_auth_card_desc,
            create_an_account, sign_in, gifts_and_bundles, featured_this_month, go,
            donation_reminder, donate_today, switch_to_recurring, catch_the_next_live_event,
            catch_the_next_live_event_live, days, hours, mins, secs, donate,
            with_your_ongoing_faithful_support, how_much_to_give, donation_amount,
            yes_i_want_to_become_champion, with_your_help, to_learn_more_about_donation,
            proceed_to_giving, other_amount, our_thoughts_can_empower, recurring_gifts, fund,
            charge_day, amount, payment_method, select_payment_method, payment_details,
            payment_details_hint, status, edit, active, inactive, signin, logout,
            forget_password_button, dont_have_account_button, already_have_account,
            forget_password_hint, forget_password, thanks_for_making_a_different,
            donation_frequency, apple_pay, credit_card, name_on_card, card_number, expiry_month,
            expiry_month_placeholder, expiry_year, expiry_year_placeholder, cvv,
            one_time_donation, monthly, complete_donation, next, review_donation, review_details,
            digits_format, invalid_card_number, invalid_expiration_month, invalid_expiration_year,
            invalid_cvv_number, donation_amount_placeholder, thank_you_for_your_generosity,
            donation_refernace_format, thank_you_description, add_new_gift, check_your_email,
            check_inbox_description, method, today_word, read_more, explore, latest_message,
            add_to_your_calender, event_added, event_added_description, password_criteria_hint,
            add_new_payment_method, billing_address, country, address_line_1, address_line_2,
            city, state, zip_code, add_and_continue, monthly_at_day, continue_title,
            manage_donations, thank_you_for_your_support, manage_recurring, we_are_so_grateful,
            with_your_support_donation, it_has_been_since_donation,
            it_has_been_since_donation_generosity, privacy_policy, terms_of_use, facebook, x,
            instagram, youtube, share, bank_name, account_type, bank_routing_number,
            bank_account_number, select_payment_type, bank_account, checking, savings,
            payment_flow_canceled, signup_for_news_letter, i_agree_to, terms_and_conditions, and,
            donation_type, save)
    }
}
