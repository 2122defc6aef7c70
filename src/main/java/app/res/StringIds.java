/*
 * Maps each string name to a fixed int identifier, in the same pattern as DrawableIds: values rise
 * in declaration order and no two are alike. All of them lie between 2131623936 and 2131624116,
 * above every DrawableIds value, so no id here equals one there. Four fields are blank finals
 * filled by the static block at the end.
 */
package app.res;

/**
 * Contains static constants representing resource identifiers for strings.
 */
public final class StringIds {
    /**
     * Start of 39 consecutive abc_ values, running from 2131623936 to 2131623974 at
     * abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_font_family_body_1_material = 2131623944;
    public static final int abc_font_family_body_2_material = 2131623945;
    public static final int abc_font_family_button_material = 2131623946;
    public static final int abc_font_family_caption_material = 2131623947;
    public static final int abc_font_family_display_1_material = 2131623948;
    public static final int abc_font_family_display_2_material = 2131623949;
    public static final int abc_font_family_display_3_material = 2131623950;
    public static final int abc_font_family_display_4_material = 2131623951;
    public static final int abc_font_family_headline_material = 2131623952;
    public static final int abc_font_family_menu_material = 2131623953;
    public static final int abc_font_family_subhead_material = 2131623954;
    public static final int abc_font_family_title_material = 2131623955;
    public static final int abc_menu_alt_shortcut_label = 2131623956;
    public static final int abc_menu_ctrl_shortcut_label = 2131623957;
    public static final int abc_menu_delete_shortcut_label = 2131623958;
    public static final int abc_menu_enter_shortcut_label = 2131623959;
    public static final int abc_menu_function_shortcut_label = 2131623960;
    public static final int abc_menu_meta_shortcut_label = 2131623961;
    public static final int abc_menu_shift_shortcut_label = 2131623962;
    public static final int abc_menu_space_shortcut_label = 2131623963;
    public static final int abc_menu_sym_shortcut_label = 2131623964;
    public static final int abc_prepend_shortcut_label = 2131623965;
    public static final int abc_search_hint = 2131623966;
    public static final int abc_searchview_description_clear = 2131623967;
    public static final int abc_searchview_description_query = 2131623968;
    public static final int abc_searchview_description_search = 2131623969;
    public static final int abc_searchview_description_submit = 2131623970;
    public static final int abc_searchview_description_voice = 2131623971;
    public static final int abc_shareactionprovider_share_with = 2131623972;
    public static final int abc_shareactionprovider_share_with_application = 2131623973;
    public static final int abc_toolbar_collapse_description = 2131623974;
    /**
     * Gap of 90 (2131624064 − 2131623974). The 24 mr_ fields then run to 2131624087 without a
     * break once the four static-block values are counted.
     */
    public static final int mr_button_content_description = 2131624064;
    public static final int mr_cast_button_connected = 2131624065;
    public static final int mr_cast_button_connecting = 2131624066;
    public static final int mr_cast_button_disconnected = 2131624067;
    public static final int mr_cast_dialog_title_view_placeholder = 2131624068;
    public static final int mr_chooser_searching = 2131624069;
    public static final int mr_chooser_title = 2131624070;
    public static final int mr_controller_album_art = 2131624071;
    public static final int mr_controller_casting_screen = 2131624072;
    public static final int mr_controller_close_description = 2131624073;
    /**
     * Blank final given 2131624074 in the static block, between its neighbours 2131624073 and
     * 2131624075. It cannot serve as a switch case label, and reading it causes StringIds to be
     * initialized.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131624075;
    /**
     * Blank final given 2131624076, filling the slot between 2131624075 and 2131624077.
     */
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131624077;
    public static final int mr_controller_no_media_selected = 2131624078;
    public static final int mr_controller_pause = 2131624079;
    public static final int mr_controller_play = 2131624080;
    public static final int mr_controller_stop = 2131624081;
    public static final int mr_controller_stop_casting = 2131624082;
    public static final int mr_controller_volume_slider = 2131624083;
    public static final int mr_dialog_device_header = 2131624084;
    public static final int mr_dialog_route_header = 2131624085;
    /**
     * These two blank finals take 2131624086 and 2131624087, right after mr_dialog_route_header at
     * 2131624085.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * Gap of 28 (2131624115 − 2131624087) before the last two values, which are the highest in the
     * class.
     */
    public static final int search_menu_title = 2131624115;
    public static final int status_bar_notification_info_overflow = 2131624116;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each of these four assignments must run exactly once. Removing one leaves its field
        // unassigned and fails compilation.
        mr_controller_collapse_group = 2131624074;
        mr_controller_expand_group = 2131624076;
        // Classes using these four fields see a changed value without recompiling, unlike the
        // constants above, whose values are copied into them at compile time.
        mr_system_route_name = 2131624086;
        mr_user_route_category_name = 2131624087;
    }
}
