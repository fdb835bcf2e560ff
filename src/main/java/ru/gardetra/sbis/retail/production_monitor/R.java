package ru.gardetra.sbis.retail.production_monitor;

public final class R {
    private R() {}

    public static final class id {
        public static final int production_monitor_auth_btn = 2131364422;
        public static final int production_monitor_auth_btn_icon = 2131364423;
        public static final int production_monitor_comment_edit = 2131364424;
        public static final int production_monitor_comment_title = 2131364425;
        public static final int production_monitor_dashes_menu = 2131364426;
        public static final int production_monitor_dashes_photo_menu_title = 2131364427;
        public static final int production_monitor_dish_status = 2131364428;
        public static final int production_monitor_dish_status_preffix = 2131364429;
        public static final int production_monitor_group_option_menu = 2131364430;
        public static final int production_monitor_group_option_title = 2131364431;
        public static final int production_monitor_image = 2131364432;
        public static final int production_monitor_notification_menu = 2131364433;
        public static final int production_monitor_notification_title = 2131364434;
        public static final int production_monitor_order_mode = 2131364435;
        public static final int production_monitor_order_mode_preffix = 2131364436;
        public static final int production_monitor_sales_point_btn = 2131364437;
        public static final int production_monitor_sales_point_list = 2131364438;
        public static final int production_monitor_sales_point_remove_btn = 2131364439;
        public static final int production_monitor_sales_point_title = 2131364440;
        public static final int production_monitor_screen_mode_menu = 2131364441;
        public static final int production_monitor_screen_mode_title = 2131364442;
        public static final int production_monitor_sort_menu = 2131364443;
        public static final int production_monitor_sort_title = 2131364444;
        public static final int production_monitor_toolbar = 2131364445;

        private id() {}
    }

    public static final class layout {
        public static final int production_monitor_fragment = 2131559260;

        private layout() {}
    }

    public static final class string {
        public static final int production_monitor_device_dashes_photo_menu_title = 2131889236;
        public static final int production_monitor_device_group_menu_title = 2131889237;
        public static final int production_monitor_device_notifications_menu_title = 2131889238;
        public static final int production_monitor_device_sort_menu_title = 2131889239;
        public static final int production_monitor_dish_status_collected = 2131889240;
        public static final int production_monitor_dish_status_postponed = 2131889241;
        public static final int production_monitor_dish_status_preffix = 2131889242;
        public static final int production_monitor_dish_status_ready = 2131889243;
        public static final int production_monitor_dish_status_sent = 2131889244;
        public static final int production_monitor_menu_item_dashes_photo_off = 2131889245;
        public static final int production_monitor_menu_item_dashes_photo_on = 2131889246;
        public static final int production_monitor_menu_item_group_by_name = 2131889247;
        public static final int production_monitor_menu_item_group_by_order = 2131889248;
        public static final int production_monitor_menu_item_group_no_need = 2131889249;
        public static final int production_monitor_menu_item_notification_no_sound = 2131889250;
        public static final int production_monitor_menu_item_notification_sound_signal = 2131889251;
        public static final int production_monitor_menu_item_notification_voice_signal = 2131889252;
        public static final int production_monitor_menu_item_sort_by_delay_time = 2131889253;
        public static final int production_monitor_menu_item_sort_by_order = 2131889254;
        public static final int production_monitor_order_column_four = 2131889255;
        public static final int production_monitor_order_column_preffix = 2131889256;
        public static final int production_monitor_order_column_three = 2131889257;
        public static final int production_monitor_order_column_two = 2131889258;
        public static final int production_monitor_screen_title = 2131889259;

        private string() {}
    }
}
