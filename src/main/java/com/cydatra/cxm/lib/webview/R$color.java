/*
 * Holds one integer handle per color resource, so Android code can pass a name such as
 * R$color.main_bg_color to lookups like ContextCompat.getColor instead of a literal ARGB value.
 * Each field is a public static int marked @ColorRes, which lets Android lint flag a raw color or
 * another resource type passed where one of these is expected. Every value shown begins with
 * 0x7f06 and differs only in its low 16 bits, and the values rise in the same order as the field
 * names sort as text. Callers only read the fields, and the class has no behavior of its own.
 */
package com.cydatra.cxm.lib.webview;

import androidx.annotation.ColorRes;

/**
 * Java allows the dollar sign in an identifier, so source code names this top-level class exactly
 * as R$color, for example R$color.gray_page_bg_color. The class is final and its only constructor
 * is private, so it serves as a namespace of static ints and is never subclassed or instantiated.
 */
public final class R$color {
  /**
   * Under the Android resource ID layout, 0x7f is the package byte, 0x06 is the type byte shared
   * by every field here, and the low 16 bits are the entry index. This first field has index 0
   * because its name sorts first. As a Java int, 0x7f060000 is 127·16777216 + 6·65536 =
   * 2131099648, which is the decimal form seen when one of these IDs is printed as a plain int. It
   * is positive because the top byte 0x7f is below 0x80.
   */
  @ColorRes
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  /**
   * The light entry sits exactly one above its dark twin (0x7f060001 against 0x7f060000) only
   * because "dark" sorts just before "light" and no other name falls between them. Select between
   * the two by naming the field, not by adding or subtracting one.
   */
  @ColorRes
  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

  /**
   * These fields are not final, so they are not compile-time constants. They cannot be used as
   * switch case labels or as annotation arguments, and javac does not copy their values into
   * callers. Each read fetches the field's current value at run time, so compare IDs with if/else
   * or equals-style checks instead of a switch.
   */
  @ColorRes
  public static int abc_btn_colored_borderless_text_material = 0x7f060002;

  @ColorRes
  public static int abc_btn_colored_text_material = 0x7f060003;

  /**
   * The value is a resource handle, not a color. Resolve it through ContextCompat.getColor, which
   * also works below API level 23, or through Context.getColor on API 23 and later. A lookup with
   * an ID that is not in the running package's resource table throws Resources.NotFoundException
   * and does not return a default.
   */
  @ColorRes
  public static int abc_color_highlight_material = 0x7f060004;

  @ColorRes
  public static int abc_decor_view_status_guard = 0x7f060005;

  @ColorRes
  public static int abc_decor_view_status_guard_light = 0x7f060006;

  @ColorRes
  public static int abc_hint_foreground_material_dark = 0x7f060007;

  @ColorRes
  public static int abc_hint_foreground_material_light = 0x7f060008;

  /**
   * A "disable_only" name and its plain counterpart (0x7f060009 against 0x7f06000b) are separate
   * IDs. A lookup with one never returns the other, so swapping them changes which resource is
   * read.
   */
  @ColorRes
  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

  @ColorRes
  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

  @ColorRes
  public static int abc_primary_text_material_dark = 0x7f06000b;

  @ColorRes
  public static int abc_primary_text_material_light = 0x7f06000c;

  /**
   * The four abc_search_url_text entries take the consecutive indices 0x0d through 0x10, with the
   * bare name first because a shorter prefix sorts before the same prefix followed by "_". Don't
   * treat that run as an array indexed from the first ID, since the order comes only from text
   * sorting.
   */
  @ColorRes
  public static int abc_search_url_text = 0x7f06000d;

  @ColorRes
  public static int abc_search_url_text_normal = 0x7f06000e;

  @ColorRes
  public static int abc_search_url_text_pressed = 0x7f06000f;

  @ColorRes
  public static int abc_search_url_text_selected = 0x7f060010;

  @ColorRes
  public static int abc_secondary_text_material_dark = 0x7f060011;

  @ColorRes
  public static int abc_secondary_text_material_light = 0x7f060012;

  /**
   * The abc_tint_ entries run from 0x13 to 0x18 in alphabetical order of their last word
   * (btn_checkable, default, edittext, seek_thumb, spinner, switch_track). A new name that sorts
   * among them would have to take an index in that range, so callers must not cache these numbers
   * across builds.
   */
  @ColorRes
  public static int abc_tint_btn_checkable = 0x7f060013;

  @ColorRes
  public static int abc_tint_default = 0x7f060014;

  @ColorRes
  public static int abc_tint_edittext = 0x7f060015;

  @ColorRes
  public static int abc_tint_seek_thumb = 0x7f060016;

  @ColorRes
  public static int abc_tint_spinner = 0x7f060017;

  @ColorRes
  public static int abc_tint_switch_track = 0x7f060018;

  /**
   * Dark and light variants of the same name always appear as separate fields here. Choosing one
   * for the current theme is the caller's job, by testing the configuration and reading the
   * matching field. Nothing in this class switches between them.
   */
  @ColorRes
  public static int accent_material_dark = 0x7f060019;

  @ColorRes
  public static int accent_material_light = 0x7f06001a;

  /**
   * The androidx_core_ entries are ordinary members of the same type table, 0x1b and 0x1c. Their
   * prefix gives them no separate numbering, and they resolve through the same getColor calls as
   * every other field.
   */
  @ColorRes
  public static int androidx_core_ripple_material_light = 0x7f06001b;

  @ColorRes
  public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;

  @ColorRes
  public static int background_floating_material_dark = 0x7f06001d;

  @ColorRes
  public static int background_floating_material_light = 0x7f06001e;

  /**
   * background_material_dark at 0x1f and background_material_light at 0x20 close the first
   * unbroken run, which starts at index 0. Every index from 0x00 to 0x20 has a field.
   */
  @ColorRes
  public static int background_material_dark = 0x7f06001f;

  @ColorRes
  public static int background_material_light = 0x7f060020;

  /**
   * The index jumps from 0x20 for background_material_light to 0x2e here, skipping 14 values (0x21
   * through 0x2d). So the next field's ID cannot be computed as the previous one plus one. Any
   * code that walks IDs arithmetically would land on indices with no field in this class.
   */
  @ColorRes
  public static int bg_disable_gray = 0x7f06002e;

  /**
   * Another gap of one: bg_disable_gray is 0x2e and this field is 0x30. Gaps like this recur
   * through the class, for example 0x38 to 0x3a and 0x44 to 0x49, so every field must be looked up
   * by name.
   */
  @ColorRes
  public static int bg_main_navigator = 0x7f060030;

  @ColorRes
  public static int bg_main_navigator_bottom_tab = 0x7f060031;

  @ColorRes
  public static int bg_tag_select = 0x7f060038;

  /**
   * The black_, blue_, gray_, green_, orange_, purple_, red_ and white_ families each number their
   * members with a trailing digit. The digit is part of the name only and does not relate to the
   * ID, which is set by the text order of the whole name.
   */
  @ColorRes
  public static int black_bg_color_1 = 0x7f06003a;

  @ColorRes
  public static int black_bg_color_2 = 0x7f06003b;

  @ColorRes
  public static int black_text_color_1 = 0x7f06003c;

  @ColorRes
  public static int black_text_color_2 = 0x7f06003d;

  @ColorRes
  public static int black_text_color_3 = 0x7f06003e;

  @ColorRes
  public static int black_text_color_4 = 0x7f06003f;

  @ColorRes
  public static int blue_bg_color_1 = 0x7f060040;

  @ColorRes
  public static int blue_bg_color_2 = 0x7f060041;

  @ColorRes
  public static int blue_bg_color_3 = 0x7f060042;

  @ColorRes
  public static int blue_bg_color_4 = 0x7f060043;

