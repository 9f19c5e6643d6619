/*
 * Maps color resource names to the int IDs that the Android resource system uses to find each
 * color at runtime. Every field holds a value of the form 0x7f05xxxx. Callers pass a field to a
 * lookup such as Resources.getColor, Resources.getColorStateList or ContextCompat.getColor, and
 * that lookup returns the actual color. The class never reads or writes its own fields and has no
 * other state. The fields are not final, so they are ordinary static variables, not compile-time
 * constants.
 */
package com.cydatra.cxm.res;

/**
 * Declared final, with a private constructor at the bottom, so it can be neither subclassed nor
 * instantiated. Every use goes through the static fields by class name. The class is loaded and
 * initialized the first time any field is read, and all field initializers run at that point in
 * textual order.
 */
public final class R$color {
  /**
   * Each ID follows the Android resource ID layout. The top byte (0x7f) is the package, the next
   * byte (0x05, shared by every field here) is the resource type, and the low 16 bits are the
   * entry index. For 0x7f050000 that gives package 0x7f, type 0x05 and entry 0x0000, the lowest
   * entry in this class.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f050000;

  /**
   * IDs rise in the same order as the names sort as strings. This name differs from the one above
   * only by "light" against "dark", and "dark" sorts first, so this one gets the next entry:
   * 0x0001 after 0x0000.
   */
  public static int abc_background_cache_hint_selector_material_light = 0x7f050001;

  /**
   * Because the field is not final, javac does not copy its value into calling classes. Each read
   * loads the current static value at runtime. A caller compiled against one build of this class
   * therefore sees new IDs when the class changes, and every such read also triggers loading this
   * class.
   */
  public static int abc_btn_colored_borderless_text_material = 0x7f050002;

  public static int abc_btn_colored_text_material = 0x7f050003;

  /**
   * A non-final static field is not a constant expression, so it cannot be used as a case label.
   * For example, "case R$color.abc_color_highlight_material:" does not compile. Code that branches
   * on one of these IDs has to use an if/else chain or a map keyed by the ID.
   */
  public static int abc_color_highlight_material = 0x7f050004;

  /**
   * Any code in the program can assign to this field, because it is public, static and not final.
   * The field is also not volatile, so under the Java memory model a write made on one thread is
   * not guaranteed to be visible to a read on another thread without synchronization. Lookups must
   * use the value the field actually holds at that moment.
   */
  public static int abc_decor_view_status_guard = 0x7f050005;

  public static int abc_decor_view_status_guard_light = 0x7f050006;

  /**
   * The int is an ID, not a color. Passing it straight to an API that takes an ARGB int, such as
   * TextView.setTextColor(int), makes the ID's own bits the color. Taking 0x7f050007 as an
   * example, the alpha byte would be 0x7f, a half-transparent color. To get the real color,
   * resolve the ID through getColor or getColorStateList first.
   */
  public static int abc_hint_foreground_material_dark = 0x7f050007;

  public static int abc_hint_foreground_material_light = 0x7f050008;

  /**
   * Zero is never a valid resource ID. If a field like this one is set to 0, or to any value that
   * names no entry, a later Resources lookup throws Resources.NotFoundException rather than
   * returning a default color.
   */
  public static int abc_primary_text_disable_only_material_dark = 0x7f050009;

  public static int abc_primary_text_disable_only_material_light = 0x7f05000a;

  public static int abc_primary_text_material_dark = 0x7f05000b;

  public static int abc_primary_text_material_light = 0x7f05000c;

  /**
   * The four abc_search_url_text fields take the adjacent IDs 0x7f05000d to 0x7f050010. The bare
   * name comes first because a string sorts before any longer string that starts with it. The step
   * from 0x0f to 0x10 is an ordinary increment, so comparisons between IDs must be numeric, not
   * done on hex text.
   */
  public static int abc_search_url_text = 0x7f05000d;

  public static int abc_search_url_text_normal = 0x7f05000e;

  public static int abc_search_url_text_pressed = 0x7f05000f;

  public static int abc_search_url_text_selected = 0x7f050010;

  public static int abc_secondary_text_material_dark = 0x7f050011;

  public static int abc_secondary_text_material_light = 0x7f050012;

  public static int abc_tint_btn_checkable = 0x7f050013;

  public static int abc_tint_default = 0x7f050014;

  public static int abc_tint_edittext = 0x7f050015;

  public static int abc_tint_seek_thumb = 0x7f050016;

  public static int abc_tint_spinner = 0x7f050017;

  public static int abc_tint_switch_track = 0x7f050018;

  /**
   * In every pair shown whose names differ only by a final _dark against _light, the _light ID is
   * the _dark ID plus one. Here that is 0x7f050019 and 0x7f05001a. This follows from name sorting,
   * not from any rule in code, so callers should still name each field rather than adding 1.
   */
  public static int accent_material_dark = 0x7f050019;

  public static int accent_material_light = 0x7f05001a;

  public static int androidx_core_ripple_material_light = 0x7f05001b;

  public static int androidx_core_secondary_text_default_material_light = 0x7f05001c;

  /**
   * Same dark-then-light pattern: 0x7f05001d for dark and 0x7f05001e for light. Which of the two a
   * screen uses is decided by the caller that picks the field. Nothing in this class selects
   * between them.
   */
  public static int background_floating_material_dark = 0x7f05001d;

  public static int background_floating_material_light = 0x7f05001e;

  public static int background_material_dark = 0x7f05001f;

  public static int background_material_light = 0x7f050020;

  /**
   * The entry index jumps from 0x0020 on the line above to 0x002e here. IDs in this class are
   * sorted but not consecutive, so code must never derive one ID from another by offset, such as
   * background_material_light + 1. Use the named field every time.
   */
  public static int bg_disable_gray = 0x7f05002e;

  public static int bg_main_navigator = 0x7f050030;

  public static int bg_main_navigator_bottom_tab = 0x7f050031;

  public static int bg_tag_select = 0x7f050038;

  /**
   * Numbered variants with single-digit suffixes, such as _1 to _4 here, get consecutive IDs
   * 0x7f05003a to 0x7f05003f across the black fields. For single digits, string order and numeric
   * order agree. With a two-digit suffix they do not; see the gray_bg_color fields.
   */
  public static int black_bg_color_1 = 0x7f05003a;

  public static int black_bg_color_2 = 0x7f05003b;

  public static int black_text_color_1 = 0x7f05003c;

  public static int black_text_color_2 = 0x7f05003d;

  public static int black_text_color_3 = 0x7f05003e;

  public static int black_text_color_4 = 0x7f05003f;

  public static int blue_bg_color_1 = 0x7f050040;

  public static int blue_bg_color_2 = 0x7f050041;

