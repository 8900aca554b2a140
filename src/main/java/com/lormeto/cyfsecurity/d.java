/*
 * Maps each name to a fixed int, one public static final field per name, with no methods and no
 * state. Each value is a compile-time constant, so javac copies it into every class that reads it,
 * and a changed value only reaches those classes once they are recompiled. The values are distinct
 * and rise in declaration order.
 */
package com.lormeto.cyfsecurity;

/**
 * Cannot be subclassed, and every member is static, so values are read without an instance.
 */
public final class d {
    /**
     * As constant expressions these values can serve as case labels in a switch statement.
     */
    public static final int action_bar = 2131361848;
    public static final int action_bar_activity_content = 2131361849;
    public static final int action_bar_container = 2131361850;
    public static final int action_bar_root = 2131361851;
    public static final int action_bar_spinner = 2131361852;
    public static final int action_bar_subtitle = 2131361853;
    public static final int action_bar_title = 2131361854;
    public static final int action_container = 2131361855;
    public static final int action_context_bar = 2131361856;
    public static final int action_divider = 2131361857;
    public static final int action_image = 2131361858;
    /**
     * action_image is 2131361858 and this is 2131361860, skipping one value, so one constant
     * cannot be found from another by adding 1.
     */
    public static final int action_menu_divider = 2131361860;
    public static final int action_menu_presenter = 2131361861;
    public static final int action_mode_bar = 2131361862;
    public static final int action_mode_bar_stub = 2131361863;
    public static final int action_mode_close_button = 2131361864;
    public static final int action_text = 2131361865;
    public static final int actions = 2131361866;
    public static final int activity_chooser_view_content = 2131361868;
    public static final int add = 2131361869;
    public static final int alertTitle = 2131361873;
    public static final int async = 2131361909;
    public static final int blocking = 2131361947;
    public static final int bottom = 2131361950;
    public static final int buttonPanel = 2131362045;
    public static final int checkbox = 2131362104;
    public static final int chronometer = 2131362116;
    public static final int content = 2131362246;
    public static final int contentPanel = 2131362248;
    public static final int custom = 2131362262;
    public static final int customPanel = 2131362263;
    public static final int decor_content_parent = 2131362295;
    public static final int default_activity_button = 2131362296;
    public static final int dialogActivity_dialog_button = 2131362308;
    public static final int dialogActivity_dialog_message = 2131362309;
    public static final int dialogActivity_dialog_progressBar = 2131362310;
    public static final int dialogActivity_dialog_title = 2131362311;
    public static final int edit_query = 2131362355;
    public static final int end = 2131362389;
    public static final int expand_activities_button = 2131362458;
    public static final int expanded_menu = 2131362459;
    public static final int forever = 2131362505;
    public static final int group_divider = 2131362542;
    public static final int home = 2131362561;
    public static final int icon = 2131362571;
    public static final int icon_group = 2131362574;
    public static final int image = 2131362580;
    public static final int info = 2131362658;
    public static final int italic = 2131362663;
    public static final int left = 2131362944;
    public static final int line1 = 2131362957;
    public static final int line3 = 2131362958;
    public static final int listMode = 2131362963;
    public static final int list_item = 2131362965;
    public static final int message = 2131363105;
    public static final int multiply = 2131363150;
    public static final int none = 2131363183;
    public static final int normal = 2131363184;
    public static final int notification_background = 2131363189;
    public static final int notification_main_column = 2131363191;
    public static final int notification_main_column_container = 2131363192;
    public static final int parentPanel = 2131363249;
    public static final int progress_circular = 2131363316;
    public static final int progress_horizontal = 2131363317;
    public static final int radio = 2131363327;
    public static final int right = 2131363406;
    public static final int right_icon = 2131363410;
    public static final int right_side = 2131363411;
    public static final int screen = 2131363627;
    public static final int scrollIndicatorDown = 2131363629;
    public static final int scrollIndicatorUp = 2131363630;
    public static final int scrollView = 2131363631;
    public static final int search_badge = 2131363642;
    public static final int search_bar = 2131363643;
    public static final int search_button = 2131363644;
    public static final int search_close_btn = 2131363645;
    public static final int search_edit_frame = 2131363646;
    public static final int search_go_btn = 2131363647;
    public static final int search_mag_icon = 2131363648;
    public static final int search_plate = 2131363649;
    public static final int search_src_text = 2131363650;
    public static final int search_voice_btn = 2131363651;
    public static final int select_dialog_listview = 2131363656;
    public static final int shortcut = 2131363670;
    public static final int spacer = 2131363694;
    public static final int split_action_bar = 2131363707;
    public static final int src_atop = 2131363719;
    public static final int src_in = 2131363720;
    public static final int src_over = 2131363721;
    public static final int start = 2131363724;
    public static final int submenuarrow = 2131363739;
    public static final int submit_area = 2131363741;
    public static final int tabMode = 2131363754;
    public static final int tag_transition_group = 2131363767;
    public static final int tag_unhandled_key_event_manager = 2131363768;
    public static final int tag_unhandled_key_listeners = 2131363769;
    public static final int text = 2131363777;
    public static final int text2 = 2131363778;
    public static final int textSpacerNoButtons = 2131363791;
    public static final int textSpacerNoTitle = 2131363792;
    public static final int time = 2131363858;
    public static final int title = 2131363859;
    public static final int titleDividerNoCustom = 2131363862;
    public static final int title_template = 2131363864;
    public static final int top = 2131363875;
    public static final int topPanel = 2131363876;
    /**
     * top is 2131363876 and uniform is 2131364826, a jump of 950, so neighbouring names do not
     * imply neighbouring numbers.
     */
    public static final int uniform = 2131364826;
    public static final int up = 2131364830;
    public static final int wrap_content = 2131364996;
}
