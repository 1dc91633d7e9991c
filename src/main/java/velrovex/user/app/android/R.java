package velrovex.user.app.android;

// Resource id holder: nested classes per resource type with their integer ids.
public final class R {
    private R() {}

    public static final class anim {
        public static int bottom_down=0x7f01000c;
        public static int bottom_sheet_slide_down=0x7f01000d;
        public static int bottom_sheet_slide_up=0x7f01000e;
        public static int bottom_up=0x7f010010;
        public static int enter=0x7f010022;
        public static int enter_from_left=0x7f010023;
        public static int enter_from_right=0x7f010024;
        public static int exit=0x7f010025;
        public static int exit_to_left=0x7f010026;
        public static int exit_to_right=0x7f010027;
        public static int fade_in=0x7f010028;
        public static int fade_out=0x7f010029;
        public static int filter_down=0x7f01002a;
        public static int filter_up=0x7f01002b;
        public static int item_animation_fall_down=0x7f01002d;
        public static int left_in=0x7f010034;
        public static int left_out=0x7f010035;
        public static int no_change=0x7f010047;
        public static int right_in=0x7f010048;
        public static int right_out=0x7f010049;

        private anim() {}
    }

    public static final class array {
        public static int review_type=0x7f030003;

        private array() {}
    }

    public static final class attr {
        public static int fit=0x7f040201;

        private attr() {}
    }

    public static final class color {
        public static int bg_000000=0x7f060025;
        public static int bg_6187C4=0x7f060026;
        public static int bg_68341F=0x7f060027;
        public static int bg_CCCCCC=0x7f060028;
        public static int bg_CCE2DFDF=0x7f060029;
        public static int bg_E3E3E3=0x7f06002a;
        public static int bg_E6DBC7=0x7f06002b;
        public static int bg_E6E6E6=0x7f06002c;
        public static int bg_E9E9E9=0x7f06002d;
        public static int bg_ECECEC=0x7f06002e;
        public static int bg_F5F5F5=0x7f06002f;
        public static int bg_FAFAFA=0x7f060030;
        public static int bg_FFFFFF=0x7f060031;
        public static int bg_chakpay=0x7f060032;
        public static int bg_menu_group=0x7f060033;
        public static int bg_message=0x7f060034;
        public static int bottom_nav_color_selector=0x7f060036;
        public static int colorPrimary=0x7f060049;
        public static int colorPrimary3=0x7f06004a;
        public static int colorPrimaryDark=0x7f06004b;
        public static int color_0537c8=0x7f06004c;
        public static int color_10262630=0x7f06004d;
        public static int color_262630=0x7f06004e;
        public static int color_454545=0x7f06004f;
        public static int color_4bae34=0x7f060050;
        public static int color_505050=0x7f060051;
        public static int color_8c93a8=0x7f060052;
        public static int color_9d9da1=0x7f060053;
        public static int color_FFFCE1=0x7f060054;
        public static int color_a8abaf=0x7f060055;
        public static int color_d4d5d9=0x7f060056;
        public static int color_dd1919=0x7f060057;
        public static int color_eaeaea=0x7f060058;
        public static int color_f7f8fe=0x7f060059;
        public static int color_f8f7f7=0x7f06005a;
        public static int color_ff2323=0x7f06005b;
        public static int color_ff2e2e=0x7f06005c;
        public static int dim_00=0x7f0600a6;
        public static int dim_10=0x7f0600a7;
        public static int gray01=0x7f0600b0;
        public static int gray02=0x7f0600b1;
        public static int gray03=0x7f0600b2;
        public static int line_B9B9B9=0x7f0600b6;
        public static int line_menu_group=0x7f0600b7;
        public static int velrovex_gray=0x7f060327;
        public static int velrovex_yellow=0x7f060328;
        public static int newColorPrimary2=0x7f060334;
        public static int new_velrovex_yellow=0x7f060335;
        public static int nonglim_event_color_main=0x7f060343;
        public static int text_4D4D4D=0x7f060381;
        public static int text_676767=0x7f060382;
        public static int text_6C3D2C=0x7f060383;
        public static int text_797979=0x7f060384;
        public static int text_7D7D7D=0x7f060385;
        public static int text_8E8E8E=0x7f060386;
        public static int text_969696=0x7f060387;
        public static int text_999999=0x7f060388;
        public static int text_AAAAAA=0x7f060389;
        public static int text_B2B2B2=0x7f06038a;
        public static int text_D1D1D1=0x7f06038b;
        public static int text_D7D7D7=0x7f06038c;
        public static int text_DC4C0C=0x7f06038d;
        public static int text_FFFFFF=0x7f06038e;
        public static int text_hint=0x7f06038f;
        public static int text_new_content1=0x7f060390;
        public static int text_new_content2=0x7f060391;
        public static int text_new_danger=0x7f060392;
        public static int text_new_danger2=0x7f060393;
        public static int text_new_hint=0x7f060394;
        public static int text_new_hint2=0x7f060395;
        public static int text_new_info=0x7f060396;
        public static int text_new_success=0x7f060397;
        public static int text_new_title=0x7f060398;
        public static int text_new_warning=0x7f060399;
        public static int text_title=0x7f06039a;

        private color() {}
    }

