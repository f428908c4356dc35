/*
 * Names int constants in a final class with no methods, so other code can pick an entry by field
 * name instead of by raw number. All but four fields are compile-time constants that are copied
 * into the classes that use them. x_mswitch_l_bg_chk, x_mswitch_l_bg_def, x_mswitch_r_bg_chk and
 * x_mswitch_r_bg_def are blank finals set in the static initializer. The fields are declared in
 * name order, and their values rise strictly with that order, from 2130837504 to 2130837639.
 */
package android.res;

/**
 * Unlike the colour constants, every value here, the four set in the static block included,
 * increases strictly down the list. For example, x_linetab_sl is 2130837623 and the next field,
 * x_mswitch_l_bg_chk, is 2130837624.
 */
public final class DrawableRes {
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    /**
     * The _000/_015 and _00001/_00012 endings are part of the names only.
     * abc_btn_check_to_on_mtrl_000 is 2130837507 and _015 is 2130837508, one apart like their
     * neighbours.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    /**
     * Each _dark/_light pair in this class is one apart with _dark first. For example,
     * abc_item_background_holo_dark is 2130837535 and abc_item_background_holo_light is
     * 2130837536, and the dialog pair sits at 2130837520/2130837521.
     */
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    public static final int background_tab = 2130837563;
    public static final int blue_button_background = 2130837564;
    public static final int dialog_background = 2130837565;
    public static final int error_center_x = 2130837566;
    public static final int error_circle = 2130837567;
    public static final int g_waiting = 2130837568;
    public static final int gray_button_background = 2130837569;
    public static final int i_password = 2130837573;
    public static final int i_phone = 2130837574;
    public static final int i_triangle_down = 2130837578;
    public static final int i_triangle_up = 2130837579;
    public static final int i_verificationcode = 2130837580;
    public static final int ic_launcher = 2130837582;
    public static final int img_back = 2130837585;
    public static final int img_cancel = 2130837586;
    public static final int red_button_background = 2130837601;
    public static final int shadow_bottom = 2130837602;
    public static final int shadow_left = 2130837603;
    public static final int shadow_right = 2130837604;
    public static final int success_bow = 2130837605;
    public static final int success_circle = 2130837606;
    public static final int warning_circle = 2130837620;
    public static final int warning_sigh = 2130837621;
    public static final int x_bt_sl = 2130837622;
    public static final int x_linetab_sl = 2130837623;
    /**
     * This is a blank final, so unlike its initialised neighbours it is not a constant expression.
     * It cannot serve as a switch case label or annotation value, and callers read it from this
     * class at run time instead of having it copied in.
     */
    public static final int x_mswitch_l_bg_chk;
    public static final int x_mswitch_l_bg_def;
    public static final int x_mswitch_l_sl = 2130837626;
    /**
     * The x_mswitch_r_ pair mirrors the x_mswitch_l_ pair. Its two blank finals take 2130837627
     * and 2130837628, just before x_mswitch_r_sl at 2130837629, in the same way that the l_ pair
     * precedes x_mswitch_l_sl at 2130837626.
     */
    public static final int x_mswitch_r_bg_chk;
    public static final int x_mswitch_r_bg_def;
    public static final int x_mswitch_r_sl = 2130837629;
    public static final int x_rect_sh_green = 2130837630;
    public static final int x_rect_sh_light = 2130837631;
    public static final int x_roundcorner_sh_dark = 2130837634;
    public static final int x_roundcorner_sh_green = 2130837635;
    public static final int x_roundcorner_sh_white = 2130837636;
    public static final int x_s_conditions = 2130837637;
    public static final int x_s_oval = 2130837638;
    public static final int x_s_rect = 2130837639;

    static {
        // Runs once at class initialisation and assigns the four blank finals 2130837624,
        // 2130837625, 2130837627 and 2130837628, which keeps them in step with the rising values
        // of the declared fields. Each must be assigned exactly once here, or the class does not
        // compile.
        x_mswitch_l_bg_chk = 2130837624;
        x_mswitch_l_bg_def = 2130837625;
        x_mswitch_r_bg_chk = 2130837627;
        x_mswitch_r_bg_def = 2130837628;
    }
}
