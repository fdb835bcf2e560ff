/*
 * Maps layout ids and tags to binding classes for this module, and lists the mappers of the
 * modules it depends on. Only one layout, production_monitor_fragment, is handled: its resource id
 * is translated to a local number, the root view's tag is checked, and a
 * ProductionMonitorFragmentBindingImpl is built. Any layout id not in the table yields null. Two
 * static tables translate the other way: tag string to layout id, and local binding id to property
 * name.
 */
package ru.gardetra.sbis.retail.production_monitor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.sbis.retail.production_monitor.databinding.ProductionMonitorFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * to mean the layout is not handled here.
   */
  private static final int LAYOUT_PRODUCTIONMONITORFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.production_monitor_fragment, LAYOUT_PRODUCTIONMONITORFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the 17 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.gardetra.retail.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.retail.presto_feature.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.base_components.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.common_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.retail_views.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.swipeback.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.design.utils.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.devicesui.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.retail.devices_cards.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.retail.devices_cards_common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.retail.monitor_common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.swipeable_layout.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.production_monitor_fragment gives 1 and goes on to the tag check, while
    // any other layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag written into the layout; without it the view cannot be
      // matched to a layout, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PRODUCTIONMONITORFRAGMENT: {
          // Only "layout/production_monitor_fragment_0" is accepted; a view carrying any other tag
          // throws instead of receiving a binding built for the wrong layout.
          if ("layout/production_monitor_fragment_0".equals(tag)) {
            return new ProductionMonitorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for production_monitor_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root path: a null or empty array gives null, and otherwise the first view's tag is
    // checked; because the switch has no cases, even a known layout ends in null here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag, so callers can treat 0 as not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so an unknown id gives null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 37 form 38 entries, matching the capacity; each maps a local id to the property
     * name as written.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      sKeys.put(1, "CheckableOption");
      sKeys.put(0, "_all");
      sKeys.put(2, "actionClickHandler");
      sKeys.put(3, "chairsAtTopAndBottom");
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "composition");
      sKeys.put(6, "dimenAttr");
      sKeys.put(7, "discountCardClientName");
      sKeys.put(8, "discountCardNumber");
      sKeys.put(9, "discountValue");
      sKeys.put(10, "dishCount");
      sKeys.put(11, "fiscalStep1");
      sKeys.put(12, "fiscalStep4");
      sKeys.put(13, "guestPosition");
      sKeys.put(14, "iconResId");
      sKeys.put(15, "isInitialProgress");
      sKeys.put(16, "isMain");
      sKeys.put(17, "isNotGone");
      sKeys.put(18, "name");
      sKeys.put(19, "noPhotoViewModel");
      sKeys.put(20, "paymentTime");
      sKeys.put(21, "paymentTypeIconResId");
      sKeys.put(22, "paymentTypeVisible");
      sKeys.put(23, "photoViewModel");
      sKeys.put(24, "photoVisible");
      sKeys.put(25, "quantity");
      sKeys.put(26, "refreshView");
      sKeys.put(27, "saleTotalSum");
      sKeys.put(28, "searchString");
      sKeys.put(29, "showSearchField");
      sKeys.put(30, "subtitleDescription");
      sKeys.put(31, "totalChairCount");
      sKeys.put(32, "totalSum");
      sKeys.put(33, "uploadActionClickHandler");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "viewParams");
      sKeys.put(36, "vm");
      sKeys.put(37, "warningTitle");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Works as the reverse of the tag check in getDataBinder: its only key is the root tag of
     * production_monitor_fragment, mapped back to that layout's resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/production_monitor_fragment_0", R.layout.production_monitor_fragment);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
