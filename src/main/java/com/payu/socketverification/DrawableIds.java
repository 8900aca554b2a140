/*
 * Holds a fixed table of named int constants so that other code can refer to each value by name
 * instead of writing the number out. There are no methods, and the only logic is the static
 * initializer that assigns payu_loader. Every other field is a compile-time constant, so javac
 * copies its value into the class files that use it, and changing a value here means recompiling
 * those callers as well.
 */
package com.payu.socketverification;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries no
 * state, and all access goes through the static fields.
 */
public final class DrawableIds {
    /**
     * Through to the end of the class, each value is larger than the one listed above it, so no
     * two names share a value. Placing a new entry where its value fits keeps that property.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;
    /**
     * The run from here down to abc_vector_test continues without a break: 79 consecutive values
     * from 2131230746 through 2131230824.
     */
    public static final int abc_action_bar_item_background_material = 2131230747;
    public static final int abc_btn_borderless_material = 2131230748;
    public static final int abc_btn_check_material = 2131230749;
    public static final int abc_btn_check_material_anim = 2131230750;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;
    public static final int abc_btn_colored_material = 2131230753;
    public static final int abc_btn_default_mtrl_shape = 2131230754;
    public static final int abc_btn_radio_material = 2131230755;
    public static final int abc_btn_radio_material_anim = 2131230756;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230759;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230760;
    public static final int abc_cab_background_internal_bg = 2131230761;
    public static final int abc_cab_background_top_material = 2131230762;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230763;
    public static final int abc_control_background_material = 2131230764;
    public static final int abc_dialog_material_background = 2131230765;
    public static final int abc_edit_text_material = 2131230766;
    public static final int abc_ic_ab_back_material = 2131230767;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230768;
    public static final int abc_ic_clear_material = 2131230769;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230770;
    public static final int abc_ic_go_search_api_material = 2131230771;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230772;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230773;
    public static final int abc_ic_menu_overflow_material = 2131230774;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230775;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230776;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230777;
    public static final int abc_ic_search_api_material = 2131230778;
    public static final int abc_ic_voice_search_api_material = 2131230779;
    public static final int abc_item_background_holo_dark = 2131230780;
    public static final int abc_item_background_holo_light = 2131230781;
    public static final int abc_list_divider_material = 2131230782;
    public static final int abc_list_divider_mtrl_alpha = 2131230783;
    public static final int abc_list_focused_holo = 2131230784;
    public static final int abc_list_longpressed_holo = 2131230785;
    public static final int abc_list_pressed_holo_dark = 2131230786;
    public static final int abc_list_pressed_holo_light = 2131230787;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230788;
    public static final int abc_list_selector_background_transition_holo_light = 2131230789;
    public static final int abc_list_selector_disabled_holo_dark = 2131230790;
    public static final int abc_list_selector_disabled_holo_light = 2131230791;
    public static final int abc_list_selector_holo_dark = 2131230792;
    public static final int abc_list_selector_holo_light = 2131230793;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230794;
    public static final int abc_popup_background_mtrl_mult = 2131230795;
    public static final int abc_ratingbar_indicator_material = 2131230796;
    public static final int abc_ratingbar_material = 2131230797;
    public static final int abc_ratingbar_small_material = 2131230798;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230799;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230800;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230801;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230802;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230803;
    public static final int abc_seekbar_thumb_material = 2131230804;
    public static final int abc_seekbar_tick_mark_material = 2131230805;
    public static final int abc_seekbar_track_material = 2131230806;
    public static final int abc_spinner_mtrl_am_alpha = 2131230807;
    public static final int abc_spinner_textfield_background_material = 2131230808;
    public static final int abc_star_black_48dp = 2131230809;
    public static final int abc_star_half_black_48dp = 2131230810;
    public static final int abc_switch_thumb_material = 2131230811;
    public static final int abc_switch_track_mtrl_alpha = 2131230812;
    public static final int abc_tab_indicator_material = 2131230813;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230814;
    public static final int abc_text_cursor_material = 2131230815;
    public static final int abc_text_select_handle_left_mtrl = 2131230816;
    public static final int abc_text_select_handle_middle_mtrl = 2131230817;
    public static final int abc_text_select_handle_right_mtrl = 2131230818;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230819;
    public static final int abc_textfield_default_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230821;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230822;
    public static final int abc_textfield_search_material = 2131230823;
    /**
     * This is the last value of the long run, 2131230824. The next name jumps by 23.
     */
    public static final int abc_vector_test = 2131230824;
    /**
     * These two form a consecutive pair, 2131230847 and 2131230848.
     */
    public static final int avd_hide_password = 2131230847;
    public static final int avd_show_password = 2131230848;
    /**
     * Eight consecutive values, 2131230917 through 2131230924, cover the checkbox and radio button
     * names in this group.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230917;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230918;
    public static final int btn_checkbox_unchecked_mtrl = 2131230919;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230920;
    public static final int btn_radio_off_mtrl = 2131230921;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230922;
    public static final int btn_radio_on_mtrl = 2131230923;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230924;
    /**
     * These three are not consecutive: 2131230941, 2131230950 and 2131230953 leave gaps of 9 and
     * 3.
     */
    public static final int cb_edit_text = 2131230941;
    public static final int cb_otp_ic_lock = 2131230950;
    public static final int cb_otp_pay_u_logo = 2131230953;
    /**
     * Five consecutive values run from 2131231066 through 2131231070.
     */
    public static final int design_fab_background = 2131231066;
    public static final int design_ic_visibility = 2131231067;
    public static final int design_ic_visibility_off = 2131231068;
    public static final int design_password_eye = 2131231069;
    public static final int design_snackbar_background = 2131231070;
    /**
     * These two values stand alone, 90 apart: 2131231188 and 2131231278.
     */
    public static final int ic_clock_black_24dp = 2131231188;
    public static final int ic_keyboard_black_24dp = 2131231278;
    /**
     * Three consecutive values, 2131231286 through 2131231288, are followed by a separate run of
     * four from 2131231293 through 2131231296.
     */
    public static final int ic_m3_chip_check = 2131231286;
    public static final int ic_m3_chip_checked_circle = 2131231287;
    public static final int ic_m3_chip_close = 2131231288;
    public static final int ic_mtrl_checked_circle = 2131231293;
    public static final int ic_mtrl_chip_checked_black = 2131231294;
    public static final int ic_mtrl_chip_checked_circle = 2131231295;
    public static final int ic_mtrl_chip_close_circle = 2131231296;
    /**
     * These four names share a prefix and take the consecutive values 2131231437 through
     * 2131231440.
     */
    public static final int l_icon1 = 2131231437;
    public static final int l_icon2 = 2131231438;
    public static final int l_icon3 = 2131231439;
    public static final int l_icon4 = 2131231440;
    /**
     * These names, together with the material_ names below, form one run of 18 consecutive values
     * from 2131231457 through 2131231474.
     */
    public static final int m3_appbar_background = 2131231457;
    public static final int m3_popupmenu_background_overlay = 2131231458;
    public static final int m3_radiobutton_ripple = 2131231459;
    public static final int m3_selection_control_ripple = 2131231460;
    public static final int m3_tabs_background = 2131231461;
    public static final int m3_tabs_line_indicator = 2131231462;
    public static final int m3_tabs_rounded_line_indicator = 2131231463;
    public static final int m3_tabs_transparent_background = 2131231464;
    public static final int material_cursor_drawable = 2131231465;
    public static final int material_ic_calendar_black_24dp = 2131231466;
    public static final int material_ic_clear_black_24dp = 2131231467;
    public static final int material_ic_edit_black_24dp = 2131231468;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231469;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231470;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231471;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231472;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231473;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231474;
    /**
     * Ten consecutive values run from 2131231478 through 2131231487.
     */
    public static final int mtrl_dialog_background = 2131231478;
    public static final int mtrl_dropdown_arrow = 2131231479;
    public static final int mtrl_ic_arrow_drop_down = 2131231480;
    public static final int mtrl_ic_arrow_drop_up = 2131231481;
    public static final int mtrl_ic_cancel = 2131231482;
    public static final int mtrl_ic_error = 2131231483;
    public static final int mtrl_navigation_bar_item_background = 2131231484;
    public static final int mtrl_popupmenu_background = 2131231485;
    public static final int mtrl_popupmenu_background_overlay = 2131231486;
    public static final int mtrl_tabs_default_indicator = 2131231487;
    /**
     * This value, 2131231500, stands alone, as does 2131231503 below it, which is followed by a
     * run of eleven from 2131231505 through 2131231515.
     */
    public static final int navigation_empty_icon = 2131231500;
    public static final int notification_action_background = 2131231503;
    public static final int notification_bg = 2131231505;
    public static final int notification_bg_low = 2131231506;
    public static final int notification_bg_low_normal = 2131231507;
    public static final int notification_bg_low_pressed = 2131231508;
    public static final int notification_bg_normal = 2131231509;
    public static final int notification_bg_normal_pressed = 2131231510;
    public static final int notification_icon_background = 2131231511;
    public static final int notification_template_icon_bg = 2131231512;
    public static final int notification_template_icon_low_bg = 2131231513;
    public static final int notification_tile_bg = 2131231514;
    public static final int notify_panel_notification_icon_bg = 2131231515;
    /**
     * This is a blank final with no initializer, so the static block must assign it exactly once.
     * Because it is not a constant expression, javac does not copy its value into callers. Reading
     * it from another class therefore initializes DrawableIds first and fetches the value at run
     * time. It also cannot serve as a switch case label, while every other field here can.
     */
    public static final int payu_loader;
    /**
     * This value, 2131231528, is one above payu_loader's. So the increasing order still holds even
     * though payu_loader gets its value in the static block.
     */
    public static final int payu_rounded_corner_low_balance_item = 2131231528;
    /**
     * The last four values are 2131231606, 2131231630, 2131231647 and 2131231648, and only the
     * final pair is consecutive.
     */
    public static final int shape_progress = 2131231606;
    public static final int test_custom_background = 2131231630;
    public static final int tooltip_frame_dark = 2131231647;
    public static final int tooltip_frame_light = 2131231648;

    static {
        // This sets payu_loader to 2131231527, which falls between 2131231515 and 2131231528 and
        // keeps the ordering above intact. Without this assignment the class would not compile,
        // because a static blank final must be definitely assigned by the end of static
        // initialization.
        payu_loader = 2131231527;
    }
}
