package ru.gardetra.sbis.retail.client_monitor;

/**
 * Class for accessing all resources.
 *
 * This class describes the structure of all resources of the module. It has all the identifiers of the module resources (layouts, ids ... of views in xml, localization strings ...)
 */
@SuppressWarnings("all")
public final class R {

  private R() {
  }

  public static final class id {

    private id() {
    }

    public static final int client_monitor_auth_btn = 2131363026;

    public static final int client_monitor_auth_btn_icon = 2131363027;

    public static final int client_monitor_comment_edit = 2131363028;

    public static final int client_monitor_comment_title = 2131363029;

    public static final int client_monitor_image = 2131363030;

    public static final int client_monitor_sales_point_btn = 2131363031;

    public static final int client_monitor_sales_point_list = 2131363032;

    public static final int client_monitor_sales_point_title = 2131363033;

    public static final int client_monitor_screen_mode_menu = 2131363034;

    public static final int client_monitor_screen_mode_title = 2131363035;

    public static final int client_monitor_screen_orientation_menu = 2131363036;

    public static final int client_monitor_screen_orientation_title = 2131363037;

    public static final int client_monitor_toolbar = 2131363038;
  }

  public static final class layout {

    private layout() {
    }

    public static final int client_monitor_fragment = 2131558885;
  }

  public static final class string {

    private string() {
    }

    public static final int client_monitor_device_screen_orientation_horizontal = 2131887236;

    public static final int client_monitor_device_screen_orientation_title = 2131887237;

    public static final int client_monitor_device_screen_orientation_vertical = 2131887238;

    public static final int client_monitor_screen_title = 2131887239;
  }
}