  public static int blue_bg_color_3 = 0x7f050042;

  public static int blue_bg_color_4 = 0x7f050043;

  public static int blue_bg_color_5 = 0x7f050044;

  /**
   * Another gap: the blue background fields end at entry 0x0044 and the blue text fields start at
   * 0x0049. A loop from blue_bg_color_1 upward by one would pass through entries that no field
   * here names, and Resources may throw NotFoundException for them.
   */
  public static int blue_text_color_1 = 0x7f050049;

  public static int blue_text_color_2 = 0x7f05004a;

  public static int blue_text_color_3 = 0x7f05004b;

  public static int blue_text_color_4 = 0x7f05004c;

  /**
   * Three dark/light pairs in a row, 0x4d to 0x52. Each _light value is one above its _dark
   * partner, and each pair follows the one before it in name order ("disabled" < "inverse" <
   * "material").
   */
  public static int bright_foreground_disabled_material_dark = 0x7f05004d;

  public static int bright_foreground_disabled_material_light = 0x7f05004e;

  public static int bright_foreground_inverse_material_dark = 0x7f05004f;

  public static int bright_foreground_inverse_material_light = 0x7f050050;

  public static int bright_foreground_material_dark = 0x7f050051;

  public static int bright_foreground_material_light = 0x7f050052;

  public static int button_material_dark = 0x7f050057;

  public static int button_material_light = 0x7f050058;

  /**
   * cardview_dark_background (0x5f) sorts before cardview_light_background (0x60) because "dark" <
   * "light" at the first letter where they differ. The same one-step relation holds as for the
   * _dark/_light suffix pairs, even though the word sits in the middle of the name.
   */
  public static int cardview_dark_background = 0x7f05005f;

  public static int cardview_light_background = 0x7f050060;

  public static int cardview_shadow_end_color = 0x7f050061;

  public static int cardview_shadow_start_color = 0x7f050062;

  public static int checkbox_themeable_attribute_color = 0x7f050068;

  /**
   * The entry index jumps from 0x0068 to 0x0080. Only the values written here are guaranteed to be
   * IDs of this class, so any table that caches them should copy these fields, not compute ranges.
   */
  public static int default_text_color = 0x7f050080;

  public static int design_bottom_navigation_shadow_color = 0x7f050081;

  public static int design_box_stroke_color = 0x7f050082;

  /**
   * The design_dark_default_color fields take 13 consecutive entries, 0x83 through 0x8f. They come
   * before the design_default_color set because "dark" sorts before "default" ('a' < 'e' at the
   * second letter).
   */
  public static int design_dark_default_color_background = 0x7f050083;

  public static int design_dark_default_color_error = 0x7f050084;

  public static int design_dark_default_color_on_background = 0x7f050085;

  public static int design_dark_default_color_on_error = 0x7f050086;

  public static int design_dark_default_color_on_primary = 0x7f050087;

  public static int design_dark_default_color_on_secondary = 0x7f050088;

  public static int design_dark_default_color_on_surface = 0x7f050089;

  public static int design_dark_default_color_primary = 0x7f05008a;

  public static int design_dark_default_color_primary_dark = 0x7f05008b;

  public static int design_dark_default_color_primary_variant = 0x7f05008c;

  public static int design_dark_default_color_secondary = 0x7f05008d;

  public static int design_dark_default_color_secondary_variant = 0x7f05008e;

  public static int design_dark_default_color_surface = 0x7f05008f;

  /**
   * The design_default_color set also has 13 entries, 0x90 to 0x9c, with the same 13 name endings
   * as the dark set. So each entry here sits 0x0d above its dark partner. Example:
   * design_dark_default_color_primary 0x8a plus 0x0d gives design_default_color_primary 0x97. That
   * offset holds only for the values shown, so select fields by name.
   */
  public static int design_default_color_background = 0x7f050090;

  public static int design_default_color_error = 0x7f050091;

  public static int design_default_color_on_background = 0x7f050092;

  public static int design_default_color_on_error = 0x7f050093;

  public static int design_default_color_on_primary = 0x7f050094;

  public static int design_default_color_on_secondary = 0x7f050095;

  public static int design_default_color_on_surface = 0x7f050096;

  public static int design_default_color_primary = 0x7f050097;

  public static int design_default_color_primary_dark = 0x7f050098;

  public static int design_default_color_primary_variant = 0x7f050099;

  public static int design_default_color_secondary = 0x7f05009a;

  public static int design_default_color_secondary_variant = 0x7f05009b;

  public static int design_default_color_surface = 0x7f05009c;

  /**
   * design_error (0x9d) sorts after every design_default_color name, since "e" > "d" at the
   * seventh letter. It is not part of either 13-entry set above, even though its name is close.
   */
  public static int design_error = 0x7f05009d;

  public static int design_fab_shadow_end_color = 0x7f05009e;

  public static int design_fab_shadow_mid_color = 0x7f05009f;

  public static int design_fab_shadow_start_color = 0x7f0500a0;

  public static int design_fab_stroke_end_inner_color = 0x7f0500a1;

  public static int design_fab_stroke_end_outer_color = 0x7f0500a2;

  public static int design_fab_stroke_top_inner_color = 0x7f0500a3;

  public static int design_fab_stroke_top_outer_color = 0x7f0500a4;

  public static int design_icon_tint = 0x7f0500a5;

  public static int design_snackbar_background_color = 0x7f0500a6;

  /**
   * Two more dark/light pairs, 0xaa/0xab and 0xac/0xad. "dim_foreground_disabled" sorts before
   * "dim_foreground_material" ('d' < 'm'), so the disabled pair has the lower IDs.
   */
  public static int dim_foreground_disabled_material_dark = 0x7f0500aa;

  public static int dim_foreground_disabled_material_light = 0x7f0500ab;

  public static int dim_foreground_material_dark = 0x7f0500ac;

  public static int dim_foreground_material_light = 0x7f0500ad;

  public static int error_color_material_dark = 0x7f0500b0;

  public static int error_color_material_light = 0x7f0500b1;

  public static int foreground_material_dark = 0x7f0500b5;

  public static int foreground_material_light = 0x7f0500b6;

  /**
   * String sorting puts gray_bg_color_10 (0x7f0500c1) between gray_bg_color_1 (0x7f0500c0) and
   * gray_bg_color_2 (0x7f0500c2). Code that walks these IDs in numeric order, or by their position
   * in the class, visits the 10 before the 2. A caller that wants numeric order has to list the
   * fields itself.
   */
  public static int gray_bg_color_1 = 0x7f0500c0;

  public static int gray_bg_color_10 = 0x7f0500c1;

  public static int gray_bg_color_2 = 0x7f0500c2;