    public static final class dimen {
        public static int actionbar_img_size=0x7f070051;
        public static int app_bar_height=0x7f070052;
        public static int btn_bottom_height_d=0x7f070056;
        public static int btn_bottom_height_l=0x7f070057;
        public static int category_item_height=0x7f07005e;
        public static int default_peek_height=0x7f070068;
        public static int design_bottom_navigation_active_text_size=0x7f07006c;
        public static int design_bottom_navigation_text_size=0x7f070075;
        public static int fab_margin=0x7f0700a3;
        public static int filterMargin=0x7f0700a7;
        public static int font_10=0x7f0700a8;
        public static int font_11=0x7f0700a9;
        public static int font_12=0x7f0700aa;
        public static int font_13=0x7f0700ab;
        public static int font_14=0x7f0700ac;
        public static int font_15=0x7f0700ad;
        public static int font_16=0x7f0700ae;
        public static int font_17=0x7f0700af;
        public static int font_18=0x7f0700b0;
        public static int font_20=0x7f0700b1;
        public static int font_7=0x7f0700b2;
        public static int font_8=0x7f0700b3;
        public static int line_d=0x7f0700c3;
        public static int line_l=0x7f0700c4;
        public static int line_s=0x7f0700c5;
        public static int line_zero=0x7f0700c6;
        public static int listIconMargin=0x7f0700c7;
        public static int listIconSize=0x7f0700c8;
        public static int mainMargin=0x7f070246;
        public static int mypage_height=0x7f070330;
        public static int mypage_height2=0x7f070331;
        public static int mypage_margin1=0x7f070332;
        public static int mypage_margin2=0x7f070333;
        public static int mypage_padding1=0x7f070334;
        public static int obj_between_2xl=0x7f070347;
        public static int obj_between_3xl=0x7f070348;
        public static int obj_between_4xl=0x7f070349;
        public static int obj_between_5xl=0x7f07034a;
        public static int obj_between_6xl=0x7f07034b;
        public static int obj_between_7xl=0x7f07034c;
        public static int obj_between_8xl=0x7f07034d;
        public static int obj_between_9xl=0x7f07034e;
        public static int obj_between_d=0x7f07034f;
        public static int obj_between_l=0x7f070350;
        public static int obj_between_s=0x7f070351;
        public static int obj_between_xl=0x7f070352;
        public static int obj_between_xs=0x7f070353;
        public static int obj_size_2xl=0x7f070354;
        public static int obj_size_2xs=0x7f070355;
        public static int obj_size_d=0x7f070356;
        public static int obj_size_l=0x7f070357;
        public static int obj_size_s=0x7f070358;
        public static int obj_size_xl=0x7f070359;
        public static int obj_size_xs=0x7f07035a;
        public static int obj_start_end_2xl=0x7f07035b;
        public static int obj_start_end_d=0x7f07035c;
        public static int obj_start_end_l=0x7f07035d;
        public static int obj_start_end_s=0x7f07035e;
        public static int obj_start_end_xl=0x7f07035f;
        public static int page_margin_d=0x7f070360;
        public static int page_margin_l=0x7f070361;
        public static int page_margin_s=0x7f070362;
        public static int page_margin_xl=0x7f070363;
        public static int review_profile_img_size=0x7f0703a9;
        public static int space_1=0x7f0703bf;
        public static int space_10=0x7f0703c0;
        public static int space_11=0x7f0703c1;
        public static int space_12=0x7f0703c2;
        public static int space_13=0x7f0703c3;
        public static int space_14=0x7f0703c4;
        public static int space_15=0x7f0703c5;
        public static int space_16=0x7f0703c6;
        public static int space_17=0x7f0703c7;
        public static int space_18=0x7f0703c8;
        public static int space_2=0x7f0703c9;
        public static int space_20=0x7f0703ca;
        public static int space_22=0x7f0703cb;
        public static int space_23=0x7f0703cc;
        public static int space_24=0x7f0703cd;
        public static int space_25=0x7f0703ce;
        public static int space_28=0x7f0703cf;
        public static int space_3=0x7f0703d0;
        public static int space_30=0x7f0703d1;
        public static int space_32=0x7f0703d2;
        public static int space_4=0x7f0703d3;
        public static int space_40=0x7f0703d4;
        public static int space_5=0x7f0703d5;
        public static int space_6=0x7f0703d6;
        public static int space_7=0x7f0703d7;
        public static int space_8=0x7f0703d8;
        public static int space_9=0x7f0703d9;
        public static int star_size=0x7f0703da;
        public static int storeContentMargin=0x7f0703db;
        public static int storeInfoGroupTopMargin=0x7f0703dc;
        public static int storeInfoMargin=0x7f0703dd;
        public static int text_margin=0x7f0703e7;
        public static int text_size_d=0x7f0703e8;
        public static int text_size_l=0x7f0703e9;
        public static int text_size_s=0x7f0703ea;
        public static int text_size_xl=0x7f0703eb;
        public static int text_size_xs=0x7f0703ec;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_basket=0x7f08007d;
        public static int bg_border_01=0x7f08007e;
        public static int bg_border_02_round=0x7f08007f;
        public static int bg_border_02_round_click=0x7f080080;
        public static int bg_border_03_round=0x7f080081;
        public static int bg_border_eee_stroke_round=0x7f080082;
        public static int bg_border_gray_underline=0x7f080083;
        public static int bg_border_radius_35_262630=0x7f080084;
        public static int bg_border_radius_35_eaeaea=0x7f080085;
        public static int bg_border_radius_35_fde7e5=0x7f080086;
        public static int bg_border_radius_4=0x7f080087;
        public static int bg_border_radius_4_262630=0x7f080088;
        public static int bg_border_radius_4_d4d5d9=0x7f080089;
        public static int bg_border_radius_4_eaeaea=0x7f08008a;
        public static int bg_border_radius_4_eb1701=0x7f08008b;
        public static int bg_border_radius_4_f8f7f7=0x7f08008c;
        public static int bg_border_radius_4_fde7e5=0x7f08008d;
        public static int bg_border_radius_5_grey=0x7f08008e;
        public static int bg_border_radius_8=0x7f08008f;
        public static int bg_border_radius_8_cfe7ff=0x7f080090;
        public static int bg_border_radius_8_eaeaea=0x7f080091;
        public static int bg_border_radius_8_ebebeb=0x7f080092;
        public static int bg_border_radius_8_f7f8f2=0x7f080093;
        public static int bg_border_radius_8_ffdd00=0x7f080094;
        public static int bg_border_radius_8_grey=0x7f080095;
        public static int bg_border_radius_8_with_stroke=0x7f080096;
        public static int bg_bottom_sheet_rounded_16=0x7f080097;
        public static int bg_centerline=0x7f080098;
        public static int bg_circle_grey=0x7f080099;
        public static int bg_circle_red=0x7f08009a;
        public static int bg_circle_white=0x7f08009b;
        public static int bg_circle_white_8c93a8_dot=0x7f08009c;
        public static int bg_circle_white_eaeaec=0x7f08009d;
        public static int bg_circle_yellow_white=0x7f08009e;
        public static int bg_click_effect=0x7f08009f;
        public static int bg_click_effect_main=0x7f0800a0;
        public static int bg_click_effect_main2=0x7f0800a1;
        public static int bg_click_text=0x7f0800a2;
        public static int bg_empty_dot=0x7f0800a3;
        public static int bg_gray_h298=0x7f0800a4;
        public static int bg_navi_bar=0x7f0800a5;
        public static int bg_radius_white_100=0x7f0800b5;
        public static int bn_empty=0x7f0800b6;
        public static int bn_free_delivery=0x7f0800b7;
        public static int bn_frequent=0x7f0800b8;
        public static int bn_velrovex=0x7f0800b9;
        public static int border_background=0x7f0800ba;
        public static int box_40eef7eb_404bae34=0x7f0800bc;
        public static int box_6187c4_white=0x7f0800bd;
        public static int box_999999=0x7f0800be;
        public static int box_cate_round_pressed=0x7f0800bf;
        public static int box_cate_round_trans=0x7f0800c0;
        public static int box_eef7eb_4bae34=0x7f0800c1;
        public static int box_gray_white=0x7f0800c2;
        public static int box_half_round_5_yellow=0x7f0800c3;
        public static int box_half_round_5_yellow2=0x7f0800c4;
        public static int box_round_10=0x7f0800c5;
        public static int box_round_10_70000000=0x7f0800c6;
        public static int box_round_10_black=0x7f0800c7;
        public static int box_round_10_blue=0x7f0800c8;
        public static int box_round_10_e0e0e0=0x7f0800c9;
        public static int box_round_10_f6f6f6=0x7f0800ca;
        public static int box_round_10_f7f8fe=0x7f0800cb;
        public static int box_round_10_fbfbfe_e2e6ef=0x7f0800cc;
        public static int box_round_10_gray=0x7f0800cd;
        public static int box_round_10_half_green_bottom=0x7f0800ce;
        public static int box_round_10_orange=0x7f0800cf;
        public static int box_round_10_white=0x7f0800d0;
        public static int box_round_10_white_black=0x7f0800d1;
        public static int box_round_10_white_e2e6ef=0x7f0800d2;
        public static int box_round_10_white_f7f8fe=0x7f0800d3;
        public static int box_round_10_white_gray=0x7f0800d4;
        public static int box_round_10_white_yellow=0x7f0800d5;
        public static int box_round_10_yellow=0x7f0800d6;
        public static int box_round_12_white=0x7f0800d7;
        public static int box_round_13_f7f8fe_e2e6ef=0x7f0800d8;
        public static int box_round_13_white_e2e6ef=0x7f0800d9;
        public static int box_round_14_black=0x7f0800da;
        public static int box_round_15_f4f4f4=0x7f0800db;
        public static int box_round_15_f7f8fe_e2e6ef=0x7f0800dc;
        public static int box_round_15_white=0x7f0800dd;
        public static int box_round_15_white_0537c8=0x7f0800de;
        public static int box_round_15_white_b4b4b4=0x7f0800df;
        public static int box_round_15_white_f7f8fe=0x7f0800e0;
        public static int box_round_15_yellow=0x7f0800e1;
        public static int box_round_16_eff5ff_d4e4ff=0x7f0800e2;
        public static int box_round_16_white_e0e0e0=0x7f0800e3;
        public static int box_round_18_8c93a8=0x7f0800e4;
        public static int box_round_20=0x7f0800e5;
        public static int box_round_20_f6f6f6_eaeaea=0x7f0800e6;
        public static int box_round_22_white=0x7f0800e7;
        public static int box_round_2_0537c8=0x7f0800e8;
        public static int box_round_2_1c7cfe=0x7f0800e9;
        public static int box_round_2_dd1919=0x7f0800ea;
        public static int box_round_2_yellow=0x7f0800eb;
        public static int box_round_4_4bae34=0x7f0800ec;
        public static int box_round_4_b2b7c6=0x7f0800ed;
        public static int box_round_5_0537c8=0x7f0800ee;
        public static int box_round_5_10002950=0x7f0800ef;
        public static int box_round_5_100537c8=0x7f0800f0;
        public static int box_round_5_108c93a8=0x7f0800f1;
        public static int box_round_5_10ffe200=0x7f0800f2;
        public static int box_round_5_1a8c93a8=0x7f0800f3;
        public static int box_round_5_50f7f8fe=0x7f0800f4;
        public static int box_round_5_blue_blue=0x7f0800f5;
        public static int box_round_5_f7f8fe_e9eaf4=0x7f0800f6;
        public static int box_round_5_ffffac6_ffdd00=0x7f0800f7;
        public static int box_round_5_gray=0x7f0800f8;
        public static int box_round_5_left_yellow=0x7f0800f9;
        public static int box_round_5_white_b6b7c4=0x7f0800fa;
        public static int box_round_5_white_e0e0e0=0x7f0800fb;
        public static int box_round_5_white_f7f8fe=0x7f0800fc;
        public static int box_round_5_white_ff2323=0x7f0800fd;
        public static int box_round_5_white_gray=0x7f0800fe;
        public static int box_round_5_white_yellow=0x7f0800ff;
        public static int box_round_5_yellow=0x7f080100;
        public static int box_round_6_f8f7f7=0x7f080101;
        public static int box_round_6_white_eaeaea=0x7f080102;
        public static int box_round_6_yellow=0x7f080103;
        public static int box_round_8_white=0x7f080104;
        public static int box_round_8_white_0537c8=0x7f080105;
        public static int box_round_8_white_gray=0x7f080106;
        public static int box_round_8_white_gray_no_top=0x7f080107;
        public static int box_round_black_white=0x7f080108;
        public static int box_round_bottom_8=0x7f080109;
        public static int box_round_eaeaec_white=0x7f08010a;
        public static int box_round_eaeaec_white_dot=0x7f08010b;
        public static int box_round_fafcff=0x7f08010c;
        public static int box_round_fdf8f2=0x7f08010d;
        public static int box_round_fff9f8=0x7f08010e;
        public static int box_round_gray=0x7f08010f;
        public static int box_round_gray_gray=0x7f080110;
        public static int box_round_half_white=0x7f080111;
        public static int box_round_half_white_top=0x7f080112;
        public static int box_round_half_yellow=0x7f080113;
        public static int box_round_left_bottom_gray=0x7f080114;
        public static int box_round_primary=0x7f080115;
        public static int box_round_right_bottom_yellow=0x7f080116;
        public static int box_round_white=0x7f080117;
        public static int box_round_white_red=0x7f080118;
        public static int box_top_round_12_white=0x7f080119;
        public static int box_white_e5e6eb=0x7f08011a;
        public static int box_white_f7f8fe=0x7f08011b;
        public static int box_white_yellow=0x7f08011c;
        public static int box_yellow_white_r=0x7f08011d;
        public static int btn_back=0x7f08011e;
        public static int btn_cancl=0x7f08011f;
        public static int btn_cancl_back=0x7f080120;
        public static int btn_click_order_cancel=0x7f080125;
        public static int btn_click_order_confirm1=0x7f080126;
        public static int btn_click_order_confirm2=0x7f080127;
        public static int btn_click_star=0x7f080128;
        public static int btn_complete01=0x7f080129;
        public static int btn_complete01_back=0x7f08012a;
        public static int btn_confirm=0x7f08012b;
        public static int btn_confirm2=0x7f08012c;
        public static int btn_confirm2_back=0x7f08012d;
        public static int btn_confirm_back=0x7f08012e;
        public static int btn_cupon_delete=0x7f08012f;
        public static int btn_delivery_01=0x7f080130;
        public static int btn_delivery_01_1=0x7f080131;
        public static int btn_delivery_02=0x7f080132;
        public static int btn_delivery_02_1=0x7f080133;
        public static int btn_delivery_03=0x7f080134;
        public static int btn_delivery_03_1=0x7f080135;
        public static int btn_delivery_04=0x7f080136;
        public static int btn_delivery_04_1=0x7f080137;
        public static int btn_delivery_05=0x7f080138;
        public static int btn_delivery_05_1=0x7f080139;
        public static int btn_dialog_close=0x7f08013a;
        public static int btn_edit=0x7f08013b;
        public static int btn_edit2=0x7f08013c;
        public static int btn_edit2_back=0x7f08013d;
        public static int btn_edit_back=0x7f08013e;
        public static int btn_gps_cur_pos_selector=0x7f08013f;
        public static int btn_help_01=0x7f080140;
        public static int btn_help_02=0x7f080141;
        public static int btn_mainslider_prev=0x7f080142;
        public static int btn_metting_01=0x7f080143;
        public static int btn_metting_01_1=0x7f080144;
        public static int btn_metting_02=0x7f080145;
        public static int btn_metting_02_1=0x7f080146;
        public static int category_9997=0x7f08014b;
        public static int category_9999=0x7f08014c;
        public static int category_animal_husbandry=0x7f08014d;
        public static int category_asian=0x7f08014e;
        public static int category_bossam=0x7f08014f;
        public static int category_cafe=0x7f080150;
        public static int category_chicken=0x7f080151;
        public static int category_chinese_food=0x7f080152;
        public static int category_free_deliv=0x7f080153;
        public static int category_hamburger=0x7f080154;
        public static int category_japanese_food=0x7f080155;
        public static int category_jjim=0x7f080156;
        public static int category_korean=0x7f080157;
        public static int category_localfood=0x7f080158;
        public static int category_lunch_box=0x7f080159;
        public static int category_market=0x7f08015a;
        public static int category_mart=0x7f08015b;
        public static int category_midnight_food=0x7f08015c;
        public static int category_one=0x7f08015d;
        public static int category_pizza=0x7f08015e;
        public static int category_school_food=0x7f08015f;
        public static int chb_check_box=0x7f080160;
        public static int chb_color_off=0x7f080161;
        public static int chb_color_off_v2=0x7f080162;
        public static int chb_color_on=0x7f080163;
        public static int chb_color_on_off=0x7f080164;
        public static int chb_color_on_off_black=0x7f080165;
        public static int chb_color_on_v2=0x7f080166;
        public static int chb_empty_box=0x7f080167;
        public static int chb_red_on_off=0x7f080168;
        public static int chb_yellow_on=0x7f080169;
        public static int check_box_round_blue=0x7f08016a;
        public static int chevron_right_black_24_dp=0x7f08016b;
        public static int coupon=0x7f080181;
        public static int coupon_off=0x7f080182;
        public static int coupon_on=0x7f080183;
        public static int custom_background_market_basekt=0x7f080184;
        public static int dotted_line=0x7f08018b;
        public static int dotted_line_new=0x7f08018c;
        public static int event_discount=0x7f08018d;
        public static int event_press=0x7f08018e;
        public static int favorite_store_name=0x7f08018f;
        public static int filre_press=0x7f080190;
        public static int filter=0x7f080191;
        public static int filter_bg=0x7f080192;
        public static int filter_press_s=0x7f080193;
        public static int focus_edittext=0x7f080194;
    public static int footer_01=0x7f080195;
    public static int footer_01_1=0x7f080196;
    public static int footer_01_new=0x7f080197;
    public static int footer_01_new_click=0x7f080198;
    public static int footer_02=0x7f080199;
    public static int footer_02_1=0x7f08019a;
    public static int footer_02_2=0x7f08019b;
    public static int footer_02_new=0x7f08019c;
    public static int footer_02_new_click=0x7f08019d;
    public static int footer_03=0x7f08019e;
    public static int footer_03_1=0x7f08019f;
    public static int footer_03_new=0x7f0801a0;
    public static int footer_03_new_click=0x7f0801a1;
    public static int footer_04=0x7f0801a2;
    public static int footer_04_1=0x7f0801a3;
    public static int footer_04_new=0x7f0801a4;
    public static int footer_04_new_click=0x7f0801a5;
    public static int footer_05=0x7f0801a6;
    public static int footer_05_1=0x7f0801a7;
    public static int footer_home=0x7f0801a8;
    public static int footer_home_click=0x7f0801a9;
    public static int footer_like=0x7f0801aa;
    public static int footer_like_click=0x7f0801ab;
    public static int footer_mypage=0x7f0801ac;
    public static int footer_mypage_click=0x7f0801ad;
    public static int footer_order=0x7f0801ae;
    public static int footer_order_click=0x7f0801af;
    public static int home_normal=0x7f0801b3;
    public static int hot_gif=0x7f0801b4;
    public static int ic_account_circle=0x7f0801b5;
    public static int ic_add_circle_black=0x7f0801b6;
    public static int ic_agreement=0x7f0801b7;
    public static int ic_arrow_right=0x7f0801b9;
    public static int ic_arrow_right_black=0x7f0801ba;
    public static int ic_back_black=0x7f0801bb;
    public static int ic_base_velrovex=0x7f0801bc;
    public static int ic_base_velrovex_all=0x7f0801bd;
    public static int ic_basic_best_icon=0x7f0801be;
    public static int ic_black_gps=0x7f0801bf;
    public static int ic_black_plus=0x7f0801c0;
    public static int ic_blue_reset=0x7f0801c1;
    public static int ic_boss_comment=0x7f0801c2;
    public static int ic_boss_notice=0x7f0801c3;
    public static int ic_btn_refreshify=0x7f0801c4;
    public static int ic_call_button=0x7f0801c9;
    public static int ic_call_center_icon=0x7f0801ca;
    public static int ic_camera_icon=0x7f0801cd;
    public static int ic_campaign_black=0x7f0801ce;
    public static int ic_cancel_icon=0x7f0801cf;
    public static int ic_cb_best_icon=0x7f0801d0;
    public static int ic_check=0x7f0801d1;
    public static int ic_check_blue=0x7f0801d2;
    public static int ic_check_circle_yellow=0x7f0801d3;
    public static int ic_check_line_blue=0x7f0801d4;
    public static int ic_checkbox_black=0x7f0801d5;
    public static int ic_checkbox_empty=0x7f0801d6;
    public static int ic_circle_milo_icon=0x7f0801d7;
    public static int ic_circle_velrovex=0x7f0801d8;
    public static int ic_close_circle_line=0x7f0801dc;
    public static int ic_contact_empty=0x7f0801dd;
    public static int ic_contact_personal=0x7f0801de;
    public static int ic_contact_support=0x7f0801df;
    public static int ic_corporate=0x7f0801e0;
    public static int ic_coupon=0x7f0801e1;
    public static int ic_coupon_delivery=0x7f0801e2;
    public static int ic_coupon_download=0x7f0801e3;
    public static int ic_coupon_manwon=0x7f0801e4;
    public static int ic_coupon_take_out=0x7f0801e5;
    public static int ic_customer_service=0x7f0801e6;
    public static int ic_delivery_button=0x7f0801e7;
    public static int ic_delivery_time=0x7f0801e8;
    public static int ic_distance=0x7f0801e9;
    public static int ic_dron_marker=0x7f0801ea;
    public static int ic_empty_heart=0x7f0801eb;
    public static int ic_event_check=0x7f0801ec;
    public static int ic_event_more=0x7f0801ed;
    public static int ic_event_more2=0x7f0801ee;
    public static int ic_event_normal=0x7f0801ef;
    public static int ic_fail_red=0x7f0801f0;
    public static int ic_favorite=0x7f0801f1;
    public static int ic_favorite_black=0x7f0801f2;
    public static int ic_file_folder=0x7f0801f3;
    public static int ic_filter_00=0x7f0801f4;
    public static int ic_filter_00_n=0x7f0801f5;
    public static int ic_filter_01=0x7f0801f6;
    public static int ic_filter_01_n=0x7f0801f7;
    public static int ic_filter_02=0x7f0801f8;
    public static int ic_filter_02_n=0x7f0801f9;
    public static int ic_filter_03_n=0x7f0801fa;
    public static int ic_filter_04=0x7f0801fb;
    public static int ic_filter_04_n=0x7f0801fc;
    public static int ic_filter_08=0x7f0801fd;
    public static int ic_filter_08_n=0x7f0801fe;
    public static int ic_filter_press_n=0x7f0801ff;
    public static int ic_filterchip=0x7f080200;
    public static int ic_food_service=0x7f080201;
    public static int ic_free_delivery=0x7f080202;
    public static int ic_free_delivery_title=0x7f080203;
    public static int ic_full_heart=0x7f080204;
    public static int ic_gb_best_icon=0x7f080205;
    public static int ic_gh_best_icon=0x7f080206;
    public static int ic_gift_black=0x7f080207;
    public static int ic_gift_black_circle=0x7f080208;
    public static int ic_gift_empty=0x7f080209;
    public static int ic_gift_error=0x7f08020a;
    public static int ic_gift_free_unlimit=0x7f08020b;
    public static int ic_gift_success=0x7f08020c;
    public static int ic_gift_user_item_minus=0x7f08020d;
    public static int ic_gift_user_item_plus=0x7f08020e;
    public static int ic_giftbox=0x7f08020f;
    public static int ic_giftcard_remove=0x7f080210;
    public static int ic_giftcard_warning=0x7f080211;
    public static int ic_gps_dest=0x7f080212;
    public static int ic_gps_red=0x7f080213;
    public static int ic_heart=0x7f080214;
    public static int ic_home=0x7f080215;
    public static int ic_home_black=0x7f080216;
    public static int ic_home_orange=0x7f080217;
    public static int ic_human_icon=0x7f080218;
    public static int ic_input_contact=0x7f080219;
    public static int ic_jj_best_icon=0x7f08021a;
    public static int ic_jn_best_icon=0x7f08021b;
    public static int ic_launcher_background=0x7f08021d;
    public static int ic_location_black=0x7f08021e;
    public static int ic_login_user_default=0x7f08021f;
    public static int ic_milo=0x7f080223;
    public static int ic_velrovex_123=0x7f080228;
    public static int ic_velrovex_pay=0x7f080229;
    public static int ic_new_customer_service=0x7f08022a;
    public static int ic_nonglimbu=0x7f08022b;
    public static int ic_notification=0x7f08022c;
    public static int ic_often_question=0x7f08022d;
    public static int ic_phonecall=0x7f08022e;
    public static int ic_radio_black=0x7f080269;
    public static int ic_radio_empty=0x7f08026a;
    public static int ic_request_checkbox_checked=0x7f08026b;
    public static int ic_request_checkbox_unchecked=0x7f08026c;
    public static int ic_review=0x7f08026d;
    public static int ic_review_mng=0x7f08026e;
    public static int ic_rocket_delivery=0x7f08026f;
    public static int ic_search_black=0x7f080270;
    public static int ic_share_black=0x7f080272;
    public static int ic_shop_label=0x7f080273;
    public static int ic_stamp=0x7f080274;
    public static int ic_stamp_n=0x7f080275;
    public static int ic_test_gift_card=0x7f080276;
    public static int ic_version_info=0x7f080277;
    public static int ic_warning_red=0x7f080278;
    public static int ic_x=0x7f080279;
    public static int ico_gps_cur_pos_normal=0x7f08027a;
    public static int ico_gps_cur_pos_press=0x7f08027b;
    public static int ico_map=0x7f08027c;
    public static int ico_order_history_check=0x7f08027d;
    public static int icon_add1=0x7f08027e;
    public static int icon_apple=0x7f08027f;
    public static int icon_apple1=0x7f080280;
    public static int icon_apple2=0x7f080281;
    public static int icon_basket_minus=0x7f080282;
    public static int icon_basket_plus_big=0x7f080283;
    public static int icon_basket_plust_2=0x7f080284;
    public static int icon_blue_right=0x7f080285;
    public static int icon_boss=0x7f080286;
    public static int icon_camera_upload=0x7f080287;
    public static int icon_cancel_03=0x7f080288;
    public static int icon_check_n=0x7f080289;
    public static int icon_chiken_11_12=0x7f08028a;
    public static int icon_chinise_11_12=0x7f08028b;
    public static int icon_chk=0x7f08028c;
    public static int icon_chk_01_n=0x7f08028d;
    public static int icon_chk_01_s=0x7f08028e;
    public static int icon_chk_ok=0x7f08028f;
    public static int icon_clock=0x7f080290;
    public static int icon_close1=0x7f080291;
    public static int icon_close2=0x7f080292;
    public static int icon_comment_shape=0x7f080293;
    public static int icon_coupon_new=0x7f080294;
    public static int icon_coupon_new2=0x7f080295;
    public static int icon_delete01=0x7f080296;
    public static int icon_delete_02=0x7f080297;
    public static int icon_delivery=0x7f080298;
    public static int icon_delivery_new=0x7f080299;
    public static int icon_delviery_compelte_market=0x7f08029a;
    public static int icon_download=0x7f08029b;
    public static int icon_download_new=0x7f08029c;
    public static int icon_e_remove=0x7f08029d;
    public static int icon_edit_black=0x7f08029e;
    public static int icon_emty_round=0x7f08029f;
    public static int icon_exit=0x7f0802a0;
    public static int icon_face=0x7f0802a1;
    public static int icon_face1=0x7f0802a2;
    public static int icon_face2=0x7f0802a3;
    public static int icon_faq_down_black=0x7f0802a4;
    public static int icon_faq_up_black=0x7f0802a5;
    public static int icon_file_upload=0x7f0802a6;
    public static int icon_filter=0x7f0802a7;
    public static int icon_filter_basic=0x7f0802a8;
    public static int icon_filter_distance=0x7f0802a9;
    public static int icon_filter_heart=0x7f0802aa;
    public static int icon_filter_my=0x7f0802ab;
    public static int icon_filter_order=0x7f0802ac;
    public static int icon_filter_packing=0x7f0802ad;
    public static int icon_filter_review=0x7f0802ae;
    public static int icon_filter_star=0x7f0802af;
    public static int icon_find=0x7f0802b0;
    public static int icon_footer_01=0x7f0802b1;
    public static int icon_franch_11_12=0x7f0802b2;
    public static int icon_free=0x7f0802b3;
    public static int icon_free_11_12=0x7f0802b4;
    public static int icon_frequent=0x7f0802b5;
    public static int icon_frequent_2=0x7f0802b6;
    public static int icon_frequent_3=0x7f0802b7;
    public static int icon_frequent_5=0x7f0802b8;
    public static int icon_frequent_info=0x7f0802b9;
    public static int icon_gps=0x7f0802ba;
    public static int icon_gr_120=0x7f0802bb;
    public static int icon_gray_down=0x7f0802bc;
    public static int icon_gray_right=0x7f0802bd;
    public static int icon_gray_up=0x7f0802be;
    public static int icon_heart_mono=0x7f0802bf;
    public static int icon_information=0x7f0802c0;
    public static int icon_intro_velrovex=0x7f0802c1;
    public static int icon_intro_tiltle_common=0x7f0802c2;
    public static int icon_kakao=0x7f0802c3;
    public static int icon_kakao1=0x7f0802c4;
    public static int icon_kakao2=0x7f0802c5;
    public static int icon_korea_11_12=0x7f0802c6;
    public static int icon_list_star=0x7f0802c7;
    public static int icon_list_star_n=0x7f0802c8;
    public static int icon_list_star_p=0x7f0802c9;
    public static int icon_local_11_12=0x7f0802ca;
    public static int icon_location=0x7f0802cb;
    public static int icon_login_kakao=0x7f0802cc;
    public static int icon_login_naver=0x7f0802cd;
    public static int icon_love_11_12=0x7f0802ce;
    public static int icon_minus1=0x7f0802cf;
    public static int icon_velrovex=0x7f0802d0;
    public static int icon_velrovex1=0x7f0802d1;
    public static int icon_velrovex2=0x7f0802d2;
    public static int icon_my_04=0x7f0802d3;
    public static int icon_naver=0x7f0802d4;
    public static int icon_naver1=0x7f0802d5;
    public static int icon_naver2=0x7f0802d6;
    public static int icon_new=0x7f0802d7;
    public static int icon_new_arrow=0x7f0802d8;
    public static int icon_order_ani01=0x7f0802d9;
    public static int icon_order_ani02=0x7f0802da;
    public static int icon_order_ani03=0x7f0802db;
    public static int icon_order_ani04=0x7f0802dc;
    public static int icon_order_ani05=0x7f0802dd;
    public static int icon_order_cancel=0x7f0802de;
    public static int icon_order_delivering=0x7f0802df;
    public static int icon_order_delivering_market=0x7f0802e0;
    public static int icon_order_delivery_complete=0x7f0802e1;
    public static int icon_order_delviery_stan_by_market=0x7f0802e2;
    public static int icon_order_drone=0x7f0802e3;
    public static int icon_order_init=0x7f0802e4;
    public static int icon_order_menu=0x7f0802e5;
    public static int icon_order_take_out_complete=0x7f0802e6;
    public static int icon_order_update=0x7f0802e7;
    public static int icon_pack_list=0x7f0802e8;
    public static int icon_pack_map=0x7f0802e9;
    public static int icon_packing=0x7f0802ea;
    public static int icon_pencil_02=0x7f0802eb;
    public static int icon_pizza_11_12=0x7f0802ec;
    public static int icon_plus_circle=0x7f0802ed;
    public static int icon_progrees_step_5_delivery_complete=0x7f0802ee;
    public static int icon_progress_defalt=0x7f0802ef;
    public static int icon_progress_delivery_compelte=0x7f0802f0;
    public static int icon_progress_delivery_stand_by=0x7f0802f1;
    public static int icon_progress_step_1=0x7f0802f2;
    public static int icon_progress_step_2=0x7f0802f3;
    public static int icon_progress_step_2_gray=0x7f0802f4;
    public static int icon_progress_step_3=0x7f0802f5;
    public static int icon_progress_step_3_delivering=0x7f0802f6;
    public static int icon_progress_step_4=0x7f0802f7;
    public static int icon_restaurant=0x7f0802f8;
    public static int icon_rocket_new2=0x7f0802f9;
    public static int icon_settings_outline=0x7f0802fa;
    public static int icon_share=0x7f0802fb;
    public static int icon_stamp_bottle=0x7f0802fc;
    public static int icon_stamp_new=0x7f0802fd;
    public static int icon_star=0x7f0802fe;
    public static int icon_star_new=0x7f0802ff;
    public static int icon_star_off=0x7f080300;
    public static int icon_star_yellow=0x7f080301;
    public static int icon_state_00=0x7f080302;
    public static int icon_state_01=0x7f080303;
    public static int icon_state_02=0x7f080304;
    public static int icon_stop=0x7f080305;
    public static int icon_take_out_11_12=0x7f080306;
    public static int icon_time=0x7f080307;
    public static int icon_time_new=0x7f080308;
    public static int icon_together_order=0x7f080309;
    public static int icon_together_plus=0x7f08030a;
    public static int icon_toggle_n=0x7f08030b;
    public static int icon_toggle_p=0x7f08030c;
    public static int icon_traditional_market=0x7f08030d;
    public static int icon_tteokbokki=0x7f08030e;
    public static int icon_user=0x7f08030f;
    public static int icon_white_like=0x7f080310;
    public static int icon_white_search=0x7f080311;
    public static int icon_yj_129=0x7f080312;
    public static int image_with_outer_border=0x7f080313;
    public static int img_background_cate_01=0x7f080314;
    public static int img_background_cate_02=0x7f080315;
    public static int img_background_cate_03=0x7f080316;
    public static int img_background_cate_04=0x7f080317;
    public static int img_background_cate_05=0x7f080318;
    public static int img_background_cate_06=0x7f080319;
    public static int img_background_cate_07=0x7f08031a;
    public static int img_background_cate_08=0x7f08031b;
    public static int img_background_cate_09=0x7f08031c;
    public static int img_background_cate_10=0x7f08031d;
    public static int img_background_cate_11=0x7f08031e;
    public static int img_background_cate_12=0x7f08031f;
    public static int img_background_cate_13=0x7f080320;
    public static int img_background_cate_14=0x7f080321;
    public static int img_background_cate_15=0x7f080322;
    public static int img_background_cate_16=0x7f080323;
    public static int img_banner=0x7f080324;
    public static int img_bg_cate_velrovex=0x7f080325;
    public static int img_cate_market=0x7f080326;
    public static int img_category_drone=0x7f080327;
    public static int img_category_market=0x7f080328;
    public static int img_delivery=0x7f080329;
    public static int img_dot=0x7f08032a;
    public static int img_empty01=0x7f08032b;
    public static int img_empty_list=0x7f08032c;
    public static int img_empty_muk=0x7f08032d;
    public static int img_ex_delivery_photo=0x7f08032e;
    public static int img_ex_food_photo=0x7f08032f;
    public static int img_footer_02=0x7f080330;
    public static int img_footer_03=0x7f080331;
    public static int img_footer_04=0x7f080332;
    public static int img_footer_05=0x7f080333;
    public static int img_franchise=0x7f080334;
    public static int img_free_bage=0x7f080335;
    public static int img_free_delivery=0x7f080336;
    public static int img_free_point=0x7f080337;
    public static int img_intro_game=0x7f080338;
    public static int img_list_no_image=0x7f080339;
    public static int img_local=0x7f08033a;
    public static int img_market=0x7f08033b;
    public static int img_menu_list_no_image=0x7f08033c;
    public static int img_no_image_100=0x7f08033d;
    public static int img_no_image_pr=0x7f08033e;
    public static int img_packing=0x7f08033f;
    public static int img_profile_user_01=0x7f080340;
    public static int img_profile_user_01_new=0x7f080341;
    public static int img_profile_user_02=0x7f080342;
    public static int img_profile_user_02_new=0x7f080343;
    public static int img_profile_user_03=0x7f080344;
    public static int img_profile_user_03_new=0x7f080345;
    public static int img_profile_user_04=0x7f080346;
    public static int img_profile_user_04_new=0x7f080347;
    public static int img_profile_user_05=0x7f080348;
    public static int img_profile_user_05_new=0x7f080349;
    public static int img_profile_user_06=0x7f08034a;
    public static int img_profile_user_06_new=0x7f08034b;
    public static int img_profile_user_07=0x7f08034c;
    public static int img_profile_user_07_new=0x7f08034d;
    public static int img_profile_user_08=0x7f08034e;
    public static int img_profile_user_08_new=0x7f08034f;
    public static int img_profile_user_09=0x7f080350;
    public static int img_profile_user_09_new=0x7f080351;
    public static int img_profile_user_10=0x7f080352;
    public static int img_profile_user_10_new=0x7f080353;
    public static int img_profile_user_11=0x7f080354;
    public static int img_profile_user_11_new=0x7f080355;
    public static int img_profile_user_12=0x7f080356;
    public static int img_profile_user_12_new=0x7f080357;
    public static int img_store_prepare=0x7f080358;
    public static int img_storeview_01=0x7f080359;
    public static int img_storeview_02=0x7f08035a;
    public static int img_storeview_03=0x7f08035b;
    public static int img_storeview_04=0x7f08035c;
    public static int img_storeview_05=0x7f08035d;
    public static int img_storeview_06=0x7f08035e;
    public static int img_storeview_07=0x7f08035f;
    public static int img_storeview_08=0x7f080360;
    public static int img_storeview_09=0x7f080361;
    public static int img_storeview_10=0x7f080362;
    public static int img_storeview_11=0x7f080363;
    public static int img_storeview_12=0x7f080364;
    public static int img_storeview_13=0x7f080365;
    public static int img_storeview_14=0x7f080366;
    public static int img_storeview_15=0x7f080367;
    public static int img_storeview_16=0x7f080368;
    public static int img_under_update_menu=0x7f080369;
    public static int imsi_market_image=0x7f08036a;
    public static int indicator_icon=0x7f08036b;
    public static int info_icon=0x7f08036c;
    public static int intro_title_11_new=0x7f08036d;
    public static int intro_title_11_sub=0x7f08036e;
    public static int intro_title_31710=0x7f08036f;
    public static int intro_title_36110=0x7f080370;
    public static int intro_title_41130=0x7f080371;
    public static int intro_title_41390=0x7f080372;
    public static int intro_title_4281=0x7f080373;
    public static int intro_title_43=0x7f080374;
    public static int intro_title_4372=0x7f080375;
    public static int intro_title_44130=0x7f080376;
    public static int intro_title_46=0x7f080377;
    public static int intro_title_46130=0x7f080378;
    public static int intro_title_4687=0x7f080379;
    public static int intro_title_47110=0x7f08037a;
    public static int intro_title_47130=0x7f08037b;
    public static int intro_title_47150=0x7f08037c;
    public static int intro_title_47170=0x7f08037d;
    public static int intro_title_47190=0x7f08037e;
    public static int intro_title_47210=0x7f08037f;
    public static int intro_title_47230=0x7f080380;
    public static int intro_title_4725=0x7f080381;
    public static int intro_title_47280=0x7f080382;
    public static int intro_title_47290=0x7f080383;
    public static int intro_title_4773=0x7f080384;
    public static int intro_title_4775=0x7f080385;
    public static int intro_title_4776=0x7f080386;
    public static int intro_title_4777=0x7f080387;
    public static int intro_title_4782=0x7f080388;
    public static int intro_title_4783=0x7f080389;
    public static int intro_title_4784=0x7f08038a;
    public static int intro_title_47850=0x7f08038b;
    public static int intro_title_47900=0x7f08038c;
    public static int intro_title_4793=0x7f08038d;
    public static int intro_title_4794=0x7f08038e;
    public static int intro_title_48=0x7f08038f;
    public static int intro_title_48250=0x7f080390;
    public static int intro_title_50=0x7f080391;
    public static int intro_title_51190=0x7f080392;
    public static int intro_title_51750=0x7f080393;
    public static int intro_title_5177=0x7f080394;
    public static int intro_title_51800=0x7f080395;
    public static int intro_title_51820=0x7f080396;
    public static int intro_title_52210=0x7f080397;
    public static int intro_title_52710=0x7f080398;
    public static int intro_title_gs=0x7f080399;
    }

