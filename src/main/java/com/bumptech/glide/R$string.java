/*
 * Maps string names to integer identifiers held as static fields, so callers refer to each string
 * by field rather than by a literal number; the class only groups these values and has no
 * behaviour of its own.
 */
package com.bumptech.glide;

public final class R$string {
  /**
   * Fields are static but not final, so they are not compile-time constants: readers get the value
   * held at run time, and the fields cannot serve as switch case labels.
   */
  public static int abc_action_bar_home_description=0x7f120001;
  public static int abc_action_bar_up_description=0x7f120002;
  public static int abc_action_menu_overflow_description=0x7f120003;
  public static int abc_action_mode_done=0x7f120004;
  public static int abc_activity_chooser_view_see_all=0x7f120005;
  public static int abc_activitychooserview_choose_application=0x7f120006;
  public static int abc_capital_off=0x7f120007;
  public static int abc_capital_on=0x7f120008;
  public static int abc_menu_alt_shortcut_label=0x7f120009;
  public static int abc_menu_ctrl_shortcut_label=0x7f12000a;
  public static int abc_menu_delete_shortcut_label=0x7f12000b;
  public static int abc_menu_enter_shortcut_label=0x7f12000c;
  public static int abc_menu_function_shortcut_label=0x7f12000d;
  public static int abc_menu_meta_shortcut_label=0x7f12000e;
  public static int abc_menu_shift_shortcut_label=0x7f12000f;
  public static int abc_menu_space_shortcut_label=0x7f120010;
  public static int abc_menu_sym_shortcut_label=0x7f120011;
  public static int abc_prepend_shortcut_label=0x7f120012;
  public static int abc_search_hint=0x7f120013;
  public static int abc_searchview_description_clear=0x7f120014;
  public static int abc_searchview_description_query=0x7f120015;
  public static int abc_searchview_description_search=0x7f120016;
  public static int abc_searchview_description_submit=0x7f120017;
  public static int abc_searchview_description_voice=0x7f120018;
  public static int abc_shareactionprovider_share_with=0x7f120019;
  public static int abc_shareactionprovider_share_with_application=0x7f12001a;
  public static int abc_toolbar_collapse_description=0x7f12001b;
  /**
   * Values are not contiguous: the run ends at 0x7f12001b and this one is 0x7f12012f, so no code
   * should derive one identifier from another by offset.
   */
  public static int search_menu_title=0x7f12012f;
  public static int status_bar_notification_info_overflow=0x7f120147;
  /**
   * The private constructor blocks instantiation, so the fields are reached only through the class
   * name.
   */
  private R$string() {}
}