  public static int gray_bg_color_3 = 0x7f0500c3;

  public static int gray_bg_color_4 = 0x7f0500c4;

  public static int gray_bg_color_5 = 0x7f0500c5;

  public static int gray_bg_color_6 = 0x7f0500c6;

  public static int gray_bg_color_7 = 0x7f0500c7;

  public static int gray_bg_color_8 = 0x7f0500c8;

  public static int gray_bg_color_9 = 0x7f0500c9;

  /**
   * After gray_bg_color_9 at 0xc9, the next field is at 0xcc, and gray_divider_bg_color at 0xd0
   * follows gray_disable at 0xce. The gray group is therefore not one unbroken range, despite the
   * shared prefix.
   */
  public static int gray_button_bg_color = 0x7f0500cc;

  public static int gray_button_disable_color = 0x7f0500cd;

  public static int gray_disable = 0x7f0500ce;

  public static int gray_divider_bg_color = 0x7f0500d0;

  public static int gray_mask_bg_color = 0x7f0500d3;

  public static int gray_page_bg_color = 0x7f0500d5;

  public static int gray_text_color_1 = 0x7f0500d6;

  public static int gray_text_color_2 = 0x7f0500d7;

  public static int gray_text_color_3 = 0x7f0500d8;

  public static int gray_text_color_ccc = 0x7f0500d9;

  public static int gray_view_bg_color = 0x7f0500da;

  public static int gray_view_bg_color_2 = 0x7f0500db;

  public static int green_bg_color_2 = 0x7f0500dc;

  public static int green_bg_color_3 = 0x7f0500dd;

  public static int green_bg_color_6 = 0x7f0500de;

  /**
   * green_selected_bg_color sits at 0xe4, six entries past green_bg_color_6 at 0xde. The green
   * numbered fields (2, 3, 6) are themselves not contiguous in their suffixes, though their IDs
   * 0xdc to 0xde are.
   */
  public static int green_selected_bg_color = 0x7f0500e4;

  public static int green_text_color_1 = 0x7f0500e5;

  public static int highlighted_text_material_dark = 0x7f0500e6;

  public static int highlighted_text_material_light = 0x7f0500e7;

  public static int light_selector_press = 0x7f050100;

  /**
   * The m3_ fields run from 0x7f050105 up to 0x7f05023f, just before main_bg_color at 0x240.
   * Within that span every entry index has a field in this class. The m3_ block sits after
   * light_selector_press at 0x100, with a gap before it.
   */
  public static int m3_appbar_overlay_color = 0x7f050105;

  public static int m3_assist_chip_icon_tint_color = 0x7f050106;

  public static int m3_assist_chip_stroke_color = 0x7f050107;

  public static int m3_button_background_color_selector = 0x7f050108;

  public static int m3_button_foreground_color_selector = 0x7f050109;

  public static int m3_button_outline_color_selector = 0x7f05010a;

  public static int m3_button_ripple_color = 0x7f05010b;

  public static int m3_button_ripple_color_selector = 0x7f05010c;

  public static int m3_calendar_item_disabled_text = 0x7f05010d;

  public static int m3_calendar_item_stroke_color = 0x7f05010e;

  public static int m3_card_foreground_color = 0x7f05010f;

  public static int m3_card_ripple_color = 0x7f050110;

  public static int m3_card_stroke_color = 0x7f050111;

  public static int m3_chip_assist_text_color = 0x7f050112;

  public static int m3_chip_background_color = 0x7f050113;

  public static int m3_chip_ripple_color = 0x7f050114;

  public static int m3_chip_stroke_color = 0x7f050115;

  public static int m3_chip_text_color = 0x7f050116;

  public static int m3_dark_default_color_primary_text = 0x7f050117;

  public static int m3_dark_default_color_secondary_text = 0x7f050118;

  public static int m3_dark_highlighted_text = 0x7f050119;

  public static int m3_dark_hint_foreground = 0x7f05011a;

  public static int m3_dark_primary_text_disable_only = 0x7f05011b;

  public static int m3_default_color_primary_text = 0x7f05011c;

  public static int m3_default_color_secondary_text = 0x7f05011d;

  public static int m3_dynamic_dark_default_color_primary_text = 0x7f05011e;

  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f05011f;

  public static int m3_dynamic_dark_highlighted_text = 0x7f050120;

  public static int m3_dynamic_dark_hint_foreground = 0x7f050121;

  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f050122;

  public static int m3_dynamic_default_color_primary_text = 0x7f050123;

  public static int m3_dynamic_default_color_secondary_text = 0x7f050124;

  public static int m3_dynamic_highlighted_text = 0x7f050125;

  public static int m3_dynamic_hint_foreground = 0x7f050126;

  public static int m3_dynamic_primary_text_disable_only = 0x7f050127;

  public static int m3_elevated_chip_background_color = 0x7f050128;

  public static int m3_highlighted_text = 0x7f050129;

  public static int m3_hint_foreground = 0x7f05012a;

  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f05012b;

  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f05012c;

  public static int m3_navigation_bar_ripple_color_selector = 0x7f05012d;

  public static int m3_navigation_item_background_color = 0x7f05012e;

  public static int m3_navigation_item_icon_tint = 0x7f05012f;

  public static int m3_navigation_item_text_color = 0x7f050130;

  public static int m3_popupmenu_overlay_color = 0x7f050131;

  public static int m3_primary_text_disable_only = 0x7f050132;

  public static int m3_radiobutton_ripple_tint = 0x7f050133;

  /**
   * Each m3_ref_palette_dynamic group has 13 tone fields with consecutive IDs. The groups are
   * neutral at 0x134, neutral_variant at 0x141, primary at 0x14e, secondary at 0x15b and tertiary
   * at 0x168. A group's first field therefore lies 13 (0x0d) entries after the previous group's
   * first field.
   */
  public static int m3_ref_palette_dynamic_neutral0 = 0x7f050134;

  public static int m3_ref_palette_dynamic_neutral10 = 0x7f050135;

  /**
   * The tone suffix sorts as text, so neutral100 (0x136) lands between neutral10 (0x135) and
   * neutral20 (0x137), not last. Ranking fields by ID gives the suffix order 0, 10, 100, 20, 30 …
   * 95, 99, not ascending tone numbers.
   */
  public static int m3_ref_palette_dynamic_neutral100 = 0x7f050136;

  public static int m3_ref_palette_dynamic_neutral20 = 0x7f050137;

  public static int m3_ref_palette_dynamic_neutral30 = 0x7f050138;

  public static int m3_ref_palette_dynamic_neutral40 = 0x7f050139;

  public static int m3_ref_palette_dynamic_neutral50 = 0x7f05013a;

