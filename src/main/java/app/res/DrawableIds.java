/*
 * Maps each drawable name to a fixed int identifier, and holds nothing else: no methods, no
 * mutable state. The values rise in the same order as the declarations, and no two fields share a
 * value. Runs of consecutive numbers are broken by gaps. Where a name has _dark and _light forms,
 * the two usually sit on adjacent values with _dark first. Two fields are left blank at their
 * declarations and are filled by the static block at the end.
 */
package app.res;

/**
 * Contains static constants representing resource identifiers for drawables.
 */
public final class DrawableIds {
    /**
     * First of an unbroken run of 84 abc_ fields. Values go up by exactly one per line, from
     * 2131230727 here to 2131230810 at abc_vector_test, so a field added inside this run has no
     * free number left between its neighbours.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * The _000 and _015 fields come in adjacent pairs: 2131230731 and 2131230732 here, and
     * 2131230736 and 2131230737 for abc_btn_radio_to_on_mtrl below.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    /**
     * The _00001 and _00012 fields likewise sit on adjacent values, 2131230738 and 2131230739.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    /**
     * The three abc_cab_background_ fields take 2131230740 through 2131230742, in the order their
     * names sort.
     */
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    /**
     * The plain star_black fields come first (2131230758 to 2131230760), then the star_half_black
     * fields (2131230761 to 2131230763), because "black" sorts before "half".
     */
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    /**
     * The _dark and _light forms sit on adjacent values with _dark first, here 2131230765 and
     * 2131230766. The same pairing holds for every list_pressed, list_selector and
     * text_select_handle pair below, for example 2131230777 and 2131230778 for
     * abc_list_selector_holo.
     */
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    /**
     * The abc_scrubber_ fields occupy five consecutive values, 2131230784 to 2131230788. The
     * numbered _000 and _005 fields sit adjacent at 2131230785 and 2131230786.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    /**
     * The three abc_seekbar_ fields follow at 2131230789 to 2131230791, ordered thumb, tick_mark,
     * track as their names sort.
     */
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    /**
     * The left, middle and right handles each have a _dark and a _light field, giving six values
     * from 2131230799 to 2131230804.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    /**
     * The order here is activated, default, then search_activated, search_default and
     * search_material, on 2131230805 to 2131230809.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    /**
     * Last field of the abc_ run. The next value, 2131230978, is 168 higher (2131230978 −
     * 2131230810), and no field in this class holds any number in between.
     */
    public static final int abc_vector_test = 2131230810;
    public static final int ic_audiotrack_dark = 2131230978;
    public static final int ic_audiotrack_light = 2131230979;
    /**
     * Gap of 8 after ic_audiotrack_light (2131230987 − 2131230979). From here the values run
     * without a gap through ic_group_expand_15 at 2131231020.
     */
    public static final int ic_dialog_close_dark = 2131230987;
    public static final int ic_dialog_close_light = 2131230988;
    /**
     * The sixteen numbered fields _00 to _15 take 2131230989 to 2131231004, so field _n has value
     * 2131230989 + n. For _10 that gives 2131230999, matching its declaration.
     */
    public static final int ic_group_collapse_00 = 2131230989;
    public static final int ic_group_collapse_01 = 2131230990;
    public static final int ic_group_collapse_02 = 2131230991;
    public static final int ic_group_collapse_03 = 2131230992;
    public static final int ic_group_collapse_04 = 2131230993;
    public static final int ic_group_collapse_05 = 2131230994;
    public static final int ic_group_collapse_06 = 2131230995;
    public static final int ic_group_collapse_07 = 2131230996;
    public static final int ic_group_collapse_08 = 2131230997;
    public static final int ic_group_collapse_09 = 2131230998;
    public static final int ic_group_collapse_10 = 2131230999;
    public static final int ic_group_collapse_11 = 2131231000;
    public static final int ic_group_collapse_12 = 2131231001;
    public static final int ic_group_collapse_13 = 2131231002;
    public static final int ic_group_collapse_14 = 2131231003;
    public static final int ic_group_collapse_15 = 2131231004;
    /**
     * The _expand series carries straight on from _collapse_15: field _n has value 2131231005 + n,
     * ending at 2131231020 for _15.
     */
    public static final int ic_group_expand_00 = 2131231005;
    public static final int ic_group_expand_01 = 2131231006;
    public static final int ic_group_expand_02 = 2131231007;
    public static final int ic_group_expand_03 = 2131231008;
    public static final int ic_group_expand_04 = 2131231009;
    public static final int ic_group_expand_05 = 2131231010;
    public static final int ic_group_expand_06 = 2131231011;
    public static final int ic_group_expand_07 = 2131231012;
    public static final int ic_group_expand_08 = 2131231013;
    public static final int ic_group_expand_09 = 2131231014;
    public static final int ic_group_expand_10 = 2131231015;
    public static final int ic_group_expand_11 = 2131231016;
    public static final int ic_group_expand_12 = 2131231017;
    public static final int ic_group_expand_13 = 2131231018;
    public static final int ic_group_expand_14 = 2131231019;
    public static final int ic_group_expand_15 = 2131231020;
    /**
     * Gap of 4 after ic_group_expand_15 (2131231024 − 2131231020). The pause, play and stop fields
     * then pair _dark and _light on 2131231024 to 2131231029.
     */
    public static final int ic_media_pause_dark = 2131231024;
    public static final int ic_media_pause_light = 2131231025;
    public static final int ic_media_play_dark = 2131231026;
    public static final int ic_media_play_light = 2131231027;
    public static final int ic_media_stop_dark = 2131231028;
    public static final int ic_media_stop_light = 2131231029;
    /**
     * ic_mr_button_connected_ runs from _00 to _30: 31 steps, each with a _dark and a _light
     * field, 62 values in all. Field _nn_dark is 2131231030 plus twice nn, and _nn_light is one
     * more. So _15_dark is 2131231060 and _30_light is 2131231091.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231030;
    public static final int ic_mr_button_connected_00_light = 2131231031;
    public static final int ic_mr_button_connected_01_dark = 2131231032;
    public static final int ic_mr_button_connected_01_light = 2131231033;
    public static final int ic_mr_button_connected_02_dark = 2131231034;
    public static final int ic_mr_button_connected_02_light = 2131231035;
    public static final int ic_mr_button_connected_03_dark = 2131231036;
    public static final int ic_mr_button_connected_03_light = 2131231037;
    public static final int ic_mr_button_connected_04_dark = 2131231038;
    public static final int ic_mr_button_connected_04_light = 2131231039;
    public static final int ic_mr_button_connected_05_dark = 2131231040;
    public static final int ic_mr_button_connected_05_light = 2131231041;
    public static final int ic_mr_button_connected_06_dark = 2131231042;
    public static final int ic_mr_button_connected_06_light = 2131231043;
    public static final int ic_mr_button_connected_07_dark = 2131231044;
    public static final int ic_mr_button_connected_07_light = 2131231045;
    public static final int ic_mr_button_connected_08_dark = 2131231046;
    public static final int ic_mr_button_connected_08_light = 2131231047;
    public static final int ic_mr_button_connected_09_dark = 2131231048;
    public static final int ic_mr_button_connected_09_light = 2131231049;
    public static final int ic_mr_button_connected_10_dark = 2131231050;
    public static final int ic_mr_button_connected_10_light = 2131231051;
    public static final int ic_mr_button_connected_11_dark = 2131231052;
    public static final int ic_mr_button_connected_11_light = 2131231053;
    public static final int ic_mr_button_connected_12_dark = 2131231054;
    public static final int ic_mr_button_connected_12_light = 2131231055;
    public static final int ic_mr_button_connected_13_dark = 2131231056;
    public static final int ic_mr_button_connected_13_light = 2131231057;
    public static final int ic_mr_button_connected_14_dark = 2131231058;
    public static final int ic_mr_button_connected_14_light = 2131231059;
    public static final int ic_mr_button_connected_15_dark = 2131231060;
    public static final int ic_mr_button_connected_15_light = 2131231061;
    public static final int ic_mr_button_connected_16_dark = 2131231062;
    public static final int ic_mr_button_connected_16_light = 2131231063;
    public static final int ic_mr_button_connected_17_dark = 2131231064;
    public static final int ic_mr_button_connected_17_light = 2131231065;
    public static final int ic_mr_button_connected_18_dark = 2131231066;
    public static final int ic_mr_button_connected_18_light = 2131231067;
    public static final int ic_mr_button_connected_19_dark = 2131231068;
    public static final int ic_mr_button_connected_19_light = 2131231069;
    public static final int ic_mr_button_connected_20_dark = 2131231070;
    public static final int ic_mr_button_connected_20_light = 2131231071;
    public static final int ic_mr_button_connected_21_dark = 2131231072;
    public static final int ic_mr_button_connected_21_light = 2131231073;
    public static final int ic_mr_button_connected_22_dark = 2131231074;
    public static final int ic_mr_button_connected_22_light = 2131231075;
    public static final int ic_mr_button_connected_23_dark = 2131231076;
    public static final int ic_mr_button_connected_23_light = 2131231077;
    public static final int ic_mr_button_connected_24_dark = 2131231078;
    public static final int ic_mr_button_connected_24_light = 2131231079;
    public static final int ic_mr_button_connected_25_dark = 2131231080;
    public static final int ic_mr_button_connected_25_light = 2131231081;
    public static final int ic_mr_button_connected_26_dark = 2131231082;
    public static final int ic_mr_button_connected_26_light = 2131231083;
    public static final int ic_mr_button_connected_27_dark = 2131231084;
    public static final int ic_mr_button_connected_27_light = 2131231085;
    public static final int ic_mr_button_connected_28_dark = 2131231086;
    public static final int ic_mr_button_connected_28_light = 2131231087;
    public static final int ic_mr_button_connected_29_dark = 2131231088;
    public static final int ic_mr_button_connected_29_light = 2131231089;
    public static final int ic_mr_button_connected_30_dark = 2131231090;
    public static final int ic_mr_button_connected_30_light = 2131231091;
    /**
     * The connecting series starts right after connected_30_light with the same layout. Field
     * _nn_dark is 2131231092 plus twice nn, so _30_dark is 2131231152 and _30_light is 2131231153.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231092;
    public static final int ic_mr_button_connecting_00_light = 2131231093;
    public static final int ic_mr_button_connecting_01_dark = 2131231094;
    public static final int ic_mr_button_connecting_01_light = 2131231095;
    public static final int ic_mr_button_connecting_02_dark = 2131231096;
    public static final int ic_mr_button_connecting_02_light = 2131231097;
    public static final int ic_mr_button_connecting_03_dark = 2131231098;
    public static final int ic_mr_button_connecting_03_light = 2131231099;
    public static final int ic_mr_button_connecting_04_dark = 2131231100;
    public static final int ic_mr_button_connecting_04_light = 2131231101;
    public static final int ic_mr_button_connecting_05_dark = 2131231102;
    public static final int ic_mr_button_connecting_05_light = 2131231103;
    public static final int ic_mr_button_connecting_06_dark = 2131231104;
    public static final int ic_mr_button_connecting_06_light = 2131231105;
    public static final int ic_mr_button_connecting_07_dark = 2131231106;
    public static final int ic_mr_button_connecting_07_light = 2131231107;
    public static final int ic_mr_button_connecting_08_dark = 2131231108;
    public static final int ic_mr_button_connecting_08_light = 2131231109;
    public static final int ic_mr_button_connecting_09_dark = 2131231110;
    public static final int ic_mr_button_connecting_09_light = 2131231111;
    public static final int ic_mr_button_connecting_10_dark = 2131231112;
    public static final int ic_mr_button_connecting_10_light = 2131231113;
    public static final int ic_mr_button_connecting_11_dark = 2131231114;
    public static final int ic_mr_button_connecting_11_light = 2131231115;
    public static final int ic_mr_button_connecting_12_dark = 2131231116;
    public static final int ic_mr_button_connecting_12_light = 2131231117;
    public static final int ic_mr_button_connecting_13_dark = 2131231118;
    public static final int ic_mr_button_connecting_13_light = 2131231119;
    public static final int ic_mr_button_connecting_14_dark = 2131231120;
    public static final int ic_mr_button_connecting_14_light = 2131231121;
    public static final int ic_mr_button_connecting_15_dark = 2131231122;
    public static final int ic_mr_button_connecting_15_light = 2131231123;
    public static final int ic_mr_button_connecting_16_dark = 2131231124;
    public static final int ic_mr_button_connecting_16_light = 2131231125;
    public static final int ic_mr_button_connecting_17_dark = 2131231126;
    public static final int ic_mr_button_connecting_17_light = 2131231127;
    public static final int ic_mr_button_connecting_18_dark = 2131231128;
    public static final int ic_mr_button_connecting_18_light = 2131231129;
    public static final int ic_mr_button_connecting_19_dark = 2131231130;
    public static final int ic_mr_button_connecting_19_light = 2131231131;
    public static final int ic_mr_button_connecting_20_dark = 2131231132;
    public static final int ic_mr_button_connecting_20_light = 2131231133;
    public static final int ic_mr_button_connecting_21_dark = 2131231134;
    public static final int ic_mr_button_connecting_21_light = 2131231135;
    public static final int ic_mr_button_connecting_22_dark = 2131231136;
    public static final int ic_mr_button_connecting_22_light = 2131231137;
    public static final int ic_mr_button_connecting_23_dark = 2131231138;
    public static final int ic_mr_button_connecting_23_light = 2131231139;
    public static final int ic_mr_button_connecting_24_dark = 2131231140;
    public static final int ic_mr_button_connecting_24_light = 2131231141;
    public static final int ic_mr_button_connecting_25_dark = 2131231142;
    public static final int ic_mr_button_connecting_25_light = 2131231143;
    public static final int ic_mr_button_connecting_26_dark = 2131231144;
    public static final int ic_mr_button_connecting_26_light = 2131231145;
    public static final int ic_mr_button_connecting_27_dark = 2131231146;
    public static final int ic_mr_button_connecting_27_light = 2131231147;
    public static final int ic_mr_button_connecting_28_dark = 2131231148;
    public static final int ic_mr_button_connecting_28_light = 2131231149;
    public static final int ic_mr_button_connecting_29_dark = 2131231150;
    public static final int ic_mr_button_connecting_29_light = 2131231151;
    public static final int ic_mr_button_connecting_30_dark = 2131231152;
    public static final int ic_mr_button_connecting_30_light = 2131231153;
    /**
     * The disabled and disconnected pairs follow at 2131231154 to 2131231157, again _dark before
     * _light.
     */
    public static final int ic_mr_button_disabled_dark = 2131231154;
    public static final int ic_mr_button_disabled_light = 2131231155;
    public static final int ic_mr_button_disconnected_dark = 2131231156;
    public static final int ic_mr_button_disconnected_light = 2131231157;
    /**
     * ic_mr_button_grey has no _dark or _light partner, and it closes this run at 2131231158.
     */
    public static final int ic_mr_button_grey = 2131231158;
    /**
     * Gap of 21 (2131231179 − 2131231158). In the ic_vol_type_ fields the speaker_group pair sits
     * between speaker_dark and speaker_light. The values follow the names' character order rather
     * than keeping each dark/light pair adjacent.
     */
    public static final int ic_vol_type_speaker_dark = 2131231179;
    public static final int ic_vol_type_speaker_group_dark = 2131231180;
    public static final int ic_vol_type_speaker_group_light = 2131231181;
    public static final int ic_vol_type_speaker_light = 2131231182;
    public static final int ic_vol_type_tv_dark = 2131231183;
    public static final int ic_vol_type_tv_light = 2131231184;
    /**
     * Gap of 31 (2131231215 − 2131231184). The mr_ fields then run without a break from here to
     * mr_vol_type_audiotrack_light at 2131231234, counting the two values assigned in the static
     * block.
     */
    public static final int mr_button_connected_dark = 2131231215;
    public static final int mr_button_connected_light = 2131231216;
    public static final int mr_button_connecting_dark = 2131231217;
    public static final int mr_button_connecting_light = 2131231218;
    /**
     * mr_button_dark and mr_button_light (2131231219 and 2131231220) come after the connected and
     * connecting pairs because "connect" sorts before "dark".
     */
    public static final int mr_button_dark = 2131231219;
    public static final int mr_button_light = 2131231220;
    public static final int mr_dialog_close_dark = 2131231221;
    public static final int mr_dialog_close_light = 2131231222;
    public static final int mr_dialog_material_background_dark = 2131231223;
    public static final int mr_dialog_material_background_light = 2131231224;
    /**
     * Blank final: it has no value here and gets 2131231225 from the static block, which fills the
     * slot between mr_dialog_material_background_light (2131231224) and mr_media_pause_dark
     * (2131231227). Unlike the fields around it, it cannot be used as a case label in a switch.
     * Reading it causes DrawableIds to be initialized first.
     */
    public static final int mr_group_collapse;
    /**
     * Blank final set to 2131231226 in the static block. The same switch and initialization limits
     * apply here as for mr_group_collapse.
     */
    public static final int mr_group_expand;
    /**
     * Values resume at 2131231227, just after the two static-block values, and pair _dark and
     * _light up to 2131231234.
     */
    public static final int mr_media_pause_dark = 2131231227;
    public static final int mr_media_pause_light = 2131231228;
    public static final int mr_media_play_dark = 2131231229;
    public static final int mr_media_play_light = 2131231230;
    public static final int mr_media_stop_dark = 2131231231;
    public static final int mr_media_stop_light = 2131231232;
    public static final int mr_vol_type_audiotrack_dark = 2131231233;
    public static final int mr_vol_type_audiotrack_light = 2131231234;
    /**
     * Gap of 11 (2131231245 − 2131231234). The twelve notification and notify fields then take
     * 2131231245 to 2131231256 without a break.
     */
    public static final int notification_action_background = 2131231245;
    public static final int notification_bg = 2131231246;
    public static final int notification_bg_low = 2131231247;
    public static final int notification_bg_low_normal = 2131231248;
    public static final int notification_bg_low_pressed = 2131231249;
    public static final int notification_bg_normal = 2131231250;
    public static final int notification_bg_normal_pressed = 2131231251;
    public static final int notification_icon_background = 2131231252;
    public static final int notification_template_icon_bg = 2131231253;
    public static final int notification_template_icon_low_bg = 2131231254;
    public static final int notification_tile_bg = 2131231255;
    public static final int notify_panel_notification_icon_bg = 2131231256;
    /**
     * Gap of 84 (2131231340 − 2131231256). The tooltip pair holds the two highest values in the
     * class, 2131231340 and 2131231341.
     */
    public static final int tooltip_frame_dark = 2131231340;
    public static final int tooltip_frame_light = 2131231341;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final must be assigned exactly once here. Removing this line, or also giving
        // the field an initializer at its declaration, is a compile error.
        mr_group_collapse = 2131231225;
        // Because this value is read at run time, classes that reference mr_group_expand see a
        // changed value without being recompiled. A change to any other field here reaches them
        // only once they are recompiled, since a constant's value is copied into each class that
        // uses it.
        mr_group_expand = 2131231226;
    }
}
