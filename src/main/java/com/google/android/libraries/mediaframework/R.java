package com.google.android.libraries.mediaframework;

/** Java handle for resources. */
public final class R {
  public static final class color {
    public static final int transparent_black_hex_8 = 0x7f0e006d;
  }

  public static final class drawable {
    public static final int gmf_icon = 0x7f0200a2;
    public static final int ic_action_full_screen = 0x7f0200a3;
    public static final int ic_action_overflow = 0x7f0200a4;
    public static final int ic_action_pause = 0x7f0200a5;
    public static final int ic_action_pause_large = 0x7f0200a6;
    public static final int ic_action_play = 0x7f0200a7;
    public static final int ic_action_play_large = 0x7f0200a8;
    public static final int ic_action_return_from_full_screen = 0x7f0200a9;
    public static final int ic_launcher = 0x7f0200d1;
  }

  public static final class id {
    public static final int actions_container = 0x7f0f017b;
    public static final int bottom_chrome = 0x7f0f017d;
    public static final int fullscreen = 0x7F0F0181;
    public static final int logo_image = 0x7f0f017a;
    public static final int mediacontroller_progress = 0x7F0F017F;
    public static final int middle_section = 0x7f0f0178;
    public static final int pause = 0x7f0f017c;
    public static final int subtitleContainer = 0x7F0F0182;
    public static final int subtitles = 0x7F0F0183;
    public static final int surface_view = 0x7F0F0184;
    public static final int time_current = 0x7f0f017e;
    public static final int time_duration = 0x7F0F0180;
    public static final int top_chrome = 0x7f0f0179;
    public static final int video_title = 0x7f0f008e;
  }

  public static final class layout {
    public static final int playback_control_layer = 0x7f040077;
    public static final int subtitle_layer = 0x7f04007b;
    public static final int video_surface_layer = 0x7f04007e;
  }

  public static final class string {
    public static final int fullscreen_button = 0x7F0800A6;
    public static final int logo_image = 0x7f0800c5;
    public static final int overflow = 0x7F0800D7;
    public static final int pause = 0x7F0800D8;
    public static final int seekbar = 0x7F0800E2;
    public static final int select_an_action = 0x7F0800e3;
    public static final int time_current = 0x7f0800f1;
    public static final int time_duration = 0x7f0800f2;
  }

  public static final class style {
    public static final int DemoButton = 0x7F0A00D8;
    public static final int PlayerTheme = 0x7F0A00DC;
    public static final int RootTheme = 0x7F0A00DD;
  }
}