    public static final class id {
        public static int tv_menuview_count=0x7f0a0a5e;
        public static int tv_menuview_detail=0x7f0a0a5f;
        public static int tv_menuview_menus_price=0x7f0a0a60;
        public static int tv_menuview_menus_price_sale=0x7f0a0a61;
        public static int tv_menuview_menus_title=0x7f0a0a62;
        public static int tv_menuview_options_title=0x7f0a0a63;
        public static int tv_menuview_soldout=0x7f0a0a64;
        public static int tv_menuview_title=0x7f0a0a65;
        public static int tv_milo_balance=0x7f0a0a66;
        public static int tv_min_beadal_price=0x7f0a0a67;
        public static int tv_min_beadal_price_guide=0x7f0a0a68;
        public static int tv_min_check=0x7f0a0a69;
        public static int tv_modify_email=0x7f0a0a6a;
        public static int tv_modify_hp=0x7f0a0a6b;
        public static int tv_modify_id=0x7f0a0a6c;
        public static int tv_modify_pw=0x7f0a0a6d;
        public static int tv_move_detail=0x7f0a0a6e;
        public static int tv_move_store=0x7f0a0a6f;
        public static int tv_msg=0x7f0a0a70;
        public static int tv_msg2=0x7f0a0a71;
        public static int tv_velrovex_content=0x7f0a0a72;
        public static int tv_velrovex_info=0x7f0a0a73;
        public static int tv_velrovex_info_sub=0x7f0a0a74;
        public static int tv_velrovex_result_price=0x7f0a0a75;
        public static int tv_velrovex_sale=0x7f0a0a76;
        public static int tv_velrovex_setting=0x7f0a0a77;
        public static int tv_myfavorite_filter=0x7f0a0a78;
        public static int tv_mypage_title=0x7f0a0a79;
        public static int tv_na_1=0x7f0a0a7a;
        public static int tv_na_2=0x7f0a0a7b;
        public static int tv_na_3=0x7f0a0a7c;
        public static int tv_name=0x7f0a0a7d;
        public static int tv_name_card_mount=0x7f0a0a7e;
        public static int tv_name_card_name=0x7f0a0a7f;
        public static int tv_name_card_number=0x7f0a0a80;
        public static int tv_name_card_price=0x7f0a0a81;
        public static int tv_name_description=0x7f0a0a82;
        public static int tv_name_expire=0x7f0a0a83;
        public static int tv_name_register_date=0x7f0a0a84;
        public static int tv_name_register_yn=0x7f0a0a85;
        public static int tv_name_sender=0x7f0a0a86;
        public static int tv_name_total_price=0x7f0a0a87;
        public static int tv_name_transaction_date=0x7f0a0a88;
        public static int tv_name_transaction_method=0x7f0a0a89;
        public static int tv_name_transaction_number=0x7f0a0a8a;
        public static int tv_name_transaction_status=0x7f0a0a8b;
        public static int tv_name_use_info=0x7f0a0a8c;
        public static int tv_new_address_title=0x7f0a0a8d;
        public static int tv_new_badge=0x7f0a0a8e;
        public static int tv_new_food=0x7f0a0a8f;
        public static int tv_newitem_benefit_1=0x7f0a0a90;
        public static int tv_newitem_benefit_1_local=0x7f0a0a91;
        public static int tv_newitem_benefit_2=0x7f0a0a92;
        public static int tv_newitem_benefit_2_local=0x7f0a0a93;
        public static int tv_newitem_benefit_3=0x7f0a0a94;
        public static int tv_newitem_benefit_3_local=0x7f0a0a95;
        public static int tv_newitem_benefit_4=0x7f0a0a96;
        public static int tv_newitem_benefit_4_local=0x7f0a0a97;
        public static int tv_newitem_benefit_new=0x7f0a0a98;
        public static int tv_next=0x7f0a0a99;
        public static int tv_next_title=0x7f0a0a9a;
        public static int tv_next_title_pw=0x7f0a0a9b;
        public static int tv_nickname=0x7f0a0a9c;
        public static int tv_no_reply=0x7f0a0a9d;
        public static int tv_notice_detail=0x7f0a0a9e;
        public static int tv_notice_detail2=0x7f0a0a9f;
        public static int tv_notice_order_cancel=0x7f0a0aa0;
        public static int tv_notice_title=0x7f0a0aa1;
        public static int tv_now_pw_next=0x7f0a0aa2;
        public static int tv_now_status=0x7f0a0aa3;
        public static int tv_now_title=0x7f0a0aa4;
        public static int tv_now_title_pw=0x7f0a0aa5;
        public static int tv_num=0x7f0a0aa6;
        public static int tv_num_title=0x7f0a0aa7;
        public static int tv_number=0x7f0a0aa8;
        public static int tv_nutrient_move=0x7f0a0aa9;
        public static int tv_od_cashbill=0x7f0a0aaa;
        public static int tv_od_ceo_msg_group=0x7f0a0aab;
        public static int tv_od_msg=0x7f0a0aac;
        public static int tv_od_msg_group=0x7f0a0aad;
        public static int tv_ok=0x7f0a0aae;
        public static int tv_oni_price=0x7f0a0aaf;
        public static int tv_only_img=0x7f0a0ab0;
        public static int tv_open_time=0x7f0a0ab1;
        public static int tv_open_time_default=0x7f0a0ab2;
        public static int tv_option_name=0x7f0a0ab3;
        public static int tv_option_name2=0x7f0a0ab4;
        public static int tv_order=0x7f0a0ab5;
        public static int tv_order_cancel=0x7f0a0ab6;
        public static int tv_order_coupon=0x7f0a0ab7;
        public static int tv_order_coupon_guide=0x7f0a0ab8;
        public static int tv_order_coupon_period=0x7f0a0ab9;
        public static int tv_order_date=0x7f0a0aba;
        public static int tv_order_filter=0x7f0a0abb;
        public static int tv_order_num=0x7f0a0abc;
        public static int tv_order_ok_remain_time=0x7f0a0abd;
        public static int tv_order_ok_remain_time_market=0x7f0a0abe;
        public static int tv_order_ok_remain_time_txt=0x7f0a0abf;
        public static int tv_order_ok_remain_time_txt_market=0x7f0a0ac0;
        public static int tv_order_point=0x7f0a0ac1;
        public static int tv_order_price=0x7f0a0ac2;
        public static int tv_order_remain_time=0x7f0a0ac3;
        public static int tv_order_remain_time_market=0x7f0a0ac4;
        public static int tv_order_result_price=0x7f0a0ac5;
        public static int tv_order_stamp_menu=0x7f0a0ac6;
        public static int tv_order_stamp_menu_option=0x7f0a0ac7;
        public static int tv_order_stamp_shop=0x7f0a0ac8;
        public static int tv_order_state=0x7f0a0ac9;
        public static int tv_order_stateinfo=0x7f0a0aca;
        public static int tv_order_status=0x7f0a0acb;
        public static int tv_order_status_detail=0x7f0a0acc;
        public static int tv_order_store_name=0x7f0a0acd;
        public static int tv_order_type=0x7f0a0ace;
        public static int tv_orderamount_text=0x7f0a0acf;
        public static int tv_orderamount_text0=0x7f0a0ad0;
        public static int tv_orderamount_title=0x7f0a0ad1;
        public static int tv_orderamount_title0=0x7f0a0ad2;
        public static int tv_orderview_address2=0x7f0a0ad3;
        public static int tv_orderview_change_address=0x7f0a0ad4;
        public static int tv_orderview_gift_card_pay=0x7f0a0ad5;
        public static int tv_orderview_mypoint=0x7f0a0ad6;
        public static int tv_orderview_phone=0x7f0a0ad7;
        public static int tv_orderview_total_coupon=0x7f0a0ad8;
        public static int tv_orderview_total_extra_charge=0x7f0a0ad9;
        public static int tv_orderview_total_frequent=0x7f0a0ada;
        public static int tv_orderview_total_order=0x7f0a0adb;
        public static int tv_orderview_total_pa_discount=0x7f0a0adc;
        public static int tv_orderview_total_pay=0x7f0a0add;
        public static int tv_orderview_total_point=0x7f0a0ade;
        public static int tv_orderview_total_price=0x7f0a0adf;
        public static int tv_origin_list=0x7f0a0ae0;
        public static int tv_origin_pay_title=0x7f0a0ae1;
        public static int tv_original_move=0x7f0a0ae2;
        public static int tv_packing=0x7f0a0ae3;
        public static int tv_packing_filter=0x7f0a0ae4;
        public static int tv_packing_marker=0x7f0a0ae5;
        public static int tv_packing_phone_info=0x7f0a0ae6;
        public static int tv_packing_sale=0x7f0a0ae7;
        public static int tv_parents_id=0x7f0a0ae8;
        public static int tv_pay=0x7f0a0ae9;
        public static int tv_pay_name=0x7f0a0aea;
        public static int tv_pay_option=0x7f0a0aeb;
        public static int tv_payment_cb_confirmNum=0x7f0a0aec;
        public static int tv_payment_cb_confirmNum5=0x7f0a0aed;
        public static int tv_payment_cb_confirmNum9=0x7f0a0aee;
        public static int tv_payment_cb_identityNum=0x7f0a0aef;
        public static int tv_payment_cb_regDT=0x7f0a0af0;
        public static int tv_payment_cb_totalAmount=0x7f0a0af1;
        public static int tv_payment_cb_tradeUsage=0x7f0a0af2;
        public static int tv_payment_name=0x7f0a0af3;
        public static int tv_payment_od_saupja=0x7f0a0af4;
        public static int tv_payment_od_saupja_title=0x7f0a0af5;
        public static int tv_payment_od_title=0x7f0a0af6;
        public static int tv_payment_sub_name=0x7f0a0af7;
        public static int tv_payment_type=0x7f0a0af8;
        public static int tv_phone=0x7f0a0af9;
        public static int tv_pick_up_price=0x7f0a0afa;
        public static int tv_pick_up_tip=0x7f0a0afb;
        public static int tv_point_date=0x7f0a0afc;
        public static int tv_point_point=0x7f0a0afd;
        public static int tv_point_result_price=0x7f0a0afe;
        public static int tv_point_sale=0x7f0a0aff;
        public static int tv_point_status=0x7f0a0b00;
        public static int tv_point_title=0x7f0a0b01;
        public static int tv_point_total=0x7f0a0b02;
        public static int tv_popular=0x7f0a0b03;
        public static int tv_popular_title=0x7f0a0b04;
        public static int tv_popup_close=0x7f0a0b05;
        public static int tv_popup_detail=0x7f0a0b06;
        public static int tv_pr_contents=0x7f0a0b07;
        public static int tv_pr_count=0x7f0a0b08;
        public static int tv_pr_date=0x7f0a0b09;
        public static int tv_pr_name=0x7f0a0b0a;
        public static int tv_pr_title=0x7f0a0b0b;
        public static int tv_predicting_time=0x7f0a0b0c;
        public static int tv_price=0x7f0a0b0d;
        public static int tv_price_state=0x7f0a0b0e;
        public static int tv_prreply_add=0x7f0a0b0f;
        public static int tv_prreply_date=0x7f0a0b10;
        public static int tv_prreply_name=0x7f0a0b11;
        public static int tv_q=0x7f0a0b12;
        public static int tv_qa_content=0x7f0a0b13;
        public static int tv_qa_title=0x7f0a0b14;
        public static int tv_questionview_contents1=0x7f0a0b15;
        public static int tv_questionview_contents2=0x7f0a0b16;
        public static int tv_questionview_date=0x7f0a0b17;
        public static int tv_questionview_title=0x7f0a0b18;
        public static int tv_questionwrite_image=0x7f0a0b19;
        public static int tv_questionwrite_savelabel=0x7f0a0b1a;
        public static int tv_range_type=0x7f0a0b1b;
        public static int tv_re_order=0x7f0a0b1c;
        public static int tv_re_row_count=0x7f0a0b1d;
        public static int tv_receiver_name=0x7f0a0b1e;
        public static int tv_receiver_phone=0x7f0a0b1f;
        public static int tv_reco=0x7f0a0b20;
        public static int tv_reco_date=0x7f0a0b21;
        public static int tv_reco_name=0x7f0a0b22;
        public static int tv_recommand_storeview_soldout=0x7f0a0b23;
        public static int tv_regdate=0x7f0a0b24;
        public static int tv_remain_sub_title=0x7f0a0b25;
        public static int tv_remain_sub_title_market=0x7f0a0b26;
        public static int tv_remain_time_noti=0x7f0a0b27;
        public static int tv_remain_time_txt=0x7f0a0b28;
        public static int tv_remain_time_txt_market=0x7f0a0b29;
        public static int tv_remove=0x7f0a0b2a;
        public static int tv_reorder_text=0x7f0a0b2b;
        public static int tv_report_ban=0x7f0a0b2c;
        public static int tv_report_ok=0x7f0a0b2d;
        public static int tv_request_text=0x7f0a0b2e;
        public static int tv_reservation_info_cnt=0x7f0a0b2f;
        public static int tv_reservation_info_date=0x7f0a0b30;
        public static int tv_reservation_people=0x7f0a0b31;
        public static int tv_reservation_people_cnt=0x7f0a0b32;
        public static int tv_result_basket_num=0x7f0a0b33;
        public static int tv_result_basket_price=0x7f0a0b34;
        public static int tv_result_price=0x7f0a0b35;
        public static int tv_review=0x7f0a0b36;
        public static int tv_review_ban=0x7f0a0b37;
        public static int tv_review_complete=0x7f0a0b38;
        public static int tv_review_contents=0x7f0a0b39;
        public static int tv_review_date=0x7f0a0b3a;
        public static int tv_review_filter=0x7f0a0b3b;
        public static int tv_review_go=0x7f0a0b3c;
        public static int tv_review_menu=0x7f0a0b3d;
        public static int tv_review_notice1=0x7f0a0b3e;
        public static int tv_review_num=0x7f0a0b3f;
        public static int tv_review_point=0x7f0a0b40;
        public static int tv_review_report=0x7f0a0b41;
        public static int tv_review_write=0x7f0a0b42;
        public static int tv_review_write_delivery_type=0x7f0a0b43;
        public static int tv_reviewview_answer=0x7f0a0b44;
        public static int tv_reviewview_contents=0x7f0a0b45;
        public static int tv_reviewview_regdate=0x7f0a0b46;
        public static int tv_reviewview_title=0x7f0a0b47;
        public static int tv_reviewwrite_save_label=0x7f0a0b48;
        public static int tv_rider_memo=0x7f0a0b49;
        public static int tv_road_address=0x7f0a0b4a;
        public static int tv_road_title=0x7f0a0b4b;
        public static int tv_rocket=0x7f0a0b4c;
        public static int tv_safe_num=0x7f0a0b4d;
        public static int tv_safe_num_noti=0x7f0a0b4e;
        public static int tv_safe_num_status=0x7f0a0b4f;
        public static int tv_sale_before_price=0x7f0a0b50;
        public static int tv_sanitary_date=0x7f0a0b51;
        public static int tv_sanitary_information=0x7f0a0b52;
        public static int tv_sanitation_class=0x7f0a0b53;
        public static int tv_score=0x7f0a0b54;
        public static int tv_score_filter=0x7f0a0b55;
        public static int tv_search_address=0x7f0a0b56;
        public static int tv_search_filter=0x7f0a0b57;
        public static int tv_searchhistory_title=0x7f0a0b58;
        public static int tv_selective_0=0x7f0a0b59;
        public static int tv_selective_1=0x7f0a0b5a;
        public static int tv_selective_2=0x7f0a0b5b;
        public static int tv_selective_4=0x7f0a0b5c;
        public static int tv_send_to=0x7f0a0b5d;
        public static int tv_sent_name=0x7f0a0b5e;
        public static int tv_sent_number=0x7f0a0b5f;
        public static int tv_shop_label=0x7f0a0b60;
        public static int tv_shop_label_new=0x7f0a0b61;
        public static int tv_shop_label_onnuri=0x7f0a0b62;
        public static int tv_shop_label_onnuri2=0x7f0a0b63;
        public static int tv_shop_label_same_price=0x7f0a0b64;
        public static int tv_shop_label_same_price2=0x7f0a0b65;
        public static int tv_shop_latest_all=0x7f0a0b66;
        public static int tv_show_info=0x7f0a0b67;
        public static int tv_sp_name=0x7f0a0b68;
        public static int tv_ssb_name=0x7f0a0b69;
        public static int tv_st_collect_count=0x7f0a0b6a;
        public static int tv_st_leave__count=0x7f0a0b6b;
        public static int tv_stamp=0x7f0a0b6c;
        public static int tv_stamp_condition=0x7f0a0b6d;
        public static int tv_stamp_go_store=0x7f0a0b6e;
        public static int tv_stamp_order=0x7f0a0b6f;
        public static int tv_stamp_result=0x7f0a0b70;
        public static int tv_stamp_result_price=0x7f0a0b71;
        public static int tv_stamp_sale=0x7f0a0b72;
        public static int tv_stamp_tile=0x7f0a0b73;
        public static int tv_star=0x7f0a0b74;
        public static int tv_star_1_num_txt=0x7f0a0b75;
        public static int tv_star_2_num_txt=0x7f0a0b76;
        public static int tv_star_3_num_txt=0x7f0a0b77;
        public static int tv_star_4_num_txt=0x7f0a0b78;
        public static int tv_star_5_num_txt=0x7f0a0b79;
        public static int tv_star_str=0x7f0a0b7a;
        public static int tv_status1=0x7f0a0b7b;
        public static int tv_status2=0x7f0a0b7c;
        public static int tv_status3=0x7f0a0b7d;
        public static int tv_status_description=0x7f0a0b7e;
        public static int tv_store_info=0x7f0a0b7f;
        public static int tv_store_list_title=0x7f0a0b80;
        public static int tv_store_location=0x7f0a0b81;
        public static int tv_store_location_detail=0x7f0a0b82;
        public static int tv_store_name=0x7f0a0b83;
        public static int tv_store_notice_sale=0x7f0a0b84;
        public static int tv_store_review=0x7f0a0b85;
        public static int tv_store_status=0x7f0a0b86;
        public static int tv_store_thumbnail_prepare=0x7f0a0b87;
        public static int tv_store_thumbnail_prepare_free=0x7f0a0b88;
        public static int tv_store_title=0x7f0a0b89;
        public static int tv_storeview_addr=0x7f0a0b8a;
        public static int tv_storeview_area=0x7f0a0b8b;
        public static int tv_storeview_benefit=0x7f0a0b8c;
        public static int tv_storeview_benefit_top=0x7f0a0b8d;
        public static int tv_storeview_benefit_top_add=0x7f0a0b8e;
        public static int tv_storeview_benefit_top_add_img=0x7f0a0b8f;
        public static int tv_storeview_delivery_price=0x7f0a0b90;
        public static int tv_storeview_guide=0x7f0a0b91;
        public static int tv_storeview_holiday=0x7f0a0b92;
        public static int tv_storeview_likecount=0x7f0a0b93;
        public static int tv_storeview_location=0x7f0a0b94;
        public static int tv_storeview_mapview=0x7f0a0b95;
        public static int tv_storeview_menulist_comments=0x7f0a0b96;
        public static int tv_storeview_menulist_title=0x7f0a0b97;
        public static int tv_storeview_minprice=0x7f0a0b98;
        public static int tv_storeview_name=0x7f0a0b99;
        public static int tv_storeview_ordercount=0x7f0a0b9a;
        public static int tv_storeview_original=0x7f0a0b9b;
        public static int tv_storeview_packing_discount=0x7f0a0b9c;
        public static int tv_storeview_phone=0x7f0a0b9d;
        public static int tv_storeview_phone_num=0x7f0a0b9e;
        public static int tv_storeview_pr=0x7f0a0b9f;
        public static int tv_storeview_pr_contents=0x7f0a0ba0;
        public static int tv_storeview_pr_date=0x7f0a0ba1;
        public static int tv_storeview_price=0x7f0a0ba2;
        public static int tv_storeview_price_sale=0x7f0a0ba3;
        public static int tv_storeview_review_boss_comment=0x7f0a0ba4;
        public static int tv_storeview_review_boss_date=0x7f0a0ba5;
        public static int tv_storeview_review_boss_speak_contents=0x7f0a0ba6;
        public static int tv_storeview_review_comment=0x7f0a0ba7;
        public static int tv_storeview_review_reg_date=0x7f0a0ba8;
        public static int tv_storeview_review_userid=0x7f0a0ba9;
        public static int tv_storeview_serial=0x7f0a0baa;
        public static int tv_storeview_sm_contents=0x7f0a0bab;
        public static int tv_storeview_soldout=0x7f0a0bac;
        public static int tv_storeview_time=0x7f0a0bad;
        public static int tv_storeview_title=0x7f0a0bae;
        public static int tv_sts_title=0x7f0a0baf;
        public static int tv_style_content=0x7f0a0bb0;
        public static int tv_style_contents=0x7f0a0bb1;
        public static int tv_style_date=0x7f0a0bb2;
        public static int tv_style_name=0x7f0a0bb3;
        public static int tv_style_regdate=0x7f0a0bb4;
        public static int tv_style_title=0x7f0a0bb5;
        public static int tv_sub_close=0x7f0a0bb6;
        public static int tv_sub_contents=0x7f0a0bb7;
        public static int tv_sub_menu=0x7f0a0bb8;
        public static int tv_sub_menu_title=0x7f0a0bb9;
        public static int tv_sub_title=0x7f0a0bba;
        public static int tv_sub_title1=0x7f0a0bbb;
        public static int tv_sub_title2=0x7f0a0bbc;
        public static int tv_sub_title3=0x7f0a0bbd;
        public static int tv_sub_title_market=0x7f0a0bbe;
        public static int tv_sublist_comments=0x7f0a0bbf;
        public static int tv_sublist_title=0x7f0a0bc0;
        public static int tv_summary=0x7f0a0bc1;
        public static int tv_terms=0x7f0a0bc2;
        public static int tv_terms2=0x7f0a0bc3;
        public static int tv_time=0x7f0a0bc4;
        public static int tv_timeSale=0x7f0a0bc5;
        public static int tv_time_result_price=0x7f0a0bc6;
        public static int tv_time_sale=0x7f0a0bc7;
        public static int tv_title=0x7f0a0bc8;
        public static int tv_title04_title=0x7f0a0bc9;
        public static int tv_title04_title2=0x7f0a0bca;
        public static int tv_title05_title=0x7f0a0bcb;
        public static int tv_title06_title=0x7f0a0bcc;
        public static int tv_title1=0x7f0a0bcd;
        public static int tv_title1_line=0x7f0a0bce;
        public static int tv_title2=0x7f0a0bcf;
        public static int tv_title2_line=0x7f0a0bd0;
        public static int tv_title2_sub=0x7f0a0bd1;
        public static int tv_title2_sub_local=0x7f0a0bd2;
        public static int tv_title2_sub_market=0x7f0a0bd3;
        public static int tv_title_address=0x7f0a0bd4;
        public static int tv_title_car=0x7f0a0bd5;
        public static int tv_title_card_mount=0x7f0a0bd6;
        public static int tv_title_card_name=0x7f0a0bd7;
        public static int tv_title_card_number=0x7f0a0bd8;
        public static int tv_title_card_price=0x7f0a0bd9;
        public static int tv_title_description=0x7f0a0bda;
        public static int tv_title_dron=0x7f0a0bdb;
        public static int tv_title_email=0x7f0a0bdc;
        public static int tv_title_expire=0x7f0a0bdd;
        public static int tv_title_id=0x7f0a0bde;
        public static int tv_title_info=0x7f0a0bdf;
        public static int tv_title_line=0x7f0a0be0;
        public static int tv_title_number=0x7f0a0be1;
        public static int tv_title_pay=0x7f0a0be2;
        public static int tv_title_red=0x7f0a0be3;
        public static int tv_title_register_date=0x7f0a0be4;
        public static int tv_title_register_yn=0x7f0a0be5;
        public static int tv_title_sender=0x7f0a0be6;
        public static int tv_title_time=0x7f0a0be7;
        public static int tv_title_total_price=0x7f0a0be8;
        public static int tv_title_transaction_date=0x7f0a0be9;
        public static int tv_title_transaction_method=0x7f0a0bea;
        public static int tv_title_transaction_number=0x7f0a0beb;
        public static int tv_title_transaction_status=0x7f0a0bec;
        public static int tv_title_url=0x7f0a0bed;
        public static int tv_title_use_info=0x7f0a0bee;
        public static int tv_tooltip=0x7f0a0bef;
        public static int tv_top_line=0x7f0a0bf0;
        public static int tv_total_price=0x7f0a0bf1;
        public static int tv_type=0x7f0a0bf2;
        public static int tv_urer_name=0x7f0a0bf3;
        public static int tv_url=0x7f0a0bf4;
        public static int tv_use_amount=0x7f0a0bf5;
        public static int tv_use_amount_result=0x7f0a0bf6;
        public static int tv_use_bowl=0x7f0a0bf7;
        public static int tv_validity_period=0x7f0a0bf8;
        public static int tv_version_label=0x7f0a0bf9;
        public static int tv_word=0x7f0a0bfa;
        public static int twinny_webview=0x7f0a0bfb;
        public static int twon_banner_default=0x7f0a0bfc;
        public static int txt_cancel_message=0x7f0a0bfd;
        public static int txt_count_text=0x7f0a0bfe;
        public static int txt_delivery_type=0x7f0a0bff;
        public static int txt_menu_title=0x7f0a0c00;
        public static int txt_option=0x7f0a0c01;
        public static int txt_option_change=0x7f0a0c02;
        public static int txt_plus=0x7f0a0c03;
        public static int txt_take_out_init=0x7f0a0c04;
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131755009;

