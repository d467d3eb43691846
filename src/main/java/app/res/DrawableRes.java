/*
 * Int constants named after drawables, declared alphabetically, with values rising from 2131165423
 * to 2131165563 and none repeated. Most are compile-time constants that Java copies into any class
 * reading them, so a changed value here only reaches those classes once they are recompiled. The
 * five assigned in the static block are instead read from this class at run time.
 */
package app.res;

public final class DrawableRes {

    /**
     * The detail_ entries take seven consecutive values, 2131165423 through 2131165429, before the
     * dkplayer_ entries continue at 2131165430.
     */
    public static final int detail_loading = 2131165423;

    public static final int detail_seek_bar = 2131165424;

    public static final int detail_seek_thumb = 2131165425;

    public static final int detail_selector_lock_button = 2131165426;

    public static final int detail_shadow_bottom = 2131165427;

    public static final int detail_shadow_top = 2131165428;

    public static final int detail_shape_play_bg = 2131165429;

    public static final int dkplayer_battery_level = 2131165430;

    public static final int dkplayer_ic_action_arrow_back = 2131165431;

    public static final int dkplayer_ic_action_autorenew = 2131165432;

    public static final int dkplayer_ic_action_battery = 2131165433;

    /**
     * The battery entries step by one in name order, from battery_10 at 2131165434 up to
     * battery_90 at 2131165442. That spacing is only a fact of the listed values and nothing here
     * enforces it, so look each one up by name rather than computing it from a level.
     */
    public static final int dkplayer_ic_action_battery_10 = 2131165434;

    public static final int dkplayer_ic_action_battery_20 = 2131165435;

    public static final int dkplayer_ic_action_battery_30 = 2131165436;

    public static final int dkplayer_ic_action_battery_40 = 2131165437;

    public static final int dkplayer_ic_action_battery_50 = 2131165438;

    public static final int dkplayer_ic_action_battery_60 = 2131165439;

    public static final int dkplayer_ic_action_battery_70 = 2131165440;

    public static final int dkplayer_ic_action_battery_80 = 2131165441;

    public static final int dkplayer_ic_action_battery_90 = 2131165442;

    /**
     * Blank final, given 2131165443 in the static block; in value order it sits between
     * dkplayer_ic_action_battery_90 and dkplayer_ic_action_close.
     */
    public static final int dkplayer_ic_action_brightness;

    public static final int dkplayer_ic_action_close = 2131165444;

    public static final int dkplayer_ic_action_fast_forward;

    public static final int dkplayer_ic_action_fast_rewind;

    public static final int dkplayer_ic_action_fullscreen = 2131165447;

    public static final int dkplayer_ic_action_fullscreen_exit = 2131165448;

    public static final int dkplayer_ic_action_lock_close = 2131165449;

    public static final int dkplayer_ic_action_lock_open = 2131165450;

    public static final int dkplayer_ic_action_pause = 2131165451;

    public static final int dkplayer_ic_action_play_arrow = 2131165452;

    public static final int dkplayer_ic_action_replay = 2131165453;

    public static final int dkplayer_ic_action_volume_off;

    public static final int dkplayer_ic_action_volume_up;

    public static final int dkplayer_layer_progress_bar = 2131165456;

    public static final int dkplayer_progress_loading = 2131165457;

    public static final int dkplayer_seekbar_thumb = 2131165458;

    public static final int dkplayer_seekbar_thumb_normal = 2131165459;

    public static final int dkplayer_seekbar_thumb_pressed = 2131165460;

    public static final int dkplayer_selector_full_screen_button = 2131165461;

    public static final int dkplayer_selector_lock_button = 2131165462;

    public static final int dkplayer_selector_play_button = 2131165463;

    public static final int dkplayer_shape_back_bg = 2131165464;

    public static final int dkplayer_shape_play_bg = 2131165465;

    public static final int dkplayer_shape_standard_controller_top_bg = 2131165466;

    public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131165467;

    public static final int dkplayer_shape_status_view_btn = 2131165468;

    /**
     * Values jump here from 2131165468 to 2131165504, so neighbouring names are not always one
     * apart.
     */
    public static final int ic_skip_next = 2131165504;

    public static final int ic_video_back = 2131165519;

    public static final int icon_ptr_loading = 2131165521;

    public static final int jz_loading_bg = 2131165524;

    public static final int notification_action_background = 2131165535;

    public static final int notification_bg = 2131165536;

    public static final int notification_bg_low = 2131165537;

    public static final int notification_bg_low_normal = 2131165538;

    public static final int notification_bg_low_pressed = 2131165539;

    public static final int notification_bg_normal = 2131165540;

    public static final int notification_bg_normal_pressed = 2131165541;

    public static final int notification_icon_background = 2131165542;

    public static final int notification_template_icon_bg = 2131165543;

    public static final int notification_template_icon_low_bg = 2131165544;

    public static final int notification_tile_bg = 2131165545;

    public static final int notify_panel_notification_icon_bg = 2131165546;

    /**
     * These last two entries skip 2131165562, another gap in the sequence.
     */
    public static final int shape_bg_status = 2131165561;

    public static final int shape_gesture_background = 2131165563;

    static {
        // Each of these five blank finals must be assigned exactly once here. Reading any of them
        // forces this class to initialize, which reading a constant such as
        // dkplayer_ic_action_close does not.
        dkplayer_ic_action_brightness = 2131165443;
        dkplayer_ic_action_fast_forward = 2131165445;
        dkplayer_ic_action_fast_rewind = 2131165446;
        dkplayer_ic_action_volume_off = 2131165454;
        dkplayer_ic_action_volume_up = 2131165455;
    }
}
