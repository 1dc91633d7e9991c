package velrovex.user.app.android;

public final class R {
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
