/*
 * Maps resource names to fixed integer ids, with one nested class per resource type: attributes,
 * booleans, colors, dimensions, drawables, view ids, integers and strings. There is no behavior
 * here. Callers read a field and pass it to an Android lookup such as Resources, Context or View,
 * which resolves the id against the packaged resource table. Every field is a static final int set
 * from a literal, so it is a constant expression. javac copies the value into each caller, which
 * lets the fields appear in switch labels and annotation arguments, and means a changed value only
 * reaches callers when they are recompiled. Within each nested class the values rise by one from
 * the first field to the last.
 */
package com.jalsarex.rootlibs;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds no state and declares no methods, only the nested tables. Fields are read statically, for
 * example R2.color.white or R2.id.title, and the class is final so it cannot be subclassed. An id
 * is only meaningful if it matches the id of the same name in the resource table packaged with the
 * app. A mismatched id makes a Resources lookup throw Resources.NotFoundException, or quietly
 * return a different resource if some other entry happens to own that number.
 */
public final class R2 {
    public static final class attr {
        /**
         * The ids follow the Android layout of package byte, type byte and entry. Worked example:
         * 2130968577 is 0x7F040001, which is package 0x7F, type 0x04 and entry 1. Every attribute
         * below shares the 0x7F04 prefix and differs only in its low entry bits, ending at
         * 2130968614, which is 0x7F040026.
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle = 2130968577;
        @AttrRes
        public static final int background_color = 2130968578;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968579;
        @AttrRes
        public static final int edge_flag = 2130968580;
        @AttrRes
        public static final int edge_size = 2130968581;
        /**
         * The four fastScroll drawable attributes that follow this one take consecutive values,
         * 583 to 586 in their last digits. Their neighbours are ordered by name character by
         * character, so "fastScrollHorizontal" comes before "fastScrollVertical", and the thumb
         * entry comes before the track entry within each pair.
         */
        @AttrRes
        public static final int fastScrollEnabled = 2130968582;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968583;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968584;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968585;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968586;
        /**
         * The font attributes run from 2130968587 to 2130968595 as one unbroken stretch, nine
         * entries in all. Reading one of them through a theme gives whatever that theme assigns,
         * so the same id can resolve differently in different activities or dialogs.
         */
        @AttrRes
        public static final int font = 2130968587;
        @AttrRes
        public static final int fontProviderAuthority = 2130968588;
        @AttrRes
        public static final int fontProviderCerts = 2130968589;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968590;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968591;
        @AttrRes
        public static final int fontProviderPackage = 2130968592;
        @AttrRes
        public static final int fontProviderQuery = 2130968593;
        @AttrRes
        public static final int fontStyle = 2130968594;
        @AttrRes
        public static final int fontWeight = 2130968595;
        @AttrRes
        public static final int keylines = 2130968596;
        @AttrRes
        public static final int layoutManager = 2130968597;
        /**
         * The layout_ attributes sit together between layoutManager and mvAnimDuration because
         * underscores and letters are compared by character code. For example, "layoutManager"
         * sorts before "layout_anchor", since the code for 'M' is lower than the code for '_'.
         */
        @AttrRes
        public static final int layout_anchor = 2130968598;
        @AttrRes
        public static final int layout_anchorGravity = 2130968599;
        @AttrRes
        public static final int layout_behavior = 2130968600;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968601;
        @AttrRes
        public static final int layout_insetEdge = 2130968602;
        @AttrRes
        public static final int layout_keyline = 2130968603;
        @AttrRes
        public static final int mvAnimDuration = 2130968604;
        @AttrRes
        public static final int mvInterval = 2130968605;
        @AttrRes
        public static final int mvTextColor = 2130968606;
        @AttrRes
        public static final int mvTextSize = 2130968607;
        @AttrRes
        public static final int reverseLayout = 2130968608;
        /**
         * The three shadow attributes take three adjacent values, 2130968609 to 2130968611, in the
         * order bottom, left, right.
         */
        @AttrRes
        public static final int shadow_bottom = 2130968609;
        @AttrRes
        public static final int shadow_left = 2130968610;
        @AttrRes
        public static final int shadow_right = 2130968611;
        @AttrRes
        public static final int spanCount = 2130968612;
        @AttrRes
        public static final int stackFromEnd = 2130968613;
        /**
         * This is the last attribute: 2130968614 minus 2130968577 is 37, so the class holds 38
         * attribute ids. Editing a literal here does not change the packaged table. A change must
         * keep each number equal to the packaged id of the same name.
         */
        @AttrRes
        public static final int statusBarBackground = 2130968614;
    }

