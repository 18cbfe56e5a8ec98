package com.ralnorix.gameplay;

public final class R {
    public static final class anim {
        private anim() {}

        public static final int push_bottom_in = 2130772033;
        public static final int push_bottom_out = 2130772034;
        public static final int slide_in_left = 2130772048;
        public static final int slide_in_right = 2130772049;
        public static final int slide_out_left = 2130772050;
        public static final int slide_out_right = 2130772051;
    }

    public static final class attr {
        private attr() {}

        public static final int bottomLineHeight = 2130968705;
        public static final int bottomLineNormalColor = 2130968706;
        public static final int bottomLineSelectedColor = 2130968707;
        public static final int cursorColor = 2130968910;
        public static final int cursorDuration = 2130968911;
        public static final int cursorWidth = 2130968912;
        public static final int figures = 2130969027;
        public static final int leftTips = 2130969249;
        public static final int leftTipsColor = 2130969250;
        public static final int leftTipsSize = 2130969251;
        public static final int leftTitle = 2130969252;
        public static final int leftTitleColor = 2130969253;
        public static final int leftTitleSize = 2130969254;
        public static final int rightTips = 2130969509;
        public static final int rightTipsColor = 2130969510;
        public static final int rightTipsSize = 2130969511;
        public static final int selectedBackgroundColor = 2130969531;
        public static final int unSelectedBackgroundColor = 2130969815;
        public static final int verCodeMargin = 2130969824;
    }

    public static final class color {
        private color() {}

        public static final int bg_grey = 2131099681;
        public static final int black = 2131099682;
        public static final int code_sel_bg_color = 2131099709;
        public static final int line_color = 2131099782;
        public static final int main_bg = 2131100101;
        public static final int main_color = 2131100102;
        public static final int text_3 = 2131100342;
        public static final int text_6 = 2131100343;
        public static final int text_9 = 2131100344;
        public static final int transparent = 2131100347;
        public static final int white = 2131100376;
    }

    public static final class dimen {
        private dimen() {}

        public static final int indicator_height = 2131165345;
        public static final int main_bottom_height = 2131165508;
        public static final int phone_number_size = 2131165758;
        public static final int title_bar_height = 2131165836;
    }

    public static final class drawable {
        private drawable() {}

