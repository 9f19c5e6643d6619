/*
 * Holds integer ids for view animation resources, one public static int field per animation name,
 * so callers pass a named id to resource lookups instead of a bare literal. The fields are not
 * final, so each use reads the field at run time rather than inlining a constant, and none can be
 * a switch case label. The class has no methods or instance state.
 */
package pro.cn.com.common;

//本类由编译程序自动产生
public final class R$anim {
  /**
   * Every value in this class starts with 0x7f01 and the values rise in field order.
   */
  public static int abc_fade_in=0x7f010000;
  public static int abc_fade_out=0x7f010001;
  public static int abc_grow_fade_in_from_bottom=0x7f010002;
  public static int abc_popup_enter=0x7f010003;
  public static int abc_popup_exit=0x7f010004;
  public static int abc_shrink_fade_out_from_bottom=0x7f010005;
  public static int abc_slide_in_bottom=0x7f010006;
  public static int abc_slide_in_top=0x7f010007;
  public static int abc_slide_out_bottom=0x7f010008;
  public static int abc_slide_out_top=0x7f010009;
  public static int abc_tooltip_enter=0x7f01000a;
  public static int abc_tooltip_exit=0x7f01000b;
  public static int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01000c;
  public static int btn_checkbox_to_checked_box_outer_merged_animation=0x7f01000d;
  public static int btn_checkbox_to_checked_icon_null_animation=0x7f01000e;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f01000f;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010010;
  public static int btn_checkbox_to_unchecked_icon_null_animation=0x7f010011;
  public static int btn_radio_to_off_mtrl_dot_group_animation=0x7f010012;
  public static int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010013;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010014;
  public static int btn_radio_to_on_mtrl_dot_group_animation=0x7f010015;
  public static int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010016;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f010017;
  /**
   * The values jump here from 0x7f010017 to 0x7f01001d, and no field in this class holds the
   * values in between.
   */
  public static int design_bottom_sheet_slide_in=0x7f01001d;
  public static int design_bottom_sheet_slide_out=0x7f01001e;
  public static int design_snackbar_in=0x7f01001f;
  public static int design_snackbar_out=0x7f010020;
  public static int fragment_fast_out_extra_slow_in=0x7f010027;
  /**
   * in_from_left and out_to_right are separate ids, so each direction is named on its own.
   */
  public static int in_from_left=0x7f010028;
  public static int modal_in=0x7f010029;
  public static int mtrl_bottom_sheet_slide_in=0x7f01002a;
  public static int mtrl_bottom_sheet_slide_out=0x7f01002b;
  public static int mtrl_card_lowers_interpolator=0x7f01002c;
  /**
   * The four nav_default names also appear in R$animator with other values, for example 0x7f01002d
   * here against 0x7f020020 there, so the class named at the call decides which id is used.
   */
  public static int nav_default_enter_anim=0x7f01002d;
  public static int nav_default_exit_anim=0x7f01002e;
  public static int nav_default_pop_enter_anim=0x7f01002f;
  public static int nav_default_pop_exit_anim=0x7f010030;
  public static int out_to_right=0x7f010031;
  public static int pay_result_enter=0x7f010032;
  public static int pay_result_exit=0x7f010033;
  public static int pickerview_dialog_scale_in=0x7f010034;
  public static int pickerview_dialog_scale_out=0x7f010035;
  public static int pickerview_slide_in_bottom=0x7f010036;
  public static int pickerview_slide_out_bottom=0x7f010037;
  /**
   * Another jump, from 0x7f010037 to 0x7f01003a.
   */
  public static int pop_show_hide=0x7f01003a;
  public static int pop_show_show=0x7f01003b;
  public static int slide_in_from_bottom=0x7f01003c;
  public static int slide_in_from_top=0x7f01003d;
  public static int slide_out_to_bottom=0x7f01003e;
  public static int slide_out_to_top=0x7f01003f;

  /**
   * Private and empty, so no instance can be made and the fields are reached through the class
   * name.
   */
  private R$anim() {}
}
