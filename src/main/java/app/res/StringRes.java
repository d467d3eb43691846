/*
 * Int constants named after strings, with values rising in name order from 2131755077 to
 * 2131755241.
 */
package app.res;

public final class StringRes {

    public static final int app_name = 2131755077;

    public static final int dkplayer_continue_play = 2131755098;

    public static final int dkplayer_error_message = 2131755099;

    public static final int dkplayer_lock_tip;

    public static final int dkplayer_locked = 2131755101;

    public static final int dkplayer_replay = 2131755102;

    public static final int dkplayer_retry = 2131755103;

    public static final int dkplayer_unlocked = 2131755104;

    public static final int dkplayer_wifi_tip = 2131755105;

    public static final int status_bar_notification_info_overflow = 2131755241;

    static {
        // dkplayer_lock_tip takes 2131755100, between dkplayer_error_message and dkplayer_locked,
        // but as a blank final it is read at run time.
        dkplayer_lock_tip = 2131755100;
    }
}