    public static final class bool {
        /**
         * This is the only entry in the boolean class. Its value, 2131034113, is 0x7F050001, so
         * booleans use type byte 0x05, one above the attribute block.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
    }

    public static final class color {
        /**
         * This is the first color, 2131099649, or 0x7F060001, so colors use type byte 0x06. Each
         * later color adds one, and the final entry is 2131099981.
         */
        @ColorRes
        public static final int all_track_color = 2131099649;
        /**
         * The amber shades show how names sort. amber_100 through amber_400 take 650 to 653 in
         * their last digits, then amber_50 takes 654, because the character '5' sorts after '4'.
         * The ids therefore do not follow the numeric shade order.
         */
        @ColorRes
        public static final int amber_100 = 2131099650;
        @ColorRes
        public static final int amber_200 = 2131099651;
        @ColorRes
        public static final int amber_300 = 2131099652;
        @ColorRes
        public static final int amber_400 = 2131099653;
        /**
         * amber_50 sits between amber_400 and amber_500 for the ordering reason given above
         * amber_100. Code that walks shades by adding to an id would land on the wrong color here.
         * Each shade should be named explicitly.
         */
        @ColorRes
        public static final int amber_50 = 2131099654;
        @ColorRes
        public static final int amber_500 = 2131099655;
        @ColorRes
        public static final int amber_600 = 2131099656;
        @ColorRes
        public static final int amber_700 = 2131099657;
        @ColorRes
        public static final int amber_800 = 2131099658;
        @ColorRes
        public static final int amber_900 = 2131099659;
        /**
         * The a-suffixed accents, a100, a200, a400 and a900, follow the plain numeric shades in
         * every palette listed here. The character 'a' sorts after the digits, so each family's
         * accents close its block.
         */
        @ColorRes
        public static final int amber_a100 = 2131099660;
        @ColorRes
        public static final int amber_a200 = 2131099661;
        @ColorRes
        public static final int amber_a400 = 2131099662;
        @ColorRes
        public static final int amber_a900 = 2131099663;
        @ColorRes
        public static final int blue_100 = 2131099664;
        @ColorRes
        public static final int blue_200 = 2131099665;
        @ColorRes
        public static final int blue_300 = 2131099666;
        @ColorRes
        public static final int blue_400 = 2131099667;
        @ColorRes
        public static final int blue_50 = 2131099668;
        @ColorRes
        public static final int blue_500 = 2131099669;
        @ColorRes
        public static final int blue_600 = 2131099670;
        @ColorRes
        public static final int blue_700 = 2131099671;
        @ColorRes
        public static final int blue_800 = 2131099672;
        @ColorRes
        public static final int blue_900 = 2131099673;
        @ColorRes
        public static final int blue_a100 = 2131099674;
        @ColorRes
        public static final int blue_a200 = 2131099675;
        @ColorRes
        public static final int blue_a400 = 2131099676;
        @ColorRes
        public static final int blue_a900 = 2131099677;
        @ColorRes
        public static final int blue_grey_100 = 2131099678;
        @ColorRes
        public static final int blue_grey_200 = 2131099679;
        @ColorRes
        public static final int blue_grey_300 = 2131099680;
        @ColorRes
        public static final int blue_grey_400 = 2131099681;
        @ColorRes
        public static final int blue_grey_50 = 2131099682;
        @ColorRes
        public static final int blue_grey_500 = 2131099683;
        @ColorRes
        public static final int blue_grey_600 = 2131099684;
        @ColorRes
        public static final int blue_grey_700 = 2131099685;
        @ColorRes
        public static final int blue_grey_800 = 2131099686;
        @ColorRes
        public static final int blue_grey_900 = 2131099687;
        /**
         * The body text colors break into the run of palette families at the point where "bo"
         * sorts after "blue". body_text_1_inverse directly follows body_text_1 because a longer
         * name that starts with a shorter one sorts after it.
         */
        @ColorRes
        public static final int body_text_1 = 2131099688;
        @ColorRes
        public static final int body_text_1_inverse = 2131099689;
        @ColorRes
        public static final int body_text_2 = 2131099690;
        @ColorRes
        public static final int body_text_2_inverse = 2131099691;
        @ColorRes
        public static final int body_text_3 = 2131099692;
        @ColorRes
        public static final int body_text_disabled = 2131099693;
        @ColorRes
        public static final int brown_100 = 2131099694;
        @ColorRes
        public static final int brown_200 = 2131099695;
        @ColorRes
        public static final int brown_300 = 2131099696;
        @ColorRes
        public static final int brown_400 = 2131099697;
        @ColorRes
        public static final int brown_50 = 2131099698;
        @ColorRes
        public static final int brown_500 = 2131099699;
        @ColorRes
        public static final int brown_600 = 2131099700;
        @ColorRes
        public static final int brown_700 = 2131099701;
        @ColorRes
        public static final int brown_800 = 2131099702;
        @ColorRes
        public static final int brown_900 = 2131099703;
        /**
         * The button colors begin with "btn", which sorts after "brown" and before "butter" when
         * compared character by character. Resolving any of them still requires a Resources
         * lookup, as with every other color in this class.
         */
        @ColorRes
        public static final int btnColorNormal = 2131099704;
        @ColorRes
        public static final int btnColorPressed = 2131099705;
        @ColorRes
        public static final int btnTextColor = 2131099706;
        @ColorRes
        public static final int butter_bar_light = 2131099707;
        @ColorRes
        public static final int cargo_title_bg = 2131099708;
        @ColorRes
        public static final int colorAccent = 2131099709;
        @ColorRes
        public static final int colorPrimary = 2131099710;
        @ColorRes
        public static final int colorPrimaryDark = 2131099711;
        @ColorRes
        public static final int commonBg = 2131099712;
        @ColorRes
        public static final int common_title_gradient_end = 2131099713;
        @ColorRes
        public static final int common_title_gradient_start = 2131099714;
        @ColorRes
        public static final int cyan_100 = 2131099715;
        @ColorRes
        public static final int cyan_200 = 2131099716;
        @ColorRes
        public static final int cyan_300 = 2131099717;
        @ColorRes
        public static final int cyan_400 = 2131099718;
        @ColorRes
        public static final int cyan_50 = 2131099719;
        @ColorRes
        public static final int cyan_500 = 2131099720;
        @ColorRes
        public static final int cyan_600 = 2131099721;
        @ColorRes
        public static final int cyan_700 = 2131099722;
        @ColorRes
        public static final int cyan_800 = 2131099723;
        @ColorRes
        public static final int cyan_900 = 2131099724;
        @ColorRes
        public static final int cyan_a100 = 2131099725;
        @ColorRes
        public static final int cyan_a200 = 2131099726;
        @ColorRes
        public static final int cyan_a400 = 2131099727;
        @ColorRes
        public static final int cyan_a900 = 2131099728;
        @ColorRes
        public static final int dark = 2131099729;
        @ColorRes
        public static final int dark_divider = 2131099730;
        @ColorRes
        public static final int data_item_background_light = 2131099731;
        @ColorRes
        public static final int data_item_lightbg_body_text = 2131099732;
        @ColorRes
        public static final int data_item_lightbg_dim_text = 2131099733;
        @ColorRes
        public static final int data_item_lightbg_title = 2131099734;
        @ColorRes
        public static final int deep_orange_100 = 2131099735;
        @ColorRes
        public static final int deep_orange_200 = 2131099736;
        @ColorRes
        public static final int deep_orange_300 = 2131099737;
        @ColorRes
        public static final int deep_orange_400 = 2131099738;
        @ColorRes
        public static final int deep_orange_50 = 2131099739;
        @ColorRes
        public static final int deep_orange_500 = 2131099740;
        @ColorRes
        public static final int deep_orange_600 = 2131099741;
        @ColorRes
        public static final int deep_orange_700 = 2131099742;
        @ColorRes
        public static final int deep_orange_800 = 2131099743;
        @ColorRes
        public static final int deep_orange_900 = 2131099744;
        @ColorRes
        public static final int deep_orange_a100 = 2131099745;
        @ColorRes
        public static final int deep_orange_a200 = 2131099746;
        @ColorRes
        public static final int deep_orange_a400 = 2131099747;
        @ColorRes
        public static final int deep_orange_a900 = 2131099748;
        @ColorRes
        public static final int deep_purple_100 = 2131099749;
        @ColorRes
        public static final int deep_purple_200 = 2131099750;
        @ColorRes
        public static final int deep_purple_300 = 2131099751;
        @ColorRes
        public static final int deep_purple_400 = 2131099752;
        @ColorRes
        public static final int deep_purple_50 = 2131099753;
        @ColorRes
        public static final int deep_purple_500 = 2131099754;
        @ColorRes
        public static final int deep_purple_600 = 2131099755;
        @ColorRes
        public static final int deep_purple_700 = 2131099756;
        @ColorRes
        public static final int deep_purple_800 = 2131099757;
        @ColorRes
        public static final int deep_purple_900 = 2131099758;
        @ColorRes
        public static final int deep_purple_a100 = 2131099759;
        @ColorRes
        public static final int deep_purple_a200 = 2131099760;
        @ColorRes
        public static final int deep_purple_a400 = 2131099761;
        @ColorRes
        public static final int deep_purple_a900 = 2131099762;
        /**
         * The one-word and descriptive color names are interleaved with the palettes purely by
         * character order. For example, default_session_color comes right after deep_purple_a900,
         * and divider_line follows it.
         */
        @ColorRes
        public static final int default_session_color = 2131099763;
        @ColorRes
        public static final int divider_line = 2131099764;
        @ColorRes
        public static final int gray = 2131099765;
        @ColorRes
        public static final int gray_background = 2131099766;
        @ColorRes
        public static final int green_100 = 2131099767;
        @ColorRes
        public static final int green_200 = 2131099768;
        @ColorRes
        public static final int green_300 = 2131099769;
        @ColorRes
        public static final int green_400 = 2131099770;
        @ColorRes
        public static final int green_50 = 2131099771;
        @ColorRes
        public static final int green_500 = 2131099772;
        @ColorRes
        public static final int green_600 = 2131099773;
        @ColorRes
        public static final int green_700 = 2131099774;
        @ColorRes
        public static final int green_800 = 2131099775;
        @ColorRes
        public static final int green_900 = 2131099776;
        @ColorRes
        public static final int green_a100 = 2131099777;
        @ColorRes
        public static final int green_a200 = 2131099778;
        @ColorRes
        public static final int green_a400 = 2131099779;
        @ColorRes
        public static final int green_a900 = 2131099780;
        @ColorRes
        public static final int grey_100 = 2131099781;
        /**
         * grey_1000_black and grey_1000_white sit between grey_100 and grey_200. Their names start
         * with "grey_100" and then continue with '0', which sorts before '2'. A worked check:
         * grey_100 is 2131099781, grey_1000_black is 2131099782, grey_1000_white is 2131099783,
         * and grey_200 is 2131099784.
         */
        @ColorRes
        public static final int grey_1000_black = 2131099782;
        @ColorRes
        public static final int grey_1000_white = 2131099783;
        @ColorRes
        public static final int grey_200 = 2131099784;
        @ColorRes
        public static final int grey_300 = 2131099785;
        @ColorRes
        public static final int grey_400 = 2131099786;
        @ColorRes
        public static final int grey_50 = 2131099787;
        @ColorRes
        public static final int grey_500 = 2131099788;
        @ColorRes
        public static final int grey_600 = 2131099789;
        @ColorRes
        public static final int grey_700 = 2131099790;
        @ColorRes
        public static final int grey_800 = 2131099791;
        @ColorRes
        public static final int grey_900 = 2131099792;
        @ColorRes
        public static final int hint = 2131099793;
        @ColorRes
        public static final int home_pane_header = 2131099794;
        @ColorRes
        public static final int indigo_100 = 2131099795;
        @ColorRes
        public static final int indigo_200 = 2131099796;
        @ColorRes
        public static final int indigo_300 = 2131099797;
        @ColorRes
        public static final int indigo_400 = 2131099798;
        @ColorRes
        public static final int indigo_50 = 2131099799;
        @ColorRes
        public static final int indigo_500 = 2131099800;
        @ColorRes
        public static final int indigo_600 = 2131099801;
        @ColorRes
        public static final int indigo_700 = 2131099802;
        @ColorRes
        public static final int indigo_800 = 2131099803;
        @ColorRes
        public static final int indigo_900 = 2131099804;
        @ColorRes
        public static final int indigo_a100 = 2131099805;
        @ColorRes
        public static final int indigo_a200 = 2131099806;
        @ColorRes
        public static final int indigo_a400 = 2131099807;
        @ColorRes
        public static final int indigo_a900 = 2131099808;
        @ColorRes
        public static final int light_blue_100 = 2131099809;
        @ColorRes
        public static final int light_blue_200 = 2131099810;
        @ColorRes
        public static final int light_blue_300 = 2131099811;
        @ColorRes
        public static final int light_blue_400 = 2131099812;
        @ColorRes
        public static final int light_blue_50 = 2131099813;
        @ColorRes
        public static final int light_blue_500 = 2131099814;
        @ColorRes
        public static final int light_blue_600 = 2131099815;
        @ColorRes
        public static final int light_blue_700 = 2131099816;
        @ColorRes
        public static final int light_blue_800 = 2131099817;
        @ColorRes
        public static final int light_blue_900 = 2131099818;
        @ColorRes
        public static final int light_blue_a100 = 2131099819;
        @ColorRes
        public static final int light_blue_a200 = 2131099820;
        @ColorRes
        public static final int light_blue_a400 = 2131099821;
        @ColorRes
        public static final int light_blue_a900 = 2131099822;
        @ColorRes
        public static final int light_green_100 = 2131099823;
        @ColorRes
        public static final int light_green_200 = 2131099824;
        @ColorRes
        public static final int light_green_300 = 2131099825;
        @ColorRes
        public static final int light_green_400 = 2131099826;
        @ColorRes
        public static final int light_green_50 = 2131099827;
        @ColorRes
        public static final int light_green_500 = 2131099828;
        @ColorRes
        public static final int light_green_600 = 2131099829;
        @ColorRes
        public static final int light_green_700 = 2131099830;
        @ColorRes
        public static final int light_green_800 = 2131099831;
        @ColorRes
        public static final int light_green_900 = 2131099832;
        @ColorRes
        public static final int light_green_a100 = 2131099833;
        @ColorRes
        public static final int light_green_a200 = 2131099834;
        @ColorRes
        public static final int light_green_a400 = 2131099835;
        @ColorRes
        public static final int light_green_a900 = 2131099836;
        @ColorRes
        public static final int lime_100 = 2131099837;
        @ColorRes
        public static final int lime_200 = 2131099838;
        @ColorRes
        public static final int lime_300 = 2131099839;
        @ColorRes
        public static final int lime_400 = 2131099840;
        @ColorRes
        public static final int lime_50 = 2131099841;
        @ColorRes
        public static final int lime_500 = 2131099842;
        @ColorRes
        public static final int lime_600 = 2131099843;
        @ColorRes
        public static final int lime_700 = 2131099844;
        @ColorRes
        public static final int lime_800 = 2131099845;
        @ColorRes
        public static final int lime_900 = 2131099846;
        @ColorRes
        public static final int lime_a100 = 2131099847;
        @ColorRes
        public static final int lime_a200 = 2131099848;
        @ColorRes
        public static final int lime_a400 = 2131099849;
        @ColorRes
        public static final int lime_a900 = 2131099850;
        @ColorRes
        public static final int list_dropdown_divider_color = 2131099851;
        @ColorRes
        public static final int list_dropdown_foreground_normal = 2131099852;
        @ColorRes
        public static final int listpop_sel_text = 2131099853;
        @ColorRes
        public static final int map_floorselect_active = 2131099854;
        @ColorRes
        public static final int map_floorselect_inactive = 2131099855;
        @ColorRes
        public static final int map_info_1 = 2131099856;
        @ColorRes
        public static final int map_info_2 = 2131099857;
        @ColorRes
        public static final int my_schedule_conflict = 2131099858;
        @ColorRes
        public static final int navdrawer_background = 2131099859;
        @ColorRes
        public static final int navdrawer_icon_tint = 2131099860;
        @ColorRes
        public static final int navdrawer_icon_tint_selected = 2131099861;
        @ColorRes
        public static final int navdrawer_text_color = 2131099862;
        @ColorRes
        public static final int navdrawer_text_color_selected = 2131099863;
        @ColorRes
        public static final int nearby_description_color = 2131099864;
        @ColorRes
        public static final int nearby_header_color = 2131099865;
        @ColorRes
        public static final int nearby_url_color = 2131099866;
        @ColorRes
        public static final int no_track_branding_session_color = 2131099867;
        @ColorRes
        public static final int no_track_branding_session_tile_overlay = 2131099868;
        @ColorRes
        public static final int notification_action_color_filter = 2131099869;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099870;
        @ColorRes
        public static final int orange_100 = 2131099871;
        @ColorRes
        public static final int orange_200 = 2131099872;
        @ColorRes
        public static final int orange_300 = 2131099873;
        @ColorRes
        public static final int orange_400 = 2131099874;
        @ColorRes
        public static final int orange_50 = 2131099875;
        @ColorRes
        public static final int orange_500 = 2131099876;
        @ColorRes
        public static final int orange_600 = 2131099877;
        @ColorRes
        public static final int orange_700 = 2131099878;
        @ColorRes
        public static final int orange_800 = 2131099879;
        @ColorRes
        public static final int orange_900 = 2131099880;
        @ColorRes
        public static final int orange_a100 = 2131099881;
        @ColorRes
        public static final int orange_a200 = 2131099882;
        @ColorRes
        public static final int orange_a400 = 2131099883;
        @ColorRes
        public static final int orange_a900 = 2131099884;
        @ColorRes
        public static final int pink_100 = 2131099885;
        @ColorRes
        public static final int pink_200 = 2131099886;
        @ColorRes
        public static final int pink_300 = 2131099887;
        @ColorRes
        public static final int pink_400 = 2131099888;
        @ColorRes
        public static final int pink_50 = 2131099889;
        @ColorRes
        public static final int pink_500 = 2131099890;
        @ColorRes
        public static final int pink_600 = 2131099891;
        @ColorRes
        public static final int pink_700 = 2131099892;
        @ColorRes
        public static final int pink_800 = 2131099893;
        @ColorRes
        public static final int pink_900 = 2131099894;
        @ColorRes
        public static final int pink_a100 = 2131099895;
        @ColorRes
        public static final int pink_a200 = 2131099896;
        @ColorRes
        public static final int pink_a400 = 2131099897;
        @ColorRes
        public static final int pink_a900 = 2131099898;
        @ColorRes
        public static final int purple_100 = 2131099899;
        @ColorRes
        public static final int purple_200 = 2131099900;
        @ColorRes
        public static final int purple_300 = 2131099901;
        @ColorRes
        public static final int purple_400 = 2131099902;
        @ColorRes
        public static final int purple_50 = 2131099903;
        @ColorRes
        public static final int purple_500 = 2131099904;
        @ColorRes
        public static final int purple_600 = 2131099905;
        @ColorRes
        public static final int purple_700 = 2131099906;
        @ColorRes
        public static final int purple_800 = 2131099907;
        @ColorRes
        public static final int purple_900 = 2131099908;
        @ColorRes
        public static final int purple_a100 = 2131099909;
        @ColorRes
        public static final int purple_a200 = 2131099910;
        @ColorRes
        public static final int purple_a400 = 2131099911;
        @ColorRes
        public static final int purple_a900 = 2131099912;
        @ColorRes
        public static final int red_100 = 2131099913;
        @ColorRes
        public static final int red_200 = 2131099914;
        @ColorRes
        public static final int red_300 = 2131099915;
        @ColorRes
        public static final int red_400 = 2131099916;
        @ColorRes
        public static final int red_50 = 2131099917;
        @ColorRes
        public static final int red_500 = 2131099918;
        @ColorRes
        public static final int red_600 = 2131099919;
        @ColorRes
        public static final int red_700 = 2131099920;
        @ColorRes
        public static final int red_800 = 2131099921;
        @ColorRes
        public static final int red_900 = 2131099922;
        @ColorRes
        public static final int red_a100 = 2131099923;
        @ColorRes
        public static final int red_a200 = 2131099924;
        @ColorRes
        public static final int red_a400 = 2131099925;
        @ColorRes
        public static final int red_a900 = 2131099926;
        @ColorRes
        public static final int refresh_progress_1 = 2131099927;
        @ColorRes
        public static final int refresh_progress_2 = 2131099928;
        @ColorRes
        public static final int refresh_progress_3 = 2131099929;
        /**
         * This id names a color resource. Any ripple effect would only come from how the resolved
         * value is used, not from the id itself, which is an int like the others in this class.
         */
        @ColorRes
        public static final int ripple_material_light = 2131099930;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099931;
        @ColorRes
        public static final int session_photo_scrim = 2131099932;
        @ColorRes
        public static final int side_bar_focused_text_color = 2131099933;
        @ColorRes
        public static final int side_bar_text_color = 2131099934;
        @ColorRes
        public static final int sliding_pane_content_fade = 2131099935;
        @ColorRes
        public static final int statusBar = 2131099936;
        @ColorRes
        public static final int sticky_block_background = 2131099937;
        @ColorRes
        public static final int tab_background = 2131099938;
        @ColorRes
        public static final int tab_selected_strip = 2131099939;
        @ColorRes
        public static final int teal_100 = 2131099940;
        @ColorRes
        public static final int teal_200 = 2131099941;
        @ColorRes
        public static final int teal_300 = 2131099942;
        @ColorRes
        public static final int teal_400 = 2131099943;
        @ColorRes
        public static final int teal_50 = 2131099944;
        @ColorRes
        public static final int teal_500 = 2131099945;
        @ColorRes
        public static final int teal_600 = 2131099946;
        @ColorRes
        public static final int teal_700 = 2131099947;
        @ColorRes
        public static final int teal_800 = 2131099948;
        @ColorRes
        public static final int teal_900 = 2131099949;
        @ColorRes
        public static final int teal_a100 = 2131099950;
        @ColorRes
        public static final int teal_a200 = 2131099951;
        @ColorRes
        public static final int teal_a400 = 2131099952;
        @ColorRes
        public static final int teal_a900 = 2131099953;
        @ColorRes
        public static final int textColorPrimary = 2131099954;
        @ColorRes
        public static final int theme_accent_1 = 2131099955;
        @ColorRes
        public static final int theme_accent_1_light = 2131099956;
        @ColorRes
        public static final int theme_accent_2 = 2131099957;
        @ColorRes
        public static final int theme_primary = 2131099958;
        @ColorRes
        public static final int theme_primary_dark = 2131099959;
        @ColorRes
        public static final int theme_primary_light = 2131099960;
        @ColorRes
        public static final int theme_primary_transparent = 2131099961;
        @ColorRes
        public static final int title_main = 2131099962;
        @ColorRes
        public static final int translate = 2131099963;
        @ColorRes
        public static final int translucent_actionbar_background = 2131099964;
        @ColorRes
        public static final int translucent_statusbar_background = 2131099965;
        /**
         * The id of transparent is 2131099966, not zero. A caller that needs the resolved
         * transparent color must look it up, and cannot pass this field where a color value of 0
         * is expected.
         */
        @ColorRes
        public static final int transparent = 2131099966;
        @ColorRes
        public static final int white = 2131099967;
        @ColorRes
        public static final int yellow_100 = 2131099968;
        @ColorRes
        public static final int yellow_200 = 2131099969;
        @ColorRes
        public static final int yellow_300 = 2131099970;
        @ColorRes
        public static final int yellow_400 = 2131099971;
        @ColorRes
        public static final int yellow_50 = 2131099972;
        @ColorRes
        public static final int yellow_500 = 2131099973;
        @ColorRes
        public static final int yellow_600 = 2131099974;
        @ColorRes
        public static final int yellow_700 = 2131099975;
        @ColorRes
        public static final int yellow_800 = 2131099976;
        @ColorRes
        public static final int yellow_900 = 2131099977;
        @ColorRes
        public static final int yellow_a100 = 2131099978;
        @ColorRes
        public static final int yellow_a200 = 2131099979;
        @ColorRes
        public static final int yellow_a400 = 2131099980;
        /**
         * This is the last color: 2131099981 minus 2131099649 is 332, so the class holds 333 color
         * ids.
         */
        @ColorRes
        public static final int yellow_a900 = 2131099981;
    }

