package ru.gardetra.sbis.crud.sbis.retail_settings;

public final class R {
    private R() {

    }

    public static final class string {

        public static final int retail_settings_common_price_type_fixed = 2131889590;

        public static final int retail_settings_common_price_type_free = 2131889591;


        public static final int retail_settings_common_shift_data_source_end = 2131889603;

        public static final int retail_settings_common_shift_data_source_start = 2131889604;


        public static final int retail_settings_common_user_change_mode_login_and_password = 2131889607;

        public static final int retail_settings_common_user_change_mode_pin_code = 2131889608;

        private string() {

        }
    }
}
