/*
 * Holds integer identifiers for drawable resources as static final int fields, one field per
 * resource name, so other code can name a drawable and pass the number to Android resource
 * lookups. Most fields are set inline and are compile-time constants that javac copies into any
 * class that reads them. Seventeen are blank finals set in the trailing static block, so other
 * classes read those from this class at run time. Every value shares the upper half 0x7f08 and
 * differs only in the low 16 bits. There are no methods and no instance state.
 */
package com.test.rommatch;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but an instance would carry nothing because every field is static. The inline
 * fields are constant variables, so javac copies their values into referencing classes. If a
 * number here changes, classes compiled against the old value keep the old number until they are
 * recompiled.
 */
public final class R$drawable {
    /**
     * The abc_ ids run from 0x7f080007 to 0x7f08005a with no gap, 84 fields for 84 ids, so inside
     * this block each id is one more than the field above it. As a decimal int, 0x7f080007 is
     * 2131230727: 0x7f080000 is 2131230720, plus 7. That decimal form is what a plain integer
     * print or log shows. The leading byte 0x7f keeps every value below 0x80000000, so each id
     * here is a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
    public static final int abc_cab_background_internal_bg = 0x7f080014;
    public static final int abc_cab_background_top_material = 0x7f080015;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
    public static final int abc_control_background_material = 0x7f080017;
    public static final int abc_dialog_material_background = 0x7f080018;
    public static final int abc_edit_text_material = 0x7f080019;
    public static final int abc_ic_ab_back_material = 0x7f08001a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
    public static final int abc_ic_clear_material = 0x7f08001c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
    public static final int abc_ic_go_search_api_material = 0x7f08001e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
    public static final int abc_ic_menu_overflow_material = 0x7f080021;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_search_api_material = 0x7f080025;
    public static final int abc_ic_star_black_16dp = 0x7f080026;
    public static final int abc_ic_star_black_36dp = 0x7f080027;
    public static final int abc_ic_star_black_48dp = 0x7f080028;
    public static final int abc_ic_star_half_black_16dp = 0x7f080029;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
    public static final int abc_ic_voice_search_api_material = 0x7f08002c;
    public static final int abc_item_background_holo_dark = 0x7f08002d;
    public static final int abc_item_background_holo_light = 0x7f08002e;
    public static final int abc_list_divider_material = 0x7f08002f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
    public static final int abc_list_focused_holo = 0x7f080031;
    public static final int abc_list_longpressed_holo = 0x7f080032;
    public static final int abc_list_pressed_holo_dark = 0x7f080033;
    public static final int abc_list_pressed_holo_light = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
    public static final int abc_list_selector_holo_dark = 0x7f080039;
    public static final int abc_list_selector_holo_light = 0x7f08003a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
    public static final int abc_ratingbar_indicator_material = 0x7f08003d;
    public static final int abc_ratingbar_material = 0x7f08003e;
    public static final int abc_ratingbar_small_material = 0x7f08003f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
    public static final int abc_seekbar_thumb_material = 0x7f080045;
    public static final int abc_seekbar_tick_mark_material = 0x7f080046;
    public static final int abc_seekbar_track_material = 0x7f080047;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
    public static final int abc_spinner_textfield_background_material = 0x7f080049;
    public static final int abc_switch_thumb_material = 0x7f08004a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
    public static final int abc_tab_indicator_material = 0x7f08004c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
    public static final int abc_text_cursor_material = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_material = 0x7f080059;
    public static final int abc_vector_test = 0x7f08005a;
    /**
     * The sequence jumps here. about_back_black is 0x7f08005b, but the next field,
     * ad_gift_icon_bg, is 0x7f080074. Neighbouring names need not have neighbouring ids, so no id
     * should be computed by adding an offset to another field; read the field by name.
     */
    public static final int about_back_black = 0x7f08005b;
    /**
     * The ad_ group is not contiguous either. ad_ic_close_white is 0x7f080075 and
     * ad_ic_lock_button is 0x7f08007c, with no field here for the six ids between them.
     */
    public static final int ad_gift_icon_bg = 0x7f080074;
    public static final int ad_ic_close_white = 0x7f080075;
    public static final int ad_ic_lock_button = 0x7f08007c;
    public static final int ad_ic_unlock_close = 0x7f08007d;
    public static final int ad_loading_black = 0x7f08007e;
    /**
     * The _bg_1, _bg_2 and _bg_3 suffixes rise in step with their ids (0x7f08007f, 0x7f080080,
     * 0x7f080081). With single-digit suffixes, string order and numeric order agree; the limit_
     * fields further down show a case where they part.
     */
    public static final int ad_loading_black_bg_1 = 0x7f08007f;
    public static final int ad_loading_black_bg_2 = 0x7f080080;
    public static final int ad_loading_black_bg_3 = 0x7f080081;
    public static final int ad_loading_white = 0x7f080082;
    public static final int ad_loading_white_bg_1 = 0x7f080083;
    public static final int ad_loading_white_bg_2 = 0x7f080084;
    public static final int ad_loading_white_bg_3 = 0x7f080085;
    public static final int app_test_icon = 0x7f080088;
    public static final int avd_hide_password = 0x7f08008a;
    public static final int avd_show_password = 0x7f08008b;
    public static final int banner = 0x7f08008c;
    public static final int bd_bg_square_round_corner_blue = 0x7f080090;
    public static final int bd_progress_bar_horizontal_blue = 0x7f080091;
    /**
     * The bg_ fields are spread out. bg_ad_loading is 0x7f080093 and bg_toast is 0x7f0800ca, 55
     * ids apart, with only eight fields between them. Counting fields between two names says
     * nothing about the distance between their ids.
     */
    public static final int bg_ad_loading = 0x7f080093;
    public static final int bg_custom_toast = 0x7f08009c;
    public static final int bg_dialog_floating_window_permission_tips = 0x7f0800a1;
    public static final int bg_dialog_permissiontps = 0x7f0800a2;
    public static final int bg_dialog_permissiontps_repair = 0x7f0800a3;
    public static final int bg_fragment_permission_list_repair = 0x7f0800a6;
    public static final int bg_loading = 0x7f0800af;
    public static final int bg_permissionopenprogress_btn = 0x7f0800ba;
    public static final int bg_repaire_bt = 0x7f0800c1;
    public static final int bg_toast = 0x7f0800ca;
    public static final int blue_loading_anim = 0x7f0800da;
    /**
     * brvah_sample_footer_loading and brvah_sample_footer_loading_progress sit at adjacent ids,
     * 0x7f0800e7 and 0x7f0800e8. The longer name extends the shorter one and follows it directly
     * in both name order and id order.
     */
    public static final int brvah_sample_footer_loading = 0x7f0800e7;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800e8;
    /**
     * Its value, 0x7f080113, lies in the same 0x7f08 range as its neighbours, so despite the name
     * it is an id like them and not a colour value.
     */
    public static final int color_app_bg = 0x7f080113;
    /**
     * The commercialize_ ids climb from 0x7f080115 to 0x7f080125 with gaps;
     * commercialize_ad_btn_bg_blue at 0x7f080116 is followed by commercialize_ad_cover_shadow at
     * 0x7f08011d. The blank final complete takes 0x7f080126 in the static block, so default_image,
     * the next inline value, is 0x7f08012a.
     */
    public static final int commercialize_ad_adtag = 0x7f080115;
    public static final int commercialize_ad_btn_bg_blue = 0x7f080116;
    public static final int commercialize_ad_cover_shadow = 0x7f08011d;
    public static final int commercialize_ad_icon = 0x7f08011e;
    public static final int commercialize_ad_icon_default = 0x7f08011f;
    public static final int commercialize_ad_lock_bg = 0x7f080120;
    public static final int commercialize_ad_star = 0x7f080121;
    public static final int commercialize_interstitial_bg = 0x7f080122;
    public static final int commercialize_interstitial_cancel = 0x7f080123;
    public static final int commercialize_star_blank = 0x7f080124;
    public static final int commercialize_star_half = 0x7f080125;
    /**
     * This is a blank final with no value here; it is assigned 0x7f080126 once in the static
     * block. It is not a constant variable, so a reference from another class is a run-time field
     * read that triggers initialization of this class. It also cannot serve as a switch case
     * label, an annotation element value or part of any constant expression.
     */
    public static final int complete;
    public static final int default_image = 0x7f08012a;
    /**
     * The six design_ ids are contiguous, 0x7f08012b through 0x7f080130, and follow the name order
     * of the fields.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08012b;
    public static final int design_fab_background = 0x7f08012c;
    public static final int design_ic_visibility = 0x7f08012d;
    public static final int design_ic_visibility_off = 0x7f08012e;
    public static final int design_password_eye = 0x7f08012f;
    public static final int design_snackbar_background = 0x7f080130;
    /**
     * The gdt_ block is contiguous from 0x7f080154 to 0x7f08016f: 28 fields, each one above the
     * last. The next field, ic_launcher_about, is far higher at 0x7f08021a.
     */
    public static final int gdt_ic_back = 0x7f080154;
    public static final int gdt_ic_browse = 0x7f080155;
    public static final int gdt_ic_download = 0x7f080156;
    public static final int gdt_ic_enter_fullscreen = 0x7f080157;
    public static final int gdt_ic_exit_fullscreen = 0x7f080158;
    public static final int gdt_ic_express_back_to_port = 0x7f080159;
    public static final int gdt_ic_express_close = 0x7f08015a;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f08015b;
    public static final int gdt_ic_express_pause = 0x7f08015c;
    public static final int gdt_ic_express_play = 0x7f08015d;
    public static final int gdt_ic_express_volume_off = 0x7f08015e;
    public static final int gdt_ic_express_volume_on = 0x7f08015f;
    public static final int gdt_ic_gesture_arrow_down = 0x7f080160;
    public static final int gdt_ic_gesture_arrow_right = 0x7f080161;
    public static final int gdt_ic_gesture_hand = 0x7f080162;
    public static final int gdt_ic_native_back = 0x7f080163;
    public static final int gdt_ic_native_download = 0x7f080164;
    public static final int gdt_ic_native_volume_off = 0x7f080165;
    public static final int gdt_ic_native_volume_on = 0x7f080166;
    public static final int gdt_ic_pause = 0x7f080167;
    public static final int gdt_ic_play = 0x7f080168;
    public static final int gdt_ic_progress_thumb_normal = 0x7f080169;
    public static final int gdt_ic_replay = 0x7f08016a;
    public static final int gdt_ic_seekbar_background = 0x7f08016b;
    public static final int gdt_ic_seekbar_progress = 0x7f08016c;
    public static final int gdt_ic_video_detail_close = 0x7f08016d;
    public static final int gdt_ic_volume_off = 0x7f08016e;
    public static final int gdt_ic_volume_on = 0x7f08016f;
    /**
     * The ic_ fields share a prefix, but their ids fall in separate runs: ic_launcher_ at
     * 0x7f08021a–0x7f08021c, ic_mtrl_chip_ at 0x7f080233–0x7f080235, ic_shortcut_ at
     * 0x7f080267–0x7f08026a, and ic_stat_bd_notif_download alone at 0x7f08027a.
     */
    public static final int ic_launcher_about = 0x7f08021a;
    public static final int ic_launcher_background = 0x7f08021b;
    public static final int ic_launcher_foreground = 0x7f08021c;
    public static final int ic_mtrl_chip_checked_black = 0x7f080233;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080234;
    public static final int ic_mtrl_chip_close_circle = 0x7f080235;
    public static final int ic_notification_starter = 0x7f080241;
    /**
     * The four ic_shortcut_ ids are consecutive, 0x7f080267 to 0x7f08026a, in the alphabetical
     * order of their endings: battery, cooling, img_clean, uninstall.
     */
    public static final int ic_shortcut_battery = 0x7f080267;
    public static final int ic_shortcut_cooling = 0x7f080268;
    public static final int ic_shortcut_img_clean = 0x7f080269;
    public static final int ic_shortcut_uninstall = 0x7f08026a;
    public static final int ic_stat_bd_notif_download = 0x7f08027a;
    /**
     * icon_arrow_right (0x7f08029b) comes after each ic_ field in both name and id. In string
     * order, the 'o' of icon (0x6f) sorts after the underscore of ic_ (0x5f).
     */
    public static final int icon_arrow_right = 0x7f08029b;
    /**
     * The ksad_ fields form the largest group: 253 fields spread over the 294 ids from 0x7f08033a
     * to 0x7f08045f. Skipped ids inside it mean its size cannot be found by subtracting its end
     * ids. For example, 0x7f08033d to 0x7f08033f fall between ksad_ad_dislike_white and
     * ksad_app_score_gray.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f08033a;
    public static final int ksad_ad_dislike_gray = 0x7f08033b;
    public static final int ksad_ad_dislike_white = 0x7f08033c;
    public static final int ksad_app_score_gray = 0x7f080340;
    public static final int ksad_app_score_half = 0x7f080341;
    public static final int ksad_app_score_yellow = 0x7f080342;
    public static final int ksad_arrow_left = 0x7f080343;
    public static final int ksad_author_live_tip = 0x7f080344;
    public static final int ksad_btn_arrow_gray = 0x7f080345;
    public static final int ksad_btn_arrow_light = 0x7f080346;
    public static final int ksad_comment_bottom_ad_bg = 0x7f080347;
    /**
     * Several ksad_ names have a twin containing night that sits at the next id. For example,
     * ksad_comment_bottom_ad_bg is 0x7f080347 and ksad_comment_bottom_ad_night_bg is 0x7f080348.
     * This pairing is only what the name order gives, so look each one up by its own field.
     */
    public static final int ksad_comment_bottom_ad_night_bg = 0x7f080348;
    public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f080349;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f08034a;
    public static final int ksad_comment_bottom_link_btn_bg = 0x7f08034b;
    public static final int ksad_content_alliance_detail_bottom_bg = 0x7f08034c;
    public static final int ksad_content_feed_home_item_bg = 0x7f08034d;
    public static final int ksad_content_feed_item_close = 0x7f08034e;
    public static final int ksad_content_feed_item_close_night = 0x7f08034f;
    public static final int ksad_content_feed_play = 0x7f080350;
    public static final int ksad_content_feed_right_arrow = 0x7f080351;
    /**
     * Here ksad_content_feed_right_arrow is 0x7f080351 and ksad_content_logo_bg is 0x7f080353, so
     * 0x7f080352 has no field here even inside a run of adjacent names.
     */
    public static final int ksad_content_logo_bg = 0x7f080353;
    public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f080354;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f080355;
    public static final int ksad_content_navi_back = 0x7f080356;
    public static final int ksad_content_network_error = 0x7f080357;
    public static final int ksad_default_ad_author_icon = 0x7f080358;
    public static final int ksad_default_app_icon = 0x7f080359;
    public static final int ksad_download_progress_mask_bg = 0x7f08035a;
    public static final int ksad_draw_bottom_bg = 0x7f08035b;
    public static final int ksad_draw_card_close = 0x7f08035c;
    public static final int ksad_draw_card_white_bg = 0x7f08035d;
    public static final int ksad_draw_concert_light_bg = 0x7f08035e;
    public static final int ksad_draw_convert_light_press = 0x7f08035f;
    public static final int ksad_draw_convert_light_unpress = 0x7f080360;
    public static final int ksad_draw_convert_normal_bg = 0x7f080361;
    public static final int ksad_draw_download_progress = 0x7f080362;
    public static final int ksad_emotion_loading = 0x7f080364;
    public static final int ksad_enter_5_like = 0x7f080365;
    public static final int ksad_entry_5_video_bg = 0x7f080366;
    public static final int ksad_entry_arrow = 0x7f080367;
    public static final int ksad_entry_bg_black = 0x7f080368;
    /**
     * These three fields share one base name and take three consecutive ids: the base at
     * 0x7f080368, _pressed at 0x7f080369 and _selector at 0x7f08036a. The suffixes sort in that
     * order after the bare name.
     */
    public static final int ksad_entry_bg_black_pressed = 0x7f080369;
    public static final int ksad_entry_bg_black_selector = 0x7f08036a;
    public static final int ksad_entry_bg_gray = 0x7f08036b;
    public static final int ksad_entry_bg_gray_pressed = 0x7f08036c;
    public static final int ksad_entry_bg_gray_selector = 0x7f08036d;
    public static final int ksad_entry_item_ad_button_bg = 0x7f08036f;
    public static final int ksad_entry_item_ad_button_bg_selector = 0x7f080370;
    public static final int ksad_entry_item_ad_button_focus_bg = 0x7f080371;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f080372;
    public static final int ksad_entry_like = 0x7f080373;
    public static final int ksad_entry_play = 0x7f080374;
    public static final int ksad_entry_play_pressed = 0x7f080375;
    public static final int ksad_entry_play_selector = 0x7f080376;
    public static final int ksad_entrybig_play = 0x7f080377;
    public static final int ksad_entrybig_play_pressed = 0x7f080378;
    public static final int ksad_entrybig_play_selector = 0x7f080379;
    public static final int ksad_entryitem4_play = 0x7f08037a;
    public static final int ksad_entryitem5_play = 0x7f08037b;
    public static final int ksad_entryitem_top_bg = 0x7f08037c;
    public static final int ksad_entrytitle_arrow = 0x7f08037d;
    public static final int ksad_entrytitle_arrow_night = 0x7f08037e;
    public static final int ksad_feed_app_download_before_bg = 0x7f08037f;
    public static final int ksad_feed_download_progress = 0x7f080380;
    public static final int ksad_feed_immerse_image_bg = 0x7f080381;
    public static final int ksad_feed_item_cover_bg = 0x7f080382;
    public static final int ksad_feed_item_cover_bg_night = 0x7f080383;
    public static final int ksad_feed_item_cover_large_bg = 0x7f080384;
    public static final int ksad_feed_item_cover_large_bg_night = 0x7f080385;
    public static final int ksad_feed_item_cover_small_bg = 0x7f080386;
    public static final int ksad_feed_item_cover_small_bg_night = 0x7f080387;
    public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f080388;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f080389;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f08038a;
    public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f08038b;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f08038c;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f08038d;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f08038e;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f08038f;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f080390;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f080391;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f080392;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f080393;
    public static final int ksad_front_page_close = 0x7f080394;
    public static final int ksad_front_page_float_close = 0x7f080395;
    public static final int ksad_func_button_media_share = 0x7f080396;
    public static final int ksad_func_button_media_share_night = 0x7f080397;
    public static final int ksad_func_button_photo_report_dislike = 0x7f080398;
    public static final int ksad_func_button_photo_report_dislike_night = 0x7f080399;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f08039a;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f08039b;
    public static final int ksad_func_button_photo_share_2 = 0x7f08039c;
    public static final int ksad_func_button_photo_share_night = 0x7f08039d;
    public static final int ksad_home_banner_ad_link_btn = 0x7f08039f;
    public static final int ksad_home_banner_bg = 0x7f0803a0;
    public static final int ksad_home_banner_close_img = 0x7f0803a1;
    public static final int ksad_home_feed_item_like_icon = 0x7f0803a2;
    public static final int ksad_horizontal_back_btn = 0x7f0803a3;
    public static final int ksad_horizontal_detail_ad_close = 0x7f0803a4;
    public static final int ksad_horizontal_detail_bottom_bg = 0x7f0803a5;
    public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f0803a6;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f0803a7;
    public static final int ksad_horizontal_detail_related_cover_bg = 0x7f0803a8;
    public static final int ksad_horizontal_detail_top_bg = 0x7f0803a9;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f0803aa;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f0803ab;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f0803ac;
    public static final int ksad_horizontal_detail_video_pause_img = 0x7f0803ad;
    public static final int ksad_horizontal_detail_video_play_img = 0x7f0803ae;
    public static final int ksad_horizontal_detail_video_progress_bg = 0x7f0803af;
    public static final int ksad_horizontal_detail_video_related_arrow = 0x7f0803b0;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f0803b1;
    public static final int ksad_horizontal_detail_video_replay_img = 0x7f0803b2;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f0803b4;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f0803b5;
    public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f0803b8;
    public static final int ksad_horizontal_video_like_item = 0x7f0803b9;
    /**
     * ksad_loading_btn_bg, at 0x7f0803c5, follows ksad_horizontal_video_like_item at 0x7f0803b9,
     * skipping eleven ids inside the ksad_ group.
     */
    public static final int ksad_loading_btn_bg = 0x7f0803c5;
    public static final int ksad_loading_btn_rect_bg = 0x7f0803c6;
    public static final int ksad_loading_entry = 0x7f0803c7;
    public static final int ksad_logo_gray = 0x7f0803c8;
    public static final int ksad_logo_white = 0x7f0803c9;
    public static final int ksad_look_related_close_btn = 0x7f0803ca;
    public static final int ksad_message_toast_2_bg = 0x7f0803cc;
    public static final int ksad_message_toast_bg = 0x7f0803cd;
    public static final int ksad_native_video_duration_bg = 0x7f0803ce;
    public static final int ksad_nav_btn_back_white_normal = 0x7f0803cf;
    public static final int ksad_nav_btn_back_white_shadow = 0x7f0803d0;
    public static final int ksad_navi_back_selector = 0x7f0803d1;
    public static final int ksad_navi_close_selector = 0x7f0803d2;
    public static final int ksad_navigation_back = 0x7f0803d3;
    public static final int ksad_navigation_back_pressed = 0x7f0803d4;
    public static final int ksad_navigation_close = 0x7f0803d5;
    public static final int ksad_navigation_close_pressed = 0x7f0803d6;
    public static final int ksad_notification_default_icon = 0x7f0803d9;
    public static final int ksad_notification_install_bg = 0x7f0803da;
    public static final int ksad_notification_progress = 0x7f0803db;
    public static final int ksad_notification_small_icon = 0x7f0803dc;
    public static final int ksad_page_close = 0x7f0803dd;
    public static final int ksad_page_loading_error_retry_dark_bg = 0x7f0803e0;
    public static final int ksad_page_loading_error_retry_light_bg = 0x7f0803e1;
    public static final int ksad_page_loading_network_error = 0x7f0803e2;
    public static final int ksad_patch_ad_actionbar_bg = 0x7f0803e3;
    public static final int ksad_patch_ad_close_btn = 0x7f0803e4;
    public static final int ksad_photo_bottom_panel_bg = 0x7f0803e5;
    public static final int ksad_photo_bottom_panel_night_bg = 0x7f0803e6;
    public static final int ksad_photo_comment_ad_item_link_img = 0x7f0803e7;
    public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0803e8;
    /**
     * ksad_photo_comment_button_2 is 0x7f0803e9 and ksad_photo_comment_button_normal is
     * 0x7f0803eb. The id between them has no field here, so _2 and _normal are not one apart.
     */
    public static final int ksad_photo_comment_button_2 = 0x7f0803e9;
    public static final int ksad_photo_comment_button_normal = 0x7f0803eb;
    public static final int ksad_photo_comment_button_pressed = 0x7f0803ec;
    public static final int ksad_photo_comment_item_self = 0x7f0803ed;
    public static final int ksad_photo_comment_like_button_2_normal = 0x7f0803ee;
    public static final int ksad_photo_comment_like_button_2_selected = 0x7f0803ef;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f0803f0;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0803f1;
    public static final int ksad_photo_default_author_icon = 0x7f0803f2;
    public static final int ksad_photo_default_author_icon_2 = 0x7f0803f3;
    public static final int ksad_photo_detail_bottom_mask_bg = 0x7f0803f4;
    public static final int ksad_photo_detail_top_mask_bg = 0x7f0803f5;
    public static final int ksad_photo_hot_enter_label = 0x7f0803f7;
    public static final int ksad_photo_like_button_2_normal = 0x7f0803f8;
    public static final int ksad_photo_like_button_2_selected = 0x7f0803f9;
    public static final int ksad_photo_look_related_bottom_button = 0x7f0803fa;
    public static final int ksad_photo_more_button_2_bg = 0x7f0803fc;
    public static final int ksad_photo_more_button_normal = 0x7f0803fe;
    public static final int ksad_photo_more_button_pressed = 0x7f0803ff;
    public static final int ksad_photo_video_play_icon = 0x7f080400;
    public static final int ksad_photo_video_play_icon_2 = 0x7f080401;
    public static final int ksad_profile_author_icon = 0x7f080402;
    public static final int ksad_profile_like_icon = 0x7f080404;
    public static final int ksad_profile_nav_btn_back_shadow = 0x7f080405;
    public static final int ksad_profile_nav_btn_back_white = 0x7f080406;
    public static final int ksad_profile_watched_icon = 0x7f080407;
    public static final int ksad_realted_video_cover_bg = 0x7f080408;
    public static final int ksad_related_item_bottom_bg = 0x7f080409;
    public static final int ksad_related_panel_bg = 0x7f08040a;
    public static final int ksad_reward_call_bg = 0x7f08040b;
    public static final int ksad_reward_icon_detail = 0x7f08040c;
    public static final int ksad_round_light = 0x7f08040e;
    public static final int ksad_sdk_logo = 0x7f08040f;
    public static final int ksad_slide_profile_corner_left_bottom = 0x7f080410;
    public static final int ksad_slide_profile_corner_left_top = 0x7f080411;
    public static final int ksad_slide_profile_corner_right_bottom = 0x7f080412;
    public static final int ksad_slide_profile_corner_right_top = 0x7f080413;
    public static final int ksad_slide_profile_item_bg = 0x7f080414;
    public static final int ksad_slide_profile_item_bg_normal = 0x7f080415;
    public static final int ksad_slide_profile_item_bg_selected = 0x7f080416;
    public static final int ksad_slide_profile_item_play_icon = 0x7f080417;
    public static final int ksad_slide_profile_pause = 0x7f080418;
    public static final int ksad_slide_profile_play = 0x7f080419;
    public static final int ksad_splash_logo = 0x7f08041a;
    public static final int ksad_splash_logo_bg = 0x7f08041b;
    public static final int ksad_splash_mute = 0x7f08041c;
    public static final int ksad_splash_mute_pressed = 0x7f08041d;
    public static final int ksad_splash_preload = 0x7f08041e;
    public static final int ksad_splash_sound_selector = 0x7f08041f;
    public static final int ksad_splash_unmute = 0x7f080420;
    public static final int ksad_splash_unmute_pressed = 0x7f080421;
    public static final int ksad_toast_text = 0x7f080422;
    public static final int ksad_trend_list_logo_1 = 0x7f080428;
    public static final int ksad_trend_list_logo_2 = 0x7f080429;
    public static final int ksad_trend_list_logo_3 = 0x7f08042a;
    public static final int ksad_trend_list_panel_bg = 0x7f08042b;
    public static final int ksad_trend_list_panel_close_button = 0x7f08042c;
    public static final int ksad_trend_panel_item_cover_bg = 0x7f08042d;
    public static final int ksad_trend_title_bg = 0x7f08042e;
    public static final int ksad_trends_rolling_bg = 0x7f08042f;
    public static final int ksad_trends_rolling_up_arrow = 0x7f080430;
    public static final int ksad_tube_detail_tag_bg = 0x7f080431;
    public static final int ksad_tube_enter_icon = 0x7f080433;
    public static final int ksad_tube_episode_cover_bg = 0x7f080434;
    public static final int ksad_tube_episode_more_button = 0x7f080435;
    public static final int ksad_tube_fragment_loading_masker = 0x7f080436;
    public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f080437;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f080439;
    public static final int ksad_tube_trend_title_drawable = 0x7f08043a;
    public static final int ksad_video_actionbar_app_progress = 0x7f08043b;
    public static final int ksad_video_actionbar_cover_bg = 0x7f08043c;
    public static final int ksad_video_actionbar_cover_normal = 0x7f08043d;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f08043e;
    public static final int ksad_video_actionbar_h5_bg = 0x7f08043f;
    /**
     * The suffixes 12, 16 and 20 all have two digits, so string order matches numeric order and
     * the ids rise with the number: 0x7f080440, 0x7f080441, 0x7f080442.
     */
    public static final int ksad_video_app_12_bg = 0x7f080440;
    public static final int ksad_video_app_16_bg = 0x7f080441;
    public static final int ksad_video_app_20_bg = 0x7f080442;
    public static final int ksad_video_btn_bg = 0x7f080443;
    public static final int ksad_video_closedialog_bg = 0x7f080444;
    public static final int ksad_video_install_bg = 0x7f080445;
    public static final int ksad_video_play = 0x7f080446;
    public static final int ksad_video_player_back_btn = 0x7f080448;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080449;
    public static final int ksad_video_player_fullscreen_btn = 0x7f08044a;
    public static final int ksad_video_player_pause_btn = 0x7f08044b;
    public static final int ksad_video_player_pause_center = 0x7f08044c;
    public static final int ksad_video_player_play_btn = 0x7f08044d;
    public static final int ksad_video_player_play_center = 0x7f08044e;
    public static final int ksad_video_progress = 0x7f08044f;
    public static final int ksad_video_progress_normal = 0x7f080450;
    public static final int ksad_video_reward_icon = 0x7f080451;
    public static final int ksad_video_seek_line = 0x7f080452;
    public static final int ksad_video_skip_icon = 0x7f080454;
    public static final int ksad_video_sound_close = 0x7f080455;
    public static final int ksad_video_sound_open = 0x7f080456;
    public static final int ksad_video_sound_selector = 0x7f080457;
    public static final int ksad_video_water_mark_icon = 0x7f080458;
    public static final int ksad_water_logo = 0x7f080459;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08045a;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f08045b;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f08045c;
    public static final int ksad_web_tip_bar_close_button = 0x7f08045d;
    public static final int ksad_webview_titlebar_back = 0x7f08045e;
    public static final int ksad_webview_titlebar_back_normal = 0x7f08045f;
    /**
     * The limit_one_ ids follow the string order of the names, not the numeric suffix.
     * limit_one_10 is 0x7f080466 and limit_one_24 is 0x7f080474, but limit_one_9 sorts after the
     * name ending 24, because '9' is greater than '2'. So it gets 0x7f080475, directly before
     * limit_one_anim at 0x7f080476. The sixteen numbered fields cover suffixes 9 to 24, and
     * walking them by ascending id visits 10, 11 and so on up to 24, then 9.
     */
    public static final int limit_one_10 = 0x7f080466;
    public static final int limit_one_11 = 0x7f080467;
    public static final int limit_one_12 = 0x7f080468;
    public static final int limit_one_13 = 0x7f080469;
    public static final int limit_one_14 = 0x7f08046a;
    public static final int limit_one_15 = 0x7f08046b;
    public static final int limit_one_16 = 0x7f08046c;
    public static final int limit_one_17 = 0x7f08046d;
    public static final int limit_one_18 = 0x7f08046e;
    public static final int limit_one_19 = 0x7f08046f;
    public static final int limit_one_20 = 0x7f080470;
    public static final int limit_one_21 = 0x7f080471;
    public static final int limit_one_22 = 0x7f080472;
    public static final int limit_one_23 = 0x7f080473;
    public static final int limit_one_24 = 0x7f080474;
    /**
     * This is the lowest suffix but the highest numbered id in its group. Code that needs suffix
     * order must sort by the number taken from the name, not by the id.
     */
    public static final int limit_one_9 = 0x7f080475;
    public static final int limit_one_anim = 0x7f080476;
    /**
     * The limit_two_ fields use the same ordering: 25 numbered fields for suffixes 9 to 33.
     * limit_two_10 is at 0x7f080479 and limit_two_33 at 0x7f080490, then limit_two_9 at 0x7f080491
     * and limit_two_anim at 0x7f080492. The ids 0x7f080477 and 0x7f080478, between the two groups,
     * belong to no field here.
     */
    public static final int limit_two_10 = 0x7f080479;
    public static final int limit_two_11 = 0x7f08047a;
    public static final int limit_two_12 = 0x7f08047b;
    public static final int limit_two_13 = 0x7f08047c;
    public static final int limit_two_14 = 0x7f08047d;
    public static final int limit_two_15 = 0x7f08047e;
    public static final int limit_two_16 = 0x7f08047f;
    public static final int limit_two_17 = 0x7f080480;
    public static final int limit_two_18 = 0x7f080481;
    public static final int limit_two_19 = 0x7f080482;
    public static final int limit_two_20 = 0x7f080483;
    public static final int limit_two_21 = 0x7f080484;
    public static final int limit_two_22 = 0x7f080485;
    public static final int limit_two_23 = 0x7f080486;
    public static final int limit_two_24 = 0x7f080487;
    public static final int limit_two_25 = 0x7f080488;
    public static final int limit_two_26 = 0x7f080489;
    public static final int limit_two_27 = 0x7f08048a;
    public static final int limit_two_28 = 0x7f08048b;
    public static final int limit_two_29 = 0x7f08048c;
    public static final int limit_two_30 = 0x7f08048d;
    public static final int limit_two_31 = 0x7f08048e;
    public static final int limit_two_32 = 0x7f08048f;
    public static final int limit_two_33 = 0x7f080490;
    public static final int limit_two_9 = 0x7f080491;
    public static final int limit_two_anim = 0x7f080492;
    /**
     * The next id, 0x7f080494, is not written in this line block. It belongs to the blank final
     * loading_bg, which is assigned in the static block.
     */
    public static final int load_fail_refresh_bg = 0x7f080493;
    /**
     * This blank final is assigned 0x7f080494 in the static block, one above load_fail_refresh_bg
     * (0x7f080493). main_bg at 0x7f080497 leaves 0x7f080495 and 0x7f080496 without a field here.
     */
    public static final int loading_bg;
    public static final int main_bg = 0x7f080497;
    public static final int mtrl_snackbar_background = 0x7f08049f;
    public static final int mtrl_tabs_default_indicator = 0x7f0804a0;
    public static final int nav_close_bg = 0x7f0804a1;
    public static final int nav_close_black = 0x7f0804a2;
    public static final int nav_close_white = 0x7f0804a3;
    public static final int navigation_empty_icon = 0x7f0804a4;
    /**
     * The notification_ ids skip 0x7f0804ad between notification_bg_normal_pressed (0x7f0804ac)
     * and notification_icon_background (0x7f0804ae). Otherwise the group runs from 0x7f0804a6 to
     * 0x7f0804b1 in name order.
     */
    public static final int notification_action_background = 0x7f0804a6;
    public static final int notification_bg = 0x7f0804a7;
    public static final int notification_bg_low = 0x7f0804a8;
    public static final int notification_bg_low_normal = 0x7f0804a9;
    public static final int notification_bg_low_pressed = 0x7f0804aa;
    public static final int notification_bg_normal = 0x7f0804ab;
    public static final int notification_bg_normal_pressed = 0x7f0804ac;
    public static final int notification_icon_background = 0x7f0804ae;
    public static final int notification_template_icon_bg = 0x7f0804af;
    public static final int notification_template_icon_low_bg = 0x7f0804b0;
    public static final int notification_tile_bg = 0x7f0804b1;
    public static final int notify_panel_notification_icon_bg = 0x7f0804b2;
    /**
     * This is the first of fourteen blank finals, repair_call through repair_ring_done. They are
     * set in the static block to 0x7f0804fb through 0x7f080508 with no gap. repair_start_btn_bg,
     * set inline, continues the run at 0x7f080509. Only the fourteen blank finals are read at run
     * time; repair_start_btn_bg is copied into callers at compile time like the other inline
     * fields.
     */
    public static final int repair_call;
    /**
     * Each _done field here is one above its base name: repair_call is 0x7f0804fb and
     * repair_call_done is 0x7f0804fc. The same holds for exchange, keep, locking, notice and ring.
     * repair_caution and repair_loading have no _done field. That offset is only what these
     * assignments give, so read the _done field instead of adding one.
     */
    public static final int repair_call_done;
    public static final int repair_caution;
    public static final int repair_exchange;
    public static final int repair_exchange_done;
    public static final int repair_keep;
    public static final int repair_keep_done;
    public static final int repair_loading;
    public static final int repair_locking;
    public static final int repair_locking_done;
    public static final int repair_notice;
    public static final int repair_notice_done;
    public static final int repair_ring;
    public static final int repair_ring_done;
    public static final int repair_start_btn_bg = 0x7f080509;
    /**
     * shape_guide_bg is 0x7f080573 and shape_item_bg is 0x7f080576; the two ids between them have
     * no field here.
     */
    public static final int shape_guide_bg = 0x7f080573;
    public static final int shape_item_bg = 0x7f080576;
    /**
     * This blank final is set to 0x7f0805c1 in the static block. It sits between shape_item_bg
     * (0x7f080576) and toast_bg (0x7f0805fb) in both name order and id order.
     */
    public static final int tips_item_circle_bg;
    public static final int toast_bg = 0x7f0805fb;
    public static final int tooltip_frame_dark = 0x7f0805fc;
    public static final int tooltip_frame_light = 0x7f0805fd;
    public static final int translate_bg = 0x7f0805ff;
    /**
     * The seven tt_appdownloader_ ids, 0x7f080608 to 0x7f08060e, are contiguous and run straight
     * into the ttdownloader_ group at 0x7f08060f. tt_ sorts before ttd because '_' (0x5f) is lower
     * than 'd' (0x64).
     */
    public static final int tt_appdownloader_action_bg = 0x7f080608;
    public static final int tt_appdownloader_action_new_bg = 0x7f080609;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08060a;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f08060b;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08060c;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08060d;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f08060e;
    /**
     * The eleven ttdownloader_ fields fill 0x7f08060f to 0x7f080619 with no gap, in the name order
     * of their endings.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f08060f;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f080610;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080611;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f080612;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f080613;
    public static final int ttdownloader_bg_transparent = 0x7f080614;
    public static final int ttdownloader_bg_white_corner = 0x7f080615;
    public static final int ttdownloader_dash_line = 0x7f080616;
    public static final int ttdownloader_icon_back_arrow = 0x7f080617;
    public static final int ttdownloader_icon_download = 0x7f080618;
    public static final int ttdownloader_icon_yes = 0x7f080619;
    /**
     * white_bg (0x7f08062d) and white_border_shape (0x7f08062e) hold the two highest ids in the
     * class. As a decimal int the last is 2131232302: 2131230720 plus 0x62e, which is 1582.
     */
    public static final int white_bg = 0x7f08062d;
    public static final int white_border_shape = 0x7f08062e;

