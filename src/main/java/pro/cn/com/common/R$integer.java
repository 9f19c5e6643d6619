/*
 * Maps integer resource names to int resource identifiers for the same package, using type byte
 * 0x0a where drawables use 0x08. The 48 fields run contiguously from 0x7f0a0000 to 0x7f0a002f, all
 * public static and non-final, and the private constructor keeps the class instance-free.
 */
package pro.cn.com.common;

public final class R$integer {
  /**
   * The value is an ID, not a duration: 0x7f0a0000 is 2131361792 in decimal, and the configured
   * number comes only from Resources.getInteger called with this ID.
   */
  public static int abc_config_activityDefaultDur = 0x7f0a0000;

  public static int abc_config_activityShortDur = 0x7f0a0001;

  public static int animation_default_duration = 0x7f0a0002;

  public static int app_bar_elevation_anim_duration = 0x7f0a0003;

  public static int bottom_sheet_slide_duration = 0x7f0a0004;

  public static int cancel_button_image_alpha = 0x7f0a0005;

  public static int config_navAnimTime = 0x7f0a0006;

  public static int config_tooltipAnimTime = 0x7f0a0007;

  public static int design_snackbar_text_max_lines = 0x7f0a0008;

  public static int design_tab_indicator_anim_duration_ms = 0x7f0a0009;

  public static int hide_password_duration = 0x7f0a000a;

  public static int m3_btn_anim_delay_ms = 0x7f0a000b;

  public static int m3_btn_anim_duration_ms = 0x7f0a000c;

  public static int m3_card_anim_delay_ms = 0x7f0a000d;

  public static int m3_card_anim_duration_ms = 0x7f0a000e;

  public static int m3_chip_anim_duration = 0x7f0a000f;

  public static int m3_sys_motion_duration_long1 = 0x7f0a0010;

  public static int m3_sys_motion_duration_long2 = 0x7f0a0011;

  public static int m3_sys_motion_duration_medium1 = 0x7f0a0012;

  public static int m3_sys_motion_duration_medium2 = 0x7f0a0013;

  public static int m3_sys_motion_duration_short1 = 0x7f0a0014;

  public static int m3_sys_motion_duration_short2 = 0x7f0a0015;

  public static int m3_sys_motion_path = 0x7f0a0016;

  public static int m3_sys_shape_large_corner_family = 0x7f0a0017;

  public static int m3_sys_shape_medium_corner_family = 0x7f0a0018;

  public static int m3_sys_shape_small_corner_family = 0x7f0a0019;

  public static int material_motion_duration_long_1 = 0x7f0a001a;

  public static int material_motion_duration_long_2 = 0x7f0a001b;

  public static int material_motion_duration_medium_1 = 0x7f0a001c;

  public static int material_motion_duration_medium_2 = 0x7f0a001d;

  public static int material_motion_duration_short_1 = 0x7f0a001e;

  public static int material_motion_duration_short_2 = 0x7f0a001f;

  public static int material_motion_path = 0x7f0a0020;

  public static int mtrl_badge_max_character_count = 0x7f0a0021;

  public static int mtrl_btn_anim_delay_ms = 0x7f0a0022;

  public static int mtrl_btn_anim_duration_ms = 0x7f0a0023;

  public static int mtrl_calendar_header_orientation = 0x7f0a0024;

  public static int mtrl_calendar_selection_text_lines = 0x7f0a0025;

  public static int mtrl_calendar_year_selector_span = 0x7f0a0026;

  public static int mtrl_card_anim_delay_ms = 0x7f0a0027;

  public static int mtrl_card_anim_duration_ms = 0x7f0a0028;

  public static int mtrl_chip_anim_duration = 0x7f0a0029;

  public static int mtrl_tab_indicator_anim_duration_ms = 0x7f0a002a;

  /**
   * These three are IDs too, not View visibility flags: passing mtrl_view_gone (0x7f0a002b)
   * straight to View.setVisibility would not mean View.GONE; read the stored integer with
   * Resources.getInteger first.
   */
  public static int mtrl_view_gone = 0x7f0a002b;

  public static int mtrl_view_invisible = 0x7f0a002c;

  public static int mtrl_view_visible = 0x7f0a002d;

  public static int show_password_duration = 0x7f0a002e;

  public static int status_bar_notification_info_maxnum = 0x7f0a002f;

  private R$integer() {
  }
}