  public static int m3_ref_palette_dynamic_neutral60 = 0x7f05013b;

  public static int m3_ref_palette_dynamic_neutral70 = 0x7f05013c;

  public static int m3_ref_palette_dynamic_neutral80 = 0x7f05013d;

  public static int m3_ref_palette_dynamic_neutral90 = 0x7f05013e;

  public static int m3_ref_palette_dynamic_neutral95 = 0x7f05013f;

  public static int m3_ref_palette_dynamic_neutral99 = 0x7f050140;

  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f050141;

  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f050142;

  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f050143;

  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f050144;

  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f050145;

  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f050146;

  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f050147;

  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f050148;

  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f050149;

  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f05014a;

  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f05014b;

  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f05014c;

  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f05014d;

  public static int m3_ref_palette_dynamic_primary0 = 0x7f05014e;

  public static int m3_ref_palette_dynamic_primary10 = 0x7f05014f;

  public static int m3_ref_palette_dynamic_primary100 = 0x7f050150;

  public static int m3_ref_palette_dynamic_primary20 = 0x7f050151;

  public static int m3_ref_palette_dynamic_primary30 = 0x7f050152;

  public static int m3_ref_palette_dynamic_primary40 = 0x7f050153;

  public static int m3_ref_palette_dynamic_primary50 = 0x7f050154;

  public static int m3_ref_palette_dynamic_primary60 = 0x7f050155;

  public static int m3_ref_palette_dynamic_primary70 = 0x7f050156;

  public static int m3_ref_palette_dynamic_primary80 = 0x7f050157;

  public static int m3_ref_palette_dynamic_primary90 = 0x7f050158;

  public static int m3_ref_palette_dynamic_primary95 = 0x7f050159;

  public static int m3_ref_palette_dynamic_primary99 = 0x7f05015a;

  public static int m3_ref_palette_dynamic_secondary0 = 0x7f05015b;

  public static int m3_ref_palette_dynamic_secondary10 = 0x7f05015c;

  public static int m3_ref_palette_dynamic_secondary100 = 0x7f05015d;

  public static int m3_ref_palette_dynamic_secondary20 = 0x7f05015e;

  public static int m3_ref_palette_dynamic_secondary30 = 0x7f05015f;

  public static int m3_ref_palette_dynamic_secondary40 = 0x7f050160;

  public static int m3_ref_palette_dynamic_secondary50 = 0x7f050161;

  public static int m3_ref_palette_dynamic_secondary60 = 0x7f050162;

  public static int m3_ref_palette_dynamic_secondary70 = 0x7f050163;

  public static int m3_ref_palette_dynamic_secondary80 = 0x7f050164;

  public static int m3_ref_palette_dynamic_secondary90 = 0x7f050165;

  public static int m3_ref_palette_dynamic_secondary95 = 0x7f050166;

  public static int m3_ref_palette_dynamic_secondary99 = 0x7f050167;

  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f050168;

  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f050169;

  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f05016a;

  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f05016b;

  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f05016c;

  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f05016d;

  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f05016e;

  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f05016f;

  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f050170;

  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f050171;

  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f050172;

  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f050173;

  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f050174;

  /**
   * The non-dynamic palettes use the same 13-tone layout, six groups in a row: error, neutral,
   * neutral_variant, primary, secondary, tertiary. They span 0x175 to 0x1c2, 78 entries, which
   * equals 6 × 13. The error palette appears only in this non-dynamic series; the dynamic series
   * above has no error group.
   */
  public static int m3_ref_palette_error0 = 0x7f050175;

  public static int m3_ref_palette_error10 = 0x7f050176;

  public static int m3_ref_palette_error100 = 0x7f050177;

  public static int m3_ref_palette_error20 = 0x7f050178;

  public static int m3_ref_palette_error30 = 0x7f050179;

  public static int m3_ref_palette_error40 = 0x7f05017a;

  public static int m3_ref_palette_error50 = 0x7f05017b;

  public static int m3_ref_palette_error60 = 0x7f05017c;

  public static int m3_ref_palette_error70 = 0x7f05017d;

  public static int m3_ref_palette_error80 = 0x7f05017e;

  public static int m3_ref_palette_error90 = 0x7f05017f;

  public static int m3_ref_palette_error95 = 0x7f050180;

  public static int m3_ref_palette_error99 = 0x7f050181;

  public static int m3_ref_palette_neutral0 = 0x7f050182;

  public static int m3_ref_palette_neutral10 = 0x7f050183;

  public static int m3_ref_palette_neutral100 = 0x7f050184;

  public static int m3_ref_palette_neutral20 = 0x7f050185;

  public static int m3_ref_palette_neutral30 = 0x7f050186;

  public static int m3_ref_palette_neutral40 = 0x7f050187;

  public static int m3_ref_palette_neutral50 = 0x7f050188;

  public static int m3_ref_palette_neutral60 = 0x7f050189;

  public static int m3_ref_palette_neutral70 = 0x7f05018a;

  public static int m3_ref_palette_neutral80 = 0x7f05018b;

  public static int m3_ref_palette_neutral90 = 0x7f05018c;

  public static int m3_ref_palette_neutral95 = 0x7f05018d;

  public static int m3_ref_palette_neutral99 = 0x7f05018e;

  public static int m3_ref_palette_neutral_variant0 = 0x7f05018f;

  public static int m3_ref_palette_neutral_variant10 = 0x7f050190;

  public static int m3_ref_palette_neutral_variant100 = 0x7f050191;

  public static int m3_ref_palette_neutral_variant20 = 0x7f050192;

  public static int m3_ref_palette_neutral_variant30 = 0x7f050193;

  public static int m3_ref_palette_neutral_variant40 = 0x7f050194;

  public static int m3_ref_palette_neutral_variant50 = 0x7f050195;

  public static int m3_ref_palette_neutral_variant60 = 0x7f050196;

  public static int m3_ref_palette_neutral_variant70 = 0x7f050197;

  public static int m3_ref_palette_neutral_variant80 = 0x7f050198;

  public static int m3_ref_palette_neutral_variant90 = 0x7f050199;

  public static int m3_ref_palette_neutral_variant95 = 0x7f05019a;

  public static int m3_ref_palette_neutral_variant99 = 0x7f05019b;

  public static int m3_ref_palette_primary0 = 0x7f05019c;

  public static int m3_ref_palette_primary10 = 0x7f05019d;

  public static int m3_ref_palette_primary100 = 0x7f05019e;

  public static int m3_ref_palette_primary20 = 0x7f05019f;

  public static int m3_ref_palette_primary30 = 0x7f0501a0;

  public static int m3_ref_palette_primary40 = 0x7f0501a1;

