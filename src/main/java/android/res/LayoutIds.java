/*
 * Holds the integer ids of layout resources as compile-time constants, so code can name a layout
 * without the generated resource class. Each value follows Android's 0xPPTTEEEE id layout, and
 * every value shares the prefix 0x7f04, so only the low 16 bits tell them apart. The ids resolve
 * only against the resource table built with this app, and a stale value selects another layout or
 * none.
 */
package android.res;

public final class LayoutIds {

	/**
	 * Every field is a static final int with a constant value, so javac copies the number into
	 * each class that reads it; changing a value here takes effect only once those classes are
	 * recompiled.
	 */
	public static final int a_login = 0x7f040000;
	/**
	 * Declaration order says nothing about the ids: i_f_mgallery is entry 0x0037 yet sits between
	 * a_login at 0x0000 and a_mgallery at 0x0001, so reordering fields is harmless but renumbering
	 * one is not.
	 */
	public static final int i_f_mgallery = 0x7f040037;
	public static final int a_mgallery = 0x7f040001;
	public static final int p_picselect = 0x7f040052;

	public static final int p_et = 0x7f040051;
	public static final int t_note = 0x7f04005f;
	public static final int o_tb = 0x7f04004c;
	public static final int t_wait = 0x7f040060;
	public static final int o_l_conditions = 0x7f04004b;

	public static final int popup_yesno = 0x7f040059;
	public static final int il_p_adapterview = 0x7f040042;
	public static final int w_mswitch = 0x7f040063;
	public static final int ig_p_adapterview = 0x7f04003b;
	public static final int ig_l_conditions = 0x7f040039;
	public static final int p_adapterview = 0x7f040050;
	public static final int a_regist = 0x7f040004;

	public static final int a_passwordfind = 0x7f040002;
	public static final int a_passwordmodify = 0x7f040003;
	public static final int popup_datepicker = 0x7f040054;
	public static final int popup_timepicker = 0x7f040058;

	/**
	 * The abc_ group and the select_dialog, spinner and swipeback entries below keep their
	 * resource names as they stand, and their values must match that table exactly, like the rest.
	 */
	public static final int abc_action_bar_title_item = 0x7f040005;
	public static final int abc_action_bar_up_container = 0x7f040006;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f040007;
	public static final int abc_action_menu_item_layout = 0x7f040008;
	public static final int abc_action_menu_layout = 0x7f040009;
	public static final int abc_action_mode_bar = 0x7f04000a;
	public static final int abc_action_mode_close_item_material = 0x7f04000b;
	public static final int abc_activity_chooser_view = 0x7f04000c;
	public static final int abc_activity_chooser_view_list_item = 0x7f04000d;
	public static final int abc_alert_dialog_material = 0x7f04000e;
	public static final int abc_dialog_title_material = 0x7f04000f;
	public static final int abc_expanded_menu_layout = 0x7f040010;
	public static final int abc_list_menu_item_checkbox = 0x7f040011;
	public static final int abc_list_menu_item_icon = 0x7f040012;
	public static final int abc_list_menu_item_layout = 0x7f040013;
	public static final int abc_list_menu_item_radio = 0x7f040014;
	public static final int abc_popup_menu_item_layout = 0x7f040015;
	public static final int abc_screen_content_include = 0x7f040016;
	public static final int abc_screen_simple = 0x7f040017;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f040018;
	public static final int abc_screen_toolbar = 0x7f040019;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f04001a;
	public static final int abc_search_view = 0x7f04001b;
	public static final int abc_select_dialog_material = 0x7f04001c;
	public static final int abc_simple_dropdown_hint = 0x7f04001d;
	public static final int alert_dialog = 0x7f04002f;
	public static final int select_dialog_item_material = 0x7f04005a;
	public static final int select_dialog_multichoice_material = 0x7f04005b;
	public static final int select_dialog_singlechoice_material = 0x7f04005c;
	public static final int support_simple_spinner_dropdown_item = 0x7f04005d;
	public static final int swipeback_layout = 0x7f04005e;
	

}
