/*
 * Gives integer ids for boolean resources. Each field holds the id used to look a boolean up, not
 * the boolean itself, and it is public, static and not final.
 */
package pro.cn.com.common;

//本类由编译程序自动产生
public final class R$bool {
  public static int abc_action_bar_embed_tabs=0x7f050000;
  public static int abc_config_actionMenuItemAllCaps=0x7f050001;
  /**
   * The three enable_system ids share one naming pattern and take consecutive values.
   */
  public static int enable_system_alarm_service_default=0x7f050002;
  public static int enable_system_foreground_service_default=0x7f050003;
  public static int enable_system_job_service_default=0x7f050004;
  public static int m3_sys_typescale_body_large_text_all_caps=0x7f050005;
  public static int m3_sys_typescale_body_medium_text_all_caps=0x7f050006;
  public static int m3_sys_typescale_body_small_text_all_caps=0x7f050007;
  public static int m3_sys_typescale_display_large_text_all_caps=0x7f050008;
  public static int m3_sys_typescale_display_medium_text_all_caps=0x7f050009;
  public static int m3_sys_typescale_display_small_text_all_caps=0x7f05000a;
  public static int m3_sys_typescale_headline_large_text_all_caps=0x7f05000b;
  public static int m3_sys_typescale_headline_medium_text_all_caps=0x7f05000c;
  public static int m3_sys_typescale_headline_small_text_all_caps=0x7f05000d;
  public static int m3_sys_typescale_label_large_text_all_caps=0x7f05000e;
  public static int m3_sys_typescale_label_medium_text_all_caps=0x7f05000f;
  public static int m3_sys_typescale_label_small_text_all_caps=0x7f050010;
  public static int m3_sys_typescale_title_large_text_all_caps=0x7f050011;
  public static int m3_sys_typescale_title_medium_text_all_caps=0x7f050012;
  public static int m3_sys_typescale_title_small_text_all_caps=0x7f050013;
  public static int mtrl_btn_textappearance_all_caps=0x7f050014;
  /**
   * The value skips from 0x7f050014 to 0x7f050016, and nothing in this class holds 0x7f050015.
   */
  public static int workmanager_test_configuration=0x7f050016;

  /**
   * Private and empty, so no instance can be made.
   */
  private R$bool() {}
}