    // Assigned here rather than inline so the ids are not compile-time constants
    static {
        // Each of the seventeen blank finals declared above gets exactly one assignment here. Java
        // rejects the class if one is left unassigned or is assigned twice, so adding or removing
        // a blank final means editing both its declaration and this block. No value here is 0, so
        // reading 0 from one of these fields means the class was observed before this block
        // finished.
        complete = 0x7f080126;
        // This value, 0x7f080494, fills the slot between load_fail_refresh_bg (0x7f080493) and
        // main_bg (0x7f080497), keeping loading_bg in name order among the inline ids.
        loading_bg = 0x7f080494;
        // The fourteen repair_ values from here through repair_ring_done are consecutive in the
        // order written, 0x7f0804fb up to 0x7f080508, matching their declaration order. Reordering
        // these lines changes nothing, since each assignment names its own field.
        repair_call = 0x7f0804fb;
        repair_call_done = 0x7f0804fc;
        repair_caution = 0x7f0804fd;
        repair_exchange = 0x7f0804fe;
        repair_exchange_done = 0x7f0804ff;
        repair_keep = 0x7f080500;
        repair_keep_done = 0x7f080501;
        // repair_loading, at 0x7f080502, has no _done partner, so the one-apart pairing breaks
        // here. repair_locking takes 0x7f080503, and its _done takes 0x7f080504.
        repair_loading = 0x7f080502;
        repair_locking = 0x7f080503;
        repair_locking_done = 0x7f080504;
        repair_notice = 0x7f080505;
        repair_notice_done = 0x7f080506;
        repair_ring = 0x7f080507;
        repair_ring_done = 0x7f080508;
        // This is the last assignment. Its value, 0x7f0805c1, is far from every other value in
        // this block, so the static block does not cover one contiguous range and its fields
        // cannot be found by scanning between two bounds.
        tips_item_circle_bg = 0x7f0805c1;
    }
}