    public static final class dimen {
        /**
         * This is the first dimension, 2131230721, or 0x7F080001. Type byte 0x08 is two above
         * colors, because no type 0x07 block appears in this table. Any dp or sp value behind the
         * id is converted to pixels using the display metrics current at the time of the lookup.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 2131230721;
        @DimenRes
        public static final int activity_vertical_margin = 2131230722;
        @DimenRes
        public static final int common_alert_button_height = 2131230723;
        @DimenRes
        public static final int common_error_image_margin_top = 2131230724;
        @DimenRes
        public static final int common_icon_horizontal_dis = 2131230725;
        @DimenRes
        public static final int common_icon_horizontal_margin = 2131230726;
        @DimenRes
        public static final int common_titerBar_height = 2131230727;
        @DimenRes
        public static final int common_unit_dis = 2131230728;
        /**
         * The compat_ dimensions are grouped by their shared prefix and take four consecutive ids
         * for the button insets and padding, followed by one for the control corner. Each is
         * resolved like any other dimension, and its pixel size depends on screen density.
         */
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230729;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230730;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230731;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230732;
        @DimenRes
        public static final int compat_control_corner_material = 2131230733;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230734;
        @DimenRes
        public static final int fastscroll_margin = 2131230735;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230736;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230737;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230738;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230739;
        /**
         * large_x, large_xx, normal_x and normal_xx take four consecutive ids, 740 to 743 in their
         * last digits. The small_ pair comes last in the class because 's' sorts after 'n'.
         */
        @DimenRes
        public static final int large_x = 2131230740;
        @DimenRes
        public static final int large_xx = 2131230741;
        @DimenRes
        public static final int normal_x = 2131230742;
        @DimenRes
        public static final int normal_xx = 2131230743;
        @DimenRes
        public static final int notification_action_icon_size = 2131230744;
        @DimenRes
        public static final int notification_action_text_size = 2131230745;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230746;
        @DimenRes
        public static final int notification_content_margin_start = 2131230747;
        @DimenRes
        public static final int notification_large_icon_height = 2131230748;
        @DimenRes
        public static final int notification_large_icon_width = 2131230749;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230750;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230751;
        @DimenRes
        public static final int notification_right_icon_size = 2131230752;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230753;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230754;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230755;
        @DimenRes
        public static final int notification_subtext_size = 2131230756;
        @DimenRes
        public static final int notification_top_pad = 2131230757;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230758;
        /**
         * small_xx, which follows, is the last dimension. Together they run from 2131230721 to
         * 2131230760, so the class holds 40 dimension ids.
         */
        @DimenRes
        public static final int small_x = 2131230759;
        @DimenRes
        public static final int small_xx = 2131230760;
    }

