package com.dalsatec.miao;

public final class R {
    private R() {
    }

    public static final class color {
        public static int bgHint = 2131099681;
        public static int bgPrimary = 2131099682;
        public static int bgSecondary = 2131099683;
        public static int bgSub = 2131099684;
        public static int bgTertiary = 2131099685;
        public static int black = 2131099686;
        public static int btn_normal_color = 2131099693;
        public static int btn_normal_second_color = 2131099694;
        public static int colorAccent = 2131099724;
        public static int colorPrimary = 2131099725;
        public static int colorPrimaryDark = 2131099726;
        public static int label_text_filter_select = 2131099794;
        public static int ripple_light = 2131100474;
        public static int sbBgPrimary = 2131100477;
        public static int sbColorPrimary = 2131100478;
        public static int sbDivider = 2131100479;
        public static int sbTextAccent = 2131100480;
        public static int sbTextPrimary = 2131100481;
        public static int sbTextSecondary = 2131100482;
        public static int sbTextTertiary = 2131100483;
        public static int scrim_40 = 2131100484;
        public static int textBg = 2131100495;
        public static int textPrimary = 2131100496;
        public static int textSecondary = 2131100497;
        public static int textTertiary = 2131100498;
        public static int transparent = 2131100501;
        public static int videoc_label_select = 2131100502;
        public static int vod_dialog_label_select = 2131100503;
        public static int white = 2131100504;

        private color() {
        }
    }

    public static final class dimen {
        public static int bg_radius_normal = 2131165266;
        public static int gap = 2131165403;
        public static int gap_2x = 2131165404;
        public static int gap_3x = 2131165405;
        public static int gap_4x = 2131165406;
        public static int list_item_height = 2131165417;
        public static int text_large = 2131166069;
        public static int text_middle = 2131166070;
        public static int text_normal = 2131166071;
        public static int text_small = 2131166072;
        public static int text_title = 2131166073;
        public static int toolbar_height = 2131166074;
        public static int video_height = 2131166083;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_badge_left = 2131230841;
        public static int bg_badge_right = 2131230842;
        public static int bg_btn_line = 2131230843;
        public static int bg_btn_primary = 2131230844;
        public static int bg_chip_bt = 2131230845;
        public static int bg_chip_dan = 2131230846;
        public static int bg_episode = 2131230847;
        public static int bg_icon_row = 2131230848;
        public static int bg_label_pill = 2131230849;
        public static int bg_line_card = 2131230850;
        public static int bg_panel_option = 2131230851;
        public static int bg_pkg_normal = 2131230852;
        public static int bg_pkg_selected = 2131230853;
        public static int bg_sb_balance = 2131230854;
        public static int bg_sb_btn = 2131230855;
        public static int bg_sb_chip = 2131230856;
        public static int bg_tab_indicator = 2131230857;
        public static int bg_wall_icon = 2131230858;
        public static int ic_arrow_down = 2131231029;
        public static int ic_back = 2131231032;
        public static int ic_comment = 2131231042;
        public static int ic_download = 2131231045;
        public static int ic_fav = 2131231046;
        public static int ic_fullscreen = 2131231047;
        public static int ic_fullscreen_exit = 2131231048;
        public static int ic_heat_dot = 2131231081;
        public static int ic_more = 2131231092;
        public static int ic_play_circle = 2131231228;
        public static int ic_player_pause = 2131231229;
        public static int ic_player_play = 2131231230;
        public static int ic_setting = 2131231232;
        public static int ic_share = 2131231233;
        public static int scrim_bottom = 2131231386;
        public static int scrim_top = 2131231387;
        public static int seek_progress = 2131231388;
        public static int seek_thumb = 2131231389;

        private drawable() {
        }
    }

