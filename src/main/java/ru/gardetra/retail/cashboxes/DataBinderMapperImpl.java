/*
 * Turns a layout resource of the cashboxes module and its inflated root view into the matching
 * binding object. A resource id is first mapped to a small local code, and the root view's tag
 * then picks the variant class, so the payment layout yields the portrait binding when tagged from
 * layout-port. The reverse table maps tags back to resource ids, and the BR table maps variable
 * ids to names. Ids this module does not know give null or 0, which leaves them to other mappers.
 */
package ru.gardetra.retail.cashboxes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.gardetra.retail.cashboxes.databinding.CashboxesCloseShiftFragmentBindingImpl;
import ru.gardetra.retail.cashboxes.databinding.CashboxesOpenShiftFragmentBindingImpl;
import ru.gardetra.retail.cashboxes.databinding.CashboxesPaymentFragmentBindingImpl;
import ru.gardetra.retail.cashboxes.databinding.CashboxesFragmentSendReceiptBindingImpl;
import ru.gardetra.retail.cashboxes.databinding.CashboxesPaymentFragmentBindingPortImpl;

/**
 * Maps the bound layouts of the cashboxes module to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_CASHBOXESCLOSESHIFTFRAGMENT = 1;

  private static final int LAYOUT_CASHBOXESOPENSHIFTFRAGMENT = 2;

  private static final int LAYOUT_CASHBOXESPAYMENTFRAGMENT = 3;

  private static final int LAYOUT_CASHBOXESFRAGMENTSENDRECEIPT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.cashboxes.R.layout.cashboxes_close_shift_fragment, LAYOUT_CASHBOXESCLOSESHIFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.cashboxes.R.layout.cashboxes_open_shift_fragment, LAYOUT_CASHBOXESOPENSHIFTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.cashboxes.R.layout.cashboxes_payment_fragment, LAYOUT_CASHBOXESPAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.cashboxes.R.layout.cashboxes_fragment_send_receipt, LAYOUT_CASHBOXESFRAGMENTSENDRECEIPT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the close shift layout id yields 1 and reaches the first case, while another
    // module's id yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag fails with a RuntimeException rather than returning
      // null, since the tag is what selects the binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CASHBOXESCLOSESHIFTFRAGMENT: {
          if ("layout/cashboxes_close_shift_fragment_0".equals(tag)) {
            return new CashboxesCloseShiftFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashboxes_close_shift_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBOXESOPENSHIFTFRAGMENT: {
          if ("layout/cashboxes_open_shift_fragment_0".equals(tag)) {
            return new CashboxesOpenShiftFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashboxes_open_shift_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBOXESPAYMENTFRAGMENT: {
          if ("layout/cashboxes_payment_fragment_0".equals(tag)) {
            return new CashboxesPaymentFragmentBindingImpl(component, view);
          }
          // The tag layout-port/cashboxes_payment_fragment_0 picks the portrait binding; any other
          // tag on this layout throws IllegalArgumentException naming the tag received.
          if ("layout-port/cashboxes_payment_fragment_0".equals(tag)) {
            return new CashboxesPaymentFragmentBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashboxes_payment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBOXESFRAGMENTSENDRECEIPT: {
          if ("layout/cashboxes_fragment_send_receipt_0".equals(tag)) {
            return new CashboxesFragmentSendReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashboxes_fragment_send_receipt is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload is for layouts with several root views. The tag of the first view is checked,
    // but the switch has no cases, so every layout returns null here.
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
    // Both payment tags map to the same resource id, and a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null, as SparseArray.get does for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library's base adapters mapper is reported as a dependency, so the merged mapper
    // registers it too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This table must match BR: _all is 0 and viewModel is 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are five tags for four layouts, since the payment layout has a portrait variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/cashboxes_close_shift_fragment_0", ru.gardetra.retail.cashboxes.R.layout.cashboxes_close_shift_fragment);
      sKeys.put("layout/cashboxes_open_shift_fragment_0", ru.gardetra.retail.cashboxes.R.layout.cashboxes_open_shift_fragment);
      sKeys.put("layout/cashboxes_payment_fragment_0", ru.gardetra.retail.cashboxes.R.layout.cashboxes_payment_fragment);
      sKeys.put("layout-port/cashboxes_payment_fragment_0", ru.gardetra.retail.cashboxes.R.layout.cashboxes_payment_fragment);
      sKeys.put("layout/cashboxes_fragment_send_receipt_0", ru.gardetra.retail.cashboxes.R.layout.cashboxes_fragment_send_receipt);
    }
  }
}