    public static final class drawable {
        @DrawableRes
        public static final int bg_btn_base_normal = 2131296257;
        @DrawableRes
        public static final int bg_btn_base_pressed = 2131296258;
        @DrawableRes
        public static final int bg_btn_base_unpress = 2131296259;
        @DrawableRes
        public static final int bg_btn_white_border_normal = 2131296260;
        @DrawableRes
        public static final int bg_btn_white_border_pressed = 2131296261;
        /**
         * The selector names, here and in the common_dialog_ group below, point to drawables that
         * may pick different images by view state. The id alone does not show which state is
         * current; that is decided when the drawable is attached to a view.
         */
        @DrawableRes
        public static final int bg_btn_white_border_selector = 2131296262;
        @DrawableRes
        public static final int bg_common_dialog = 2131296263;
        @DrawableRes
        public static final int bg_common_error_btn = 2131296264;
        @DrawableRes
        public static final int bg_common_error_btn_pressed = 2131296265;
        @DrawableRes
        public static final int bg_common_error_btn_selector = 2131296266;
        @DrawableRes
        public static final int bg_common_title = 2131296267;
        @DrawableRes
        public static final int bg_dialog_btn_all_gray = 2131296268;
        @DrawableRes
        public static final int bg_dialog_btn_all_white = 2131296269;
        @DrawableRes
        public static final int bg_dialog_btn_left_gray = 2131296270;
        @DrawableRes
        public static final int bg_dialog_btn_left_white = 2131296271;
        @DrawableRes
        public static final int bg_dialog_btn_right_gray = 2131296272;
        @DrawableRes
        public static final int bg_dialog_btn_right_white = 2131296273;
        @DrawableRes
        public static final int bg_edittext_default_alpha = 2131296274;
        @DrawableRes
        public static final int bg_loading = 2131296275;
        /**
         * The three bg_swipback_shadow_ ids take consecutive values in the order bottom, left,
         * right, which matches the order of the shadow_ attributes in the attr class.
         */
        @DrawableRes
        public static final int bg_swipback_shadow_bottom = 2131296276;
        @DrawableRes
        public static final int bg_swipback_shadow_left = 2131296277;
        @DrawableRes
        public static final int bg_swipback_shadow_right = 2131296278;
        @DrawableRes
        public static final int commdialog_btn_all_selector = 2131296279;
        @DrawableRes
        public static final int common_datepicker_bg = 2131296280;
        @DrawableRes
        public static final int common_dialog_btn_all_selector = 2131296281;
        @DrawableRes
        public static final int common_dialog_btn_left_selector = 2131296282;
        @DrawableRes
        public static final int common_dialog_btn_right_selector = 2131296283;
        @DrawableRes
        public static final int common_divider_e2_1dp = 2131296284;
        @DrawableRes
        public static final int common_loading_icon = 2131296285;
        @DrawableRes
        public static final int edit_text_material = 2131296286;
        @DrawableRes
        public static final int notification_action_background = 2131296287;
        @DrawableRes
        public static final int notification_bg = 2131296288;
        @DrawableRes
        public static final int notification_bg_low = 2131296289;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296290;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296291;
        @DrawableRes
        public static final int notification_bg_normal = 2131296292;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296293;
        @DrawableRes
        public static final int notification_icon_background = 2131296294;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296295;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296296;
        @DrawableRes
        public static final int notification_tile_bg = 2131296297;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296298;
        /**
         * This is the last drawable: 2131296299 minus 2131296257 is 42, so the class holds 43
         * drawable ids, at type byte 0x09 (0x7F090001 through 0x7F09002B).
         */
        @DrawableRes
        public static final int unread_dot_shape = 2131296299;
    }

