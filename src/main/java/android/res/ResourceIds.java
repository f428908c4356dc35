/*
 * Gathers the integer ids of views and other id-type resources as constants that can be passed to
 * lookups such as findViewById. Every value carries the prefix 0x7f0d, so under the 0xPPTTEEEE
 * layout they share package 0x7f and one resource type and differ only in the entry; for example,
 * 0x7f0d0055 is entry 0x0055, which is 85. Fields are grouped loosely, not sorted by value, and
 * nothing here is computed at run time.
 */
package android.res;

public final class ResourceIds {

	/**
	 * The first four fields are declared out of numeric order (_bt_login is 0x0055 while _et_id is
	 * 0x0053), so it is the value, not the position, that ties a field to its view.
	 */
	public static final int _bt_login = 0x7f0d0055;
	public static final int _tv_forgetpassword = 0x7f0d0056;
	public static final int _et_id = 0x7f0d0053;
	public static final int _et_password = 0x7f0d0054;
	public static final int _et_tel = 0x7f0d005e;
	public static final int _tv_verify = 0x7f0d005f;
	public static final int _et_verificationcode = 0x7f0d0060;
	public static final int _bt_submit = 0x7f0d0061;
	public static final int _et_originalpassword = 0x7f0d0062;
	public static final int _et_newpassword = 0x7f0d0063;
	public static final int _et_confirm = 0x7f0d0064;
	public static final int _bt_regist = 0x7f0d0065;
	public static final int _et = 0x7f0d00c5;

	/**
	 * _dp, _bt_camera and _bt_galllery count down 0x012a, 0x0129, 0x0128 as declared; _bt_galllery
	 * keeps that spelling, and any caller must use the name exactly.
	 */
	public static final int _dp = 0x7f0d012a;
	public static final int _bt_camera = 0x7f0d0129;
	public static final int _bt_galllery = 0x7f0d0128;

	public static final int _tv_cancel = 0x7f0d0126;

	public static final int _gv_conditions = 0x7f0d010e;
	public static final int _tb = 0x7f0d010f;
	public static final int _iv_l = 0x7f0d0110;
	public static final int _tv_l = 0x7f0d0111;
	public static final int _iv_c = 0x7f0d0112;
	public static final int _tv_c = 0x7f0d0113;
	/**
	 * _iv_r is 0x0115 and _tv_r is 0x0114, the reverse of the l and c pairs, where the image id is
	 * one below the text id (_iv_l 0x0110, _tv_l 0x0111). Code must not derive one of these ids
	 * from another by adding or subtracting 1.
	 */
	public static final int _iv_r = 0x7f0d0115;
	public static final int _tv_r = 0x7f0d0114;

	public static final int _gv = 0x7f0d0125;
	public static final int _re_tb = 0x7f0d0058;
	public static final int _vp = 0x7f0d0057;

	public static final int _iv_back = 0x7f0d0059;
	public static final int _tv_title = 0x7f0d005a;
	public static final int _tv_index = 0x7f0d005b;
	public static final int _tv_total = 0x7f0d005c;
	public static final int _tv_description = 0x7f0d005d;

	public static final int _lv = 0x7f0d00bc;

	/**
	 * _iv_ and _iv are separate entries, 0x00ef and 0x00f3, just as _pb_ is its own entry; mixing
	 * up the trailing-underscore names still compiles but finds a different view or none.
	 */
	public static final int _iv_ = 0x7f0d00ef;
	public static final int _pb_ = 0x7f0d00f0;
	public static final int _iv = 0x7f0d00f3;
	public static final int _tv = 0x7f0d00f2;

	public static final int _li_content = 0x7f0d0127;

	public static final int _bt_ok = 0x7f0d0095;
	public static final int _bt_yes = 0x7f0d012b;
	public static final int _bt_cancel = 0x7f0d0096;

	/**
	 * From progress_dialog down to custom_image, the fields use each value from 0x00c6 to 0x00d4
	 * exactly once, but in scattered order; for example, confirm_button at 0x00d4 is declared
	 * before cancel_button at 0x00d3.
	 */
	public static final int progress_dialog = 0x7f0d00cf;
	public static final int warning_frame = 0x7f0d00ce;
	public static final int error_frame = 0x7f0d00c8;
	public static final int success_frame = 0x7f0d00ca;
	public static final int error_x = 0x7f0d00c9;
	