  public static int m3_ref_palette_primary50 = 0x7f0501a2;

  public static int m3_ref_palette_primary60 = 0x7f0501a3;

  public static int m3_ref_palette_primary70 = 0x7f0501a4;

  public static int m3_ref_palette_primary80 = 0x7f0501a5;

  public static int m3_ref_palette_primary90 = 0x7f0501a6;

  public static int m3_ref_palette_primary95 = 0x7f0501a7;

  public static int m3_ref_palette_primary99 = 0x7f0501a8;

  public static int m3_ref_palette_secondary0 = 0x7f0501a9;

  public static int m3_ref_palette_secondary10 = 0x7f0501aa;

  public static int m3_ref_palette_secondary100 = 0x7f0501ab;

  public static int m3_ref_palette_secondary20 = 0x7f0501ac;

  public static int m3_ref_palette_secondary30 = 0x7f0501ad;

  public static int m3_ref_palette_secondary40 = 0x7f0501ae;

  public static int m3_ref_palette_secondary50 = 0x7f0501af;

  public static int m3_ref_palette_secondary60 = 0x7f0501b0;

  public static int m3_ref_palette_secondary70 = 0x7f0501b1;

  public static int m3_ref_palette_secondary80 = 0x7f0501b2;

  public static int m3_ref_palette_secondary90 = 0x7f0501b3;

  public static int m3_ref_palette_secondary95 = 0x7f0501b4;

  public static int m3_ref_palette_secondary99 = 0x7f0501b5;

  public static int m3_ref_palette_tertiary0 = 0x7f0501b6;

  public static int m3_ref_palette_tertiary10 = 0x7f0501b7;

  public static int m3_ref_palette_tertiary100 = 0x7f0501b8;

  public static int m3_ref_palette_tertiary20 = 0x7f0501b9;

  public static int m3_ref_palette_tertiary30 = 0x7f0501ba;

  public static int m3_ref_palette_tertiary40 = 0x7f0501bb;

  public static int m3_ref_palette_tertiary50 = 0x7f0501bc;

  public static int m3_ref_palette_tertiary60 = 0x7f0501bd;

  public static int m3_ref_palette_tertiary70 = 0x7f0501be;

  public static int m3_ref_palette_tertiary80 = 0x7f0501bf;

  public static int m3_ref_palette_tertiary90 = 0x7f0501c0;

  public static int m3_ref_palette_tertiary95 = 0x7f0501c1;

  public static int m3_ref_palette_tertiary99 = 0x7f0501c2;

  public static int m3_selection_control_button_tint = 0x7f0501c3;

  public static int m3_selection_control_ripple_color_selector = 0x7f0501c4;

  public static int m3_slider_active_track_color = 0x7f0501c5;

  public static int m3_slider_halo_color = 0x7f0501c6;

  public static int m3_slider_inactive_track_color = 0x7f0501c7;

  public static int m3_slider_thumb_color = 0x7f0501c8;

  public static int m3_switch_thumb_tint = 0x7f0501c9;

  public static int m3_switch_track_tint = 0x7f0501ca;

  /**
   * The m3_sys_color_dark fields fill 26 consecutive entries, 0x1cb to 0x1e4. They include four
   * error roles (error, error_container, on_error, on_error_container) as well as the background,
   * surface, outline, primary, secondary and tertiary roles.
   */
  public static int m3_sys_color_dark_background = 0x7f0501cb;

  public static int m3_sys_color_dark_error = 0x7f0501cc;

  public static int m3_sys_color_dark_error_container = 0x7f0501cd;

  public static int m3_sys_color_dark_inverse_on_surface = 0x7f0501ce;

  public static int m3_sys_color_dark_inverse_primary = 0x7f0501cf;

  public static int m3_sys_color_dark_inverse_surface = 0x7f0501d0;

  public static int m3_sys_color_dark_on_background = 0x7f0501d1;

  public static int m3_sys_color_dark_on_error = 0x7f0501d2;

  public static int m3_sys_color_dark_on_error_container = 0x7f0501d3;

  public static int m3_sys_color_dark_on_primary = 0x7f0501d4;

  public static int m3_sys_color_dark_on_primary_container = 0x7f0501d5;

  public static int m3_sys_color_dark_on_secondary = 0x7f0501d6;

  public static int m3_sys_color_dark_on_secondary_container = 0x7f0501d7;

  public static int m3_sys_color_dark_on_surface = 0x7f0501d8;

  public static int m3_sys_color_dark_on_surface_variant = 0x7f0501d9;

  public static int m3_sys_color_dark_on_tertiary = 0x7f0501da;

  public static int m3_sys_color_dark_on_tertiary_container = 0x7f0501db;

  public static int m3_sys_color_dark_outline = 0x7f0501dc;

  public static int m3_sys_color_dark_primary = 0x7f0501dd;

  public static int m3_sys_color_dark_primary_container = 0x7f0501de;

  public static int m3_sys_color_dark_secondary = 0x7f0501df;

  public static int m3_sys_color_dark_secondary_container = 0x7f0501e0;

  public static int m3_sys_color_dark_surface = 0x7f0501e1;

  public static int m3_sys_color_dark_surface_variant = 0x7f0501e2;

  public static int m3_sys_color_dark_tertiary = 0x7f0501e3;

  public static int m3_sys_color_dark_tertiary_container = 0x7f0501e4;

  /**
   * The dynamic dark set has 22 fields, 0x1e5 to 0x1fa. None of them carries an error role. A
   * caller that switches between a dynamic and a plain dark name for each role has no dynamic
   * field to use for the four error roles and must take those from the plain set.
   */
  public static int m3_sys_color_dynamic_dark_background = 0x7f0501e5;

  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0501e6;

  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0501e7;

  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0501e8;

  public static int m3_sys_color_dynamic_dark_on_background = 0x7f0501e9;

  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f0501ea;

  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0501eb;

  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f0501ec;

  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0501ed;

  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f0501ee;

  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0501ef;

  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0501f0;

  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0501f1;

  public static int m3_sys_color_dynamic_dark_outline = 0x7f0501f2;

  public static int m3_sys_color_dynamic_dark_primary = 0x7f0501f3;

  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f0501f4;

  public static int m3_sys_color_dynamic_dark_secondary = 0x7f0501f5;

  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f0501f6;

  public static int m3_sys_color_dynamic_dark_surface = 0x7f0501f7;

  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f0501f8;

  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f0501f9;

  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0501fa;

  /**
   * The dynamic light set repeats the dynamic dark layout: 22 fields, 0x1fb to 0x210, same role
   * endings and no error roles. The entry index passes 0x1ff to 0x200 inside this run
   * (on_background to on_primary), which is an ordinary increment.
   */
  public static int m3_sys_color_dynamic_light_background = 0x7f0501fb;

  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0501fc;

  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f0501fd;

  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f0501fe;

