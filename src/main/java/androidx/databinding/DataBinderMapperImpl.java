package androidx.databinding;

/**
 * The app's mapper: joins the mappers of the modules that have bound layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.gardetra.retail.cashboxes.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.logging.DataBinderMapperImpl());
    addMapper(new ru.gardetra.sbis.retail.settingscommontop.DataBinderMapperImpl());
  }
}
