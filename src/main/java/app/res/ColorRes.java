/*
 * Int constants named after colors, in ascending value order from 2131034219 to 2131034396, with
 * no value repeated.
 */
package app.res;

public final class ColorRes {

    public static final int colorAccent;

    public static final int colorPrimary;

    public static final int colorPrimaryDark = 2131034224;

    public static final int dkplayer_background_color = 2131034277;

    public static final int dkplayer_theme_color = 2131034278;

    public static final int dkplayer_theme_color_translucent = 2131034279;

    public static final int notification_action_color_filter = 2131034374;

    public static final int notification_icon_bg_color = 2131034375;

    public static final int panel_bg_end = 2131034378;

    public static final int ripple_material_light = 2131034391;

    public static final int secondary_text_default_material_light = 2131034393;

    public static final int speed_mask = 2131034396;

    static {
        // These two are assigned here rather than at declaration, so they are not constant
        // expressions. Callers read them at run time, and case ColorRes.colorAccent is not a legal
        // switch label while case ColorRes.colorPrimaryDark is.
        colorAccent = 2131034219;
        colorPrimary = 2131034223;
    }
}