  @ColorRes
  public static int blue_bg_color_5 = 0x7f060044;

  /**
   * blue_text_color_1 is 0x49, four above blue_bg_color_5 at 0x44, because blue_bg_color_5 and
   * blue_text_color_1 are not neighbours in the full sorted name list. The text family therefore
   * does not continue the bg family's numbering.
   */
  @ColorRes
  public static int blue_text_color_1 = 0x7f060049;

  @ColorRes
  public static int blue_text_color_2 = 0x7f06004a;

  @ColorRes
  public static int blue_text_color_3 = 0x7f06004b;

  @ColorRes
  public static int blue_text_color_4 = 0x7f06004c;

  @ColorRes
  public static int bright_foreground_disabled_material_dark = 0x7f06004d;

  @ColorRes
  public static int bright_foreground_disabled_material_light = 0x7f06004e;

  @ColorRes
  public static int bright_foreground_inverse_material_dark = 0x7f06004f;

  @ColorRes
  public static int bright_foreground_inverse_material_light = 0x7f060050;

  @ColorRes
  public static int bright_foreground_material_dark = 0x7f060051;

  @ColorRes
  public static int bright_foreground_material_light = 0x7f060052;

  @ColorRes
  public static int button_material_dark = 0x7f060057;

  @ColorRes
  public static int button_material_light = 0x7f060058;

  /**
   * The four cardview_ entries, 0x5f through 0x62, sort as dark_background, light_background,
   * shadow_end_color, shadow_start_color. "end" comes before "start" here only because of
   * alphabetical order.
   */
  @ColorRes
  public static int cardview_dark_background = 0x7f06005f;

  @ColorRes
  public static int cardview_light_background = 0x7f060060;

  @ColorRes
  public static int cardview_shadow_end_color = 0x7f060061;

  @ColorRes
  public static int cardview_shadow_start_color = 0x7f060062;

  @ColorRes
  public static int checkbox_themeable_attribute_color = 0x7f060068;

  /**
   * default_text_color is 0x80 after checkbox_themeable_attribute_color at 0x68, a gap of 24
   * indices. It falls between "checkbox…" and "design_…" because "def" sorts before "des".
   */
  @ColorRes
  public static int default_text_color = 0x7f060080;

  @ColorRes
  public static int design_bottom_navigation_shadow_color = 0x7f060081;

  @ColorRes
  public static int design_box_stroke_color = 0x7f060082;

  /**
   * "design_dark_default…" sorts before "design_default…" because "da" precedes "de". So the dark
   * block holds 0x83–0x8f and the plain block 0x90–0x9c, 13 entries each with the same suffixes.
   * Matching entries happen to be 13 apart, such as error at 0x84 and 0x91. Use the named fields
   * anyway, because that offset is not declared anywhere.
   */
  @ColorRes
  public static int design_dark_default_color_background = 0x7f060083;

  @ColorRes
  public static int design_dark_default_color_error = 0x7f060084;

  @ColorRes
  public static int design_dark_default_color_on_background = 0x7f060085;

  @ColorRes
  public static int design_dark_default_color_on_error = 0x7f060086;

  @ColorRes
  public static int design_dark_default_color_on_primary = 0x7f060087;

  @ColorRes
  public static int design_dark_default_color_on_secondary = 0x7f060088;

  @ColorRes
  public static int design_dark_default_color_on_surface = 0x7f060089;

  @ColorRes
  public static int design_dark_default_color_primary = 0x7f06008a;

  @ColorRes
  public static int design_dark_default_color_primary_dark = 0x7f06008b;

  @ColorRes
  public static int design_dark_default_color_primary_variant = 0x7f06008c;

  @ColorRes
  public static int design_dark_default_color_secondary = 0x7f06008d;

  @ColorRes
  public static int design_dark_default_color_secondary_variant = 0x7f06008e;

  @ColorRes
  public static int design_dark_default_color_surface = 0x7f06008f;

  /**
   * The plain design_default_color_ block has the same 13 suffixes as the dark block above it.
   * Code that picks one by theme needs a branch that names both fields, because there is no lookup
   * table here from suffix to ID.
   */
  @ColorRes
  public static int design_default_color_background = 0x7f060090;

  @ColorRes
  public static int design_default_color_error = 0x7f060091;

  @ColorRes
  public static int design_default_color_on_background = 0x7f060092;

  @ColorRes
  public static int design_default_color_on_error = 0x7f060093;

  @ColorRes
  public static int design_default_color_on_primary = 0x7f060094;

  @ColorRes
  public static int design_default_color_on_secondary = 0x7f060095;

  @ColorRes
  public static int design_default_color_on_surface = 0x7f060096;

  @ColorRes
  public static int design_default_color_primary = 0x7f060097;

  @ColorRes
  public static int design_default_color_primary_dark = 0x7f060098;

  @ColorRes
  public static int design_default_color_primary_variant = 0x7f060099;

  @ColorRes
  public static int design_default_color_secondary = 0x7f06009a;

  @ColorRes
  public static int design_default_color_secondary_variant = 0x7f06009b;

  @ColorRes
  public static int design_default_color_surface = 0x7f06009c;

  @ColorRes
  public static int design_error = 0x7f06009d;

  /**
   * The design_fab_ shadow and stroke entries run 0x9e through 0xa4. Within them, "end" precedes
   * "mid" and "mid" precedes "start", purely by text order.
   */
  @ColorRes
  public static int design_fab_shadow_end_color = 0x7f06009e;

  @ColorRes
  public static int design_fab_shadow_mid_color = 0x7f06009f;

  @ColorRes
  public static int design_fab_shadow_start_color = 0x7f0600a0;

  @ColorRes
  public static int design_fab_stroke_end_inner_color = 0x7f0600a1;

  @ColorRes
  public static int design_fab_stroke_end_outer_color = 0x7f0600a2;

  @ColorRes
  public static int design_fab_stroke_top_inner_color = 0x7f0600a3;

  @ColorRes
  public static int design_fab_stroke_top_outer_color = 0x7f0600a4;

  @ColorRes
  public static int design_icon_tint = 0x7f0600a5;

  @ColorRes
  public static int design_snackbar_background_color = 0x7f0600a6;

  /**
   * After design_snackbar_background_color at 0xa6 the index jumps to 0xaa here, so three indices
   * between them have no field in this class.
   */
  @ColorRes
  public static int dim_foreground_disabled_material_dark = 0x7f0600aa;

  @ColorRes
  public static int dim_foreground_disabled_material_light = 0x7f0600ab;

  @ColorRes
  public static int dim_foreground_material_dark = 0x7f0600ac;

  @ColorRes
  public static int dim_foreground_material_light = 0x7f0600ad;

  @ColorRes
  public static int error_color_material_dark = 0x7f0600b0;

  @ColorRes
  public static int error_color_material_light = 0x7f0600b1;

  @ColorRes
  public static int foreground_material_dark = 0x7f0600b5;

  @ColorRes
  public static int foreground_material_light = 0x7f0600b6;

  /**
   * gray_bg_color_1 is 0xc0, gray_bg_color_10 is 0xc1 and gray_bg_color_2 is 0xc2, because names
   * sort character by character and "10" starts with "1". A loop from gray_bg_color_1 that adds n
   * to reach color n would return color 10 for n = 1 and color 9 for n = 9, so read each field by
   * name.
   */
  @ColorRes
  public static int gray_bg_color_1 = 0x7f0600c0;

  @ColorRes
  public static int gray_bg_color_10 = 0x7f0600c1;

  @ColorRes
  public static int gray_bg_color_2 = 0x7f0600c2;

  @ColorRes
  public static int gray_bg_color_3 = 0x7f0600c3;

  @ColorRes
  public static int gray_bg_color_4 = 0x7f0600c4;

  @ColorRes
  public static int gray_bg_color_5 = 0x7f0600c5;