        public static int ic_launcher_foreground = 2131755010;

        public static int ic_launcher_new = 2131755011;

        public static int ic_launcher_round = 2131755012;

        private mipmap() {
        }
    }

    public static final class navigation {

        public static int nav_login_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class raw {

        public static int frog = 2131951617;

        public static int hello = 2131951618;

        public static int progress_circle = 2131951621;

        private raw() {
        }
    }

    public static final class string {

        public static int action_settings = 2132017186;

        public static int address_cheongju = 2132017187;

        public static int address_daegu = 2132017188;

        public static int address_jeju = 2132017189;

        public static int address_pangyo = 2132017190;

        public static int address_searching = 2132017191;

        public static int agree_personal_info_collection = 2132017192;

        public static int app_name = 2132017194;

        public static int biz_reg_number = 2132017209;

        public static int branch_cheongju = 2132017216;

        public static int branch_jeju = 2132017217;

        public static int branch_pangyo = 2132017218;

        public static int carrier_terms = 2132017228;

        public static int ceo = 2132017229;

        public static int corporation_velrovex = 2132017259;

        public static int coupon = 2132017260;

        public static int coupon_period_until = 2132017261;

        public static int customer_service = 2132017262;

        public static int customer_service_hours = 2132017263;

        public static int default_web_client_id = 2132017267;