	public static final int mask_right = 0x7f0d00cb;
	public static final int mask_left = 0x7f0d00cc;
	
	public static final int content_text = 0x7f0d00d2;
	public static final int confirm_button = 0x7f0d00d4;
	public static final int cancel_button = 0x7f0d00d3;
	public static final int progressWheel = 0x7f0d00d0;
	public static final int title_text = 0x7f0d00d1;
	public static final int success_tick = 0x7f0d00cd;
	public static final int loading = 0x7f0d00c6;
	public static final int custom_image = 0x7f0d00c7;

	public static final int conditions_ig_bt = 0x7f0d00f1;
	
	/**
	 * These six fields take 0x012f to 0x0134 with no gap, but _tp (0x012f) and swipe (0x0131) sit
	 * out of order, so position again does not match value.
	 */
	public static final int _bt_no = 0x7f0d0130;
	public static final int _v = 0x7f0d0132;
	public static final int _bt_l = 0x7f0d0133;
	public static final int _bt_r = 0x7f0d0134;
	public static final int _tp = 0x7f0d012f;
	public static final int swipe = 0x7f0d0131;

	/**
	 * The action bar, search and dialog ids below keep their resource names without the leading
	 * underscore used above. Their entries, such as action_bar_activity_content at 0x0000 and
	 * select_dialog_listview at 0x0091, are interleaved with the word-named ids further down, so
	 * every group draws on one id space.
	 */
	public static final int action_bar_root = 0x7f0d007e;
    public static final int action_mode_bar_stub = 0x7f0d007f;
    public static final int action_mode_bar = 0x7f0d0080;
    public static final int action_context_bar = 0x7f0d0084;
    public static final int action_bar_container = 0x7f0d0082;
    public static final int split_action_bar = 0x7f0d0007;
    public static final int action_bar = 0x7f0d0083;
    public static final int action_bar_subtitle = 0x7f0d0067;
    public static final int action_bar_title = 0x7f0d0066;
    public static final int action_bar_spinner = 0x7f0d0001;
    public static final int action_bar_activity_content = 0x7f0d0000;
    public static final int action_menu_divider = 0x7f0d0002;
    public static final int action_menu_presenter = 0x7f0d0003;
    public static final int action_mode_close_button = 0x7f0d0068;
    public static final int activity_chooser_view_content = 0x7f0d0069;
    public static final int decor_content_parent = 0x7f0d0081;
    public static final int edit_query = 0x7f0d0085;
    public static final int search_bar = 0x7f0d0086;
    public static final int search_badge = 0x7f0d0087;
    public static final int search_button = 0x7f0d0088;
    public static final int search_edit_frame = 0x7f0d0089;
    public static final int search_mag_icon = 0x7f0d008a;
    public static final int search_plate = 0x7f0d008b;
    public static final int search_src_text = 0x7f0d008c;
    public static final int search_close_btn = 0x7f0d008d;
    public static final int submit_area = 0x7f0d008e;
    public static final int search_go_btn = 0x7f0d008f;
    public static final int search_voice_btn = 0x7f0d0090;
    public static final int select_dialog_listview = 0x7f0d0091;
    public static final int dropdown = 0x7f0d0024;
    
    public static final int shortcut = 0x7f0d007c;
    public static final int alertTitle = 0x7f0d0073;
    public static final int title_template = 0x7f0d0072;
    public static final int topPanel = 0x7f0d0071;
    public static final int title = 0x7f0d006f;
    public static final int contentPanel = 0x7f0d0074;
    public static final int scrollView = 0x7f0d0075;
    public static final int buttonPanel = 0x7f0d0079;
    public static final int customPanel = 0x7f0d0077;
    public static final int custom = 0x7f0d0078;
    public static final int progress_circular = 0x7f0d0005;
    public static final int progress_horizontal = 0x7f0d0006;
    public static final int parentPanel = 0x7f0d0070;
    public static final int textSpacerNoButtons = 0x7f0d0076;
    public static final int expanded_menu = 0x7f0d007a;
    public static final int checkbox = 0x7f0d007b;
    public static final int radio = 0x7f0d007d;
    public static final int expand_activities_button = 0x7f0d006a;
    public static final int image = 0x7f0d006b;
    public static final int default_activity_button = 0x7f0d006c;
    public static final int list_item = 0x7f0d006d;
    public static final int icon = 0x7f0d006e;
    public static final int home = 0x7f0d0004;
    public static final int up = 0x7f0d0008;
    
