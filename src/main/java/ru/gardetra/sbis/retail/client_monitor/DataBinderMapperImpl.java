/*
 * Maps this module's layout resource ids and layout tags to generated binding classes, and lists
 * the mappers of dependent modules so the data binding runtime can search those too. A lookup
 * passes through two tables: the resource id is first turned into a small local index, then the
 * view's tag is checked against the expected tag before the binding for client_monitor_fragment is
 * built. getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString
 * turns a local property index into its name. Unknown ids or tags yield null or 0, signalling that
 * this mapper has no match.
 */
package ru.gardetra.sbis.retail.client_monitor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.sbis.retail.client_monitor.databinding.ClientMonitorFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index for client_monitor_fragment; it must be positive because getDataBinder treats 0,
   * the SparseIntArray default for a missing key, as not found.
   */
  private static final int LAYOUT_CLIENTMONITORFRAGMENT = 1;

  /**
   * Sized for its single entry, which maps R.layout.client_monitor_fragment to index 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_monitor_fragment, LAYOUT_CLIENTMONITORFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    // Includes the androidx base adapters mapper alongside the module mappers; each call builds
    // fresh instances of all of them.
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
    // Example: R.layout.client_monitor_fragment (2131558885) becomes 1; any other id yields the
    // default 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout cannot be verified without its tag, so a missing tag throws here instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLIENTMONITORFRAGMENT: {
          // The tag must match exactly, including the _0 suffix; a known layout with any other tag
          // is treated as an error, not a miss.
          if ("layout/client_monitor_fragment_0".equals(tag)) {
            return new ClientMonitorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for client_monitor_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same answer given for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // Only "layout/client_monitor_fragment_0" is present, which resolves to
    // R.layout.client_monitor_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be present once the layout id is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases: none of this module's layouts is registered for multiple root views, so a known
      // id with a tagged first view still ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys not in the table, e.g. any index above 37.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 38 matches keys 0 through 37; this numbering is separate from BR's.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      sKeys.put(1, "CheckableOption");
      // Put after key 1, but SparseArray keeps its keys sorted, so insertion order does not
      // matter.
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
     * One entry; its key is the same tag string that getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/client_monitor_fragment_0", R.layout.client_monitor_fragment);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