  @ColorRes
  public static int gray_bg_color_6 = 0x7f0600c6;

  @ColorRes
  public static int gray_bg_color_7 = 0x7f0600c7;

  @ColorRes
  public static int gray_bg_color_8 = 0x7f0600c8;

  @ColorRes
  public static int gray_bg_color_9 = 0x7f0600c9;

  /**
   * gray_button_bg_color (0xcc) and gray_button_disable_color (0xcd) are adjacent, but the gray
   * family has gaps before and after, for example 0xc9 to 0xcc and 0xce to 0xd0. The family cannot
   * be iterated as one range.
   */
  @ColorRes
  public static int gray_button_bg_color = 0x7f0600cc;

  @ColorRes
  public static int gray_button_disable_color = 0x7f0600cd;

  @ColorRes
  public static int gray_disable = 0x7f0600ce;

  @ColorRes
  public static int gray_divider_bg_color = 0x7f0600d0;

  @ColorRes
  public static int gray_mask_bg_color = 0x7f0600d3;

  @ColorRes
  public static int gray_page_bg_color = 0x7f0600d5;

  @ColorRes
  public static int gray_text_color_1 = 0x7f0600d6;

  @ColorRes
  public static int gray_text_color_2 = 0x7f0600d7;

  @ColorRes
  public static int gray_text_color_3 = 0x7f0600d8;

  /**
   * gray_text_color_ccc sorts after gray_text_color_3 (0xd8 to 0xd9) because letters sort after
   * digits, so the suffix gives it no special place in the numbering.
   */
  @ColorRes
  public static int gray_text_color_ccc = 0x7f0600d9;

  @ColorRes
  public static int gray_view_bg_color = 0x7f0600da;

  @ColorRes
  public static int gray_view_bg_color_2 = 0x7f0600db;

  @ColorRes
  public static int green_bg_color_2 = 0x7f0600dc;

  @ColorRes
  public static int green_bg_color_3 = 0x7f0600dd;

  @ColorRes
  public static int green_bg_color_6 = 0x7f0600de;

  /**
   * green_selected_bg_color is 0xe4, five above green_bg_color_6 at 0xde. The green family is not
   * contiguous.
   */
  @ColorRes
  public static int green_selected_bg_color = 0x7f0600e4;

  @ColorRes
  public static int green_text_color_1 = 0x7f0600e5;

  @ColorRes
  public static int highlighted_text_material_dark = 0x7f0600e6;

  @ColorRes
  public static int highlighted_text_material_light = 0x7f0600e7;

  @ColorRes
  public static int light_selector_press = 0x7f060100;

  /**
   * The m3_ entries start at 0x105 and form one long run up to 0x23f. Inside it every index has a
   * field, so this section has no gaps, unlike the custom families earlier in the class.
   */
  @ColorRes
  public static int m3_appbar_overlay_color = 0x7f060105;

  @ColorRes
  public static int m3_assist_chip_icon_tint_color = 0x7f060106;

  @ColorRes
  public static int m3_assist_chip_stroke_color = 0x7f060107;

  @ColorRes
  public static int m3_button_background_color_selector = 0x7f060108;

  @ColorRes
  public static int m3_button_foreground_color_selector = 0x7f060109;

  @ColorRes
  public static int m3_button_outline_color_selector = 0x7f06010a;

  @ColorRes
  public static int m3_button_ripple_color = 0x7f06010b;

  @ColorRes
  public static int m3_button_ripple_color_selector = 0x7f06010c;

  @ColorRes
  public static int m3_calendar_item_disabled_text = 0x7f06010d;

  @ColorRes
  public static int m3_calendar_item_stroke_color = 0x7f06010e;

  @ColorRes
  public static int m3_card_foreground_color = 0x7f06010f;

  @ColorRes
  public static int m3_card_ripple_color = 0x7f060110;

  @ColorRes
  public static int m3_card_stroke_color = 0x7f060111;

  @ColorRes
  public static int m3_chip_assist_text_color = 0x7f060112;

  @ColorRes
  public static int m3_chip_background_color = 0x7f060113;

  @ColorRes
  public static int m3_chip_ripple_color = 0x7f060114;

  @ColorRes
  public static int m3_chip_stroke_color = 0x7f060115;

  @ColorRes
  public static int m3_chip_text_color = 0x7f060116;

  /**
   * m3_dark_… sorts before m3_default_… and m3_dynamic_…, because "da" comes before "de" and "dy".
   * A dark entry and its default counterpart are therefore not next to each other (0x117 against
   * 0x11c for primary text).
   */
  @ColorRes
  public static int m3_dark_default_color_primary_text = 0x7f060117;

  @ColorRes
  public static int m3_dark_default_color_secondary_text = 0x7f060118;

  @ColorRes
  public static int m3_dark_highlighted_text = 0x7f060119;

  @ColorRes
  public static int m3_dark_hint_foreground = 0x7f06011a;

  @ColorRes
  public static int m3_dark_primary_text_disable_only = 0x7f06011b;

  @ColorRes
  public static int m3_default_color_primary_text = 0x7f06011c;

  @ColorRes
  public static int m3_default_color_secondary_text = 0x7f06011d;

  /**
   * The m3_dynamic_ text entries (0x11e–0x127) are separate resources from the m3_dark_ and
   * m3_default_ ones. Replacing one field with another changes which resource is read, even though
   * the suffixes match.
   */
  @ColorRes
  public static int m3_dynamic_dark_default_color_primary_text = 0x7f06011e;

  @ColorRes
  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f06011f;

  @ColorRes
  public static int m3_dynamic_dark_highlighted_text = 0x7f060120;

  @ColorRes
  public static int m3_dynamic_dark_hint_foreground = 0x7f060121;

  @ColorRes
  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f060122;

  @ColorRes
  public static int m3_dynamic_default_color_primary_text = 0x7f060123;

  @ColorRes
  public static int m3_dynamic_default_color_secondary_text = 0x7f060124;

  @ColorRes
  public static int m3_dynamic_highlighted_text = 0x7f060125;

  @ColorRes
  public static int m3_dynamic_hint_foreground = 0x7f060126;

  @ColorRes
  public static int m3_dynamic_primary_text_disable_only = 0x7f060127;

  @ColorRes
  public static int m3_elevated_chip_background_color = 0x7f060128;

  @ColorRes
  public static int m3_highlighted_text = 0x7f060129;

  @ColorRes
  public static int m3_hint_foreground = 0x7f06012a;

  @ColorRes
  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06012b;

  @ColorRes
  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06012c;

  @ColorRes
  public static int m3_navigation_bar_ripple_color_selector = 0x7f06012d;

  @ColorRes
  public static int m3_navigation_item_background_color = 0x7f06012e;

  @ColorRes
  public static int m3_navigation_item_icon_tint = 0x7f06012f;

  @ColorRes
  public static int m3_navigation_item_text_color = 0x7f060130;

  @ColorRes
  public static int m3_popupmenu_overlay_color = 0x7f060131;

  @ColorRes
  public static int m3_primary_text_disable_only = 0x7f060132;

  @ColorRes
  public static int m3_radiobutton_ripple_tint = 0x7f060133;

  /**
   * The palette tones sort as text: 0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99. That is 13
   * entries, here 0x134 to 0x140. Tone 100 sits at 0x136, between tone 10 and tone 20, so an ID
   * picked by tone number must come from the named field.
   */
  @ColorRes
  public static int m3_ref_palette_dynamic_neutral0 = 0x7f060134;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral10 = 0x7f060135;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral100 = 0x7f060136;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral20 = 0x7f060137;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral30 = 0x7f060138;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral40 = 0x7f060139;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral50 = 0x7f06013a;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral60 = 0x7f06013b;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral70 = 0x7f06013c;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral80 = 0x7f06013d;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral90 = 0x7f06013e;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral95 = 0x7f06013f;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral99 = 0x7f060140;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060141;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060142;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060143;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060144;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060145;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060146;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060147;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060148;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060149;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f06014a;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f06014b;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06014c;

