package com.calvetra.app;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_apple = 2131231004;

    public static int ic_apple_pay = 2131231005;

    public static int ic_arrow_back = 2131231006;

    public static int ic_arrow_down = 2131231009;

    public static int ic_arrow_up = 2131231010;

    public static int ic_calendar = 2131231011;

    public static int ic_cancel = 2131231019;

    public static int ic_donate = 2131231024;

    public static int ic_drop_down_arrow = 2131231025;

    public static int ic_give_tab = 2131231027;

    public static int ic_google = 2131231028;

    public static int ic_google_pay = 2131231029;

    public static int ic_jom_logo = 2131231030;

    public static int ic_jom_small_logo = 2131231031;

    public static int ic_calvetra_logo = 2131231033;

    public static int ic_calvetra_small_logo = 2131231034;

    public static int ic_live_backround = 2131231035;

    public static int ic_live_tab = 2131231036;

    public static int ic_logout = 2131231037;

    public static int ic_messages_tab = 2131231041;

    public static int ic_pen = 2131231050;

    public static int ic_play = 2131231054;

    public static int ic_plus = 2131231055;

    public static int ic_radio_selected = 2131231056;

    public static int ic_radio_unselected = 2131231057;

    public static int ic_schedule_tab = 2131231060;

    public static int ic_share_image = 2131231062;

    public static int ic_share_text = 2131231063;

    public static int ic_video_play_icon = 2131231065;

    public static int ic_white_back = 2131231066;

    public static int ic_white_close = 2131231067;

    public static int img_apple_tv_logo = 2131231069;

    public static int img_donation_thank_you = 2131231070;

    public static int img_jom_donation_header = 2131231072;

    public static int img_jom_placeholder = 2131231073;

    public static int img_calvetra_donation_header = 2131231074;

    public static int img_calvetra_placeholder = 2131231075;

    public static int img_roku_logo = 2131231076;

    public static int img_siriusxm_radio_logo = 2131231077;

    public static int img_spotify_logo = 2131231078;

    public static int img_user_placeholder = 2131231079;

    public static int img_youtube_logo = 2131231081;
  }

  public static final class font {
    private font() {}

    public static int primary_black = 2131296256;

    public static int primary_bold = 2131296257;

    public static int primary_light = 2131296258;

    public static int primary_medium = 2131296259;

    public static int primary_regular = 2131296260;

    public static int primary_semibold = 2131296261;

    public static int primary_thin = 2131296262;
  }

  public static final class string {
    private string() {}

    public static int account_type = 2131951643;

    public static int active = 2131951646;

    public static int add_and_continue = 2131951647;

    public static int add_new_gift = 2131951648;

    public static int add_new_payment_method = 2131951649;

    public static int add_to_your_calender = 2131951650;

    public static int address_line_1 = 2131951651;

    public static int address_line_2 = 2131951652;

    public static int already_have_account = 2131951653;

    public static int amount = 2131951654;

    public static int and = 2131951661;

    public static int apple_pay = 2131951667;

    public static int bank_account = 2131951676;

    public static int bank_account_number = 2131951677;

    public static int bank_name = 2131951678;

    public static int bank_routing_number = 2131951679;

    public static int billing_address = 2131951680;

    public static int cancel = 2131951696;

    public static int card_number = 2131951697;

    public static int catch_the_next_live_event = 2131951698;

    public static int catch_the_next_live_event_live = 2131951699;

    public static int charge_day = 2131951703;

    public static int check_inbox_description = 2131951704;

    public static int check_your_email = 2131951705;

    public static int checking = 2131951706;

    public static int city = 2131951708;

    public static int code = 2131951712;

    public static int complete_donation = 2131951732;

    public static int continue_title = 2131951734;

    public static int continue_with_apple = 2131951735;

    public static int continue_with_google = 2131951736;

    public static int country = 2131951738;

    public static int create_account = 2131951739;

    public static int create_an_account = 2131951740;

    public static int credit_card = 2131951741;

    public static int cvv = 2131951748;

    public static int days = 2131951749;

    public static int digits_format = 2131951754;

    public static int donate = 2131951755;

    public static int donate_today = 2131951756;

    public static int donation_amount = 2131951757;

    public static int donation_amount_placeholder = 2131951758;

    public static int donation_frequency = 2131951759;

    public static int donation_refernace_format = 2131951760;

    public static int donation_reminder = 2131951761;

    public static int donation_type = 2131951762;

    public static int dont_have_account_button = 2131951763;

    public static int edit = 2131951765;

    public static int email = 2131951766;

    public static int enter_code = 2131951767;

    public static int enter_password = 2131951768;

    public static int error = 2131951769;

    public static int event_added = 2131951778;

    public static int event_added_description = 2131951779;

    public static int expiry_month = 2131951834;

    public static int expiry_month_placeholder = 2131951835;

    public static int expiry_year = 2131951836;

    public static int expiry_year_placeholder = 2131951837;

    public static int explore = 2131951838;

    public static int facebook = 2131951842;

    public static int featured_this_month = 2131951847;

    public static int first_name = 2131951862;

    public static int forget_password = 2131951864;

    public static int forget_password_button = 2131951865;

    public static int forget_password_hint = 2131951866;

    public static int forget_your_password = 2131951867;

    public static int fund = 2131951869;

    public static int get_started = 2131951871;

    public static int gifts_and_bundles = 2131951872;

    public static int give = 2131951873;

    public static int go = 2131951874;

    public static int home = 2131951881;

    public static int home_auth_card_desc = 2131951882;

    public static int home_auth_card_title = 2131951883;

    public static int hours = 2131951885;

    public static int how_much_to_give = 2131951886;

    public static int i_agree_to = 2131951887;

    public static int inactive = 2131951896;

    public static int instagram = 2131951898;

    public static int invalid_card_number = 2131951899;

    public static int invalid_cvv_number = 2131951900;

    public static int invalid_expiration_month = 2131951901;

    public static int invalid_expiration_year = 2131951902;

    public static int it_has_been_since_donation = 2131951903;

    public static int it_has_been_since_donation_generosity = 2131951904;

    public static int jom_app_name = 2131951906;

    public static int calvetra_app_name = 2131951907;

    public static int last_name = 2131951908;

    public static int latest_message = 2131951909;

    public static int listen_live_on_joel_osteen_radio = 2131951910;

    public static int live = 2131951911;

    public static int login = 2131951912;

    public static int logout = 2131951913;

    public static int manage_donations = 2131951986;

    public static int manage_recurring = 2131951987;

    public static int messages = 2131952020;

    public static int method = 2131952021;

    public static int mins = 2131952024;

    public static int monthly = 2131952025;

    public static int monthly_at_day = 2131952026;

    public static int name_on_card = 2131952089;

    public static int next = 2131952091;

    public static int one_time_donation = 2131952105;

    public static int other_amount = 2131952106;

    public static int our_thoughts_can_empower = 2131952107;

    public static int password = 2131952111;

    public static int password_criteria_hint = 2131952112;

    public static int payment_details = 2131952118;

    public static int payment_details_hint = 2131952119;

    public static int payment_flow_canceled = 2131952120;

    public static int payment_method = 2131952121;

    public static int privacy_policy = 2131952126;

    public static int proceed_to_giving = 2131952127;

    public static int read_more = 2131952132;

    public static int recent_messages = 2131952133;

    public static int recurring_gifts = 2131952134;

    public static int register = 2131952135;

    public static int review_details = 2131952138;

    public static int review_donation = 2131952139;

    public static int save = 2131952140;

    public static int savings = 2131952141;

    public static int schedule = 2131952142;

    public static int secs = 2131952148;

    public static int select_payment_method = 2131952149;

    public static int select_payment_type = 2131952150;

    public static int share = 2131952154;

    public static int sign_in = 2131952157;

    public static int signin = 2131952158;

    public static int signup_for_news_letter = 2131952159;

    public static int something_went_wrong = 2131952161;

    public static int state = 2131952163;

    public static int status = 2131952164;

    public static int submit = 2131952524;

    public static int switch_to_recurring = 2131952526;

    public static int terms_and_conditions = 2131952530;

    public static int terms_of_use = 2131952531;

    public static int thank_you_description = 2131952532;

    public static int thank_you_for_your_generosity = 2131952533;

    public static int thank_you_for_your_support = 2131952534;

    public static int thanks_for_making_a_different = 2131952535;

    public static int to_learn_more_about_donation = 2131952539;

    public static int today_word = 2131952540;

    public static int try_again = 2131952543;

    public static int watch_us_on = 2131952554;

    public static int we_are_so_grateful = 2131952555;

    public static int welcome = 2131952556;

    public static int with_your_help = 2131952557;

    public static int with_your_ongoing_faithful_support = 2131952558;

    public static int with_your_support_donation = 2131952559;

    public static int x = 2131952560;

    public static int yes_i_want_to_become_champion = 2131952561;

    public static int youtube = 2131952563;

    public static int zip_code = 2131952564;
  }
}
