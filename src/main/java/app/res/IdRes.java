/*
 * Int constants named as identifiers, declared in alphabetical name order, with values rising from
 * 2131230749 to 2131231491, none repeated and gaps between many neighbours. Most are compile-time
 * constants copied into reading classes when those are compiled. The other 42 are blank finals
 * filled in by the static block and read from this class when used. Only the first kind can serve
 * as switch case labels.
 */
package app.res;

public final class IdRes {

    /**
     * The accessibility entries run one apart from 2131230749 to 2131230781, in string order of
     * their names rather than numeric order.
     */
    public static final int accessibility_action_clickable_span = 2131230749;

    public static final int accessibility_custom_action_0 = 2131230750;

    public static final int accessibility_custom_action_1 = 2131230751;

    /**
     * Because of string ordering, accessibility_custom_action_10 is 2131230752 while
     * accessibility_custom_action_2 is 2131230762. Adding an index to
     * accessibility_custom_action_0 therefore gives the wrong field for any index above 1, so map
     * indices by name.
     */
    public static final int accessibility_custom_action_10 = 2131230752;

    public static final int accessibility_custom_action_11 = 2131230753;

    public static final int accessibility_custom_action_12 = 2131230754;

    public static final int accessibility_custom_action_13 = 2131230755;

    public static final int accessibility_custom_action_14 = 2131230756;

    public static final int accessibility_custom_action_15 = 2131230757;

    public static final int accessibility_custom_action_16 = 2131230758;

    public static final int accessibility_custom_action_17 = 2131230759;

    public static final int accessibility_custom_action_18 = 2131230760;

    public static final int accessibility_custom_action_19 = 2131230761;

    public static final int accessibility_custom_action_2 = 2131230762;

    public static final int accessibility_custom_action_20 = 2131230763;

    public static final int accessibility_custom_action_21 = 2131230764;

    public static final int accessibility_custom_action_22 = 2131230765;

    public static final int accessibility_custom_action_23 = 2131230766;

    public static final int accessibility_custom_action_24 = 2131230767;

    public static final int accessibility_custom_action_25 = 2131230768;

    public static final int accessibility_custom_action_26 = 2131230769;

    public static final int accessibility_custom_action_27 = 2131230770;

    public static final int accessibility_custom_action_28 = 2131230771;

    public static final int accessibility_custom_action_29 = 2131230772;

    public static final int accessibility_custom_action_3 = 2131230773;

    public static final int accessibility_custom_action_30 = 2131230774;

    public static final int accessibility_custom_action_31 = 2131230775;

    public static final int accessibility_custom_action_4 = 2131230776;

    public static final int accessibility_custom_action_5 = 2131230777;

    public static final int accessibility_custom_action_6 = 2131230778;

    public static final int accessibility_custom_action_7 = 2131230779;

    public static final int accessibility_custom_action_8 = 2131230780;

    public static final int accessibility_custom_action_9 = 2131230781;

    /**
     * Values leave the one-step run here: action_container is 2131230789 and action_divider is
     * 2131230791.
     */
    public static final int action_container = 2131230789;

    public static final int action_divider = 2131230791;

    public static final int action_image = 2131230792;

    public static final int action_text = 2131230798;

    public static final int actions = 2131230799;

    /**
     * The sequence jumps from 2131230799 to 2131230996 at this entry.
     */
    public static final int async = 2131230996;

    /**
     * Blank final set to 2131230999 in the static block, which keeps alphabetical and ascending
     * order together with async and blocking.
     */
    public static final int back;

    public static final int blocking = 2131231002;

    public static final int bottom_container;

    public static final int bottom_progress;

    public static final int center_container;

    public static final int chronometer = 2131231025;

    public static final int complete_container = 2131231030;

    public static final int curr_time;

    public static final int dialog_button = 2131231051;

    public static final int forever = 2131231077;

    public static final int fullscreen;

    public static final int icon = 2131231090;

    public static final int icon_group = 2131231091;

    public static final int info = 2131231097;

    public static final int italic = 2131231099;

    public static final int item_touch_helper_previous_elevation = 2131231100;

    public static final int iv_battery;

    public static final int iv_icon;

    public static final int iv_next;

    /**
     * iv_play is 2131231117 and iv_refresh is 2131231119; no field takes 2131231118.
     */
    public static final int iv_play;

    public static final int iv_refresh = 2131231119;

    public static final int iv_replay = 2131231120;

    /**
     * line1 and line3 take consecutive values, 2131231129 and 2131231130, so the digits in a name
     * say nothing about the value.
     */
    public static final int line1 = 2131231129;