    public static final class id {
        public static int banner_dots = 2131361897;
        public static int banner_pager = 2131361898;
        public static int blocks = 2131361905;
        public static int btn_all = 2131361912;
        public static int btn_ask = 2131361913;
        public static int btn_bind = 2131361914;
        public static int btn_center = 2131361915;
        public static int btn_confirm = 2131361916;
        public static int btn_del = 2131361917;
        public static int btn_detail = 2131361918;
        public static int btn_fullscreen = 2131361919;
        public static int btn_line = 2131361920;
        public static int btn_play = 2131361921;
        public static int btn_recharge = 2131361922;
        public static int btn_reload = 2131361923;
        public static int btn_save = 2131361924;
        public static int btn_search = 2131361925;
        public static int btn_send = 2131361926;
        public static int btn_setting = 2131361927;
        public static int btn_sign = 2131361928;
        public static int btn_withdraw_act = 2131361929;
        public static int container = 2131361978;
        public static int control_bar = 2131361985;
        public static int ic_discover = 2131362129;
        public static int ic_game = 2131362130;
        public static int ic_home = 2131362131;
        public static int ic_mine = 2131362132;
        public static int ic_pick = 2131362133;
        public static int icon_comment = 2131362135;
        public static int icon_dl = 2131362136;
        public static int icon_fav = 2131362137;
        public static int icon_more = 2131362139;
        public static int icon_share = 2131362141;
        public static int img_backdrop = 2131362147;
        public static int img_banner = 2131362148;
        public static int img_cover = 2131362149;
        public static int img_icon = 2131362150;
        public static int img_status = 2131362151;
        public static int input_account = 2131362156;
        public static int input_bank = 2131362157;
        public static int input_code = 2131362158;
        public static int input_holder = 2131362159;
        public static int input_money = 2131362160;
        public static int input_name = 2131362161;
        public static int input_phone = 2131362162;
        public static int input_pwd = 2131362163;
        public static int input_pwd2 = 2131362164;
        public static int list = 2131362181;
        public static int list_episode = 2131362183;
        public static int list_goods = 2131362184;
        public static int list_line = 2131362186;
        public static int list_panel_line = 2131362187;
        public static int list_panel_size = 2131362188;
        public static int list_pay = 2131362189;
        public static int list_promo = 2131362190;
        public static int list_related = 2131362191;
        public static int list_wall = 2131362192;
        public static int lyt_bt = 2131362197;
        public static int lyt_dan = 2131362198;
        public static int lyt_episodes = 2131362199;
        public static int lyt_fail = 2131362200;
        public static int lyt_heat = 2131362201;
        public static int lyt_icons = 2131362202;
        public static int lyt_info = 2131362203;
        public static int lyt_tab = 2131362204;
        public static int lyt_video = 2131362205;
        public static int panel_line = 2131362369;
        public static int panel_setting = 2131362370;
        public static int player = 2131362382;
        public static int progress = 2131362387;
        public static int progress_loading = 2131362391;
        public static int recycler = 2131362395;
        public static int refresh = 2131362396;
        public static int root = 2131362403;
        public static int root_vertical = 2131362404;
        public static int row_device = 2131362406;
        public static int row_income = 2131362407;
        public static int row_kefu = 2131362409;
        public static int row_paypwd = 2131362410;
        public static int row_phone = 2131362411;
        public static int row_play_log = 2131362412;
        public static int row_security = 2131362413;
        public static int row_trade_log = 2131362414;
        public static int row_trade_way = 2131362415;
        public static int row_wallet = 2131362416;
        public static int scroll = 2131362422;
        public static int seek = 2131362437;
        public static int state = 2131362483;
        public static int tab_bar = 2131362496;
        public static int tab_discover = 2131362497;
        public static int tab_game = 2131362498;
        public static int tab_home = 2131362499;
        public static int tab_mine = 2131362501;
        public static int tab_pick = 2131362502;
        public static int tabs = 2131362503;
        public static int toolbar = 2131362542;
        public static int tx_discover = 2131362556;
        public static int tx_game = 2131362557;
        public static int tx_home = 2131362558;
        public static int tx_mine = 2131362559;
        public static int tx_pick = 2131362560;
        public static int txt_account = 2131362561;
        public static int txt_account_val = 2131362562;
        public static int txt_amount = 2131362563;
        public static int txt_balance = 2131362564;
        public static int txt_banner_summary = 2131362565;
        public static int txt_banner_title = 2131362566;
        public static int txt_bonus = 2131362567;
        public static int txt_bottom = 2131362568;
        public static int txt_card = 2131362569;
        public static int txt_cash = 2131362570;
        public static int txt_cash_val = 2131362571;
        public static int txt_coins = 2131362572;
        public static int txt_desc = 2131362573;
        public static int txt_detail = 2131362574;
        public static int txt_device = 2131362575;
        public static int txt_duration = 2131362576;
        public static int txt_ep_all = 2131362577;
        public static int txt_ep_title = 2131362578;
        public static int txt_fail = 2131362579;
        public static int txt_fee = 2131362580;
        public static int txt_fee_val = 2131362581;
        public static int txt_heat = 2131362582;
        public static int txt_herald = 2131362583;
        public static int txt_hint = 2131362584;
        public static int txt_icon = 2131362585;
        public static int txt_label = 2131362586;
        public static int txt_line = 2131362587;
        public static int txt_meta = 2131362588;
        public static int txt_money = 2131362589;
        public static int txt_money_val = 2131362590;
        public static int txt_more = 2131362591;
        public static int txt_name = 2131362592;
        public static int txt_notice = 2131362593;
        public static int txt_number = 2131362594;
        public static int txt_option = 2131362595;
        public static int txt_panel_title = 2131362596;
        public static int txt_paypwd_state = 2131362597;
        public static int txt_phone_state = 2131362598;
        public static int txt_position = 2131362599;
        public static int txt_price = 2131362600;
        public static int txt_process = 2131362601;
        public static int txt_rel_title = 2131362602;
        public static int txt_remark = 2131362603;
        public static int txt_reward = 2131362604;
        public static int txt_rule = 2131362605;
        public static int txt_score = 2131362606;
        public static int txt_state = 2131362607;
        public static int txt_status = 2131362608;
        public static int txt_sub = 2131362609;
        public static int txt_tag = 2131362610;
        public static int txt_time = 2131362611;
        public static int txt_tip = 2131362612;
        public static int txt_title = 2131362613;
        public static int txt_toolbar_title = 2131362614;
        public static int txt_top_left = 2131362615;
        public static int txt_top_right = 2131362616;
        public static int txt_total = 2131362617;
        public static int txt_username = 2131362618;
        public static int txt_username_val = 2131362619;
        public static int txt_version = 2131362620;
        public static int txt_video = 2131362621;
        public static int txt_way = 2131362622;
        public static int txt_way_val = 2131362623;
        public static int txt_withdraw = 2131362624;
        public static int web = 2131362641;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_kefu = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_pay = 2131558430;
        public static int activity_sb_list = 2131558431;
        public static int activity_sb_user = 2131558432;
        public static int activity_sb_web = 2131558433;
        public static int activity_security_confirm = 2131558434;
        public static int activity_security_phone = 2131558435;
        public static int activity_security_setting = 2131558436;
        public static int activity_splash = 2131558437;
        public static int activity_trade = 2131558438;
        public static int activity_trade_confirm = 2131558439;
        public static int activity_trade_detail = 2131558440;
        public static int activity_trade_result = 2131558441;
        public static int activity_trade_way = 2131558442;
        public static int activity_trade_way_detail = 2131558443;
        public static int activity_vod_detail = 2131558444;
        public static int activity_vod_player = 2131558445;
        public static int activity_wallet = 2131558446;
        public static int fragment_home = 2131558479;
        public static int fragment_placeholder = 2131558480;
        public static int item_banner = 2131558483;
        public static int item_home_block = 2131558484;
        public static int item_kefu = 2131558485;
        public static int item_panel_option = 2131558486;
        public static int item_pay_pkg = 2131558487;
        public static int item_promo = 2131558488;
        public static int item_record = 2131558489;
        public static int item_trade_way = 2131558490;
        public static int item_vod2 = 2131558491;
        public static int item_vod3 = 2131558492;
        public static int item_vod6 = 2131558493;
        public static int item_vod_episode = 2131558494;
        public static int item_vod_line = 2131558495;
        public static int item_vod_slide = 2131558496;
        public static int item_vod_wide = 2131558497;
        public static int item_wall = 2131558498;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;