  public static int m3_sys_color_dynamic_light_on_background = 0x7f0501ff;

  public static int m3_sys_color_dynamic_light_on_primary = 0x7f050200;

  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f050201;

  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f050202;

  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f050203;

  public static int m3_sys_color_dynamic_light_on_surface = 0x7f050204;

  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f050205;

  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f050206;

  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f050207;

  public static int m3_sys_color_dynamic_light_outline = 0x7f050208;

  public static int m3_sys_color_dynamic_light_primary = 0x7f050209;

  public static int m3_sys_color_dynamic_light_primary_container = 0x7f05020a;

  public static int m3_sys_color_dynamic_light_secondary = 0x7f05020b;

  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f05020c;

  public static int m3_sys_color_dynamic_light_surface = 0x7f05020d;

  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f05020e;

  public static int m3_sys_color_dynamic_light_tertiary = 0x7f05020f;

  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f050210;

  /**
   * The plain light set mirrors the plain dark set: 26 fields from 0x211 to 0x22a, error roles
   * included. Each role here is 0x46 entries above its dark partner. For example, dark background
   * 0x1cb plus 0x46 gives light background 0x211. That offset is only true of these values.
   */
  public static int m3_sys_color_light_background = 0x7f050211;

  public static int m3_sys_color_light_error = 0x7f050212;

  public static int m3_sys_color_light_error_container = 0x7f050213;

  public static int m3_sys_color_light_inverse_on_surface = 0x7f050214;

  public static int m3_sys_color_light_inverse_primary = 0x7f050215;

  public static int m3_sys_color_light_inverse_surface = 0x7f050216;

  public static int m3_sys_color_light_on_background = 0x7f050217;

  public static int m3_sys_color_light_on_error = 0x7f050218;

  public static int m3_sys_color_light_on_error_container = 0x7f050219;

  public static int m3_sys_color_light_on_primary = 0x7f05021a;

  public static int m3_sys_color_light_on_primary_container = 0x7f05021b;

  public static int m3_sys_color_light_on_secondary = 0x7f05021c;

  public static int m3_sys_color_light_on_secondary_container = 0x7f05021d;

  public static int m3_sys_color_light_on_surface = 0x7f05021e;

  public static int m3_sys_color_light_on_surface_variant = 0x7f05021f;

  public static int m3_sys_color_light_on_tertiary = 0x7f050220;

  public static int m3_sys_color_light_on_tertiary_container = 0x7f050221;

  public static int m3_sys_color_light_outline = 0x7f050222;

  public static int m3_sys_color_light_primary = 0x7f050223;

  public static int m3_sys_color_light_primary_container = 0x7f050224;

  public static int m3_sys_color_light_secondary = 0x7f050225;

  public static int m3_sys_color_light_secondary_container = 0x7f050226;

  public static int m3_sys_color_light_surface = 0x7f050227;

  public static int m3_sys_color_light_surface_variant = 0x7f050228;

  public static int m3_sys_color_light_tertiary = 0x7f050229;

  public static int m3_sys_color_light_tertiary_container = 0x7f05022a;

  /**
   * The m3_ fields from here to m3_tonal_button_ripple_color_selector at 0x23f close the m3_ span.
   * Their names sort after m3_sys ('t' > 's'), which puts them at the top of that range.
   */
  public static int m3_tabs_icon_color = 0x7f05022b;

  public static int m3_tabs_ripple_color = 0x7f05022c;

  public static int m3_text_button_background_color_selector = 0x7f05022d;

  public static int m3_text_button_foreground_color_selector = 0x7f05022e;

  public static int m3_text_button_ripple_color_selector = 0x7f05022f;

  public static int m3_textfield_filled_background_color = 0x7f050230;

  public static int m3_textfield_indicator_text_color = 0x7f050231;

  public static int m3_textfield_input_text_color = 0x7f050232;

  public static int m3_textfield_label_color = 0x7f050233;

  public static int m3_textfield_stroke_color = 0x7f050234;

  public static int m3_timepicker_button_background_color = 0x7f050235;

  public static int m3_timepicker_button_ripple_color = 0x7f050236;

  public static int m3_timepicker_button_text_color = 0x7f050237;

  public static int m3_timepicker_clock_text_color = 0x7f050238;

  public static int m3_timepicker_display_background_color = 0x7f050239;

  public static int m3_timepicker_display_ripple_color = 0x7f05023a;

  public static int m3_timepicker_display_stroke_color = 0x7f05023b;

  public static int m3_timepicker_display_text_color = 0x7f05023c;

  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f05023d;

  public static int m3_timepicker_secondary_text_button_text_color = 0x7f05023e;

  public static int m3_tonal_button_ripple_color_selector = 0x7f05023f;

  /**
   * main_bg_color (0x240) sorts just before the material_ names because "mai" < "mat". It is
   * followed by a gap to material_blue_grey_800 at 0x244.
   */
  public static int main_bg_color = 0x7f050240;

  public static int material_blue_grey_800 = 0x7f050244;

  public static int material_blue_grey_900 = 0x7f050245;

  public static int material_blue_grey_950 = 0x7f050246;

  public static int material_cursor_color = 0x7f050247;

  public static int material_deep_teal_200 = 0x7f050248;

  public static int material_deep_teal_500 = 0x7f050249;

  public static int material_divider_color = 0x7f05024a;

  /**
   * The material_dynamic palettes again use 13 tones each: neutral, neutral_variant, primary,
   * secondary, tertiary. That is 65 consecutive entries, 0x24b to 0x28b. As with the m3_ dynamic
   * palettes, no error group exists in this series, and tone 100 sorts between 10 and 20.
   */
  public static int material_dynamic_neutral0 = 0x7f05024b;

  public static int material_dynamic_neutral10 = 0x7f05024c;

  public static int material_dynamic_neutral100 = 0x7f05024d;

  public static int material_dynamic_neutral20 = 0x7f05024e;

  public static int material_dynamic_neutral30 = 0x7f05024f;

  public static int material_dynamic_neutral40 = 0x7f050250;

  public static int material_dynamic_neutral50 = 0x7f050251;

  public static int material_dynamic_neutral60 = 0x7f050252;

  public static int material_dynamic_neutral70 = 0x7f050253;

  public static int material_dynamic_neutral80 = 0x7f050254;

  public static int material_dynamic_neutral90 = 0x7f050255;

  public static int material_dynamic_neutral95 = 0x7f050256;

  public static int material_dynamic_neutral99 = 0x7f050257;

  public static int material_dynamic_neutral_variant0 = 0x7f050258;