        public static final int arrow_right = 2131230805;
        public static final int arrow_right_white = 2131230806;
        public static final int back_black = 2131230809;
        public static final int border_bottom_bg_1 = 2131230814;
        public static final int border_bottom_bg_2 = 2131230815;
        public static final int border_top_bg_1 = 2131230816;
        public static final int border_top_bg_2 = 2131230817;
        public static final int check_box_bg = 2131230844;
        public static final int default_head_img = 2131230850;
        public static final int dialog_channel = 2131230856;
        public static final int dialog_top_10 = 2131230858;
        public static final int dialogx_material_bottom_bkg_light = 2131230859;
        public static final int dialogx_material_bottom_bkg_night = 2131230860;
        public static final int flash_logo = 2131230866;
        public static final int game_collect_off = 2131230867;
        public static final int game_collect_on = 2131230868;
        public static final int game_collection_bg = 2131230869;
        public static final int game_collection_no = 2131230870;
        public static final int game_collection_no_black = 2131230871;
        public static final int game_collection_yes = 2131230872;
        public static final int game_comment_btn = 2131230873;
        public static final int game_down_title_black = 2131230874;
        public static final int game_down_title_white = 2131230875;
        public static final int game_love_title_black = 2131230876;
        public static final int game_love_title_ok_black = 2131230877;
        public static final int game_love_title_ok_white = 2131230878;
        public static final int game_love_title_white = 2131230879;
        public static final int gonglv_2 = 2131230880;
        public static final int gonglv_22 = 2131230881;
        public static final int gonglv_23 = 2131230882;
        public static final int gonglv_3 = 2131230883;
        public static final int gonglv_gif = 2131230884;
        public static final int gradient_game_img = 2131230885;
        public static final int gradient_game_img2 = 2131230886;
        public static final int gradient_home_top = 2131230887;
        public static final int home_bg = 2131230888;
        public static final int icon_android = 2131230898;
        public static final int icon_back_white = 2131230899;
        public static final int icon_check = 2131230900;
        public static final int icon_check_cancel = 2131230901;
        public static final int icon_check_ok = 2131230902;
        public static final int icon_checked = 2131230903;
        public static final int icon_comment_share = 2131230904;
        public static final int icon_game_title_more = 2131230905;
        public static final int icon_head_more = 2131230906;
        public static final int icon_img_small = 2131230907;
        public static final int icon_label_check = 2131230908;
        public static final int icon_man = 2131230909;
        public static final int icon_phone_input_cancel = 2131230910;
        public static final int icon_qq_login = 2131230911;
        public static final int icon_share_qq = 2131230912;
        public static final int icon_share_qqzone = 2131230913;
        public static final int icon_share_wechat = 2131230914;
        public static final int icon_share_wechat_moments = 2131230915;
        public static final int icon_title_back_black = 2131230916;
        public static final int icon_title_back_game_detail = 2131230917;
        public static final int icon_title_back_white = 2131230918;
        public static final int icon_title_cancel = 2131230919;
        public static final int icon_title_more_btn = 2131230920;
        public static final int icon_women = 2131230921;
        public static final int icon_wx_login = 2131230922;
        public static final int img_default_empty = 2131230923;
        public static final int item_more_btn = 2131230924;
        public static final int item_more_btn2 = 2131230925;
        public static final int launch_background = 2131230926;
        public static final int load_empty = 2131230927;
        public static final int load_error = 2131230928;
        public static final int main_bottom_bg = 2131230939;
        public static final int main_botton_1 = 2131230940;
        public static final int main_botton_1_un = 2131230941;
        public static final int main_botton_2 = 2131230942;
        public static final int main_botton_2_un = 2131230943;
        public static final int main_botton_3 = 2131230944;
        public static final int main_botton_3_un = 2131230945;
        public static final int main_botton_4 = 2131230946;
        public static final int main_botton_4_un = 2131230947;
        public static final int main_btn_bg = 2131230948;
        public static final int main_empty_bg = 2131230949;
        public static final int menu_delete = 2131230960;
        public static final int menu_edit = 2131230961;
        public static final int menu_report = 2131230962;
        public static final int message_btn = 2131230963;
        public static final int mine_bg = 2131230964;
        public static final int mine_btn = 2131230965;
        public static final int mine_game = 2131230966;
        public static final int mine_icon_account = 2131230967;
        public static final int mine_icon_ask = 2131230968;
        public static final int mine_icon_clean = 2131230969;
        public static final int mine_icon_comment = 2131230970;
        public static final int mine_icon_game = 2131230971;
        public static final int mine_icon_help = 2131230972;
        public static final int mine_icon_info = 2131230973;
        public static final int mine_icon_logout = 2131230974;
        public static final int mine_icon_setting = 2131230975;
        public static final int mine_icon_update = 2131230976;
        public static final int mine_right_arrow = 2131230977;
        public static final int mine_right_arrow_white = 2131230978;
        public static final int mine_setting = 2131230979;
        public static final int mygame_f7_8 = 2131230993;
        public static final int new_message_comment = 2131230995;
        public static final int new_message_zan = 2131230996;
        public static final int new_message_zan_ok = 2131230997;
        public static final int news_comment_unsel = 2131230998;
        public static final int news_message_sel = 2131230999;
        public static final int news_message_unsel = 2131231000;
        public static final int news_message_unsel_black = 2131231001;
        public static final int news_share_unsel = 2131231002;
        public static final int round_bg_1 = 2131231117;
        public static final int round_bg_2 = 2131231118;
        public static final int round_bg_3 = 2131231119;
        public static final int round_bg_4 = 2131231120;
        public static final int round_bg_5 = 2131231121;
        public static final int round_bg_6 = 2131231122;
        public static final int round_bg_7 = 2131231123;
        public static final int round_bg_grey = 2131231124;
        public static final int round_bg_main = 2131231125;
        public static final int round_bg_main_light = 2131231126;
        public static final int round_bg_red_msg = 2131231127;
        public static final int round_bg_white = 2131231128;
        public static final int round_bg_white100 = 2131231129;
        public static final int round_bg_white30_empty = 2131231130;
        public static final int round_border_bg_1 = 2131231131;
        public static final int round_border_bg_2 = 2131231132;
        public static final int round_border_bg_3 = 2131231133;
        public static final int round_border_bg_4 = 2131231134;
        public static final int round_border_bg_5 = 2131231135;
        public static final int round_border_bg_6 = 2131231136;
        public static final int round_code_sel_bg = 2131231137;
        public static final int round_top_bg = 2131231138;
        public static final int safe_phone = 2131231139;
        public static final int safe_qq = 2131231140;
        public static final int safe_wechat = 2131231141;
        public static final int search_btn = 2131231144;
        public static final int search_btn_grey = 2131231145;
        public static final int star = 2131231240;
        public static final int star_empty = 2131231241;
        public static final int star_filled = 2131231242;
        public static final int star_progress_bg = 2131231243;
        public static final int star_progress_sel = 2131231244;
        public static final int star_progress_unsel = 2131231245;
        public static final int transparent = 2131231250;
        public static final int tuijianliu_2 = 2131231251;
        public static final int tuijianliu_22 = 2131231252;
        public static final int tuijianliu_23 = 2131231253;
        public static final int tuijianliu_24 = 2131231254;
        public static final int tuijianliu_25 = 2131231255;
        public static final int tuijianliu_3 = 2131231256;
        public static final int tuijianliu_4 = 2131231257;
        public static final int tuijianliu_5 = 2131231258;
        public static final int tuijianliu_gif = 2131231259;
        public static final int video_pause = 2131231316;
        public static final int video_play = 2131231319;
    }

