package com.ixbeno.strapiKMM;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int fetch_notification_cancel = 0x7f080114;

    public static int fetch_notification_pause = 0x7f080115;

    public static int fetch_notification_resume = 0x7f080116;

    public static int fetch_notification_retry = 0x7f080117;

    private drawable() {
    }
  }

  public static final class string {
    public static int default_web_client_id = 0x7f130089;

    public static int fetch_notification_default_channel_id = 0x7f1300e8;

    public static int fetch_notification_default_channel_name = 0x7f1300e9;

    public static int fetch_notification_download_cancel = 0x7f1300ea;

    public static int fetch_notification_download_complete = 0x7f1300eb;

    public static int fetch_notification_download_downloading = 0x7f1300ec;

    public static int fetch_notification_download_eta_hrs = 0x7f1300ed;

    public static int fetch_notification_download_eta_min = 0x7f1300ee;

    public static int fetch_notification_download_eta_sec = 0x7f1300ef;

    public static int fetch_notification_download_failed = 0x7f1300f0;

    public static int fetch_notification_download_pause = 0x7f1300f1;

    public static int fetch_notification_download_paused = 0x7f1300f2;

    public static int fetch_notification_download_resume = 0x7f1300f3;

    public static int fetch_notification_download_retry = 0x7f1300f4;

    public static int fetch_notification_download_starting = 0x7f1300f5;

    private string() {
    }
  }
}
