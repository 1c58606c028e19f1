package com.quaranor.handclapping;

public final class R {

    private R() {
    }

    public static final class array {
        public static int privacy_dialog_arrays = 0x7f030000;

        private array() {
        }
    }

    public static final class attr {
        public static int smvCheckable = 0x7f04033e;
        public static int smvCheckedIcons = 0x7f04033f;
        public static int smvCheckedTextColor = 0x7f040340;
        public static int smvColumn = 0x7f040341;
        public static int smvIconHeight = 0x7f040342;
        public static int smvIconWidth = 0x7f040343;
        public static int smvMenuHeight = 0x7f040344;
        public static int smvMenuWidth = 0x7f040345;
        public static int smvNormalIcons = 0x7f040346;
        public static int smvNormalTextColor = 0x7f040347;
        public static int smvTextSize = 0x7f040348;
        public static int smvTitles = 0x7f040349;
        public static int smvUsingWeightMode = 0x7f04034a;
        public static int smvWeightSum = 0x7f04034b;

        private attr() {
        }
    }

    public static final class color {
        public static int app_bg = 0x7f06001d;
        public static int app_primary_color = 0x7f06001e;
        public static int black = 0x7f060023;
        public static int blood_pressure_crisis = 0x7f060024;
        public static int blood_pressure_elevated = 0x7f060025;
        public static int blood_pressure_low = 0x7f060026;
        public static int blood_pressure_normal = 0x7f060027;
        public static int blood_pressure_stage1 = 0x7f060028;
        public static int blood_pressure_stage2 = 0x7f060029;
        public static int blood_sugar_diabetes = 0x7f06002a;
        public static int blood_sugar_low = 0x7f06002b;
        public static int blood_sugar_normal = 0x7f06002c;
        public static int blood_sugar_prediabetes = 0x7f06002d;
        public static int btn_blue = 0x7f060034;
        public static int c_a_green = 0x7f060037;
        public static int c_a_green1 = 0x7f060038;
        public static int c_white = 0x7f060039;
        public static int colorAccent = 0x7f06003f;
        public static int colorPrimary = 0x7f060040;
        public static int colorPrimaryDark = 0x7f060041;
        public static int divider_color = 0x7f06006c;
        public static int gradient_color_end = 0x7f060072;
        public static int gradient_color_start = 0x7f060073;
        public static int gray_91 = 0x7f060074;
        public static int menu_check_color = 0x7f06021d;
        public static int menu_normal_color = 0x7f06021e;
        public static int purple_200 = 0x7f06025c;
        public static int purple_500 = 0x7f06025d;
        public static int purple_700 = 0x7f06025e;
        public static int sound_no_select_border_color = 0x7f060266;
        public static int sound_select_border_color = 0x7f060267;
        public static int teal_200 = 0x7f06026e;
        public static int teal_700 = 0x7f06026f;
        public static int transparent = 0x7f060275;
        public static int white = 0x7f06027e;

        private color() {
        }
    }