    public static final class id {
        private id() {}

        public static final int agreement_check = 2131296334;
        public static final int agreement_layout = 2131296335;
        public static final int agreement_text = 2131296336;
        public static final int all_label_text = 2131296341;
        public static final int app_bar_layout = 2131296347;
        public static final int back_btn = 2131296360;
        public static final int back_btn_black = 2131296361;
        public static final int back_btn_white = 2131296362;
        public static final int back_cover = 2131296363;
        public static final int bkg = 2131296372;
        public static final int bold_line = 2131296376;
        public static final int box_bkg = 2131296386;
        public static final int box_button = 2131296388;
        public static final int box_content = 2131296391;
        public static final int box_custom = 2131296392;
        public static final int box_list = 2131296394;
        public static final int box_root = 2131296396;
        public static final int btn_selectNegative = 2131296404;
        public static final int btn_selectOther = 2131296405;
        public static final int btn_selectPositive = 2131296406;
        public static final int cancel_btn = 2131296410;
        public static final int cancel_button = 2131296411;
        public static final int cancel_img = 2131296412;
        public static final int card_stack_view = 2131296413;
        public static final int card_view = 2131296414;
        public static final int choose_label_btn = 2131296432;
        public static final int code_input = 2131296440;
        public static final int collection_img = 2131296442;
        public static final int collection_layout = 2131296443;
        public static final int collection_num = 2131296444;
        public static final int comment_edit = 2131296445;
        public static final int comment_img = 2131296446;
        public static final int comment_num = 2131296447;
        public static final int comment_reply_content = 2131296448;
        public static final int comment_reply_content_open = 2131296449;
        public static final int comment_reply_create_time = 2131296450;
        public static final int comment_reply_head = 2131296451;
        public static final int comment_reply_more = 2131296452;
        public static final int comment_reply_name = 2131296453;
        public static final int comment_reply_num = 2131296454;
        public static final int comment_star = 2131296455;
        public static final int comment_zan_num = 2131296456;
        public static final int commit_btn = 2131296457;
        public static final int content = 2131296470;
        public static final int content_layout = 2131296472;
        public static final int dialog_edit = 2131296510;
        public static final int download_btn = 2131296518;
        public static final int error_text = 2131296544;
        public static final int et_content = 2131296545;
        public static final int et_nick = 2131296546;
        public static final int et_profile = 2131296547;
        public static final int first_reply_content = 2131296558;
        public static final int flash_logo = 2131296565;
        public static final int game_collection_img = 2131296576;
        public static final int game_comment_bottom = 2131296577;
        public static final int game_comment_btn = 2131296578;
        public static final int game_comment_content = 2131296579;
        public static final int game_comment_edit = 2131296580;
        public static final int game_comment_head = 2131296581;
        public static final int game_comment_list = 2131296582;
        public static final int game_comment_more = 2131296583;
        public static final int game_comment_name = 2131296584;
        public static final int game_comment_people = 2131296585;
        public static final int game_comment_share = 2131296586;
        public static final int game_comment_star = 2131296587;
        public static final int game_comment_star_pro = 2131296588;
        public static final int game_cover = 2131296589;
        public static final int game_create_time = 2131296590;
        public static final int game_describe = 2131296591;
        public static final int game_detail_info_recycler_view = 2131296592;
        public static final int game_download = 2131296593;
        public static final int game_download_btn = 2131296594;
        public static final int game_info_layout = 2131296595;
        public static final int game_introduction_h5 = 2131296596;
        public static final int game_level = 2131296597;
        public static final int game_logo = 2131296598;
        public static final int game_love_btn = 2131296599;
        public static final int game_love_btn_black = 2131296600;
        public static final int game_name = 2131296601;
        public static final int game_news_cate = 2131296602;
        public static final int game_reply_content = 2131296603;
        public static final int game_reply_img = 2131296604;
        public static final int game_reply_layout = 2131296605;
        public static final int game_reply_num = 2131296606;
        public static final int game_score = 2131296607;
        public static final int game_share_btn = 2131296608;
        public static final int game_share_btn_black = 2131296609;
        public static final int game_star = 2131296610;
        public static final int game_star_recycler = 2131296611;
        public static final int game_star_text = 2131296612;
        public static final int game_tag = 2131296613;
        public static final int game_tag_recycler_view = 2131296614;
        public static final int game_tag_text = 2131296615;
        public static final int game_top_info_layout = 2131296616;
        public static final int game_update_info_h5 = 2131296617;
        public static final int game_zan_num = 2131296618;
        public static final int get_code_btn = 2131296619;
        public static final int get_code_btn_re = 2131296620;
        public static final int go_comment_btn = 2131296624;
        public static final int gsy_video_player = 2131296631;
        public static final int head_img = 2131296634;
        public static final int icon = 2131296642;
        public static final int icon_arrow = 2131296643;
        public static final int img_tab = 2131296663;
        public static final int img_view = 2131296664;
        public static final int item_comment_layout = 2131296680;
        public static final int item_game_progress = 2131296681;
        public static final int item_game_star = 2131296682;
        public static final int iv_check = 2131296688;
        public static final int iv_close = 2131296689;
        public static final int iv_game_collect = 2131296690;
        public static final int iv_nick = 2131296691;
        public static final int iv_pic = 2131296693;
        public static final int iv_profile = 2131296697;
        public static final int label_check = 2131296701;
        public static final int label_layout = 2131296702;
        public static final int label_text = 2131296703;
        public static final int label_wrap_layout = 2131296704;
        public static final int lav_pic = 2131296706;
        public static final int layout_comment_reply = 2131296710;
        public static final int layout_custom_reply_bottom = 2131296711;
        public static final int layout_news_bottom = 2131296712;
        public static final int layout_simple_game_info = 2131296715;
        public static final int left_icon = 2131296719;
        public static final int left_text = 2131296721;
        public static final int like_layout = 2131296724;
        public static final int like_layout_text = 2131296725;
        public static final int like_people_layout = 2131296726;
        public static final int line = 2131296727;
        public static final int ll_bot = 2131296734;
        public static final int ll_empty = 2131296735;
        public static final int ll_error = 2131296736;
        public static final int ll_game_btn = 2131296737;
        public static final int ll_loading = 2131296738;
        public static final int ll_mygame = 2131296739;
        public static final int ll_phone = 2131296740;
        public static final int ll_qq = 2131296742;
        public static final int ll_update_birthday = 2131296745;
        public static final int ll_update_headimg = 2131296746;
        public static final int ll_update_sex = 2131296747;
        public static final int ll_wechat = 2131296748;
        public static final int loading = 2131296753;
        public static final int loading_emptyimg = 2131296754;
        public static final int loading_errorimg = 2131296755;
        public static final int loading_progress = 2131296756;
        public static final int login_btn = 2131296759;
        public static final int login_welcome_text = 2131296760;
        public static final int magic_indicator = 2131296762;
        public static final int main_viewpager = 2131296764;
        public static final int menu_recycler = 2131296790;
        public static final int more_reply_btn = 2131296805;
        public static final int my_comment_empty_head = 2131296832;
        public static final int my_comment_empty_layout = 2131296833;
        public static final int my_comment_empty_star = 2131296834;
        public static final int my_comment_layout = 2131296835;
        public static final int my_label_text = 2131296836;
        public static final int my_line = 2131296837;
        public static final int news_collection_img = 2131296850;
        public static final int news_collection_num = 2131296851;
        public static final int news_create_time = 2131296852;
        public static final int news_img2 = 2131296853;
        public static final int news_img_layout = 2131296854;
        public static final int news_img_num = 2131296855;
        public static final int news_img_num_layout = 2131296856;
        public static final int news_info = 2131296857;
        public static final int news_reply_edit = 2131296858;
        public static final int news_rich_editor = 2131296859;
        public static final int news_title = 2131296860;
        public static final int nick_name = 2131296861;
        public static final int parent_layout = 2131296884;
        public static final int parent_scroll_view = 2131296886;
        public static final int phone_code_layout = 2131296895;
        public static final int phone_code_login_text = 2131296896;
        public static final int phone_input = 2131296897;
        public static final int phone_input_cancel = 2131296898;
        public static final int phone_input_layout = 2131296899;
        public static final int qq_btn = 2131296927;
        public static final int recycler_view = 2131296933;
        public static final int recycler_view_game_img = 2131296934;
        public static final int reply_count = 2131296935;
        public static final int reply_order1 = 2131296936;
        public static final int reply_order2 = 2131296937;
        public static final int review_head = 2131296941;
        public static final int review_name = 2131296942;
        public static final int rich_editor = 2131296943;
        public static final int right_text = 2131296949;
        public static final int right_tips = 2131296950;
        public static final int score_layout = 2131296964;
        public static final int scrollView = 2131296969;
        public static final int search_btn = 2131296974;
        public static final int search_edit = 2131296977;
        public static final int sec_qq_login = 2131296984;
        public static final int sec_wx_login = 2131297008;
        public static final int share_img = 2131297013;
        public static final int share_num = 2131297014;
        public static final int space_other_button = 2131297036;
        public static final int start = 2131297059;
        public static final int sure_button = 2131297074;
        public static final int surface_container = 2131297075;
        public static final int swipe_refresh_layout = 2131297076;
        public static final int thumb = 2131297116;
        public static final int title = 2131297118;
        public static final int title_bar = 2131297120;
        public static final int title_img = 2131297124;
        public static final int title_message = 2131297125;
        public static final int title_message_red = 2131297126;
        public static final int title_mine = 2131297127;
        public static final int title_msg_red_1 = 2131297128;
        public static final int title_msg_red_2 = 2131297129;
        public static final int title_one = 2131297130;
        public static final int title_search = 2131297131;
        public static final int title_text = 2131297133;
        public static final int title_two = 2131297134;
        public static final int tv_birthday = 2131297158;
        public static final int tv_box = 2131297159;
        public static final int tv_btn = 2131297160;
        public static final int tv_cancel = 2131297161;
        public static final int tv_edit = 2131297168;
        public static final int tv_girl = 2131297170;
        public static final int tv_name = 2131297172;
        public static final int tv_next = 2131297173;
        public static final int tv_phone = 2131297174;
        public static final int tv_pinglun_count = 2131297175;
        public static final int tv_qq = 2131297177;
        public static final int tv_review_count = 2131297178;
        public static final int tv_secret = 2131297179;
        public static final int tv_sex = 2131297181;
        public static final int tv_tips = 2131297182;
        public static final int tv_wechat = 2131297184;
        public static final int tv_zan_ount = 2131297185;
        public static final int txt_dialog_tip = 2131297186;
        public static final int txt_dialog_title = 2131297187;
        public static final int user_id = 2131297205;
        public static final int user_name = 2131297206;
        public static final int video_layout = 2131297213;
        public static final int view_pager = 2131297219;
        public static final int web_view = 2131297227;
        public static final int wx_btn = 2131297239;
        public static final int zan_image = 2131297242;
        public static final int zan_layout = 2131297243;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_flash = 2131492892;
        public static final int activity_game_channel = 2131492893;
        public static final int activity_game_comment = 2131492894;
        public static final int activity_game_comment_list = 2131492895;
        public static final int activity_game_detail = 2131492896;
        public static final int activity_game_reply = 2131492897;
        public static final int activity_login = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_message = 2131492900;
        public static final int activity_mine_account_safe = 2131492901;
        public static final int activity_mine_info_edit = 2131492902;
        public static final int activity_mine_phone_change = 2131492903;
        public static final int activity_my_comment = 2131492904;
        public static final int activity_my_game_collection = 2131492905;
        public static final int activity_news_detail_page = 2131492906;
        public static final int activity_qq_login = 2131492907;
        public static final int activity_report = 2131492908;
        public static final int activity_search = 2131492909;
        public static final int activity_set = 2131492910;
        public static final int activity_test_video = 2131492911;
        public static final int activity_web_view = 2131492912;
        public static final int activity_wx_entry = 2131492913;
        public static final int dialog_choose_head = 2131492932;
        public static final int dialog_choose_sex = 2131492933;
        public static final int dialog_comment_card_share = 2131492934;
        public static final int dialog_custom_comment = 2131492935;
        public static final int dialog_custom_news_reply = 2131492936;
        public static final int dialog_custom_reply = 2131492937;
        public static final int dialog_intimate = 2131492938;
        public static final int dialog_my_bottom_menu = 2131492939;
        public static final int dialog_my_bottom_share = 2131492940;
        public static final int dialog_news_reply = 2131492941;
        public static final int dialog_recommendedguide = 2131492942;
        public static final int dialog_share = 2131492943;
        public static final int dialog_update = 2131492944;
        public static final int empty_control_video = 2131492947;
        public static final int fragment_game_channel_list = 2131492948;
        public static final int fragment_game_comment = 2131492949;
        public static final int fragment_game_detail = 2131492950;
        public static final int fragment_game_news = 2131492951;
        public static final int fragment_home_new = 2131492952;
        public static final int fragment_mine = 2131492953;
        public static final int fragment_my_comment = 2131492954;
        public static final int fragment_my_favorite_news = 2131492955;
        public static final int fragment_my_reply = 2131492956;
        public static final int fragment_news_list = 2131492957;
        public static final int fragment_news_new = 2131492958;
        public static final int fragment_search_game = 2131492959;
        public static final int fragment_search_news = 2131492960;
        public static final int item_base_layout = 2131492961;
        public static final int item_bottom_menu = 2131492962;
        public static final int item_bottom_share = 2131492963;
        public static final int item_card_stack = 2131492964;
        public static final int item_comment_reply = 2131492965;
        public static final int item_game_banner = 2131492976;
        public static final int item_game_comment = 2131492977;
        public static final int item_game_detail_info = 2131492978;
        public static final int item_game_news = 2131492979;
        public static final int item_game_news_cate = 2131492980;
        public static final int item_game_star = 2131492981;
        public static final int item_game_tag = 2131492982;
        public static final int item_game_tag2 = 2131492983;
        public static final int item_game_tag3 = 2131492984;
        public static final int item_game_tag4 = 2131492985;
        public static final int item_main_tab = 2131492986;
        public static final int item_mine_head_img = 2131492987;
        public static final int item_my_comment = 2131492988;
        public static final int item_my_downgame = 2131492989;
        public static final int item_my_game = 2131492990;
        public static final int item_my_like = 2131492991;
        public static final int item_my_reply = 2131492992;
        public static final int item_report_reason = 2131492993;
        public static final int item_simple_game1 = 2131492994;
        public static final int item_simple_game4 = 2131492995;
        public static final int item_simple_news2 = 2131492996;
        public static final int layout_comment_reply = 2131492997;
        public static final int layout_custom_reply_bottom = 2131492998;
        public static final int layout_dialogx_bottom_material = 2131493001;
        public static final int layout_dialogx_bottom_material_dark = 2131493002;
        public static final int layout_download_btn = 2131493024;
        public static final int layout_empty = 2131493025;
        public static final int layout_error = 2131493026;
        public static final int layout_game_comment_bottom = 2131493027;
        public static final int layout_game_comment_star = 2131493028;
        public static final int layout_game_detail_title = 2131493029;
        public static final int layout_line = 2131493030;
        public static final int layout_line_bold = 2131493031;
        public static final int layout_loading = 2131493032;
        public static final int layout_news_bottom = 2131493033;
        public static final int layout_null = 2131493034;
        public static final int layout_red_message = 2131493035;
        public static final int layout_simple_game_info2 = 2131493036;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131623936;
    }

