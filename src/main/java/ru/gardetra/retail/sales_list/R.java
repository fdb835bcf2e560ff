package ru.gardetra.retail.sales_list;

public final class R {
    private R() {}

    public static final class id {
        public static final int cashboxes_amount = 2131362299;

        public static final int cashboxes_apply_button = 2131362300;

        public static final int cashboxes_arrow_icon = 2131362301;

        public static final int cashboxes_close_button = 2131362332;

        public static final int cashboxes_customer_text = 2131362350;

        public static final int cashboxes_dash = 2131362351;

        public static final int cashboxes_date = 2131362352;

        public static final int cashboxes_date_from = 2131362355;

        public static final int cashboxes_date_to = 2131362358;

        public static final int cashboxes_day_of_week = 2131362359;

        public static final int cashboxes_error_text = 2131362377;

        public static final int cashboxes_guideline_1 = 2131362398;

        public static final int cashboxes_guideline_2 = 2131362399;

        public static final int cashboxes_header_stub = 2131362404;

        public static final int cashboxes_kkm_label = 2131362423;

        public static final int cashboxes_label = 2131362427;

        public static final int cashboxes_no_sales_stub = 2131362444;

        public static final int cashboxes_payment_type_icon = 2131362454;

        public static final int cashboxes_progress_bar = 2131362465;

        public static final int cashboxes_receipt_count_header = 2131362478;

        public static final int cashboxes_recycler_view = 2131362483;

        public static final int cashboxes_refund_label = 2131362488;

        public static final int cashboxes_revenue_header = 2131362495;

        public static final int cashboxes_sale_button = 2131362500;

        public static final int cashboxes_sales_point_field = 2131362504;

        public static final int cashboxes_sales_point_label = 2131362505;

        public static final int cashboxes_search_view = 2131362517;

        public static final int cashboxes_shiftFilter_headerGroup = 2131362535;

        public static final int cashboxes_shiftFilter_period = 2131362536;

        public static final int cashboxes_shiftFilter_periodGroup = 2131362537;

        public static final int cashboxes_shiftFilter_periodGroupRoot = 2131362538;

        public static final int cashboxes_shiftFilter_text_default = 2131362542;

        public static final int cashboxes_text = 2131362589;

        public static final int cashboxes_time = 2131362593;

        private id() {}
    }

    public static final class layout {
        public static final int sales_list_filter = 2131559442;

        public static final int sales_list_item_breadcrumbs = 2131559443;

        public static final int sales_list_item_day = 2131559444;

        public static final int sales_list_item_day_header = 2131559445;

        public static final int sales_list_item_sale = 2131559446;

        public static final int sales_list_list = 2131559447;

        public static final int sales_list_list_guidelines = 2131559448;

        private layout() {}
    }
}