    public static final class id {
        /**
         * The five action ids take consecutive values from 2131492865 to 2131492869. findViewById
         * searches only the view it is called on and that view's descendants, so an id found in
         * one layout will return null when looked up from an unrelated view.
         */
        @IdRes
        public static final int action_container = 2131492865;
        @IdRes
        public static final int action_divider = 2131492866;
        @IdRes
        public static final int action_image = 2131492867;
        @IdRes
        public static final int action_text = 2131492868;
        @IdRes
        public static final int actions = 2131492869;
        /**
         * Short ids such as all, async and blocking are plain ints like any other id in this
         * class. Their short names carry no meaning for lookup; the integer alone identifies the
         * entry.
         */
        @IdRes
        public static final int all = 2131492870;
        @IdRes
        public static final int async = 2131492871;
        @IdRes
        public static final int blocking = 2131492872;
        @IdRes
        public static final int bottom = 2131492873;
        @IdRes
        public static final int btn_net_again = 2131492874;
        @IdRes
        public static final int btn_notice_dialog_cancel = 2131492875;
        @IdRes
        public static final int btn_notice_dialog_confirm = 2131492876;
        @IdRes
        public static final int btn_system_again = 2131492877;
        @IdRes
        public static final int cancel_button = 2131492878;
        @IdRes
        public static final int chronometer = 2131492879;
        @IdRes
        public static final int common_pdialog_cancel_iv = 2131492880;
        @IdRes
        public static final int common_pdialog_message_tv = 2131492881;
        @IdRes
        public static final int confirm_button = 2131492882;
        @IdRes
        public static final int end = 2131492883;
        @IdRes
        public static final int fl_dialog_def_content = 2131492884;
        @IdRes
        public static final int forever = 2131492885;
        /**
         * View.setTag(int, Object) rejects keys whose top byte is below 2 and throws
         * IllegalArgumentException. This id is 2131492886, or 0x7F0C0016. Shifting it right by 24
         * bits gives 127, so it is accepted as a tag key, and so is every id in this class.
         */
        @IdRes
        public static final int glide_custom_view_target_tag = 2131492886;
        @IdRes
        public static final int icon = 2131492887;
        @IdRes
        public static final int icon_group = 2131492888;
        @IdRes
        public static final int info = 2131492889;
        @IdRes
        public static final int italic = 2131492890;
        /**
         * This id shares the 0x7F top byte, so it can also serve as a setTag key. Because keys are
         * compared as exact ints, two callers using the same id as a key overwrite each other's
         * tag on the same view.
         */
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492891;
        @IdRes
        public static final int iv_common_back = 2131492892;
        @IdRes
        public static final int iv_common_image_right = 2131492893;
        @IdRes
        public static final int iv_common_listpop_selected_flag = 2131492894;
        @IdRes
        public static final int iv_notice_dialog_icon = 2131492895;
        @IdRes
        public static final int iv_throw = 2131492896;
        @IdRes
        public static final int left = 2131492897;
        @IdRes
        public static final int line1 = 2131492898;
        @IdRes
        public static final int line3 = 2131492899;
        @IdRes
        public static final int listView = 2131492900;
        @IdRes
        public static final int ll_fangxiang = 2131492901;
        @IdRes
        public static final int ll_listpop_bottom = 2131492902;
        @IdRes
        public static final int ll_notice_dialog_btnbox = 2131492903;
        @IdRes
        public static final int ll_null_layout = 2131492904;
        @IdRes
        public static final int none = 2131492905;
        @IdRes
        public static final int normal = 2131492906;
        @IdRes
        public static final int notification_background = 2131492907;
        @IdRes
        public static final int notification_main_column = 2131492908;
        @IdRes
        public static final int notification_main_column_container = 2131492909;
        @IdRes
        public static final int progress = 2131492910;
        @IdRes
        public static final int push_unread = 2131492911;
        @IdRes
        public static final int right = 2131492912;
        @IdRes
        public static final int right_icon = 2131492913;
        @IdRes
        public static final int right_side = 2131492914;
        @IdRes
        public static final int rl_common_frame = 2131492915;
        @IdRes
        public static final int rl_common_title = 2131492916;
        @IdRes
        public static final int rl_left = 2131492917;
        @IdRes
        public static final int rl_loading = 2131492918;
        @IdRes
        public static final int rl_net_error = 2131492919;
        @IdRes
        public static final int rl_system_error = 2131492920;
        @IdRes
        public static final int rl_title = 2131492921;
        @IdRes
        public static final int start = 2131492922;
        /**
         * stub_throw and throw_layout are separate ids, 2131492923 and 2131492928. findViewById
         * with one of them will not find a view that only carries the other.
         */
        @IdRes
        public static final int stub_throw = 2131492923;
        @IdRes
        public static final int swipe = 2131492924;
        /**
         * tag_transition_group also has the 0x7F top byte, so it passes the application-specific
         * key check in View.setTag(int, Object) just like the other ids here.
         */
        @IdRes
        public static final int tag_transition_group = 2131492925;
        @IdRes
        public static final int text = 2131492926;
        @IdRes
        public static final int text2 = 2131492927;
        @IdRes
        public static final int throw_layout = 2131492928;
        @IdRes
        public static final int time = 2131492929;
        @IdRes
        public static final int title = 2131492930;
        @IdRes
        public static final int top = 2131492931;
        @IdRes
        public static final int tv_common_btn = 2131492932;
        @IdRes
        public static final int tv_common_listpop_title = 2131492933;
        @IdRes
        public static final int tv_common_title = 2131492934;
        @IdRes
        public static final int tv_net_error = 2131492935;
        @IdRes
        public static final int tv_notice_dialog_content = 2131492936;
        @IdRes
        public static final int tv_notice_dialog_title = 2131492937;
        @IdRes
        public static final int tv_null_message = 2131492938;
        @IdRes
        public static final int tv_system_error = 2131492939;
        /**
         * This is the last id: 2131492940 minus 2131492865 is 75, so the class holds 76 ids.
         */
        @IdRes
        public static final int tv_title_unread = 2131492940;
    }