        public static int dialog_store_owner_request_char_count = 2132017270;

        public static int dialog_store_owner_request_completed = 2132017271;

        public static int dialog_store_owner_request_hint = 2132017272;

        public static int dialog_store_owner_request_max_count = 2132017273;

        public static int dialog_store_owner_request_notice1 = 2132017274;

        public static int dialog_store_owner_request_notice2 = 2132017275;

        public static int dialog_store_owner_request_notice3 = 2132017276;

        public static int dialog_store_owner_request_recent = 2132017277;

        public static int dialog_store_owner_request_title = 2132017278;

        public static int empty_store = 2132017283;

        public static int essential_permission_calling_description = 2132017286;

        public static int essential_permission_calling_title = 2132017287;

        public static int essential_permission_title = 2132017288;

        public static int facebook_app_id = 2132017301;

        public static int fb_login_protocol_scheme = 2132017306;

        public static int firebase_database_url = 2132017308;

        public static int folding_menu = 2132017309;

        public static int free_delivery_shops = 2132017310;

        public static int gcm_defaultSenderId = 2132017312;

        public static int gift_box_data_and_third_party = 2132017313;

        public static int gift_box_gift_guide = 2132017314;

        public static int gift_box_product_notice = 2132017315;

        public static int gift_box_reg_cancel_guide = 2132017316;