  public static int material_dynamic_neutral_variant10 = 0x7f050259;

  public static int material_dynamic_neutral_variant100 = 0x7f05025a;

  public static int material_dynamic_neutral_variant20 = 0x7f05025b;

  public static int material_dynamic_neutral_variant30 = 0x7f05025c;

  public static int material_dynamic_neutral_variant40 = 0x7f05025d;

  public static int material_dynamic_neutral_variant50 = 0x7f05025e;

  public static int material_dynamic_neutral_variant60 = 0x7f05025f;

  public static int material_dynamic_neutral_variant70 = 0x7f050260;

  public static int material_dynamic_neutral_variant80 = 0x7f050261;

  public static int material_dynamic_neutral_variant90 = 0x7f050262;

  public static int material_dynamic_neutral_variant95 = 0x7f050263;

  public static int material_dynamic_neutral_variant99 = 0x7f050264;

  public static int material_dynamic_primary0 = 0x7f050265;

  public static int material_dynamic_primary10 = 0x7f050266;

  public static int material_dynamic_primary100 = 0x7f050267;

  public static int material_dynamic_primary20 = 0x7f050268;

  public static int material_dynamic_primary30 = 0x7f050269;

  public static int material_dynamic_primary40 = 0x7f05026a;

  public static int material_dynamic_primary50 = 0x7f05026b;

  public static int material_dynamic_primary60 = 0x7f05026c;

  public static int material_dynamic_primary70 = 0x7f05026d;

  public static int material_dynamic_primary80 = 0x7f05026e;

  public static int material_dynamic_primary90 = 0x7f05026f;

  public static int material_dynamic_primary95 = 0x7f050270;

  public static int material_dynamic_primary99 = 0x7f050271;

  public static int material_dynamic_secondary0 = 0x7f050272;

  public static int material_dynamic_secondary10 = 0x7f050273;

  public static int material_dynamic_secondary100 = 0x7f050274;

  public static int material_dynamic_secondary20 = 0x7f050275;

  public static int material_dynamic_secondary30 = 0x7f050276;

  public static int material_dynamic_secondary40 = 0x7f050277;

  public static int material_dynamic_secondary50 = 0x7f050278;

  public static int material_dynamic_secondary60 = 0x7f050279;

  public static int material_dynamic_secondary70 = 0x7f05027a;

  public static int material_dynamic_secondary80 = 0x7f05027b;

  public static int material_dynamic_secondary90 = 0x7f05027c;

  public static int material_dynamic_secondary95 = 0x7f05027d;

  public static int material_dynamic_secondary99 = 0x7f05027e;

  public static int material_dynamic_tertiary0 = 0x7f05027f;

  public static int material_dynamic_tertiary10 = 0x7f050280;

  public static int material_dynamic_tertiary100 = 0x7f050281;

  public static int material_dynamic_tertiary20 = 0x7f050282;

  public static int material_dynamic_tertiary30 = 0x7f050283;

  public static int material_dynamic_tertiary40 = 0x7f050284;

  public static int material_dynamic_tertiary50 = 0x7f050285;

  public static int material_dynamic_tertiary60 = 0x7f050286;

  public static int material_dynamic_tertiary70 = 0x7f050287;

  public static int material_dynamic_tertiary80 = 0x7f050288;

  public static int material_dynamic_tertiary90 = 0x7f050289;

  public static int material_dynamic_tertiary95 = 0x7f05028a;

  public static int material_dynamic_tertiary99 = 0x7f05028b;

  /**
   * material_grey_50 (0x28e) comes after material_grey_300 (0x28d) and before material_grey_600
   * (0x28f), because "5" sorts between "3" and "6". The values only look ordered by shade as text,
   * not as numbers.
   */
  public static int material_grey_100 = 0x7f05028c;

  public static int material_grey_300 = 0x7f05028d;

  public static int material_grey_50 = 0x7f05028e;

  public static int material_grey_600 = 0x7f05028f;

  public static int material_grey_800 = 0x7f050290;

  public static int material_grey_850 = 0x7f050291;

  public static int material_grey_900 = 0x7f050292;

  /**
   * The material_on_ fields form three groups of three (background, primary, surface), each sorted
   * disabled, emphasis_high_type, emphasis_medium, at 0x293 to 0x29b. material_on_surface_stroke
   * then follows at 0x29c as a tenth field with no matching entries in the other groups.
   */
  public static int material_on_background_disabled = 0x7f050293;

  public static int material_on_background_emphasis_high_type = 0x7f050294;

  public static int material_on_background_emphasis_medium = 0x7f050295;

  public static int material_on_primary_disabled = 0x7f050296;

  public static int material_on_primary_emphasis_high_type = 0x7f050297;

  public static int material_on_primary_emphasis_medium = 0x7f050298;

  public static int material_on_surface_disabled = 0x7f050299;

  public static int material_on_surface_emphasis_high_type = 0x7f05029a;

  public static int material_on_surface_emphasis_medium = 0x7f05029b;

  public static int material_on_surface_stroke = 0x7f05029c;

  public static int material_slider_active_tick_marks_color = 0x7f05029d;

  public static int material_slider_active_track_color = 0x7f05029e;

  public static int material_slider_halo_color = 0x7f05029f;

  public static int material_slider_inactive_tick_marks_color = 0x7f0502a0;

  public static int material_slider_inactive_track_color = 0x7f0502a1;

  public static int material_slider_thumb_color = 0x7f0502a2;

  public static int material_timepicker_button_background = 0x7f0502a3;

  public static int material_timepicker_button_stroke = 0x7f0502a4;

  public static int material_timepicker_clock_text_color = 0x7f0502a5;

  public static int material_timepicker_clockface = 0x7f0502a6;

  public static int material_timepicker_modebutton_tint = 0x7f0502a7;