  @ColorRes
  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06014d;

  /**
   * Each palette family (neutral, neutral_variant, primary, secondary, tertiary) has the same 13
   * tones in the same order, 13 indices per family. The dynamic primary family therefore starts at
   * 0x14e, 26 above dynamic neutral at 0x134, because neutral_variant takes the 13 between them.
   */
  @ColorRes
  public static int m3_ref_palette_dynamic_primary0 = 0x7f06014e;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary10 = 0x7f06014f;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary100 = 0x7f060150;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary20 = 0x7f060151;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary30 = 0x7f060152;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary40 = 0x7f060153;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary50 = 0x7f060154;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary60 = 0x7f060155;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary70 = 0x7f060156;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary80 = 0x7f060157;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary90 = 0x7f060158;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary95 = 0x7f060159;

  @ColorRes
  public static int m3_ref_palette_dynamic_primary99 = 0x7f06015a;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary0 = 0x7f06015b;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary10 = 0x7f06015c;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary100 = 0x7f06015d;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary20 = 0x7f06015e;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary30 = 0x7f06015f;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary40 = 0x7f060160;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary50 = 0x7f060161;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary60 = 0x7f060162;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary70 = 0x7f060163;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary80 = 0x7f060164;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary90 = 0x7f060165;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary95 = 0x7f060166;

  @ColorRes
  public static int m3_ref_palette_dynamic_secondary99 = 0x7f060167;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f060168;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f060169;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f06016a;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f06016b;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f06016c;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f06016d;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f06016e;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f06016f;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f060170;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f060171;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f060172;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f060173;

  @ColorRes
  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f060174;

  /**
   * The m3_ref_palette_error family (0x175–0x181) has no dynamic counterpart in this class. The
   * m3_ref_palette_dynamic_ families stop at tertiary, so a reference to a dynamic error tone
   * would fail to compile.
   */
  @ColorRes
  public static int m3_ref_palette_error0 = 0x7f060175;

  @ColorRes
  public static int m3_ref_palette_error10 = 0x7f060176;

  @ColorRes
  public static int m3_ref_palette_error100 = 0x7f060177;

  @ColorRes
  public static int m3_ref_palette_error20 = 0x7f060178;

  @ColorRes
  public static int m3_ref_palette_error30 = 0x7f060179;

  @ColorRes
  public static int m3_ref_palette_error40 = 0x7f06017a;

  @ColorRes
  public static int m3_ref_palette_error50 = 0x7f06017b;

  @ColorRes
  public static int m3_ref_palette_error60 = 0x7f06017c;

  @ColorRes
  public static int m3_ref_palette_error70 = 0x7f06017d;

  @ColorRes
  public static int m3_ref_palette_error80 = 0x7f06017e;

  @ColorRes
  public static int m3_ref_palette_error90 = 0x7f06017f;

  @ColorRes
  public static int m3_ref_palette_error95 = 0x7f060180;

  @ColorRes
  public static int m3_ref_palette_error99 = 0x7f060181;

  /**
   * The non-dynamic neutral family starts at 0x182, right after error99 at 0x181, and keeps the
   * same 13-tone text order as the dynamic families.
   */
  @ColorRes
  public static int m3_ref_palette_neutral0 = 0x7f060182;

  @ColorRes
  public static int m3_ref_palette_neutral10 = 0x7f060183;

  @ColorRes
  public static int m3_ref_palette_neutral100 = 0x7f060184;

  @ColorRes
  public static int m3_ref_palette_neutral20 = 0x7f060185;

  @ColorRes
  public static int m3_ref_palette_neutral30 = 0x7f060186;

  @ColorRes
  public static int m3_ref_palette_neutral40 = 0x7f060187;

  @ColorRes
  public static int m3_ref_palette_neutral50 = 0x7f060188;

  @ColorRes
  public static int m3_ref_palette_neutral60 = 0x7f060189;

  @ColorRes
  public static int m3_ref_palette_neutral70 = 0x7f06018a;

  @ColorRes
  public static int m3_ref_palette_neutral80 = 0x7f06018b;

  @ColorRes
  public static int m3_ref_palette_neutral90 = 0x7f06018c;

  @ColorRes
  public static int m3_ref_palette_neutral95 = 0x7f06018d;

  @ColorRes
  public static int m3_ref_palette_neutral99 = 0x7f06018e;

  @ColorRes
  public static int m3_ref_palette_neutral_variant0 = 0x7f06018f;

  @ColorRes
  public static int m3_ref_palette_neutral_variant10 = 0x7f060190;

  @ColorRes
  public static int m3_ref_palette_neutral_variant100 = 0x7f060191;

  @ColorRes
  public static int m3_ref_palette_neutral_variant20 = 0x7f060192;

  @ColorRes
  public static int m3_ref_palette_neutral_variant30 = 0x7f060193;

  @ColorRes
  public static int m3_ref_palette_neutral_variant40 = 0x7f060194;

  @ColorRes
  public static int m3_ref_palette_neutral_variant50 = 0x7f060195;

  @ColorRes
  public static int m3_ref_palette_neutral_variant60 = 0x7f060196;

  @ColorRes
  public static int m3_ref_palette_neutral_variant70 = 0x7f060197;

  @ColorRes
  public static int m3_ref_palette_neutral_variant80 = 0x7f060198;

  @ColorRes
  public static int m3_ref_palette_neutral_variant90 = 0x7f060199;

  @ColorRes
  public static int m3_ref_palette_neutral_variant95 = 0x7f06019a;

  @ColorRes
  public static int m3_ref_palette_neutral_variant99 = 0x7f06019b;

  @ColorRes
  public static int m3_ref_palette_primary0 = 0x7f06019c;

  @ColorRes
  public static int m3_ref_palette_primary10 = 0x7f06019d;

  @ColorRes
  public static int m3_ref_palette_primary100 = 0x7f06019e;

  @ColorRes
  public static int m3_ref_palette_primary20 = 0x7f06019f;

  @ColorRes
  public static int m3_ref_palette_primary30 = 0x7f0601a0;

  @ColorRes
  public static int m3_ref_palette_primary40 = 0x7f0601a1;

  @ColorRes
  public static int m3_ref_palette_primary50 = 0x7f0601a2;

  @ColorRes
  public static int m3_ref_palette_primary60 = 0x7f0601a3;

  @ColorRes
  public static int m3_ref_palette_primary70 = 0x7f0601a4;

  @ColorRes
  public static int m3_ref_palette_primary80 = 0x7f0601a5;

  @ColorRes
  public static int m3_ref_palette_primary90 = 0x7f0601a6;

  @ColorRes
  public static int m3_ref_palette_primary95 = 0x7f0601a7;

  @ColorRes
  public static int m3_ref_palette_primary99 = 0x7f0601a8;

  @ColorRes
  public static int m3_ref_palette_secondary0 = 0x7f0601a9;

  @ColorRes
  public static int m3_ref_palette_secondary10 = 0x7f0601aa;

  @ColorRes
  public static int m3_ref_palette_secondary100 = 0x7f0601ab;

  @ColorRes
  public static int m3_ref_palette_secondary20 = 0x7f0601ac;

  @ColorRes
  public static int m3_ref_palette_secondary30 = 0x7f0601ad;

  @ColorRes
  public static int m3_ref_palette_secondary40 = 0x7f0601ae;

  @ColorRes
  public static int m3_ref_palette_secondary50 = 0x7f0601af;

  @ColorRes
  public static int m3_ref_palette_secondary60 = 0x7f0601b0;