        public static int google_api_key = 2132017317;

        public static int google_app_id = 2132017318;

        public static int google_crash_reporting_api_key = 2132017319;

        public static int google_storage_bucket = 2132017320;

        public static int hq_daegu = 2132017323;

        public static int join_warn = 2132017328;

        public static int kakao_app_key = 2132017329;

        public static int latest_ordered_shops = 2132017331;

        public static int location_terms_under14 = 2132017332;

        public static int main_free_delivery_title = 2132017405;

        public static int main_velrovex_game_title = 2132017406;

        public static int main_provision = 2132017407;

        public static int main_send_gift_title = 2132017408;

        public static int main_takeout_title = 2132017409;

        public static int marketing_reception_consent = 2132017410;

        public static int min_order_amount = 2132017434;

        public static int mobile_giftcard_terms = 2132017436;

        public static int velrovex_new_registered_shops = 2132017499;

        public static int my_favorite_delete = 2132017500;

        public static int my_favorite_insert = 2132017501;

        public static int my_page_ai_description = 2132017502;

        public static int my_page_ai_title = 2132017503;

        public static int online_sales_report = 2132017549;

        public static int optional_permission_contact_description = 2132017550;

        public static int optional_permission_contact_title = 2132017551;

        public static int optional_permission_location_description = 2132017552;