    public static final class raw {
        private raw() {}

        public static final int gonglv = 2131755008;
        public static final int tuijianliu = 2131755010;
    }

    public static final class string {
        private string() {}

        public static final int account_safe = 2131820571;
        public static final int app_name = 2131820573;
        public static final int app_name_debug = 2131820574;
        public static final int app_update = 2131820575;
        public static final int app_update_cancel = 2131820576;
        public static final int app_update_ok = 2131820577;
        public static final int bind_btn = 2131820581;
        public static final int bottom_name1 = 2131820582;
        public static final int bottom_name2 = 2131820583;
        public static final int bottom_name3 = 2131820584;
        public static final int bottom_name4 = 2131820585;
        public static final int bottom_name5 = 2131820586;
        public static final int choose_head_img = 2131820597;
        public static final int code_input_hint = 2131820599;
        public static final int download = 2131820613;
        public static final int edit_info = 2131820614;
        public static final int game_comment_add_star = 2131820620;
        public static final int game_comment_commit = 2131820621;
        public static final int game_comment_hint = 2131820622;
        public static final int game_comment_order1 = 2131820623;
        public static final int game_comment_order2 = 2131820624;
        public static final int game_comment_title = 2131820625;
        public static final int game_commit_comment_title = 2131820626;
        public static final int game_detail_info = 2131820627;
        public static final int game_download = 2131820628;
        public static final int game_introduction = 2131820629;
        public static final int game_reply_detail = 2131820630;
        public static final int game_reply_item_title = 2131820631;
        public static final int game_update_info = 2131820632;
        public static final int get_data_empty = 2131820633;
        public static final int get_data_error = 2131820634;
        public static final int get_data_retry = 2131820635;
        public static final int hello_blank_fragment = 2131820636;
        public static final int intimate = 2131820651;
        public static final int intimate_cancel = 2131820652;
        public static final int intimate_content = 2131820653;
        public static final int intimate_content2 = 2131820654;
        public static final int intimate_ok = 2131820655;
        public static final int intimate_privacy = 2131820656;
        public static final int intimate_user = 2131820657;
        public static final int login_btn = 2131820661;
        public static final int login_code_ok = 2131820662;
        public static final int login_code_re = 2131820663;
        public static final int login_code_tips = 2131820664;
        public static final int login_welcome_text = 2131820665;
        public static final int mine_info = 2131820701;
        public static final int my_comment = 2131820817;
        public static final int my_comment_empty_tips = 2131820818;
        public static final int new_phone_input_hint = 2131820819;
        public static final int phone_change_tips = 2131820832;
        public static final int phone_change_tips2 = 2131820833;
        public static final int phone_change_title = 2131820834;
        public static final int phone_code_bind_phone = 2131820835;
        public static final int phone_code_input = 2131820836;
        public static final int phone_code_login = 2131820837;
        public static final int phone_input_hint = 2131820838;
        public static final int phone_switch_title = 2131820839;
        public static final int please_input_right_code = 2131820840;
        public static final int please_input_right_phone = 2131820841;
        public static final int report = 2131820918;
        public static final int sea_something = 2131820919;
        public static final int search_hint = 2131820920;
        public static final int sec_bind_phone = 2131820922;
        public static final int sec_check_tips = 2131820923;
        public static final int sec_login_btn = 2131820924;
        public static final int sec_switch_acc_text = 2131820925;
        public static final int sec_switch_acc_text2 = 2131820926;
        public static final int see_more = 2131821029;
        public static final int setting = 2131821031;
        public static final int share_more_people = 2131821032;
        public static final int sure_btn = 2131821214;
        public static final int third_login_missing_app_id = 2131821215;
        public static final int title_search = 2131821219;
    }