  @ColorRes
  public static int m3_ref_palette_secondary70 = 0x7f0601b1;

  @ColorRes
  public static int m3_ref_palette_secondary80 = 0x7f0601b2;

  @ColorRes
  public static int m3_ref_palette_secondary90 = 0x7f0601b3;

  @ColorRes
  public static int m3_ref_palette_secondary95 = 0x7f0601b4;

  @ColorRes
  public static int m3_ref_palette_secondary99 = 0x7f0601b5;

  @ColorRes
  public static int m3_ref_palette_tertiary0 = 0x7f0601b6;

  @ColorRes
  public static int m3_ref_palette_tertiary10 = 0x7f0601b7;

  @ColorRes
  public static int m3_ref_palette_tertiary100 = 0x7f0601b8;

  @ColorRes
  public static int m3_ref_palette_tertiary20 = 0x7f0601b9;

  @ColorRes
  public static int m3_ref_palette_tertiary30 = 0x7f0601ba;

  @ColorRes
  public static int m3_ref_palette_tertiary40 = 0x7f0601bb;

  @ColorRes
  public static int m3_ref_palette_tertiary50 = 0x7f0601bc;

  @ColorRes
  public static int m3_ref_palette_tertiary60 = 0x7f0601bd;

  @ColorRes
  public static int m3_ref_palette_tertiary70 = 0x7f0601be;

  @ColorRes
  public static int m3_ref_palette_tertiary80 = 0x7f0601bf;

  @ColorRes
  public static int m3_ref_palette_tertiary90 = 0x7f0601c0;

  @ColorRes
  public static int m3_ref_palette_tertiary95 = 0x7f0601c1;

  @ColorRes
  public static int m3_ref_palette_tertiary99 = 0x7f0601c2;

  @ColorRes
  public static int m3_selection_control_button_tint = 0x7f0601c3;

  @ColorRes
  public static int m3_selection_control_ripple_color_selector = 0x7f0601c4;

  @ColorRes
  public static int m3_slider_active_track_color = 0x7f0601c5;

  @ColorRes
  public static int m3_slider_halo_color = 0x7f0601c6;

  @ColorRes
  public static int m3_slider_inactive_track_color = 0x7f0601c7;

  @ColorRes
  public static int m3_slider_thumb_color = 0x7f0601c8;

  @ColorRes
  public static int m3_switch_thumb_tint = 0x7f0601c9;

  @ColorRes
  public static int m3_switch_track_tint = 0x7f0601ca;

  /**
   * m3_sys_color_dark_ holds 26 entries (0x1cb–0x1e4), including error, on_error and their
   * containers. Count: 0x1e4 − 0x1cb = 25, plus 1.
   */
  @ColorRes
  public static int m3_sys_color_dark_background = 0x7f0601cb;

  @ColorRes
  public static int m3_sys_color_dark_error = 0x7f0601cc;

  @ColorRes
  public static int m3_sys_color_dark_error_container = 0x7f0601cd;

  @ColorRes
  public static int m3_sys_color_dark_inverse_on_surface = 0x7f0601ce;

  @ColorRes
  public static int m3_sys_color_dark_inverse_primary = 0x7f0601cf;

  @ColorRes
  public static int m3_sys_color_dark_inverse_surface = 0x7f0601d0;

  @ColorRes
  public static int m3_sys_color_dark_on_background = 0x7f0601d1;

  @ColorRes
  public static int m3_sys_color_dark_on_error = 0x7f0601d2;

  @ColorRes
  public static int m3_sys_color_dark_on_error_container = 0x7f0601d3;

  @ColorRes
  public static int m3_sys_color_dark_on_primary = 0x7f0601d4;

  @ColorRes
  public static int m3_sys_color_dark_on_primary_container = 0x7f0601d5;

  @ColorRes
  public static int m3_sys_color_dark_on_secondary = 0x7f0601d6;

  @ColorRes
  public static int m3_sys_color_dark_on_secondary_container = 0x7f0601d7;

  @ColorRes
  public static int m3_sys_color_dark_on_surface = 0x7f0601d8;

  @ColorRes
  public static int m3_sys_color_dark_on_surface_variant = 0x7f0601d9;

  @ColorRes
  public static int m3_sys_color_dark_on_tertiary = 0x7f0601da;

  @ColorRes
  public static int m3_sys_color_dark_on_tertiary_container = 0x7f0601db;

  @ColorRes
  public static int m3_sys_color_dark_outline = 0x7f0601dc;

  @ColorRes
  public static int m3_sys_color_dark_primary = 0x7f0601dd;

  @ColorRes
  public static int m3_sys_color_dark_primary_container = 0x7f0601de;

  @ColorRes
  public static int m3_sys_color_dark_secondary = 0x7f0601df;

  @ColorRes
  public static int m3_sys_color_dark_secondary_container = 0x7f0601e0;

  @ColorRes
  public static int m3_sys_color_dark_surface = 0x7f0601e1;

  @ColorRes
  public static int m3_sys_color_dark_surface_variant = 0x7f0601e2;

  @ColorRes
  public static int m3_sys_color_dark_tertiary = 0x7f0601e3;

  @ColorRes
  public static int m3_sys_color_dark_tertiary_container = 0x7f0601e4;

  /**
   * The m3_sys_color_dynamic_dark_ block has 22 entries (0x1e5–0x1fa) and no error,
   * error_container, on_error or on_error_container field. Code that maps a non-dynamic dark role
   * to its dynamic twin by name must handle those four roles separately, because the fields do not
   * exist.
   */
  @ColorRes
  public static int m3_sys_color_dynamic_dark_background = 0x7f0601e5;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0601e6;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0601e7;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0601e8;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_background = 0x7f0601e9;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f0601ea;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0601eb;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f0601ec;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0601ed;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f0601ee;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0601ef;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0601f0;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0601f1;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_outline = 0x7f0601f2;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_primary = 0x7f0601f3;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f0601f4;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_secondary = 0x7f0601f5;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f0601f6;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_surface = 0x7f0601f7;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f0601f8;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f0601f9;

  @ColorRes
  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0601fa;

  /**
   * m3_sys_color_dynamic_light_ mirrors the dynamic dark block: 22 entries from 0x1fb to 0x210,
   * also without error roles. Because "dynamic" sorts before "light", the dynamic light block
   * comes before the plain light block.
   */
  @ColorRes
  public static int m3_sys_color_dynamic_light_background = 0x7f0601fb;

  @ColorRes
  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0601fc;

  @ColorRes
  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f0601fd;

  @ColorRes
  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f0601fe;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_background = 0x7f0601ff;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_primary = 0x7f060200;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f060201;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f060202;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060203;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_surface = 0x7f060204;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060205;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f060206;

  @ColorRes
  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060207;

  @ColorRes
  public static int m3_sys_color_dynamic_light_outline = 0x7f060208;

  @ColorRes
  public static int m3_sys_color_dynamic_light_primary = 0x7f060209;

  @ColorRes
  public static int m3_sys_color_dynamic_light_primary_container = 0x7f06020a;

  @ColorRes
  public static int m3_sys_color_dynamic_light_secondary = 0x7f06020b;

  @ColorRes
  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f06020c;

  @ColorRes
  public static int m3_sys_color_dynamic_light_surface = 0x7f06020d;

  @ColorRes
  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f06020e;

  @ColorRes
  public static int m3_sys_color_dynamic_light_tertiary = 0x7f06020f;

  @ColorRes
  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f060210;

  /**
   * m3_sys_color_light_ holds the same 26 roles as the dark block, from 0x211 to 0x22a.
   * Corresponding roles in the two blocks are 0x46 apart (for example background 0x1cb against
   * 0x211) only because of how the names sort in between.
   */
  @ColorRes
  public static int m3_sys_color_light_background = 0x7f060211;