        public static int optional_permission_location_title = 2132017553;

        public static int optional_permission_media_description = 2132017554;

        public static int optional_permission_media_title = 2132017555;

        public static int optional_permission_notification_description = 2132017556;

        public static int optional_permission_notification_title = 2132017557;

        public static int optional_permission_title = 2132017558;

        public static int order_cancel = 2132017559;

        public static int order_contact_one_to_one = 2132017560;

        public static int order_history_bowl_collection_return_apply = 2132017561;

        public static int order_history_detail_button_title = 2132017562;

        public static int order_history_order_status = 2132017563;

        public static int order_history_reorder = 2132017564;

        public static int order_history_reorder_distance = 2132017565;

        public static int order_history_reorder_not_open1 = 2132017566;

        public static int order_history_reorder_not_open2 = 2132017567;

        public static int order_history_review_modify = 2132017568;

        public static int order_history_review_write = 2132017569;

        public static int order_history_search_hint = 2132017570;

        public static int order_history_total_amount = 2132017571;

        public static int order_is_successful = 2132017572;

        public static int order_owner_request_none = 2132017573;

        public static int partnership_inquiry = 2132017574;

        public static int payment_method_terms = 2132017580;

        public static int permission_info_confirm = 2132017581;

        public static int permission_info_description = 2132017582;