    /**
     * Names such as always, gone, horizontal and ltr are id constants of the same 0x7f0d type.
     * They are not the integer values that XML uses for the matching attribute enums, so they
     * cannot stand in for constants like View.GONE, which is 8.
     */
    public static final int animation = 0x7f0d004d;
	public static final int always = 0x7f0d001b;
	public static final int alwaysScroll = 0x7f0d0009;
	public static final int disabled = 0x7f0d000a;
	public static final int normal = 0x7f0d000b;
	public static final int multipleChoice = 0x7f0d000c;
	public static final int multipleChoiceModal = 0x7f0d000d;
	public static final int none = 0x7f0d000e;
	public static final int singleChoice = 0x7f0d000f;
	public static final int listMode = 0x7f0d0010;
	public static final int tabMode = 0x7f0d0011;
	public static final int disableHome = 0x7f0d0012;
	public static final int homeAsUp = 0x7f0d0013;
	public static final int showCustom = 0x7f0d0014;
	public static final int showHome = 0x7f0d0015;
	public static final int showTitle = 0x7f0d0016;
	public static final int useLogo = 0x7f0d0017;
	public static final int beginning = 0x7f0d0018;
	public static final int end = 0x7f0d0019;
	public static final int middle = 0x7f0d001a;
	public static final int collapseActionView = 0x7f0d001c;
	public static final int ifRoom = 0x7f0d001d;
	public static final int never = 0x7f0d001e;
	public static final int withText = 0x7f0d001f;
	public static final int x = 0x7f0d0020;
	public static final int y = 0x7f0d0021;
	public static final int z = 0x7f0d0022;
	public static final int dialog = 0x7f0d0023;
	public static final int all = 0x7f0d0025;
	public static final int bottom = 0x7f0d0026;
	public static final int left = 0x7f0d0027;
	public static final int right = 0x7f0d0028;
	public static final int wrap_content = 0x7f0d0029;
	public static final int multiply = 0x7f0d002a;
	public static final int screen = 0x7f0d002b;
	public static final int src_atop = 0x7f0d002c;
	public static final int src_in = 0x7f0d002d;
	public static final int src_over = 0x7f0d002e;
	public static final int gone = 0x7f0d002f;
	public static final int invisible = 0x7f0d0030;
	public static final int visible = 0x7f0d0031;
	public static final int horizontal = 0x7f0d0032;
	public static final int vertical = 0x7f0d0033;
	public static final int insideInset = 0x7f0d0034;
	public static final int insideOverlay = 0x7f0d0035;
	public static final int outsideInset = 0x7f0d0036;
	public static final int outsideOverlay = 0x7f0d0037;
	public static final int auto = 0x7f0d0038;
	public static final int high = 0x7f0d0039;
	public static final int low = 0x7f0d003a;
	public static final int ifContentScrolls = 0x7f0d003b;
	public static final int defaultPosition = 0x7f0d003c;
	public static final int hardware = 0x7f0d003d;
	public static final int software = 0x7f0d003e;
	public static final int inherit = 0x7f0d003f;
	public static final int locale = 0x7f0d0040;
	public static final int ltr = 0x7f0d0041;
	public static final int rtl = 0x7f0d0042;
	public static final int anyRtl = 0x7f0d0043;
	public static final int firstStrong = 0x7f0d0044;
	public static final int center = 0x7f0d0045;
	public static final int gravity = 0x7f0d0046;
	public static final int textEnd = 0x7f0d0047;
	public static final int textStart = 0x7f0d0048;
	public static final int viewEnd = 0x7f0d0049;
	public static final int viewStart = 0x7f0d004a;
	public static final int no = 0x7f0d004b;
	public static final int yes = 0x7f0d004c;
	public static final int scrolling = 0x7f0d004e;
	public static final int afterDescendants = 0x7f0d004f;
	public static final int beforeDescendants = 0x7f0d0050;
	public static final int blocksDescendants = 0x7f0d0051;
	/**
	 * random is the highest entry in this block at 0x0052, and the login ids above start at 0x0053
	 * with _et_id, so the word-named ids and the underscore ids meet without overlap.
	 */
	public static final int random = 0x7f0d0052;

}