    public static final class integer {
        /**
         * This is the only integer entry. The value the lookup returns comes from the packaged
         * resources and may differ by configuration, while this id stays the same.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558401;
    }

    public static final class string {
        /**
         * app_name resolves to text in the current locale's resources when translations are
         * packaged. The id stays the same in every locale, so it is the id, not the resolved text,
         * that should be stored or compared.
         */
        @StringRes
        public static final int app_name = 2132082689;
        @StringRes
        public static final int common_back = 2132082690;
        @StringRes
        public static final int common_cancel = 2132082691;
        @StringRes
        public static final int common_confirm = 2132082692;
        @StringRes
        public static final int common_delete = 2132082693;
        @StringRes
        public static final int common_dialog_error_retry = 2132082694;
        @StringRes
        public static final int common_done = 2132082695;
        @StringRes
        public static final int common_ept_content = 2132082696;
        @StringRes
        public static final int common_error_fresh = 2132082697;
        @StringRes
        public static final int common_error_retry = 2132082698;
        @StringRes
        public static final int common_load_all = 2132082699;
        /**
         * The common_ strings take consecutive ids from 2132082690 to 2132082706, grouped by their
         * shared prefix. A resolved string can differ by locale, so comparing displayed text
         * against these resources should go through a fresh lookup.
         */
        @StringRes
        public static final int common_neterror_exc = 2132082700;
        @StringRes
        public static final int common_permission_error_info = 2132082701;
        @StringRes
        public static final int common_permission_warn = 2132082702;
        @StringRes
        public static final int common_search = 2132082703;
        @StringRes
        public static final int common_select = 2132082704;
        @StringRes
        public static final int common_submit = 2132082705;
        @StringRes
        public static final int common_syserror_exc = 2132082706;
        /**
         * This is the last string: 2132082707 minus 2132082689 is 18, so the class holds 19 string
         * ids.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082707;
    }
}