        private mipmap() {
        }
    }

    public static final class string {
        public static int all = 2131820571;
        public static int app_name = 2131820573;
        public static int empty = 2131820655;
        public static int error_net = 2131820658;
        public static int loading = 2131820719;
        public static int more = 2131820759;
        public static int retry = 2131820861;
        public static int tab_discover = 2131820886;
        public static int tab_game = 2131820887;
        public static int tab_home = 2131820888;
        public static int tab_mine = 2131820889;
        public static int tab_pick = 2131820890;

        private string() {
        }
    }

    public static final class style {
        public static int DetailTab = 2131886374;
        public static int IconRow = 2131886407;
        public static int IconRowLabel = 2131886408;
        public static int SbButton = 2131886460;
        public static int SbCard = 2131886461;
        public static int SbConfirmRow = 2131886462;
        public static int SbInput = 2131886463;
        public static int SbLabel = 2131886464;
        public static int SbRow = 2131886465;
        public static int SbSection = 2131886466;
        public static int SbValue = 2131886467;
        public static int SectionTitle = 2131886468;
        public static int TabIcon = 2131886532;
        public static int TabItem = 2131886533;
        public static int TabLabel = 2131886534;
        public static int Text_Body = 2131886535;
        public static int Text_Caption = 2131886536;
        public static int Text_Title = 2131886537;
        public static int Theme_Nfgo = 2131886784;
        public static int Theme_Nfgo_Sb = 2131886785;
        public static int Theme_Nfgo_Splash = 2131886786;

        private style() {
        }
    }
}
