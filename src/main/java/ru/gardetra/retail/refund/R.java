package ru.gardetra.retail.refund;

public final class R {
    private R() {}

    public static final class bool {
        public static final int correction_check_tooltip_for_sum_and_date_pointer_position_must_be_start = 2131034124;

        private bool() {}
    }

    public static final class drawable {
        public static final int refund_total_price_divider = 2131231486;

        private drawable() {}
    }

    public static final class id {
        public static final int cashboxesGuideline = 2131362293;

        public static final int cashboxesLayout = 2131362294;

        public static final int cashboxes_scroll_view = 2131362507;

        public static final int cashboxes_toolbar_title = 2131362606;

        public static final int cashboxes_accept_button = 2131362297;

        public static final int cashboxes_barrier = 2131362304;

        public static final int cashboxes_bottom_stub = 2131362305;

        public static final int cashboxes_comment = 2131362335;

        public static final int cashboxes_comment_label = 2131362337;

        public static final int cashboxes_correction_toolbar = 2131362346;

        public static final int cashboxes_correction_type = 2131362347;

        public static final int cashboxes_correction_type_label = 2131362348;

        public static final int cashboxes_date = 2131362352;

        public static final int cashboxes_date_button = 2131362353;

        public static final int cashboxes_date_label = 2131362356;

        public static final int cashboxes_menu_name = 2131362432;

        public static final int cashboxes_operation_type = 2131362449;

        public static final int cashboxes_payment_type = 2131362452;

        public static final int cashboxes_payment_type_label = 2131362455;

        public static final int cashboxes_popup_menu_recycler = 2131362458;

        public static final int cashboxes_reason = 2131362472;

        public static final int cashboxes_reason_label = 2131362473;

        public static final int cashboxes_reason_number = 2131362474;

        public static final int cashboxes_reason_number_label = 2131362475;

        public static final int cashboxes_subtitle_container = 2131362574;

        public static final int cashboxes_summ = 2131362579;

        public static final int cashboxes_summ_label = 2131362580;

        public static final int cashboxes_tax_system = 2131362585;

        public static final int cashboxes_tax_system_label = 2131362586;

        public static final int cashboxes_taxes = 2131362587;

        public static final int cashboxes_taxes_label = 2131362588;

        public static final int cashboxes_toolbar_close_button = 2131362602;

        public static final int cashboxes_toolbar_date = 2131362604;

        public static final int refund_recyclerView = 2131364603;

        private id() {}
    }

    public static final class layout {
        public static final int correction_check_fragment = 2131558914;

        public static final int correction_check_popup_menu = 2131558915;

        public static final int correction_check_toolbar = 2131558916;

        public static final int correction_execute_content = 2131558917;

        public static final int correction_type_regular_menu_item = 2131558918;

        public static final int refund_cause_dialog_content = 2131559290;

        public static final int refund_cause_dialog_item = 2131559291;

        public static final int refund_delete_cause_dialog_content = 2131559292;

        public static final int refund_delete_cause_dialog_item = 2131559293;

        private layout() {}
    }

    public static final class string {
        public static final int correction_check_btn_negative = 2131887501;

        public static final int correction_check_btn_positive = 2131887502;

        public static final int correction_check_complete_dialog_message = 2131887503;

        public static final int correction_check_complete_dialog_title = 2131887504;

        public static final int correction_check_dialog_title = 2131887505;

        public static final int correction_check_failed = 2131887506;

        public static final int correction_check_no_vat = 2131887507;

        public static final int correction_comment = 2131887508;

        public static final int correction_date = 2131887509;

        public static final int correction_execute = 2131887510;

        public static final int correction_incorrect_date_error = 2131887511;

        public static final int correction_no_date_error = 2131887512;

        public static final int correction_no_reason_error = 2131887513;

        public static final int correction_no_reason_number_error = 2131887514;

        public static final int correction_no_summ_error = 2131887515;

        public static final int correction_operation = 2131887516;

        public static final int correction_operation_type_income = 2131887517;

        public static final int correction_operation_type_outcome = 2131887518;

        public static final int correction_order_number = 2131887519;

        public static final int correction_payment_type = 2131887520;

        public static final int correction_payment_type_cash = 2131887521;

        public static final int correction_payment_type_cashless = 2131887522;

        public static final int correction_progress_message = 2131887523;

        public static final int correction_reason = 2131887524;

        public static final int correction_reason_for_correction_type_instruction = 2131887525;

        public static final int correction_reason_number = 2131887526;

        public static final int correction_tax_system = 2131887527;

        public static final int correction_taxes = 2131887528;

        public static final int correction_title = 2131887529;

        public static final int correction_too_large_sum_error = 2131887530;

        public static final int correction_toolbar_date = 2131887531;

        public static final int correction_type = 2131887532;

        public static final int correction_type_independent = 2131887533;

        public static final int correction_type_instruction = 2131887534;

        public static final int refund_cause_dialog_title = 2131889344;

        public static final int refund_delete_merch_dialog_title = 2131889345;

        private string() {}
    }

    public static final class style {
        public static final int CorrectionAcceptButton = 2131952249;

        public static final int CorrectionCheckDateButton = 2131952250;

        public static final int CorrectionCheckInputField = 2131952251;

        public static final int CorrectionCheckInputFieldBase = 2131952253;

        public static final int CorrectionCheckInputField_Menu = 2131952252;

        public static final int CorrectionCheckLabel = 2131952254;

        public static final int CorrectionCheckLabelBase = 2131952255;

        public static final int RefundCauseButton = 2131952623;

        private style() {}
    }
}
