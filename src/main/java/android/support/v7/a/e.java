/*
 * Holds named int constants for other code to read by field name. Every field is static and final,
 * and no two fields share a value.
 */
package android.support.v7.a;

/**
 * The class is final and has only static members, so code reads it through the class name and
 * nothing can extend it.
 */
public final class e {
    /**
     * A field given its value in its declaration is a constant expression. The compiler copies the
     * value into every class that uses it, so a change here reaches those classes only when they
     * are recompiled.
     */
    public static final int abc_action_bar_content_inset_material = 2131165196;
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_default_padding_material = 2131165186;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165262;
    public static final int abc_action_bar_navigation_padding_start_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165263;
    public static final int abc_action_bar_progress_bar_size = 2131165187;
    /**
     * This field is declared without a value and set in the static block below, so it is not a
     * constant expression. Readers load it when the program runs, and it cannot be used as a
     * switch case label.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165266;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165267;
    public static final int abc_action_button_min_height_material = 2131165268;
    public static final int abc_action_button_min_width_material = 2131165269;
    public static final int abc_action_button_min_width_overflow_material = 2131165270;
    /**
     * The values do not follow the alphabetical order of the names. This one is the smallest in
     * the class.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_button_inset_horizontal_material = 2131165271;
    public static final int abc_button_inset_vertical_material = 2131165272;
    public static final int abc_button_padding_horizontal_material = 2131165273;
    public static final int abc_button_padding_vertical_material = 2131165274;
    /**
     * This field is also a blank final, assigned in the static block, so it behaves like the
     * stacked height field above.
     */
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165275;
    public static final int abc_control_inset_material = 2131165276;
    public static final int abc_control_padding_material = 2131165277;
    public static final int abc_dialog_list_padding_vertical_material = 2131165278;
    public static final int abc_dialog_min_width_major = 2131165279;
    public static final int abc_dialog_min_width_minor = 2131165280;
    public static final int abc_dialog_padding_material = 2131165281;
    public static final int abc_dialog_padding_top_material = 2131165282;
    public static final int abc_disabled_alpha_material_dark = 2131165283;
    public static final int abc_disabled_alpha_material_light = 2131165284;
    public static final int abc_dropdownitem_icon_width = 2131165285;
    public static final int abc_dropdownitem_text_padding_left = 2131165286;
    public static final int abc_dropdownitem_text_padding_right = 2131165287;
    public static final int abc_edit_text_inset_bottom_material = 2131165288;
    public static final int abc_edit_text_inset_horizontal_material = 2131165289;
    public static final int abc_edit_text_inset_top_material = 2131165290;
    public static final int abc_floating_window_z = 2131165291;
    public static final int abc_list_item_padding_horizontal_material = 2131165292;
    public static final int abc_panel_menu_list_width = 2131165293;
    /**
     * This is the last of the four blank finals. It is assigned in the static block, like the
     * others.
     */
    public static final int abc_search_view_preferred_width;
    public static final int abc_search_view_text_min_width = 2131165191;
    public static final int abc_switch_padding = 2131165206;
    public static final int abc_text_size_body_1_material = 2131165295;
    public static final int abc_text_size_body_2_material = 2131165296;
    public static final int abc_text_size_button_material = 2131165297;
    public static final int abc_text_size_caption_material = 2131165298;
    public static final int abc_text_size_display_1_material = 2131165299;
    public static final int abc_text_size_display_2_material = 2131165300;
    public static final int abc_text_size_display_3_material = 2131165301;
    public static final int abc_text_size_display_4_material = 2131165302;
    public static final int abc_text_size_headline_material = 2131165303;
    public static final int abc_text_size_large_material = 2131165304;
    public static final int abc_text_size_medium_material = 2131165305;
    public static final int abc_text_size_menu_material = 2131165306;
    public static final int abc_text_size_small_material = 2131165307;
    public static final int abc_text_size_subhead_material = 2131165308;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165188;
    public static final int abc_text_size_title_material = 2131165309;
    public static final int abc_text_size_title_material_toolbar = 2131165189;
    public static final int dialog_fixed_height_major = 2131165192;
    public static final int dialog_fixed_height_minor = 2131165193;
    public static final int dialog_fixed_width_major = 2131165194;
    public static final int dialog_fixed_width_minor = 2131165195;
    public static final int disabled_alpha_material_dark = 2131165312;
    public static final int disabled_alpha_material_light = 2131165313;

    static {
        // The block runs once, when the class is initialised. Each of the four blank finals must
        // be assigned here exactly once, or the class does not compile.
        abc_action_bar_stacked_max_height = 2131165264;
        abc_action_bar_stacked_tab_max_width = 2131165265;
        abc_config_prefDialogWidth = 2131165190;
        abc_search_view_preferred_width = 2131165294;
    }
}
