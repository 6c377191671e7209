package com.obreto.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int primary = 2131100440;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_rounded = 2131755009;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951665;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951713;

    public static int gcm_defaultSenderId = 2131951870;

    public static int google_api_key = 2131951875;

    public static int google_app_id = 2131951876;

    public static int google_crash_reporting_api_key = 2131951877;

    public static int google_storage_bucket = 2131951878;

    public static int project_id = 2131952129;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_App = 2132017163;

    public static int AppTheme_Splash = 2132017164;

    public static int BaseAppTheme = 2132017448;
  }
}