    public static final int line3 = 2131231130;

    public static final int ll_extra_layout;

    public static final int loading;

    public static final int lock;

    public static final int message = 2131231175;

    public static final int net_warning_layout;

    public static final int normal = 2131231212;

    public static final int notification_background = 2131231213;

    public static final int notification_main_column = 2131231214;

    public static final int notification_main_column_container = 2131231215;

    public static final int pro_percent;

    public static final int right_icon = 2131231241;

    public static final int right_side = 2131231242;

    public static final int rv_episode;

    public static final int seekBar;

    public static final int space;

    public static final int start_play;

    public static final int status_btn;

    /**
     * stop_fullscreen, a compile-time constant at 2131231327, directly follows status_btn's
     * static-block value 2131231326, so both ways of setting a field share one numbering.
     */
    public static final int stop_fullscreen = 2131231327;

    public static final int sys_time;

    /**
     * The eight tag_ entries are consecutive, 2131231333 through 2131231340.
     */
    public static final int tag_accessibility_actions = 2131231333;

    public static final int tag_accessibility_clickable_spans = 2131231334;

    public static final int tag_accessibility_heading = 2131231335;

    public static final int tag_accessibility_pane_title = 2131231336;

    public static final int tag_screen_reader_focusable = 2131231337;

    public static final int tag_transition_group = 2131231338;

    public static final int tag_unhandled_key_event_manager = 2131231339;

    public static final int tag_unhandled_key_listeners = 2131231340;

    public static final int text = 2131231343;

    public static final int text2 = 2131231344;

    public static final int thumb;

    public static final int time = 2131231360;

    public static final int title;

    public static final int title_container;

    public static final int total_time;

    /**
     * The tv_ entries follow string order too: tv_150 is 2131231393, tv_16_9 is 2131231394 and
     * tv_200 is 2131231395, so tv_16_9 falls between tv_150 and tv_200.
     */
    public static final int tv_050;

    public static final int tv_075;

    public static final int tv_100;

    public static final int tv_125;

    public static final int tv_150;

    public static final int tv_16_9;

    public static final int tv_200;

    public static final int tv_4_3;

    public static final int tv_auto;

    public static final int tv_crop;

    public static final int tv_episode;

    public static final int tv_fill;

    public static final int tv_name;

    public static final int tv_original;

    public static final int tv_percent;

    public static final int tv_size;

    public static final int tv_speed;

    /**
     * The six type_ entries are consecutive, 2131231486 through 2131231491, and hold the largest
     * values here.
     */
    public static final int type_16_9 = 2131231486;

    public static final int type_4_3 = 2131231487;

    public static final int type_center_crop = 2131231488;

    public static final int type_default = 2131231489;

    public static final int type_match_parent = 2131231490;

    public static final int type_original = 2131231491;

    static {
        // All 42 blank finals get their single assignment here. Leaving one out or assigning one
        // twice is a compile error, and the first read of any of them runs this block.
        back = 2131230999;
        bottom_container = 2131231004;
        bottom_progress = 2131231005;
        center_container = 2131231014;
        curr_time = 2131231037;
        fullscreen = 2131231078;
        iv_battery = 2131231104;
        iv_icon = 2131231115;
        iv_next = 2131231116;
        iv_play = 2131231117;
        ll_extra_layout = 2131231139;
        loading = 2131231157;
        lock = 2131231160;
        net_warning_layout = 2131231207;
        pro_percent = 2131231232;
        rv_episode = 2131231252;
        // seekBar keeps its capital letter, and its value 2131231290 still falls in alphabetical
        // order between rv_episode and space.
        seekBar = 2131231290;
        space = 2131231306;
        start_play = 2131231325;
        status_btn = 2131231326;
        sys_time = 2131231331;
        thumb = 2131231359;
        title = 2131231361;
        title_container = 2131231364;
        total_time = 2131231369;
        tv_050 = 2131231389;
        tv_075 = 2131231390;
        tv_100 = 2131231391;
        tv_125 = 2131231392;
        tv_150 = 2131231393;
        tv_16_9 = 2131231394;
        tv_200 = 2131231395;
        tv_4_3 = 2131231396;
        // tv_auto at 2131231404 leaves a gap of eight after tv_4_3 at 2131231396.
        tv_auto = 2131231404;
        tv_crop = 2131231411;
        tv_episode = 2131231417;
        tv_fill = 2131231420;
        tv_name = 2131231437;
        tv_original = 2131231438;
        tv_percent = 2131231440;
        tv_size = 2131231457;
        tv_speed = 2131231458;
    }
}
