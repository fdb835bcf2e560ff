package ru.gardetra.sbis.pushnotification_utils;

public final class R {
    private R() {}

    public static final class attr {
        public static final int pushNotificationColor = 2130970859;
        public static final int pushNotificationSmallIcon = 2130970860;
        public static final int pushNotificationTheme = 2130970861;

        private attr() {
        }
    }

    public static final class bool {
        public static final int push_notification_utils_default_value_push_notification_sound = 2131034132;
        public static final int push_notification_utils_default_value_push_notification_vibrate = 2131034133;

        private bool() {
        }
    }

    public static final class drawable {
        public static final int push_notification_utils_push_icon_bird = 2131231482;

        private drawable() {
        }
    }

    public static final class string {
        public static final int push_notification_utils_file_loading_channel_name = 2131889261;
        public static final int push_notification_utils_settings_notification_sound_key = 2131889262;
        public static final int push_notification_utils_settings_notification_vibration_key = 2131889263;
        public static final int push_notification_utils_settings_stable_push_service_key = 2131889264;

        private string() {
        }
    }

    public static final class style {
        public static final int PushNotificationTheme = 2131952579;

        private style() {
        }
    }
}
