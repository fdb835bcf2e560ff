package ru.gardetra.sbis.crud.devices.settings;

public final class R {
    private R() {

    }

    public static final class id {

        public static final int settings_device_type_folder_id = 2131365434;

        public static final int settings_device_type_item_id = 2131365435;


        public static final int settings_sales_point_bread_crumb_id = 2131365436;

        public static final int settings_sales_point_folder_id = 2131365437;

        public static final int settings_sales_point_item_id = 2131365438;

        public static final int settings_sales_point_text_separator = 2131365439;


        public static final int settings_workplace_item = 2131365449;

        public static final int settings_workplace_stub_item = 2131365450;

        private id() {

        }
    }
}