    public static final class dimen {
        public static int divide_height = 0x7f070092;
        public static int nav_menu_height = 0x7f070229;
        public static int space_height = 0x7f070239;
        public static int status_height = 0x7f07023a;
        public static int title_height = 0x7f070248;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_bg4620 = 0x7f080056;
        public static int app_bg5625 = 0x7f080057;
        public static int bg_app = 0x7f08005a;
        public static int bg_border_r_8 = 0x7f08005b;
        public static int bg_btn = 0x7f08005c;
        public static int bg_btn_enb_r_14 = 0x7f08005d;
        public static int bg_btn_r_10 = 0x7f08005e;
        public static int bg_btn_r_12 = 0x7f08005f;
        public static int bg_btn_r_14 = 0x7f080060;
        public static int bg_gradient_border_r_12 = 0x7f080061;
        public static int bg_gradient_r_12 = 0x7f080062;
        public static int bg_gradient_r_8 = 0x7f080063;
        public static int bg_gradient_r_red_12 = 0x7f080064;
        public static int bg_insight_top = 0x7f080065;
        public static int bg_my_qr_et = 0x7f080066;
        public static int bg_rect_corner_frame_gray_fill_white = 0x7f080067;
        public static int bg_result_top = 0x7f080068;
        public static int bg_seek_bar = 0x7f080069;
        public static int bg_set_r_10 = 0x7f08006a;
        public static int bg_shape_border_r_12 = 0x7f08006b;
        public static int bg_shape_fs_r_10 = 0x7f08006c;
        public static int bg_shape_r14 = 0x7f08006d;
        public static int bg_shape_r_10 = 0x7f08006e;
        public static int bg_shape_r_12 = 0x7f08006f;
        public static int bg_shape_r_15 = 0x7f080070;
        public static int bg_shape_r_16 = 0x7f080071;
        public static int bg_shape_r_20 = 0x7f080072;
        public static int bg_shape_r_3 = 0x7f080073;
        public static int bg_shape_r_4 = 0x7f080074;
        public static int bg_shape_r_5 = 0x7f080075;
        public static int bg_shape_r_8 = 0x7f080076;
        public static int bg_shape_theme_nomal_r_12 = 0x7f080077;
        public static int bg_shape_theme_select_r_12 = 0x7f080078;
        public static int bg_sharp_r_2 = 0x7f080079;
        public static int bg_tab_shape_r_3 = 0x7f08007a;
        public static int bg_top_left_right_r_20 = 0x7f08007b;
        public static int btn_jb_r_6 = 0x7f080080;
        public static int circle_blue_shape = 0x7f080085;
        public static int circle_org_shape = 0x7f080086;
        public static int circle_red_shape = 0x7f080087;
        public static int circle_shape = 0x7f080088;
        public static int gradient_fill = 0x7f08008f;
        public static int ic_back = 0x7f080090;
        public static int ic_clap_your_hands = 0x7f080091;
        public static int ic_close = 0x7f080093;
        public static int ic_custom_sound = 0x7f080094;
        public static int ic_data_empty = 0x7f080095;
        public static int ic_dialog_bg = 0x7f080096;
        public static int ic_launcher_background = 0x7f080098;
        public static int ic_launcher_foreground = 0x7f080099;
        public static int ic_page1 = 0x7f0800a1;
        public static int ic_page2 = 0x7f0800a2;
        public static int ic_page3 = 0x7f0800a3;
        public static int ic_privacy = 0x7f0800a4;
        public static int ic_rate_us = 0x7f0800a5;
        public static int ic_right_arrow = 0x7f0800a6;
        public static int ic_select = 0x7f0800a7;
        public static int ic_set = 0x7f0800a8;
        public static int ic_set_about = 0x7f0800a9;
        public static int ic_set_privacy = 0x7f0800aa;
        public static int ic_share = 0x7f0800ab;
        public static int ic_sound_alarm = 0x7f0800ac;
        public static int ic_sound_bell = 0x7f0800ad;
        public static int ic_sound_car = 0x7f0800ae;
        public static int ic_sound_cat = 0x7f0800af;
        public static int ic_sound_dog = 0x7f0800b0;
        public static int ic_sound_play = 0x7f0800b1;
        public static int ic_sound_stop = 0x7f0800b2;
        public static int ic_success = 0x7f0800b3;
        public static int ic_tab1 = 0x7f0800b4;
        public static int ic_tab1_check = 0x7f0800b5;
        public static int ic_tab2 = 0x7f0800b6;
        public static int ic_tab2_check = 0x7f0800b7;
        public static int ic_tab3 = 0x7f0800b8;
        public static int ic_tab3_check = 0x7f0800b9;
        public static int ic_tab_menu_add = 0x7f0800ba;
        public static int ic_tab_menu_bg = 0x7f0800bb;
        public static int ic_term_of_use = 0x7f0800bc;
        public static int ic_title_more = 0x7f0800bd;
        public static int ic_white_back = 0x7f0800be;
        public static int ic_white_more = 0x7f0800bf;
        public static int inner_fill = 0x7f0800c0;
        public static int key_background = 0x7f0800c1;
        public static int loding = 0x7f0800c4;
        public static int preview_background = 0x7f0800ee;
        public static int rating_star = 0x7f0800ef;
        public static int rotate_loading = 0x7f0800f0;
        public static int seekbar_progress = 0x7f0800f1;
        public static int seekbar_thumb = 0x7f0800f2;
        public static int shape_seek_bar_thumb = 0x7f0800f3;
        public static int star_selected = 0x7f0800f6;
        public static int star_unselected = 0x7f0800f7;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_content_bottom_layout = 0x7f090043;
        public static int ad_content_layout = 0x7f090044;
        public static int app_ads_nam = 0x7f09004c;
        public static int app_bg_id = 0x7f09004d;
        public static int bottom_layout = 0x7f09005b;
        public static int btn_agreement = 0x7f09005d;
        public static int cancel_layout_id = 0x7f090061;
        public static int clap_find_p = 0x7f090073;
        public static int confirm_layout_id = 0x7f09007b;
        public static int cv_about = 0x7f090087;
        public static int cv_ad_bottom_content_root_layout = 0x7f090088;
        public static int cv_ad_content_root_layout = 0x7f090089;
        public static int cv_beat_hand = 0x7f09008a;
        public static int cv_custom_sound = 0x7f09008b;
        public static int cv_general = 0x7f09008c;
        public static int cv_layout = 0x7f09008d;
        public static int divide2_id = 0x7f0900a4;
        public static int divide_id = 0x7f0900a5;
        public static int dots_indicator = 0x7f0900a7;
        public static int empty_root_layout_id = 0x7f0900b8;
        public static int footer_id = 0x7f0900cd;
        public static int general = 0x7f0900d1;
        public static int imageView4 = 0x7f0900e6;
        public static int included_layout_root = 0x7f0900e7;
        public static int iv_back = 0x7f0900f2;
        public static int iv_close = 0x7f0900f3;
        public static int iv_custom_sound = 0x7f0900f4;
        public static int iv_hand = 0x7f0900f6;
        public static int iv_img = 0x7f0900f7;
        public static int iv_left_menu = 0x7f0900f8;
        public static int iv_play_state = 0x7f0900f9;
        public static int iv_security = 0x7f0900fb;
        public static int iv_select = 0x7f0900fc;
        public static int iv_set = 0x7f0900fd;
        public static int iv_sound = 0x7f0900fe;
        public static int iv_type = 0x7f0900ff;
        public static int jump_id = 0x7f090102;
        public static int layout = 0x7f090104;
        public static int linearLayout = 0x7f09010b;
        public static int ll = 0x7f09010f;
        public static int ll_ad = 0x7f090110;
        public static int ll_sensitivity = 0x7f090112;
        public static int menu_security_layout = 0x7f090128;
        public static int menu_set_layout = 0x7f090129;
        public static int menu_sound_layout = 0x7f09012a;
        public static int message_id = 0x7f09012c;
        public static int privacy_cancel = 0x7f090174;
        public static int privacy_confirm = 0x7f090175;
        public static int privacy_content_function_id = 0x7f090176;
        public static int privacy_content_id = 0x7f090177;
        public static int privacy_layout = 0x7f090178;
        public static int privacy_title_id = 0x7f090179;
        public static int rate_us_layout = 0x7f09017f;
        public static int root_layout = 0x7f090187;
        public static int rv_content = 0x7f09018a;
        public static int share_layout = 0x7f0901a2;
        public static int sound_img_layout = 0x7f0901ae;
        public static int splash_container = 0x7f0901b1;
        public static int star1 = 0x7f0901bc;
        public static int star2 = 0x7f0901bd;
        public static int star3 = 0x7f0901be;
        public static int star4 = 0x7f0901bf;
        public static int star5 = 0x7f0901c0;
        public static int term_of_use_layout = 0x7f0901d9;
        public static int thresholdSeekBar = 0x7f0901ef;
        public static int thresholdValueTextView = 0x7f0901f0;
        public static int toolbar_layout = 0x7f0901f7;
        public static int toolbar_title = 0x7f0901f8;
        public static int tv_ba_version = 0x7f090215;
        public static int tv_cancel = 0x7f090216;
        public static int tv_content = 0x7f090217;
        public static int tv_custom_sound = 0x7f090218;
        public static int tv_go = 0x7f09021b;
        public static int tv_hand = 0x7f09021c;
        public static int tv_next = 0x7f09021d;
        public static int tv_recording = 0x7f090220;
        public static int tv_security = 0x7f090221;
        public static int tv_set = 0x7f090222;
        public static int tv_set_up = 0x7f090223;
        public static int tv_skip = 0x7f090224;
        public static int tv_sound = 0x7f090225;
        public static int tv_sound_name = 0x7f090226;
        public static int tv_start = 0x7f090227;
        public static int tv_title = 0x7f090228;
        public static int tv_title_sub = 0x7f090229;
        public static int tv_type_title = 0x7f09022a;
        public static int tv_use_beat_hand = 0x7f09022b;
        public static int tv_use_custom_sound = 0x7f09022c;
        public static int txt_context = 0x7f09022d;
        public static int v_line1 = 0x7f090233;
        public static int v_line2 = 0x7f090234;
        public static int v_space = 0x7f090235;
        public static int view_pager = 0x7f090237;
        public static int vp_content = 0x7f09023d;
        public static int webview = 0x7f09023e;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_empty = 0x7f0c001c;
        public static int activity_hot_splash = 0x7f0c001d;
        public static int activity_launcher = 0x7f0c001e;
        public static int activity_main = 0x7f0c001f;
        public static int activity_onboarding = 0x7f0c0020;
        public static int activity_privacy_protocol = 0x7f0c0021;
        public static int activity_state_without_res = 0x7f0c0022;
        public static int activity_web_view = 0x7f0c0023;
        public static int dialog_custom_center = 0x7f0c0034;
        public static int dialog_email = 0x7f0c0035;
        public static int dialog_loading = 0x7f0c0036;
        public static int dialog_positive_reviews = 0x7f0c0037;
        public static int dialog_privacy = 0x7f0c0038;
        public static int fragment_home = 0x7f0c003a;
        public static int fragment_record_sound = 0x7f0c003b;
        public static int fragment_set = 0x7f0c003c;
        public static int fragment_use_detail = 0x7f0c003d;
        public static int item_clap = 0x7f0c003e;
        public static int item_foot_list_no_more = 0x7f0c003f;
        public static int item_sound_list = 0x7f0c0040;
        public static int layout_main_tab_menu = 0x7f0c0041;
        public static int layout_toolbar = 0x7f0c0042;
        public static int onboarding_page1 = 0x7f0c007a;
        public static int onboarding_page2 = 0x7f0c007b;
        public static int onboarding_page3 = 0x7f0c007c;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int about_us_mz = 0x7f11001b;
        public static int about_us_privacy = 0x7f11001c;
        public static int about_us_service = 0x7f11001d;
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f11001e;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11001f;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f110020;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f110021;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f110022;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f110023;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f110024;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110025;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110026;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110027;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110028;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110029;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f11002a;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f11002b;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f11002c;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f11002d;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f11002e;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11002f;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f110030;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f110031;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f110032;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f110033;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f110034;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110035;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110036;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110037;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110038;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110039;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f11003a;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f11003b;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f11003c;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f11003d;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f11003e;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11003f;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f110040;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f110041;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f110042;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f110043;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f110044;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110045;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110046;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110047;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110048;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110049;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f11004a;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f11004b;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f11004c;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f11004d;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f11004e;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f11004f;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f110050;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f110051;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f110052;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f110053;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f110054;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f110055;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f110056;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110057;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110058;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f110059;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f11005a;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f11005b;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f11005c;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f11005d;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f11005e;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f11005f;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f110060;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f110061;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f110062;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f110063;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f110064;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f110065;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f110066;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f110067;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f110068;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f110069;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f11006a;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f11006b;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f11006c;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f11006d;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f11006e;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f11006f;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f110070;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f110071;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f110072;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f110073;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f110074;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f110075;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f110076;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f110077;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f110078;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f110079;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f11007a;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f11007b;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f11007c;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f11007d;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f11007e;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f11007f;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f110080;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f110081;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f110082;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f110083;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f110084;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f110085;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f110086;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f110087;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f110088;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f110089;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f11008a;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f11008b;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f11008c;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f11008d;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f11008e;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f11008f;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f110090;
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f110091;
        public static int app_name = 0x7f110093;
        public static int delete_tip = 0x7f11009c;
        public static int delete_tip_cancle = 0x7f11009d;
        public static int delete_tip_sure = 0x7f11009e;
        public static int dialog_access_cancel = 0x7f11009f;
        public static int dialog_access_content = 0x7f1100a0;
        public static int dialog_access_go = 0x7f1100a1;
        public static int dialog_access_ok = 0x7f1100a2;
        public static int dialog_access_title = 0x7f1100a3;
        public static int dialog_dissatisfied = 0x7f1100a4;
        public static int loading_more = 0x7f1100af;
        public static int loading_more_continue = 0x7f1100b0;
        public static int loading_more_continue1 = 0x7f1100b1;
        public static int loading_more_done = 0x7f1100b2;
        public static int loading_more_end = 0x7f1100b3;
        public static int loading_no_more = 0x7f1100b4;
        public static int menu_entries = 0x7f1100d8;
        public static int menu_guides = 0x7f1100d9;
        public static int menu_home = 0x7f1100da;
        public static int menu_insights = 0x7f1100db;
        public static int menu_tab_security = 0x7f1100dc;
        public static int menu_tab_set = 0x7f1100dd;
        public static int menu_tab_sound = 0x7f1100de;
        public static int none = 0x7f110103;
        public static int onboarding_content1 = 0x7f110104;
        public static int onboarding_content2 = 0x7f110105;
        public static int onboarding_content3 = 0x7f110106;
        public static int onboarding_mobile_phone_security = 0x7f110107;
        public static int onboarding_next = 0x7f110108;
        public static int onboarding_set_permission_use = 0x7f110109;
        public static int onboarding_set_sound = 0x7f11010a;
        public static int onboarding_skip = 0x7f11010b;
        public static int open_app_explain = 0x7f11010c;
        public static int phone_security_clap_finder = 0x7f110112;
        public static int phone_security_custom_voice = 0x7f110113;
        public static int phone_security_help = 0x7f110114;
        public static int phone_security_use = 0x7f110115;
        public static int privacy_dialog_agree = 0x7f110116;
        public static int privacy_dialog_content1 = 0x7f110117;
        public static int privacy_dialog_content2 = 0x7f110118;
        public static int privacy_dialog_content3 = 0x7f110119;
        public static int privacy_dialog_content4 = 0x7f11011a;
        public static int privacy_dialog_refuse = 0x7f11011b;
        public static int privacy_dialog_title = 0x7f11011c;
        public static int privacy_protocol = 0x7f11011d;
        public static int read_and_agree = 0x7f11011e;
        public static int record_sound_cancel = 0x7f11011f;
        public static int record_sound_name_alarm = 0x7f110120;
        public static int record_sound_name_bell = 0x7f110121;
        public static int record_sound_name_car_honk = 0x7f110122;
        public static int record_sound_name_cat = 0x7f110123;
        public static int record_sound_name_dog_bark = 0x7f110124;
        public static int record_sound_name_self_control = 0x7f110125;
        public static int record_sound_set_up = 0x7f110126;
        public static int record_sound_title = 0x7f110127;
        public static int scan_open_no_browser_available = 0x7f110128;
        public static int score_content = 0x7f110129;
        public static int service_protocol = 0x7f11012b;
        public static int set_phone_security = 0x7f11012c;
        public static int set_privacy_and_policy = 0x7f11012d;
        public static int set_rate_us = 0x7f11012e;
        public static int set_share_with_friends = 0x7f11012f;
        public static int set_term_of_use = 0x7f110130;
        public static int set_title = 0x7f110131;
        public static int set_title_about = 0x7f110132;
        public static int set_title_general = 0x7f110133;
        public static int use_detail_type_custom_sound = 0x7f110166;
        public static int use_detail_type_hand = 0x7f110167;
        public static int use_detail_type_progress_record_sound = 0x7f110168;
        public static int use_detail_type_reset_record_sound = 0x7f110169;
        public static int use_detail_type_start = 0x7f11016a;
        public static int use_detail_type_start_record_sound = 0x7f11016b;
        public static int use_detail_type_stop = 0x7f11016c;
        public static int use_detail_type_stop_record_sound = 0x7f11016d;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 0x7f120009;
        public static int AppTheme_Launcher = 0x7f12000a;
        public static int AppTheme_LauncherDefault = 0x7f12000b;
        public static int CustomAlertDialogTheme = 0x7f120116;
        public static int WhiteRoundCornerDialog = 0x7f1202d5;
        public static int onboarding_content = 0x7f120436;
        public static int onboarding_title = 0x7f120437;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ScrollMenuView;
        public static int ScrollMenuView_smvCheckable = 0;
        public static int ScrollMenuView_smvCheckedIcons = 1;
        public static int ScrollMenuView_smvCheckedTextColor = 2;
        public static int ScrollMenuView_smvColumn = 3;
        public static int ScrollMenuView_smvIconHeight = 4;
        public static int ScrollMenuView_smvIconWidth = 5;
        public static int ScrollMenuView_smvMenuHeight = 6;
        public static int ScrollMenuView_smvMenuWidth = 7;
        public static int ScrollMenuView_smvNormalIcons = 8;
        public static int ScrollMenuView_smvNormalTextColor = 9;
        public static int ScrollMenuView_smvTextSize = 10;
        public static int ScrollMenuView_smvTitles = 11;
        public static int ScrollMenuView_smvUsingWeightMode = 12;
        public static int ScrollMenuView_smvWeightSum = 13;

        static {
            int[] attrs = new int[14];
            attrs[0] = 2130969406;
            attrs[1] = 2130969407;
            attrs[2] = 2130969408;
            attrs[3] = 2130969409;
            attrs[4] = 2130969410;
            attrs[5] = 2130969411;
            attrs[6] = 2130969412;
            attrs[7] = 2130969413;
            attrs[8] = 2130969414;
            attrs[9] = 2130969415;
            attrs[10] = 2130969416;
            attrs[11] = 2130969417;
            attrs[12] = 2130969418;
            attrs[13] = 2130969419;
            ScrollMenuView = attrs;
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;
        public static int file_paths = 0x7f140002;
        public static int method = 0x7f140003;

        private xml() {
        }
    }
}