  @ColorRes
  public static int m3_sys_color_light_error = 0x7f060212;

  @ColorRes
  public static int m3_sys_color_light_error_container = 0x7f060213;

  @ColorRes
  public static int m3_sys_color_light_inverse_on_surface = 0x7f060214;

  @ColorRes
  public static int m3_sys_color_light_inverse_primary = 0x7f060215;

  @ColorRes
  public static int m3_sys_color_light_inverse_surface = 0x7f060216;

  @ColorRes
  public static int m3_sys_color_light_on_background = 0x7f060217;

  @ColorRes
  public static int m3_sys_color_light_on_error = 0x7f060218;

  @ColorRes
  public static int m3_sys_color_light_on_error_container = 0x7f060219;

  @ColorRes
  public static int m3_sys_color_light_on_primary = 0x7f06021a;

  @ColorRes
  public static int m3_sys_color_light_on_primary_container = 0x7f06021b;

  @ColorRes
  public static int m3_sys_color_light_on_secondary = 0x7f06021c;

  @ColorRes
  public static int m3_sys_color_light_on_secondary_container = 0x7f06021d;

  @ColorRes
  public static int m3_sys_color_light_on_surface = 0x7f06021e;

  @ColorRes
  public static int m3_sys_color_light_on_surface_variant = 0x7f06021f;

  @ColorRes
  public static int m3_sys_color_light_on_tertiary = 0x7f060220;

  @ColorRes
  public static int m3_sys_color_light_on_tertiary_container = 0x7f060221;

  @ColorRes
  public static int m3_sys_color_light_outline = 0x7f060222;

  @ColorRes
  public static int m3_sys_color_light_primary = 0x7f060223;

  @ColorRes
  public static int m3_sys_color_light_primary_container = 0x7f060224;

  @ColorRes
  public static int m3_sys_color_light_secondary = 0x7f060225;

  @ColorRes
  public static int m3_sys_color_light_secondary_container = 0x7f060226;

  @ColorRes
  public static int m3_sys_color_light_surface = 0x7f060227;

  @ColorRes
  public static int m3_sys_color_light_surface_variant = 0x7f060228;

  @ColorRes
  public static int m3_sys_color_light_tertiary = 0x7f060229;

  @ColorRes
  public static int m3_sys_color_light_tertiary_container = 0x7f06022a;

  /**
   * The m3_tabs_, m3_text_button_, m3_textfield_ and m3_timepicker_ entries continue the m3_ run
   * without a break, from 0x22b through 0x23e, in plain text order.
   */
  @ColorRes
  public static int m3_tabs_icon_color = 0x7f06022b;

  @ColorRes
  public static int m3_tabs_ripple_color = 0x7f06022c;

  @ColorRes
  public static int m3_text_button_background_color_selector = 0x7f06022d;

  @ColorRes
  public static int m3_text_button_foreground_color_selector = 0x7f06022e;

  @ColorRes
  public static int m3_text_button_ripple_color_selector = 0x7f06022f;

  @ColorRes
  public static int m3_textfield_filled_background_color = 0x7f060230;

  @ColorRes
  public static int m3_textfield_indicator_text_color = 0x7f060231;

  @ColorRes
  public static int m3_textfield_input_text_color = 0x7f060232;

  @ColorRes
  public static int m3_textfield_label_color = 0x7f060233;

  @ColorRes
  public static int m3_textfield_stroke_color = 0x7f060234;

  @ColorRes
  public static int m3_timepicker_button_background_color = 0x7f060235;

  @ColorRes
  public static int m3_timepicker_button_ripple_color = 0x7f060236;

  @ColorRes
  public static int m3_timepicker_button_text_color = 0x7f060237;

  @ColorRes
  public static int m3_timepicker_clock_text_color = 0x7f060238;

  @ColorRes
  public static int m3_timepicker_display_background_color = 0x7f060239;

  @ColorRes
  public static int m3_timepicker_display_ripple_color = 0x7f06023a;

  @ColorRes
  public static int m3_timepicker_display_stroke_color = 0x7f06023b;

  @ColorRes
  public static int m3_timepicker_display_text_color = 0x7f06023c;

  @ColorRes
  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f06023d;

  @ColorRes
  public static int m3_timepicker_secondary_text_button_text_color = 0x7f06023e;

  @ColorRes
  public static int m3_tonal_button_ripple_color_selector = 0x7f06023f;

  /**
   * main_bg_color (0x240) sits between m3_tonal_button_ripple_color_selector (0x23f) and
   * material_blue_grey_800 (0x244). It follows the m3_ names because the digit '3' sorts before
   * 'a', and it precedes material_ because "mai" sorts before "mat".
   */
  @ColorRes
  public static int main_bg_color = 0x7f060240;

  /**
   * After main_bg_color the index jumps from 0x240 to 0x244, three unused indices, before the
   * material_ entries resume a gap-free run that reaches mtrl_ and ends at 0x2da.
   */
  @ColorRes
  public static int material_blue_grey_800 = 0x7f060244;

  @ColorRes
  public static int material_blue_grey_900 = 0x7f060245;

  @ColorRes
  public static int material_blue_grey_950 = 0x7f060246;

  @ColorRes
  public static int material_cursor_color = 0x7f060247;

  @ColorRes
  public static int material_deep_teal_200 = 0x7f060248;

  @ColorRes
  public static int material_deep_teal_500 = 0x7f060249;

  @ColorRes
  public static int material_divider_color = 0x7f06024a;

  /**
   * The material_dynamic_ families use the same 13-tone text order as the palette families above.
   * They are distinct IDs from the m3_ref_palette_dynamic_ fields with the same suffixes, so
   * replacing one with the other reads a different resource.
   */
  @ColorRes
  public static int material_dynamic_neutral0 = 0x7f06024b;

  @ColorRes
  public static int material_dynamic_neutral10 = 0x7f06024c;

  @ColorRes
  public static int material_dynamic_neutral100 = 0x7f06024d;

  @ColorRes
  public static int material_dynamic_neutral20 = 0x7f06024e;

  @ColorRes
  public static int material_dynamic_neutral30 = 0x7f06024f;

  @ColorRes
  public static int material_dynamic_neutral40 = 0x7f060250;

  @ColorRes
  public static int material_dynamic_neutral50 = 0x7f060251;

  @ColorRes
  public static int material_dynamic_neutral60 = 0x7f060252;

  @ColorRes
  public static int material_dynamic_neutral70 = 0x7f060253;

  @ColorRes
  public static int material_dynamic_neutral80 = 0x7f060254;

  @ColorRes
  public static int material_dynamic_neutral90 = 0x7f060255;

  @ColorRes
  public static int material_dynamic_neutral95 = 0x7f060256;

  @ColorRes
  public static int material_dynamic_neutral99 = 0x7f060257;

  @ColorRes
  public static int material_dynamic_neutral_variant0 = 0x7f060258;

  @ColorRes
  public static int material_dynamic_neutral_variant10 = 0x7f060259;

  @ColorRes
  public static int material_dynamic_neutral_variant100 = 0x7f06025a;

  @ColorRes
  public static int material_dynamic_neutral_variant20 = 0x7f06025b;

  @ColorRes
  public static int material_dynamic_neutral_variant30 = 0x7f06025c;

  @ColorRes
  public static int material_dynamic_neutral_variant40 = 0x7f06025d;

  @ColorRes
  public static int material_dynamic_neutral_variant50 = 0x7f06025e;

  @ColorRes
  public static int material_dynamic_neutral_variant60 = 0x7f06025f;

  @ColorRes
  public static int material_dynamic_neutral_variant70 = 0x7f060260;

  @ColorRes
  public static int material_dynamic_neutral_variant80 = 0x7f060261;

  @ColorRes
  public static int material_dynamic_neutral_variant90 = 0x7f060262;

