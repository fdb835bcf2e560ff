package ru.gardetra.sbis.retail.refusalreason;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int refund_checkbox_bottom_offset = 2131166873;

    public static final int refund_checkbox_left_offset = 2131166874;

    public static final int refund_delete_button_width = 2131166875;

    public static final int refund_field_height = 2131166876;

    public static final int refund_item_edit_mode_height = 2131166877;

    public static final int refund_item_height = 2131166878;

    private dimen() {}
  }

  public static final class id {
    public static final int dialog_swipe_layout = 2131363636;

    public static final int edit_item_block;

    public static final int refund_add_cancel_item_block;

    public static final int refund_add_return_item_block;

    public static final int refund_cancel_header;

    public static final int refund_cancel_list_view;

    public static final int refund_cancel_plus_button;

    public static final int refund_cancel_progress_bar;

    public static final int refund_cancel_subtitle;

    public static final int refund_cancels_list_view_placeholder;

    public static final int refund_cancels_view;

    public static final int refund_divider;

    public static final int refund_edit_item_cancel_button;

    public static final int refund_edit_item_ok_button;

    public static final int refund_edit_item_text_view;

    public static final int refund_item_restore_button;

    public static final int refund_item_title;

    public static final int refund_item_title_container;

    public static final int refund_return_header;

    public static final int refund_return_list_view;

    public static final int refund_return_list_view_placeholder;

    public static final int refund_return_plus_button;

    public static final int refund_return_progress_bar;

    public static final int refund_return_subtitle;

    public static final int refund_returns_view;

    public static final int refund_with_withdrawal_option;

    public static final int refund_with_withdrawal_text;

    static {
      edit_item_block = 2131363679;
      refund_add_cancel_item_block = 2131364587;
      refund_add_return_item_block = 2131364588;
      refund_cancel_header = 2131364589;
      refund_cancel_list_view = 2131364590;
      refund_cancel_plus_button = 2131364591;
      refund_cancel_progress_bar = 2131364592;
      refund_cancel_subtitle = 2131364593;
      refund_cancels_list_view_placeholder = 2131364594;
      refund_cancels_view = 2131364595;
      refund_divider = 2131364596;
      refund_edit_item_cancel_button = 2131364597;
      refund_edit_item_ok_button = 2131364598;
      refund_edit_item_text_view = 2131364599;
      refund_item_restore_button = 2131364600;
      refund_item_title = 2131364601;
      refund_item_title_container = 2131364602;
      refund_return_header = 2131364604;
      refund_return_list_view = 2131364605;
      refund_return_list_view_placeholder = 2131364606;
      refund_return_plus_button = 2131364607;
      refund_return_progress_bar = 2131364608;
      refund_return_subtitle = 2131364609;
      refund_returns_view = 2131364610;
      refund_with_withdrawal_option = 2131364611;
      refund_with_withdrawal_text = 2131364612;
    }

    private id() {}
  }

  public static final class layout {
    public static final int refund_cancels_view = 2131559289;

    public static final int refund_disposal_spinner_item = 2131559294;

    public static final int refund_edit_item_view = 2131559295;

    public static final int refund_fragment_refusal_reason = 2131559296;

    public static final int refund_item = 2131559297;

    public static final int refund_returns_view = 2131559298;

    private layout() {}
  }

  public static final class string {
    public static final int refund_back_button_text = 2131889343;

    public static final int refund_disposal_anyone = 2131889346;

    public static final int refund_disposal_header = 2131889347;

    public static final int refund_disposal_only_administrator = 2131889348;

    public static final int refund_filter_active = 2131889349;

    public static final int refund_filter_all = 2131889350;

    public static final int refund_header = 2131889351;

    public static final int refund_no_items_placeholder = 2131889352;

    public static final int refund_only_from_current_shift = 2131889353;

    public static final int refund_placeholder = 2131889354;

    public static final int refund_refusal_or_refund_empty_name_error = 2131889355;

    public static final int refund_refusal_reason_add_item_error_title = 2131889356;

    public static final int refund_refusal_reason_alert_dialog_deleting_title = 2131889357;

    public static final int refund_refusal_reason_alert_dialog_error = 2131889358;

    public static final int refund_refusal_reason_alert_dialog_last_deleting_title = 2131889359;

    public static final int refund_refusal_reason_alert_dialog_warning_subtitle = 2131889360;

    public static final int refund_refusal_reason_alert_dialog_warning_title = 2131889361;

    public static final int refund_refusal_reason_no_button_title = 2131889362;

    public static final int refund_refusal_reason_ok_button_title = 2131889363;

    public static final int refund_refusal_reason_yes_button_title = 2131889364;

    public static final int refund_restore = 2131889365;

    public static final int refund_subtitle = 2131889366;

    public static final int refund_withdrawal_option = 2131889367;

    private string() {}
  }

  public static final class style {
    public static final int RefundItem_EditField = 2131952624;

    private style() {}
  }
}
