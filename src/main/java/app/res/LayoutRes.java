/*
 * Int constants named after layouts, in alphabetical name order, with values rising from
 * 2131427419 to 2131427531. The nine set in the static block are not constant expressions and are
 * read from this class at run time.
 */
package app.res;

public final class LayoutRes {

    public static final int custom_dialog = 2131427419;

    public static final int detail_layout_empty_controller;

    public static final int detail_layout_episode_view;

    public static final int detail_layout_gesture_control_view;

    public static final int detail_layout_loading_view;

    public static final int detail_layout_scale_view;

    public static final int detail_layout_speed_view;

    public static final int detail_layout_title_view;

    public static final int detail_layout_vod_control_view;

    /**
     * The dkplayer_layout_ entries are consecutive, 2131427454 through 2131427461.
     */
    public static final int dkplayer_layout_complete_view = 2131427454;

    public static final int dkplayer_layout_error_view = 2131427455;

    public static final int dkplayer_layout_gesture_control_view = 2131427456;

    public static final int dkplayer_layout_live_control_view = 2131427457;

    public static final int dkplayer_layout_prepare_view = 2131427458;

    public static final int dkplayer_layout_standard_controller = 2131427459;

    public static final int dkplayer_layout_title_view = 2131427460;

    public static final int dkplayer_layout_vod_control_view = 2131427461;

    /**
     * Blank final, set to 2131427470 below; it falls between the dkplayer_layout_ run and
     * notification_action at 2131427526.
     */
    public static final int item_episode;

    public static final int notification_action = 2131427526;

    public static final int notification_action_tombstone = 2131427527;

    public static final int notification_template_custom_big = 2131427528;

    public static final int notification_template_icon_group = 2131427529;

    public static final int notification_template_part_chronometer = 2131427530;

    public static final int notification_template_part_time = 2131427531;

    static {
        // The eight detail_layout_ values are consecutive, 2131427435 through 2131427442. Because
        // they are assigned in this block, a switch cannot use them as case labels.
        detail_layout_empty_controller = 2131427435;
        detail_layout_episode_view = 2131427436;
        detail_layout_gesture_control_view = 2131427437;
        detail_layout_loading_view = 2131427438;
        detail_layout_scale_view = 2131427439;
        detail_layout_speed_view = 2131427440;
        detail_layout_title_view = 2131427441;
        detail_layout_vod_control_view = 2131427442;
        item_episode = 2131427470;
    }
}
