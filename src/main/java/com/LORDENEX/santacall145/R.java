package com.LORDENEX.santacall145;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050021;
    public static final int colorAnswer = 0x7f050032;
    public static final int purple_200 = 0x7f0502e8;
    public static final int purple_500 = 0x7f0502e9;
    public static final int purple_700 = 0x7f0502ea;
    public static final int teal_200 = 0x7f0502f7;
    public static final int teal_700 = 0x7f0502f8;
    public static final int white = 0x7f0502fb;

    private color() {}
  }

  public static final class drawable {
    public static final int baseline_add_a_photo_24 = 0x7f07007c;
    public static final int baseline_arrow_back_24 = 0x7f07007d;
    public static final int baseline_call_24 = 0x7f07007e;
    public static final int baseline_circle_24 = 0x7f07007f;
    public static final int baseline_close_24 = 0x7f070080;
    public static final int baseline_flash_off_24 = 0x7f070081;
    public static final int baseline_flash_on_24 = 0x7f070082;
    public static final int baseline_mic_24 = 0x7f070083;
    public static final int baseline_missed_video_call_24 = 0x7f070084;
    public static final int baseline_phone_disabled_24 = 0x7f070085;
    public static final int baseline_phone_missed_24 = 0x7f070086;
    public static final int baseline_refresh_24 = 0x7f070087;
    public static final int baseline_settings_24 = 0x7f070088;
    public static final int baseline_star_24 = 0x7f070089;
    public static final int baseline_textsms_24 = 0x7f07008a;
    public static final int baseline_vibration_24 = 0x7f07008b;
    public static final int baseline_vibration_off_24 = 0x7f07008c;
    public static final int baseline_video_camera_front_24 = 0x7f07008d;
    public static final int baseline_video_library_24 = 0x7f07008e;
    public static final int baseline_videocam_24 = 0x7f07008f;
    public static final int baseline_volume_off_24 = 0x7f070090;
    public static final int baseline_volume_up_24 = 0x7f070091;
    public static final int circle_green = 0x7f07009a;
    public static final int circle_red = 0x7f07009b;
    public static final int circle_transparan = 0x7f07009c;
    public static final int circle_white = 0x7f07009d;
    public static final int ic_launcher_background = 0x7f0700bc;
    public static final int ic_launcher_foreground = 0x7f0700bd;
    public static final int icon2 = 0x7f0700c7;
    public static final int main_banner = 0x7f0700d3;
    public static final int main_bg = 0x7f0700d4;
    public static final int neo = 0x7f070105;
    public static final int progress_bar = 0x7f070112;
    public static final int remove_ads_icon = 0x7f070113;
    public static final int shape_fakechat = 0x7f070114;
    public static final int shape_fakevideocall = 0x7f070115;
    public static final int shape_message_layout = 0x7f070116;
    public static final int shape_return = 0x7f070117;
    public static final int shape_settings_disable = 0x7f070118;
    public static final int shape_settings_enable = 0x7f070119;
    public static final int tvrepeat_bg = 0x7f07011d;

    private drawable() {}
  }

  public static final class font {
    public static final int corp = 0x7f080000;

    private font() {}
  }

  public static final class id {
    public static final int SurfaceViewPreview = 0x7f09000c;
    public static final int ViewGroup = 0x7f09000f;
    public static final int btnReturn = 0x7f09006d;
    public static final int cardview = 0x7f090074;
    public static final int circularImageView = 0x7f090082;
    public static final int consAnswer = 0x7f09008b;
    public static final int consCall = 0x7f09008c;
    public static final int constraintLayout = 0x7f09008e;
    public static final int frameBanner = 0x7f0900d9;
    public static final int frameLayout = 0x7f0900da;
    public static final int imageView = 0x7f0900f3;
    public static final int imageView2 = 0x7f0900f4;
    public static final int imageView3 = 0x7f0900f5;
    public static final int imageView4 = 0x7f0900f6;
    public static final int imageView5 = 0x7f0900f7;
    public static final int imageView6 = 0x7f0900f8;
    public static final int imgAnswer = 0x7f0900f9;
    public static final int imgBack = 0x7f0900fa;
    public static final int imgBillur = 0x7f0900fb;
    public static final int imgChat = 0x7f0900fc;
    public static final int imgClose = 0x7f0900fd;
    public static final int imgFlash = 0x7f0900fe;
    public static final int imgProfile = 0x7f0900ff;
    public static final int imgSettings = 0x7f090100;
    public static final int imgSound = 0x7f090101;
    public static final int imgVibration = 0x7f090102;
    public static final int imgads = 0x7f090103;
    public static final int linearLayout = 0x7f090117;
    public static final int linearLayout2 = 0x7f090118;
    public static final int linearLayout3 = 0x7f090119;
    public static final int listview_background_shape = 0x7f09011c;
    public static final int llayoutAccept = 0x7f09011d;
    public static final int llayoutActionButton = 0x7f09011e;
    public static final int llayoutDecline = 0x7f09011f;
    public static final int llayoutFakeChat = 0x7f090120;
    public static final int llayoutFakeVideoCall = 0x7f090121;
    public static final int progressBar = 0x7f09018c;
    public static final int recyclerView = 0x7f090192;
    public static final int recyclerViewChat = 0x7f090193;
    public static final int recyclerViewMessages = 0x7f090194;
    public static final int textView = 0x7f0901ff;
    public static final int textView4 = 0x7f090200;
    public static final int textView5 = 0x7f090201;
    public static final int toolbar = 0x7f090210;
    public static final int tvChat = 0x7f09021c;
    public static final int tvDuration = 0x7f09021d;
    public static final int tvEnglish = 0x7f09021e;
    public static final int tvEspanol = 0x7f09021f;
    public static final int tvFlash = 0x7f090220;
    public static final int tvIncomingCall = 0x7f090221;
    public static final int tvLanguage = 0x7f090222;
    public static final int tvMessage = 0x7f090223;
    public static final int tvPortugeus = 0x7f090224;
    public static final int tvRateUs = 0x7f090225;
    public static final int tvRussian = 0x7f090226;
    public static final int tvSound = 0x7f090227;
    public static final int tvStatus = 0x7f090228;
    public static final int tvTitle = 0x7f090229;
    public static final int tvVibration = 0x7f09022a;
    public static final int tvViet = 0x7f09022b;
    public static final int videoView = 0x7f090232;

    private id() {}
  }

  public static final class layout {
    public static final int activity_chat = 0x7f0c001c;
    public static final int activity_main = 0x7f0c001d;
    public static final int activity_splash = 0x7f0c001e;
    public static final int activity_video_call = 0x7f0c001f;
    public static final int activity_video_list = 0x7f0c0020;
    public static final int layout_call_recyclerview = 0x7f0c0034;
    public static final int layout_language_dialog = 0x7f0c0035;
    public static final int layout_messages = 0x7f0c0036;
    public static final int layout_settings_dialog = 0x7f0c0037;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_foreground = 0x7f0e0001;
    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class raw {
    public static final int effect = 0x7f100001;
    public static final int tap = 0x7f100009;
    public static final int v = 0x7f10000a;
    public static final int vv = 0x7f10000b;
    public static final int vvv = 0x7f10000c;
    public static final int vvvv = 0x7f10000d;

    private raw() {}
  }

  public static final class string {
    public static final int accept = 0x7f11001b;
    public static final int app_name = 0x7f11001d;
    public static final int call_endend = 0x7f110025;
    public static final int decline = 0x7f11003d;
    public static final int default_web_client_id = 0x7f11003e;
    public static final int fakemessage = 0x7f110044;
    public static final int fakevideocall = 0x7f110045;
    public static final int flash = 0x7f11004b;
    public static final int gcm_defaultSenderId = 0x7f11004c;
    public static final int google_api_key = 0x7f11004d;
    public static final int google_app_id = 0x7f11004e;
    public static final int google_crash_reporting_api_key = 0x7f11004f;
    public static final int google_storage_bucket = 0x7f110050;
    public static final int incomingcall = 0x7f110053;
    public static final int language = 0x7f110055;
    public static final int project_id = 0x7f1100d1;
    public static final int rateus = 0x7f1100d2;
    public static final int returnss = 0x7f1100d3;
    public static final int settings = 0x7f1100df;
    public static final int sound = 0x7f1100e2;
    public static final int vibration = 0x7f1100e4;

    private string() {}
  }

  public static final class style {
    public static final int Theme_AmjadAlAhmedPrankApp = 0x7f120207;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;
    public static final int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}