  @ColorRes
  public static int material_dynamic_neutral_variant95 = 0x7f060263;

  @ColorRes
  public static int material_dynamic_neutral_variant99 = 0x7f060264;

  @ColorRes
  public static int material_dynamic_primary0 = 0x7f060265;

  @ColorRes
  public static int material_dynamic_primary10 = 0x7f060266;

  @ColorRes
  public static int material_dynamic_primary100 = 0x7f060267;

  @ColorRes
  public static int material_dynamic_primary20 = 0x7f060268;

  @ColorRes
  public static int material_dynamic_primary30 = 0x7f060269;

  @ColorRes
  public static int material_dynamic_primary40 = 0x7f06026a;

  @ColorRes
  public static int material_dynamic_primary50 = 0x7f06026b;

  @ColorRes
  public static int material_dynamic_primary60 = 0x7f06026c;

  @ColorRes
  public static int material_dynamic_primary70 = 0x7f06026d;

  @ColorRes
  public static int material_dynamic_primary80 = 0x7f06026e;

  @ColorRes
  public static int material_dynamic_primary90 = 0x7f06026f;

  @ColorRes
  public static int material_dynamic_primary95 = 0x7f060270;

  @ColorRes
  public static int material_dynamic_primary99 = 0x7f060271;

  @ColorRes
  public static int material_dynamic_secondary0 = 0x7f060272;

  @ColorRes
  public static int material_dynamic_secondary10 = 0x7f060273;

  @ColorRes
  public static int material_dynamic_secondary100 = 0x7f060274;

  @ColorRes
  public static int material_dynamic_secondary20 = 0x7f060275;

  @ColorRes
  public static int material_dynamic_secondary30 = 0x7f060276;

  @ColorRes
  public static int material_dynamic_secondary40 = 0x7f060277;

  @ColorRes
  public static int material_dynamic_secondary50 = 0x7f060278;

  @ColorRes
  public static int material_dynamic_secondary60 = 0x7f060279;

  @ColorRes
  public static int material_dynamic_secondary70 = 0x7f06027a;

  @ColorRes
  public static int material_dynamic_secondary80 = 0x7f06027b;

  @ColorRes
  public static int material_dynamic_secondary90 = 0x7f06027c;

  @ColorRes
  public static int material_dynamic_secondary95 = 0x7f06027d;

  @ColorRes
  public static int material_dynamic_secondary99 = 0x7f06027e;

  @ColorRes
  public static int material_dynamic_tertiary0 = 0x7f06027f;

  @ColorRes
  public static int material_dynamic_tertiary10 = 0x7f060280;

  @ColorRes
  public static int material_dynamic_tertiary100 = 0x7f060281;

  @ColorRes
  public static int material_dynamic_tertiary20 = 0x7f060282;

  @ColorRes
  public static int material_dynamic_tertiary30 = 0x7f060283;

  @ColorRes
  public static int material_dynamic_tertiary40 = 0x7f060284;

  @ColorRes
  public static int material_dynamic_tertiary50 = 0x7f060285;

  @ColorRes
  public static int material_dynamic_tertiary60 = 0x7f060286;

  @ColorRes
  public static int material_dynamic_tertiary70 = 0x7f060287;

  @ColorRes
  public static int material_dynamic_tertiary80 = 0x7f060288;

  @ColorRes
  public static int material_dynamic_tertiary90 = 0x7f060289;

  @ColorRes
  public static int material_dynamic_tertiary95 = 0x7f06028a;

  @ColorRes
  public static int material_dynamic_tertiary99 = 0x7f06028b;

  /**
   * Greys sort as 100, 300, 50, 600, 800, 850, 900 (0x28c–0x292). material_grey_50 lands after 300
   * because '5' follows '3', so lightness cannot be read from the position in the list.
   */
  @ColorRes
  public static int material_grey_100 = 0x7f06028c;

  @ColorRes
  public static int material_grey_300 = 0x7f06028d;

  @ColorRes
  public static int material_grey_50 = 0x7f06028e;

  @ColorRes
  public static int material_grey_600 = 0x7f06028f;

  @ColorRes
  public static int material_grey_800 = 0x7f060290;

  @ColorRes
  public static int material_grey_850 = 0x7f060291;

  @ColorRes
  public static int material_grey_900 = 0x7f060292;

  @ColorRes
  public static int material_on_background_disabled = 0x7f060293;

  @ColorRes
  public static int material_on_background_emphasis_high_type = 0x7f060294;

  @ColorRes
  public static int material_on_background_emphasis_medium = 0x7f060295;

  @ColorRes
  public static int material_on_primary_disabled = 0x7f060296;

  @ColorRes
  public static int material_on_primary_emphasis_high_type = 0x7f060297;

  @ColorRes
  public static int material_on_primary_emphasis_medium = 0x7f060298;

  @ColorRes
  public static int material_on_surface_disabled = 0x7f060299;

  @ColorRes
  public static int material_on_surface_emphasis_high_type = 0x7f06029a;

  @ColorRes
  public static int material_on_surface_emphasis_medium = 0x7f06029b;

  @ColorRes
  public static int material_on_surface_stroke = 0x7f06029c;

  @ColorRes
  public static int material_slider_active_tick_marks_color = 0x7f06029d;

  @ColorRes
  public static int material_slider_active_track_color = 0x7f06029e;

  @ColorRes
  public static int material_slider_halo_color = 0x7f06029f;

  @ColorRes
  public static int material_slider_inactive_tick_marks_color = 0x7f0602a0;

  @ColorRes
  public static int material_slider_inactive_track_color = 0x7f0602a1;

  @ColorRes
  public static int material_slider_thumb_color = 0x7f0602a2;

  @ColorRes
  public static int material_timepicker_button_background = 0x7f0602a3;

  @ColorRes
  public static int material_timepicker_button_stroke = 0x7f0602a4;

  @ColorRes
  public static int material_timepicker_clock_text_color = 0x7f0602a5;

  @ColorRes
  public static int material_timepicker_clockface = 0x7f0602a6;

  @ColorRes
  public static int material_timepicker_modebutton_tint = 0x7f0602a7;

  @ColorRes
  public static int mtrl_btn_bg_color_selector = 0x7f0602a8;

  @ColorRes
  public static int mtrl_btn_ripple_color = 0x7f0602a9;

  @ColorRes
  public static int mtrl_btn_stroke_color_selector = 0x7f0602aa;

  @ColorRes
  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0602ab;

  @ColorRes
  public static int mtrl_btn_text_btn_ripple_color = 0x7f0602ac;

  @ColorRes
  public static int mtrl_btn_text_color_disabled = 0x7f0602ad;

  @ColorRes
  public static int mtrl_btn_text_color_selector = 0x7f0602ae;

  @ColorRes
  public static int mtrl_btn_transparent_bg_color = 0x7f0602af;

  @ColorRes
  public static int mtrl_calendar_item_stroke_color = 0x7f0602b0;

  @ColorRes
  public static int mtrl_calendar_selected_range = 0x7f0602b1;

  @ColorRes
  public static int mtrl_card_view_foreground = 0x7f0602b2;

  @ColorRes
  public static int mtrl_card_view_ripple = 0x7f0602b3;

  @ColorRes
  public static int mtrl_chip_background_color = 0x7f0602b4;

  @ColorRes
  public static int mtrl_chip_close_icon_tint = 0x7f0602b5;

  @ColorRes
  public static int mtrl_chip_surface_color = 0x7f0602b6;

  @ColorRes
  public static int mtrl_chip_text_color = 0x7f0602b7;

  @ColorRes
  public static int mtrl_choice_chip_background_color = 0x7f0602b8;

  @ColorRes
  public static int mtrl_choice_chip_ripple_color = 0x7f0602b9;

  @ColorRes
  public static int mtrl_choice_chip_text_color = 0x7f0602ba;

