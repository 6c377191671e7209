package com.ixbeno.coreApp;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_camera = 2131231018;

    public static int ic_default_notifications_icon = 2131231022;

    public static int ic_delete = 2131231023;

    public static int ic_pause = 2131231049;

    public static int ic_photo_library = 2131231053;

    public static int ic_play = 2131231054;

    public static int ic_upgrade = 2131231064;

    public static int img_gray_placeholder = 2131231071;

    public static int img_white_placeholder = 2131231080;

    public static int no_image = 2131231150;
  }

  public static final class string {
    private string() {}

    public static int action_done = 2131951645;

    public static int can_not_find_a_suitable_app_to_preform_that_action = 2131951695;

    public static int cancel = 2131951696;

    public static int choose_from_library = 2131951707;

    public static int confirm = 2131951733;

    public static int error = 2131951769;

    public static int force_update_title = 2131951863;

    public static int maximum_allowed_date_is_s = 2131952010;

    public static int maximum_allowed_time_is_s = 2131952011;

    public static int media_notification_channel = 2131952018;

    public static int media_notification_channel_description = 2131952019;

    public static int minimum_allowed_date_is_s = 2131952022;

    public static int minimum_allowed_time_is_s = 2131952023;

    public static int no_browser_installed = 2131952092;

    public static int no_email_apps_found_on_your_device = 2131952093;

    public static int no_internet_connection_check_connection = 2131952094;

    public static int no_phone_apps_found_on_your_device = 2131952096;

    public static int no_results = 2131952097;

    public static int no_results_subtitle = 2131952098;

    public static int ok = 2131952103;

    public static int override = 2131952108;

    public static int override_current_user = 2131952109;

    public static int override_current_user_message = 2131952110;

    public static int remove_current_photo = 2131952136;

    public static int reset_current_user = 2131952137;

    public static int search_here = 2131952143;

    public static int server_taking_too_long = 2131952152;

    public static int session_expired = 2131952153;

    public static int skip_update_button = 2131952160;

    public static int something_went_wrong_try_again = 2131952162;

    public static int take_photo = 2131952528;

    public static int update_button = 2131952552;

    public static int your_session_expired_login_again = 2131952562;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132148224;
  }
}
