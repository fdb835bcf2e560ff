package ru.gardetra.sbis.retail.other_settings;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int other_settings_cancel_button = 0x7f0a09b8;
        public static final int other_settings_card_view = 0x7f0a09b9;
        public static final int other_settings_change_button = 0x7f0a09ba;
        public static final int other_settings_check_devices_from_stub_card_view_root = 0x7f0a09bb;
        public static final int other_settings_check_devices_title = 0x7f0a09bc;
        public static final int other_settings_content_container = 0x7f0a09bd;
        public static final int other_settings_input_field_edit_text_view = 0x7f0a09be;
        public static final int other_settings_input_field_sign = 0x7f0a09bf;
        public static final int other_settings_input_field_title_text_view = 0x7f0a09c0;
        public static final int other_settings_is_allowed_manual_price_change = 0x7f0a09c1;
        public static final int other_settings_is_check_devices_from_stub_enabled_checkbox = 0x7f0a09c2;
        public static final int other_settings_is_enabled_qr_code_fast_payments_checkbox = 0x7f0a09c3;
        public static final int other_settings_is_withdraw_cash_on_close_shift_checkbox = 0x7f0a09c4;
        public static final int other_settings_land_scroll_view_left = 0x7f0a09c5;
        public static final int other_settings_land_scroll_view_right = 0x7f0a09c6;
        public static final int other_settings_login_by_card_view = 0x7f0a09c7;
        public static final int other_settings_negative_sale_title = 0x7f0a09c8;
        public static final int other_settings_negative_sale_value = 0x7f0a09c9;
        public static final int other_settings_payment_options = 0x7f0a09ca;
        public static final int other_settings_payment_settings_bonuses_checkbox = 0x7f0a09cb;
        public static final int other_settings_payment_settings_non_fiscal_operations = 0x7f0a09cc;
        public static final int other_settings_payment_settings_title = 0x7f0a09cd;
        public static final int other_settings_portrait_scroll_view = 0x7f0a09ce;
        public static final int other_settings_price_type_info_button = 0x7f0a09cf;
        public static final int other_settings_progress_bar = 0x7f0a09d0;
        public static final int other_settings_qr_code_fast_payments_card_view_root = 0x7f0a09d1;
        public static final int other_settings_qr_code_fast_payments_title = 0x7f0a09d2;
        public static final int other_settings_rev_of_shift_title = 0x7f0a09d3;
        public static final int other_settings_revenue_and_implementation_of_the_shift_card_view_root = 0x7f0a09d4;
        public static final int other_settings_sale_require_nomenclature_title = 0x7f0a09d5;
        public static final int other_settings_sale_require_nomenclature_type_menu = 0x7f0a09d6;
        public static final int other_settings_sales_restrictions_card_view = 0x7f0a09d7;
        public static final int other_settings_sales_restrictions_default_button = 0x7f0a09d8;
        public static final int other_settings_sales_restrictions_max_nomenclature_count = 0x7f0a09d9;
        public static final int other_settings_sales_restrictions_max_nomenclature_payment = 0x7f0a09da;
        public static final int other_settings_sales_restrictions_max_position_count = 0x7f0a09db;
        public static final int other_settings_sales_restrictions_max_sale_payment = 0x7f0a09dc;
        public static final int other_settings_sales_restrictions_title = 0x7f0a09dd;
        public static final int other_settings_sales_restrictions_values_title = 0x7f0a09de;
        public static final int other_settings_save_button = 0x7f0a09df;
        public static final int other_settings_screen_lock_timeout_menu = 0x7f0a09e0;
        public static final int other_settings_screen_lock_timeout_subtitle = 0x7f0a09e1;
        public static final int other_settings_screen_lock_timeout_title = 0x7f0a09e2;
        public static final int other_settings_shift_date_source_menu = 0x7f0a09e3;
        public static final int other_settings_shift_date_source_title = 0x7f0a09e4;
        public static final int other_settings_user_change_mode_menu = 0x7f0a09e5;
        public static final int other_settings_user_change_mode_title = 0x7f0a09e6;

        private id() {
        }
    }

    public static final class layout {
        public static final int other_settings_check_devices_from_stub_card_view = 0x7f0d032b;
        public static final int other_settings_fragment_other_settings = 0x7f0d032c;
        public static final int other_settings_include_default_button = 0x7f0d032d;
        public static final int other_settings_include_sale_require_nomenclature_type_menu = 0x7f0d032e;
        public static final int other_settings_input_field_view = 0x7f0d032f;
        public static final int other_settings_login_by_card_view = 0x7f0d0330;
        public static final int other_settings_negative_sale_value = 0x7f0d0331;
        public static final int other_settings_payment_options = 0x7f0d0332;
        public static final int other_settings_qr_code_fast_payments_view = 0x7f0d0333;
        public static final int other_settings_revenue_and_implementation_of_the_shift_card_view = 0x7f0d0334;
        public static final int other_settings_sales_restrictions_card_view = 0x7f0d0335;

        private layout() {
        }
    }

    public static final class string {
        public static final int other_settings_back_button_text = 0x7f120b8a;
        public static final int other_settings_cancel_button_text = 0x7f120b8b;
        public static final int other_settings_change_button_text = 0x7f120b8c;
        public static final int other_settings_check_devices_title_text = 0x7f120b8d;
        public static final int other_settings_default_button_text = 0x7f120b8e;
        public static final int other_settings_is_allowed_manual_price_change_enabled = 0x7f120b8f;
        public static final int other_settings_is_check_devices_from_stub_enabled = 0x7f120b90;
        public static final int other_settings_is_enabled_qr_code_fast_payments_checkbox = 0x7f120b91;
        public static final int other_settings_max_nomenclature_count_def_value = 0x7f120b92;
        public static final int other_settings_max_nomenclature_count_editable_hint = 0x7f120b93;
        public static final int other_settings_max_nomenclature_count_readable_hint = 0x7f120b94;
        public static final int other_settings_max_nomenclature_count_title = 0x7f120b95;
        public static final int other_settings_max_nomenclature_payment_def_value = 0x7f120b96;
        public static final int other_settings_max_nomenclature_payment_editable_hint = 0x7f120b97;
        public static final int other_settings_max_nomenclature_payment_readable_hint = 0x7f120b98;
        public static final int other_settings_max_nomenclature_payment_title = 0x7f120b99;
        public static final int other_settings_max_position_count_def_value = 0x7f120b9a;
        public static final int other_settings_max_position_count_editable_hint = 0x7f120b9b;
        public static final int other_settings_max_position_count_readable_hint = 0x7f120b9c;
        public static final int other_settings_max_position_count_title = 0x7f120b9d;
        public static final int other_settings_max_sale_payment_def_value = 0x7f120b9e;
        public static final int other_settings_max_sale_payment_editable_hint = 0x7f120b9f;
        public static final int other_settings_max_sale_payment_readable_hint = 0x7f120ba0;
        public static final int other_settings_max_sale_payment_title = 0x7f120ba1;
        public static final int other_settings_negative_sale_allowed = 0x7f120ba2;
        public static final int other_settings_negative_sale_prohibited = 0x7f120ba3;
        public static final int other_settings_negative_sale_title_text = 0x7f120ba4;
        public static final int other_settings_negative_sale_with_warning = 0x7f120ba5;
        public static final int other_settings_payment_options_bonuses = 0x7f120ba6;
        public static final int other_settings_payment_options_non_fiscal = 0x7f120ba7;
        public static final int other_settings_payment_options_title = 0x7f120ba8;
        public static final int other_settings_qr_code_fast_payments_title = 0x7f120ba9;
        public static final int other_settings_rev_of_shift_title_text = 0x7f120baa;
        public static final int other_settings_sale_require_nomenclature_info_hint = 0x7f120bab;
        public static final int other_settings_sale_require_nomenclature_title_text = 0x7f120bac;
        public static final int other_settings_save_settings_error_title = 0x7f120bad;
        public static final int other_settings_screen_lock_timeout_period_30 = 0x7f120bae;
        public static final int other_settings_screen_lock_timeout_period_5 = 0x7f120baf;
        public static final int other_settings_screen_lock_timeout_period_without = 0x7f120bb0;
        public static final int other_settings_screen_lock_timeout_subtitle_text = 0x7f120bb1;
        public static final int other_settings_screen_lock_timeout_title_text = 0x7f120bb2;
        public static final int other_settings_screen_lock_timeoutk_period_15 = 0x7f120bb3;
        public static final int other_settings_shift_date_source_title_text = 0x7f120bb4;
        public static final int other_settings_title_text = 0x7f120bb5;
        public static final int other_settings_user_change_mode_title_text = 0x7f120bb6;
        public static final int other_settings_values_title_text = 0x7f120bb7;
        public static final int other_settings_withdraw_money_on_shift_close = 0x7f120bb8;

        private string() {
        }
    }

    public static final class style {
        public static final int OtherSettings = 0x7f13037b;
        public static final int OtherSettingsRevOfShiftTime_Title = 0x7f130382;
        public static final int OtherSettingsSalesRestrictions_InfoIcon = 0x7f130383;
        public static final int OtherSettingsSalesRestrictions_ValuesTitle = 0x7f130384;
        public static final int OtherSettings_CheckBoxes = 0x7f13037c;
        public static final int OtherSettings_Icon = 0x7f13037d;
        public static final int OtherSettings_InputField_Title = 0x7f13037e;
        public static final int OtherSettings_Option_CheckBox = 0x7f13037f;
        public static final int OtherSettings_Option_Title = 0x7f130380;
        public static final int OtherSettings_Text = 0x7f130381;

        private style() {
        }
    }
}