  @ColorRes
  public static int mtrl_error = 0x7f0602bb;

  @ColorRes
  public static int mtrl_fab_bg_color_selector = 0x7f0602bc;

  @ColorRes
  public static int mtrl_fab_icon_text_color_selector = 0x7f0602bd;

  @ColorRes
  public static int mtrl_fab_ripple_color = 0x7f0602be;

  @ColorRes
  public static int mtrl_filled_background_color = 0x7f0602bf;

  @ColorRes
  public static int mtrl_filled_icon_tint = 0x7f0602c0;

  @ColorRes
  public static int mtrl_filled_stroke_color = 0x7f0602c1;

  @ColorRes
  public static int mtrl_indicator_text_color = 0x7f0602c2;

  @ColorRes
  public static int mtrl_navigation_bar_colored_item_tint = 0x7f0602c3;

  @ColorRes
  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0602c4;

  @ColorRes
  public static int mtrl_navigation_bar_item_tint = 0x7f0602c5;

  @ColorRes
  public static int mtrl_navigation_bar_ripple_color = 0x7f0602c6;

  @ColorRes
  public static int mtrl_navigation_item_background_color = 0x7f0602c7;

  @ColorRes
  public static int mtrl_navigation_item_icon_tint = 0x7f0602c8;

  @ColorRes
  public static int mtrl_navigation_item_text_color = 0x7f0602c9;

  @ColorRes
  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602ca;

  @ColorRes
  public static int mtrl_on_surface_ripple_color = 0x7f0602cb;

  @ColorRes
  public static int mtrl_outlined_icon_tint = 0x7f0602cc;

  @ColorRes
  public static int mtrl_outlined_stroke_color = 0x7f0602cd;

  @ColorRes
  public static int mtrl_popupmenu_overlay_color = 0x7f0602ce;

  @ColorRes
  public static int mtrl_scrim_color = 0x7f0602cf;

  @ColorRes
  public static int mtrl_tabs_colored_ripple_color = 0x7f0602d0;

  @ColorRes
  public static int mtrl_tabs_icon_color_selector = 0x7f0602d1;

  @ColorRes
  public static int mtrl_tabs_icon_color_selector_colored = 0x7f0602d2;

  @ColorRes
  public static int mtrl_tabs_legacy_text_color_selector = 0x7f0602d3;

  @ColorRes
  public static int mtrl_tabs_ripple_color = 0x7f0602d4;

  @ColorRes
  public static int mtrl_text_btn_text_color_selector = 0x7f0602d5;

  @ColorRes
  public static int mtrl_textinput_default_box_stroke_color = 0x7f0602d6;

  @ColorRes
  public static int mtrl_textinput_disabled_color = 0x7f0602d7;

  @ColorRes
  public static int mtrl_textinput_filled_box_default_background_color = 0x7f0602d8;

  @ColorRes
  public static int mtrl_textinput_focused_box_stroke_color = 0x7f0602d9;

  @ColorRes
  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0602da;

  /**
   * nav_selected_bg_color is 0x2db, the last index of the gap-free run that begins at
   * material_blue_grey_800. The next field, notification_action_color_filter, is at 0x2de.
   */
  @ColorRes
  public static int nav_selected_bg_color = 0x7f0602db;

  @ColorRes
  public static int notification_action_color_filter = 0x7f0602de;

  @ColorRes
  public static int notification_icon_bg_color = 0x7f0602df;

  @ColorRes
  public static int orange_bg_color_1 = 0x7f0602e1;

  @ColorRes
  public static int orange_bg_color_2 = 0x7f0602e2;

  @ColorRes
  public static int orange_text_color_1 = 0x7f0602e3;

  @ColorRes
  public static int orange_text_color_2 = 0x7f0602e4;

  /**
   * pink_tip_bg_color jumps from 0x2e4 to 0x30b, skipping 38 indices. It is another reminder that
   * neighbouring fields can be far apart numerically.
   */
  @ColorRes
  public static int pink_tip_bg_color = 0x7f06030b;

  /**
   * primary_color (0x30d) sorts before primary_dark_material_dark (0x30e) because "primary_c"
   * precedes "primary_d". The two are unrelated IDs despite the shared prefix.
   */
  @ColorRes
  public static int primary_color = 0x7f06030d;

  @ColorRes
  public static int primary_dark_material_dark = 0x7f06030e;

  @ColorRes
  public static int primary_dark_material_light = 0x7f06030f;

  @ColorRes
  public static int primary_material_dark = 0x7f060310;

  @ColorRes
  public static int primary_material_light = 0x7f060311;

  @ColorRes
  public static int primary_text_default_material_dark = 0x7f060313;

  @ColorRes
  public static int primary_text_default_material_light = 0x7f060314;

  @ColorRes
  public static int primary_text_disabled_material_dark = 0x7f060315;

  @ColorRes
  public static int primary_text_disabled_material_light = 0x7f060316;

  @ColorRes
  public static int purple_bg_color_1 = 0x7f060317;

  @ColorRes
  public static int purple_bg_color_2 = 0x7f060318;

  @ColorRes
  public static int purple_text_color_1 = 0x7f06031a;

  @ColorRes
  public static int radiobutton_themeable_attribute_color = 0x7f06031c;

  /**
   * The red family has only red_bg_color_1 (0x31e) and red_text_color_1 (0x323) here, five indices
   * apart. A caller cannot reach one from the other by offset.
   */
  @ColorRes
  public static int red_bg_color_1 = 0x7f06031e;

  @ColorRes
  public static int red_text_color_1 = 0x7f060323;

  @ColorRes
  public static int ripple_material_dark = 0x7f060326;

  @ColorRes
  public static int ripple_material_light = 0x7f060327;

  @ColorRes
  public static int secondary_text_default_material_dark = 0x7f060328;

  @ColorRes
  public static int secondary_text_default_material_light = 0x7f060329;

  @ColorRes
  public static int secondary_text_disabled_material_dark = 0x7f06032a;

  @ColorRes
  public static int secondary_text_disabled_material_light = 0x7f06032b;

  @ColorRes
  public static int selector_press = 0x7f06032d;

  @ColorRes
  public static int selector_press_gray = 0x7f06032e;

  @ColorRes
  public static int switch_thumb_disabled_material_dark = 0x7f060337;

  @ColorRes
  public static int switch_thumb_disabled_material_light = 0x7f060338;

  @ColorRes
  public static int switch_thumb_material_dark = 0x7f060339;

  @ColorRes
  public static int switch_thumb_material_light = 0x7f06033a;

  @ColorRes
  public static int switch_thumb_normal_material_dark = 0x7f06033b;

  @ColorRes
  public static int switch_thumb_normal_material_light = 0x7f06033c;

  /**
   * The test_ entries (0x341–0x343) are ordinary color IDs with the same type byte, resolved the
   * same way as every other field. Their name prefix has no special handling anywhere in this
   * class.
   */
  @ColorRes
  public static int test_color = 0x7f060341;

  @ColorRes
  public static int test_mtrl_calendar_day = 0x7f060342;

  @ColorRes
  public static int test_mtrl_calendar_day_selected = 0x7f060343;

  @ColorRes
  public static int tooltip_background_dark = 0x7f060352;

  @ColorRes
  public static int tooltip_background_light = 0x7f060353;

  /**
   * white_bg_color_1 and white_text_color_1 take the top two indices, 0x377 and 0x378. The highest
   * index in the class is 0x378, which is 888 in decimal (3·256 + 7·16 + 8).
   */
  @ColorRes
  public static int white_bg_color_1 = 0x7f060377;

  @ColorRes
  public static int white_text_color_1 = 0x7f060378;

  /**
   * The empty private constructor is the only constructor, and this class never calls it. No
   * instance is ever created, and the static fields are read directly through the class name.
   */
  private R$color() {
  }
}
