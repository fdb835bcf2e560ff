package ru.gardetra.sbis.presto;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_saby_text = 2131231332;
        public static final int presto_ic_launcher_background = 2131231472;
        public static final int presto_icon_launcher_foreground = 2131231473;
        public static final int presto_icon_launcher_round_foreground = 2131231474;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int presto_ic_launcher = 2131689476;
        public static final int presto_ic_launcher_round = 2131689477;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int com_crashlytics_android_build_id = 2131887282;
        public static final int default_web_client_id = 2131887602;
        public static final int gcm_defaultSenderId = 2131888807;
        public static final int google_api_key = 2131888809;
        public static final int google_app_id = 2131888810;
        public static final int google_crash_reporting_api_key = 2131888811;
        public static final int google_storage_bucket = 2131888812;
        public static final int project_id = 2131889260;

        private string() {}
    }
}
