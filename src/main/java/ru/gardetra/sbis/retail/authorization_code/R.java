package ru.gardetra.sbis.retail.authorization_code;

public final class R {
    private R() {}

    public static final class dimen {
        public static final int authorization_code_dialog_bottom_view_height = 2131165498;
        public static final int authorization_code_dialog_code_input_length = 2131165499;
        public static final int authorization_code_dialog_image_size = 2131165500;
        public static final int authorization_code_dialog_top_view_height = 2131165501;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_incoming_call = 2131231306;
        private drawable() {
        }
    }

    public static final class id {
        public static final int authorization_code_close_btn = 2131362095;
        public static final int authorization_code_dialog_bottom_view = 2131362096;
        public static final int authorization_code_dialog_code_input_view = 2131362097;
        public static final int authorization_code_dialog_code_input_view_error = 2131362098;
        public static final int authorization_code_dialog_connect_device_btn = 2131362099;
        public static final int authorization_code_dialog_text = 2131362100;
        public static final int authorization_code_dialog_title = 2131362101;
        public static final int authorization_code_dialog_top_view = 2131362102;
        public static final int authorization_code_img = 2131362103;

        private id() {
        }
    }

    public static final class layout {
        public static final int authorization_code_dialog = 2131558513;

        private layout() {
        }
    }

    public static final class string {
        public static final int authorization_code_connect_btn = 2131886324;
        public static final int authorization_code_connect_error = 2131886325;
        public static final int authorization_code_dialog_text = 2131886326;
        public static final int authorization_code_dialog_text_connection_underway = 2131886327;
        public static final int authorization_code_dialog_timer_text_min_sec = 2131886328;
        public static final int authorization_code_dialog_timer_text_sec = 2131886329;
        public static final int authorization_code_dialog_title = 2131886330;

        private string() {
        }
    }
}
