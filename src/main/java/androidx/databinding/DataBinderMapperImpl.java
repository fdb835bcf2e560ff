/*
 * Registers the binding mappers of the app's feature modules with the merged base class, which
 * asks them in turn and uses the first binding one returns. A module's layouts resolve only if its
 * mapper is added here.
 */
package androidx.databinding;

/**
 * The app's mapper: joins the mappers of the modules that have bound layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private; the class sits in androidx.databinding so the library's
   * own code in that package can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new ru.gardetra.retail.cashboxes.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.logging.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.settingscommontop.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.authorization_code.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.monitor_common.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.production_area.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.sales_points_screen.DataBinderMapperImpl());
    addMapper(new ru.gardetra.retail.presto_feature.DataBinderMapperImpl());
    addMapper(new ru.gardetra.retail.sale_register.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.production_monitor.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.client_monitor.DataBinderMapperImpl());
  }
}
