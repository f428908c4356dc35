/*
 * Lists the ids of string resources as constants for code that fetches text through the resource
 * system. All values share the prefix 0x7f06, so they differ only in their 16-bit entry, and each
 * one resolves only against the string table built with this app. The text itself lives in that
 * table, not here.
 */
package android.res;

public final class StringIds {
 
	/**
	 * Fields are in no value order (yet_input_vcode at 0x00af comes before registering at 0x0093),
	 * so a new string needs its id copied from the built table rather than the next number in this
	 * list.
	 */
	public static final int yet_input_vcode = 0x7f0600af;
	public static final int registering = 0x7f060093;
	public static final int yet_phone_verified = 0x7f0600b0;
	public static final int reverify = 0x7f06009d;
	public static final int verification_code = 0x7f0600aa;
	public static final int verify = 0x7f0600ac;
	public static final int hint_login_id = 0x7f060046;
	public static final int forget_password = 0x7f06003d;
	public static final int login = 0x7f060058;
	public static final int logining = 0x7f06005e;
	public static final int login_ok = 0x7f06005b;
	public static final int hint_login_password = 0x7f060047;
	public static final int id_cannot_null = 0x7f060052;
	public static final int password_cannot_null = 0x7f06006e;
	public static final int password_length_limitation = 0x7f060070;
	public static final int hint_confirm_new_password = 0x7f060044;
	public static final int hint_new_password = 0x7f060048;
	public static final int hint_original_password = 0x7f060049;
	public static final int hint_register_phone = 0x7f06004e;
	public static final int hint_register_confirm = 0x7f06004a;
	public static final int hint_register_email = 0x7f06004b;
	public static final int hint_register_name = 0x7f06004c;
	public static final int hint_register_password = 0x7f06004d;
	public static final int password_confirm_error = 0x7f06006f;
	public static final int password = 0x7f06006d;
	public static final int cancel = 0x7f060023;
	public static final int hint_input_verification_code = 0x7f060045;
	/**
	 * passwrod_find keeps that spelling and callers must use it exactly; its value 0x0076 lies
	 * outside the password entries, which run from 0x006d for password to 0x0071 for
	 * password_reset.
	 */
	public static final int passwrod_find = 0x7f060076;
	public static final int forward_password_find_page = 0x7f06003f;
	public static final int forward_password_reset_page = 0x7f060040;
	public static final int password_reset = 0x7f060071;
	public static final int feedback_code = 0x7f060039;
	public static final int submit = 0x7f0600a4;
	public static final int register = 0x7f06008d;
	public static final int submiting_wait = 0x7f0600a5;
	public static final int regist_ok = 0x7f06008b;
	public static final int id = 0x7f060051;
	
	
	/**
	 * The req_error_ entries take 0x0095 through 0x009b with no gaps, in the order auth, failed,
	 * network, noconn, parse, server, timeout. A rebuilt string table can shift them, so code
	 * should name each field rather than add an offset to the first one.
	 */
	public static final int req_error_auth = 0x7f060095;
	public static final int req_error_failed = 0x7f060096;
	public static final int req_error_network = 0x7f060097;
	public static final int req_error_noconn = 0x7f060098;
	public static final int req_error_parse = 0x7f060099;
	public static final int req_error_server = 0x7f06009a;
	public static final int req_error_timeout = 0x7f06009b;
	/**
	 * LOADING is upper case and sits at 0x000d, inside the low run of abc_ values; Java names are
	 * case-sensitive, so a reference must match that case.
	 */
	public static final int LOADING = 0x7f06000d;
	public static final int pick_pic_from_gallery = 0x7f06007d;
	public static final int take_pic_now = 0x7f0600a6;
	public static final int app_name = 0x7f060019;
	
	
	
	public static final int dialog_cancel = 0x7f060034;
	public static final int dialog_ok = 0x7f060036;
	public static final int dialog_default_title = 0x7f060035;
	
	
	/**
	 * The abc_ values run from 0x0000 to 0x000c and then from 0x000f to 0x0012. They skip 0x000d,
	 * which LOADING takes, and 0x000e, which no field here uses.
	 */
	public static final int abc_action_bar_home_description = 0x7f060000;
	public static final int abc_action_bar_up_description = 0x7f060001;
	public static final int abc_action_menu_overflow_description = 0x7f060002;
	public static final int abc_action_mode_done = 0x7f060003;
	public static final int abc_activity_chooser_view_see_all = 0x7f060004;
	public static final int abc_activitychooserview_choose_application = 0x7f060005;
	public static final int abc_searchview_description_clear = 0x7f060006;
	public static final int abc_searchview_description_query = 0x7f060007;
	public static final int abc_searchview_description_search = 0x7f060008;
	public static final int abc_searchview_description_submit = 0x7f060009;
	public static final int abc_searchview_description_voice = 0x7f06000a;
	public static final int abc_shareactionprovider_share_with = 0x7f06000b;
	public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;
	public static final int abc_action_bar_home_description_format = 0x7f06000f;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f060010;
	public static final int abc_search_hint = 0x7f060011;
	public static final int abc_toolbar_collapse_description = 0x7f060012;

}