        public static int permission_info_sub_description = 2132017583;

        public static int permission_info_sub_title = 2132017584;

        public static int permission_info_title = 2132017585;

        public static int privacy_optional = 2132017855;

        public static int privacy_policy = 2132017856;

        public static int project_id = 2132017857;

        public static int search_by_store_and_menu = 2132017872;

        public static int service_operation_policy = 2132017883;

        public static int show_all_order_list = 2132017884;

        public static int special_characters_input_limit = 2132017887;

        public static int terms_electronic_finance = 2132017898;

        public static int terms_location_service = 2132017899;

        public static int terms_of_service = 2132017900;

        public static int third_party_data_consent = 2132017901;

        public static int third_party_provision_content = 2132017902;

        public static int third_party_provision_required = 2132017903;

        public static int title_activity_scrolling = 2132017904;

        public static int youth_protection_policy = 2132017911;

        private string() {
        }
    }

    public static final class style {

        public static int AnimationPopupBottomUP = 2132082697;

        public static int AnimationPopupRightInOut = 2132082698;

        public static int AppTheme = 2132082699;

        public static int AppTheme_Dialog = 2132082700;

        public static int AppTheme_FullScreen = 2132082701;

        public static int AppTheme_transparent = 2132082702;

        public static int BottomSheetDialogAnimation = 2132082975;

        public static int CustomNEWRadioButton = 2132082979;

        public static int CustomRadioButton = 2132082980;

        public static int DialogNoAnimation = 2132082985;

        public static int FloatingDialog = 2132082989;

        public static int MyBottomSheetDialogTheme = 2132083013;

        public static int MyTabTextAppearance = 2132083014;

        public static int NEWCustomRadioButton = 2132083015;

        public static int NoBackgroundDialogTheme = 2132083018;

        public static int Reservation_DialogTheme = 2132083037;

        public static int ShapeAppearance_App_CornerSize10dp = 2132083055;

        public static int StoreViewStyle = 2132083115;

        public static int category_tap_text_style = 2132083831;

        public static int dialogActivity = 2132083832;

        public static int dialogFragment = 2132083833;

        public static int input_normal = 2132083834;

        public static int myTabLayout = 2132083835;

        public static int n_text_d = 2132083836;

        public static int n_text_d_bold = 2132083837;

        public static int n_text_l = 2132083838;

        public static int n_text_l_bold = 2132083839;

        public static int n_text_s = 2132083840;

        public static int n_text_s_bold = 2132083841;

        public static int n_text_xl = 2132083842;

        public static int n_text_xl_bold = 2132083843;

        public static int n_text_xs = 2132083844;

        public static int n_text_xs_bold = 2132083845;

        public static int tap_text_style = 2132083847;

        public static int text_big = 2132083848;

        public static int text_big_bold = 2132083849;

        public static int text_btn = 2132083850;

        public static int text_normal = 2132083851;

        public static int text_normal_11_16 = 2132083852;

        public static int text_normal_bold = 2132083853;

        public static int text_side_menu = 2132083854;

        public static int text_small = 2132083855;

        public static int text_small_11_16 = 2132083856;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] SquareImageView = {2130969089};
        public static int SquareImageView_fit = 0;

        private styleable() {
        }
    }

    public static final class xml {

        public static int foldable_config = 2132213760;

        public static int provider_paths = 2132213762;

        private xml() {
        }
    }
}
