/*
 * Maps this module's layout ids and view tags to generated binding classes for the data binding
 * library. A static table turns the layout id of authorization_code_dialog into a local constant;
 * getDataBinder looks that constant up, checks the root view's tag and builds
 * AuthorizationCodeDialogBindingImpl. getLayoutId goes the other way, from a tag string back to
 * the layout id. convertBrIdToString reads a separate table from ids to names, and
 * collectDependencies lists thirteen mappers from other modules for the library to consult as
 * well.
 */
package ru.gardetra.sbis.retail.authorization_code;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.sbis.retail.authorization_code.databinding.AuthorizationCodeDialogBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays free
   * to mean a layout this module does not own.
   */
  private static final int LAYOUT_AUTHORIZATIONCODEDIALOG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The table is filled once, when the class loads; R.layout.authorization_code_dialog
    // (2131558513) maps to 1, and any other layout id reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authorization_code_dialog, LAYOUT_AUTHORIZATIONCODEDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 matches the thirteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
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
    result.add(new ru.gardetra.sbis.mvp.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.retail.devices_cards_common.DataBinderMapperImpl());
    result.add(new ru.gardetra.sbis.verification_decl.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips the tag check and the switch and
    // ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this module owns, an untagged root view is an error that throws, not a case
      // that returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHORIZATIONCODEDIALOG: {
          // Only the tag layout/authorization_code_dialog_0 is accepted; a known layout whose root
          // carries any other tag throws IllegalArgumentException naming the tag it got.
          if ("layout/authorization_code_dialog_0".equals(tag)) {
            return new AuthorizationCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authorization_code_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, because views[0] is read for the tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as a null Integer; the check turns it into 0 instead of unboxing
    // null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 37 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Holds 38 entries, for ids 0 to 37, with 0 for _all; the names follow the same ASCII order as
     * BR but are numbered consecutively on their own.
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // Inverse of the tag check in getDataBinder:
      // getLayoutId("layout/authorization_code_dialog_0") returns 2131558513, the layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1.
      sKeys.put("layout/authorization_code_dialog_0", ru.gardetra.sbis.retail.authorization_code.R.layout.authorization_code_dialog);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