    public static final class style {
        private style() {}

        public static final int FlashTheme = 2131886362;
        public static final int GameStarStyle = 2131886363;
        public static final int Theme_Game_play_new_android = 2131886631;
        public static final int commonLabelText = 2131887154;
        public static final int commonTitleBar = 2131887155;
        public static final int dw_dialog_base = 2131887156;
        public static final int text_shadow = 2131887159;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] DownloadBtn = new int[0];

        public static final int[] NormalItem = {
                2130969249,
                2130969250,
                2130969251,
                2130969252,
                2130969253,
                2130969254,
                2130969509,
                2130969510,
                2130969511
        };

        public static final int NormalItem_leftTips = 0;
        public static final int NormalItem_leftTipsColor = 1;
        public static final int NormalItem_leftTipsSize = 2;
        public static final int NormalItem_leftTitle = 3;
        public static final int NormalItem_leftTitleColor = 4;
        public static final int NormalItem_leftTitleSize = 5;
        public static final int NormalItem_rightTips = 6;
        public static final int NormalItem_rightTipsColor = 7;
        public static final int NormalItem_rightTipsSize = 8;

        public static final int[] VerCodeEditText = {
                2130968705,
                2130968706,
                2130968707,
                2130968910,
                2130968911,
                2130968912,
                2130969027,
                2130969531,
                2130969815,
                2130969824
        };

        public static final int VerCodeEditText_bottomLineHeight = 0;
        public static final int VerCodeEditText_bottomLineNormalColor = 1;
        public static final int VerCodeEditText_bottomLineSelectedColor = 2;
        public static final int VerCodeEditText_cursorColor = 3;
        public static final int VerCodeEditText_cursorDuration = 4;
        public static final int VerCodeEditText_cursorWidth = 5;
        public static final int VerCodeEditText_figures = 6;
        public static final int VerCodeEditText_selectedBackgroundColor = 7;
        public static final int VerCodeEditText_unSelectedBackgroundColor = 8;
        public static final int VerCodeEditText_verCodeMargin = 9;

        public static final int[] WrapLayout = {
                16842927,
                16843028,
                16843029
        };

        public static final int[] WrapLayout_Layout = {
                16842931
        };

        public static final int WrapLayout_Layout_android_layout_gravity = 0;
        public static final int WrapLayout_android_gravity = 0;
        public static final int WrapLayout_android_horizontalSpacing = 1;
        public static final int WrapLayout_android_verticalSpacing = 2;
    }

    public static final class xml {
        private xml() {}

        public static final int file_path = 2132017152;
        public static final int network_security_config = 2132017153;
    }
}