  /**
   * The mtrl_ fields run from 0x2a8 to 0x2da with no gaps. Several pairs differ only by a suffix
   * such as _color or _selector. They are separate entries with separate IDs, and the lookup used
   * (getColor or getColorStateList) must suit the resource stored under the chosen ID.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f0502a8;

  public static int mtrl_btn_ripple_color = 0x7f0502a9;

  public static int mtrl_btn_stroke_color_selector = 0x7f0502aa;

  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0502ab;

  public static int mtrl_btn_text_btn_ripple_color = 0x7f0502ac;

  public static int mtrl_btn_text_color_disabled = 0x7f0502ad;

  public static int mtrl_btn_text_color_selector = 0x7f0502ae;

  public static int mtrl_btn_transparent_bg_color = 0x7f0502af;

  public static int mtrl_calendar_item_stroke_color = 0x7f0502b0;

  public static int mtrl_calendar_selected_range = 0x7f0502b1;

  public static int mtrl_card_view_foreground = 0x7f0502b2;

  public static int mtrl_card_view_ripple = 0x7f0502b3;

  public static int mtrl_chip_background_color = 0x7f0502b4;

  public static int mtrl_chip_close_icon_tint = 0x7f0502b5;

  public static int mtrl_chip_surface_color = 0x7f0502b6;

  public static int mtrl_chip_text_color = 0x7f0502b7;

  public static int mtrl_choice_chip_background_color = 0x7f0502b8;

  public static int mtrl_choice_chip_ripple_color = 0x7f0502b9;

  public static int mtrl_choice_chip_text_color = 0x7f0502ba;

  public static int mtrl_error = 0x7f0502bb;

  public static int mtrl_fab_bg_color_selector = 0x7f0502bc;

  public static int mtrl_fab_icon_text_color_selector = 0x7f0502bd;

  public static int mtrl_fab_ripple_color = 0x7f0502be;

  public static int mtrl_filled_background_color = 0x7f0502bf;

  public static int mtrl_filled_icon_tint = 0x7f0502c0;

  public static int mtrl_filled_stroke_color = 0x7f0502c1;

  public static int mtrl_indicator_text_color = 0x7f0502c2;

  public static int mtrl_navigation_bar_colored_item_tint = 0x7f0502c3;

  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0502c4;

  public static int mtrl_navigation_bar_item_tint = 0x7f0502c5;

  public static int mtrl_navigation_bar_ripple_color = 0x7f0502c6;

  public static int mtrl_navigation_item_background_color = 0x7f0502c7;

  public static int mtrl_navigation_item_icon_tint = 0x7f0502c8;

  public static int mtrl_navigation_item_text_color = 0x7f0502c9;

  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0502ca;

  public static int mtrl_on_surface_ripple_color = 0x7f0502cb;

  public static int mtrl_outlined_icon_tint = 0x7f0502cc;

  public static int mtrl_outlined_stroke_color = 0x7f0502cd;

  public static int mtrl_popupmenu_overlay_color = 0x7f0502ce;

  public static int mtrl_scrim_color = 0x7f0502cf;

  public static int mtrl_tabs_colored_ripple_color = 0x7f0502d0;

  public static int mtrl_tabs_icon_color_selector = 0x7f0502d1;

  public static int mtrl_tabs_icon_color_selector_colored = 0x7f0502d2;

  public static int mtrl_tabs_legacy_text_color_selector = 0x7f0502d3;

  public static int mtrl_tabs_ripple_color = 0x7f0502d4;

  public static int mtrl_text_btn_text_color_selector = 0x7f0502d5;

  public static int mtrl_textinput_default_box_stroke_color = 0x7f0502d6;

  public static int mtrl_textinput_disabled_color = 0x7f0502d7;

  public static int mtrl_textinput_filled_box_default_background_color = 0x7f0502d8;

  public static int mtrl_textinput_focused_box_stroke_color = 0x7f0502d9;

  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0502da;

  /**
   * nav_selected_bg_color (0x2db) follows the last mtrl_ field. The two notification_ fields then
   * sit at 0x2de and 0x2df, again with a gap, so neighbouring fields do not imply neighbouring
   * IDs.
   */
  public static int nav_selected_bg_color = 0x7f0502db;

  public static int notification_action_color_filter = 0x7f0502de;

  public static int notification_icon_bg_color = 0x7f0502df;

  public static int orange_bg_color_1 = 0x7f0502e1;

  public static int orange_bg_color_2 = 0x7f0502e2;

  public static int orange_text_color_1 = 0x7f0502e3;

  public static int orange_text_color_2 = 0x7f0502e4;

  /**
   * The index jumps from 0x2e4 (orange_text_color_2) to 0x30b here, the largest gap in this class.
   * Ranges between any two fields cannot be assumed to contain only the fields listed between
   * them.
   */
  public static int pink_tip_bg_color = 0x7f05030b;

  public static int primary_color = 0x7f05030d;

  public static int primary_dark_material_dark = 0x7f05030e;

  public static int primary_dark_material_light = 0x7f05030f;

  public static int primary_material_dark = 0x7f050310;

  public static int primary_material_light = 0x7f050311;

  public static int primary_text_default_material_dark = 0x7f050313;

  public static int primary_text_default_material_light = 0x7f050314;

  public static int primary_text_disabled_material_dark = 0x7f050315;

  public static int primary_text_disabled_material_light = 0x7f050316;

  public static int purple_bg_color_1 = 0x7f050317;

  public static int purple_bg_color_2 = 0x7f050318;

  public static int purple_text_color_1 = 0x7f05031a;

  public static int radiobutton_themeable_attribute_color = 0x7f05031c;

  public static int red_bg_color_1 = 0x7f05031e;

  public static int red_text_color_1 = 0x7f050323;

  public static int ripple_material_dark = 0x7f050326;

  public static int ripple_material_light = 0x7f050327;

  public static int secondary_text_default_material_dark = 0x7f050328;

  public static int secondary_text_default_material_light = 0x7f050329;

  public static int secondary_text_disabled_material_dark = 0x7f05032a;

  public static int secondary_text_disabled_material_light = 0x7f05032b;

  public static int selector_press = 0x7f05032d;

  public static int selector_press_gray = 0x7f05032e;

  public static int switch_thumb_disabled_material_dark = 0x7f050337;

  public static int switch_thumb_disabled_material_light = 0x7f050338;

  public static int switch_thumb_material_dark = 0x7f050339;

  public static int switch_thumb_material_light = 0x7f05033a;

  public static int switch_thumb_normal_material_dark = 0x7f05033b;

  public static int switch_thumb_normal_material_light = 0x7f05033c;

  /**
   * Like every other field, these three names only identify entries; nothing in this class reads
   * them. Their IDs 0x341 to 0x343 are consecutive, and tooltip_background_dark then resumes at
   * 0x352.
   */
  public static int test_color = 0x7f050341;

  public static int test_mtrl_calendar_day = 0x7f050342;

  public static int test_mtrl_calendar_day_selected = 0x7f050343;

  public static int tooltip_background_dark = 0x7f050352;

  public static int tooltip_background_light = 0x7f050353;

  /**
   * The two white fields hold the highest IDs here, 0x377 and 0x378. So every entry index in this
   * class fits within 0x0000 to 0x0378, far inside the 16-bit entry field, and the type byte stays
   * 0x05 throughout.
   */
  public static int white_bg_color_1 = 0x7f050377;

  public static int white_text_color_1 = 0x7f050378;

  /**
   * Takes no action. Its only effect is that no other class can create an instance with new, which
   * has no use since every member is static.
   */
  private R$color() {}
}
