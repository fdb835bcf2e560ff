/*
 * Turns an inflated view of one of six sale register layouts into its binding object. Each layout
 * resource id is first translated into an internal id from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared with the tag expected for that
 * layout, and a binding object is created or an exception is thrown. Layouts from other modules
 * yield null, so the binding framework moves on to other mappers, including the base-adapters
 * mapper added in collectDependencies. Inner tables map tags back to layout ids and binding
 * variable ids to their names, for the variables declared in this package's BR class.
 */
package ru.gardetra.retail.sale_register;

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

import ru.gardetra.retail.sale_register.databinding.SaleRegisterDialogSelectDiscountDocumentContentBindingImpl;
import ru.gardetra.retail.sale_register.databinding.SaleRegisterItemSearchDiscountCardBindingImpl;
import ru.gardetra.retail.sale_register.databinding.SaleRegisterItemSearchDiscountCardMoreBindingImpl;
import ru.gardetra.retail.sale_register.databinding.SaleRegisterItemRegularDiscountsPopupMenuBindingImpl;
import ru.gardetra.retail.sale_register.databinding.SaleRegisterItemFooterDiscountsPopupMenuBindingImpl;
import ru.gardetra.retail.sale_register.databinding.SaleRegisterMeasureUnitMenuItemBindingImpl;

/**
 * Maps the bound layouts of the sale register module to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 6 with no gaps; 0 is kept free because SparseIntArray.get returns
   * it for a layout that is not listed.
   */
  private static final int LAYOUT_SALEREGISTERDIALOGSELECTDISCOUNTDOCUMENTCONTENT = 1;

  private static final int LAYOUT_SALEREGISTERITEMSEARCHDISCOUNTCARD = 2;

  private static final int LAYOUT_SALEREGISTERITEMSEARCHDISCOUNTCARDMORE = 3;

  private static final int LAYOUT_SALEREGISTERITEMREGULARDISCOUNTSPOPUPMENU = 4;

  private static final int LAYOUT_SALEREGISTERITEMFOOTERDISCOUNTSPOPUPMENU = 5;

  private static final int LAYOUT_SALEREGISTERMEASUREUNITMENUITEM = 6;

  /**
   * The 3 is only an initial capacity; the array grows to hold the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // A layout left out of this table gets 0 and makes getDataBinder return null, even if its
    // binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.sale_register.R.layout.sale_register_dialog_select_discount_document_content, LAYOUT_SALEREGISTERDIALOGSELECTDISCOUNTDOCUMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.sale_register.R.layout.sale_register_item_search_discount_card, LAYOUT_SALEREGISTERITEMSEARCHDISCOUNTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.sale_register.R.layout.sale_register_item_search_discount_card_more, LAYOUT_SALEREGISTERITEMSEARCHDISCOUNTCARDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.sale_register.R.layout.sale_register_item_regular_discounts_popup_menu, LAYOUT_SALEREGISTERITEMREGULARDISCOUNTSPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.sale_register.R.layout.sale_register_item_footer_discounts_popup_menu, LAYOUT_SALEREGISTERITEMFOOTERDISCOUNTSPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.gardetra.retail.sale_register.R.layout.sale_register_measure_unit_menu_item, LAYOUT_SALEREGISTERMEASUREUNITMENUITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.sale_register_measure_unit_menu_item gives 6, the tag must equal
    // layout/sale_register_measure_unit_menu_item_0, and a
    // SaleRegisterMeasureUnitMenuItemBindingImpl is built over the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's six layouts pass; any other id skips to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper owns, a missing tag is an error rather than a null result,
      // because the view did not come from a binding layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known layout never reaches the final
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_SALEREGISTERDIALOGSELECTDISCOUNTDOCUMENTCONTENT: {
          // The literal's equals is used, so a tag of another type or text fails the match and
          // reaches the exception.
          if ("layout/sale_register_dialog_select_discount_document_content_0".equals(tag)) {
            return new SaleRegisterDialogSelectDiscountDocumentContentBindingImpl(component, view);
          }
          // The message carries the received tag so that a view from the wrong layout can be
          // traced.
          throw new IllegalArgumentException("The tag for sale_register_dialog_select_discount_document_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEREGISTERITEMSEARCHDISCOUNTCARD: {
          if ("layout/sale_register_item_search_discount_card_0".equals(tag)) {
            return new SaleRegisterItemSearchDiscountCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_register_item_search_discount_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEREGISTERITEMSEARCHDISCOUNTCARDMORE: {
          if ("layout/sale_register_item_search_discount_card_more_0".equals(tag)) {
            return new SaleRegisterItemSearchDiscountCardMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_register_item_search_discount_card_more is invalid. Received: " + tag);
        }
        // The regular and footer discount menu items are separate layouts with separate binding
        // classes, each checked against its own tag.
        case  LAYOUT_SALEREGISTERITEMREGULARDISCOUNTSPOPUPMENU: {
          if ("layout/sale_register_item_regular_discounts_popup_menu_0".equals(tag)) {
            return new SaleRegisterItemRegularDiscountsPopupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_register_item_regular_discounts_popup_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEREGISTERITEMFOOTERDISCOUNTSPOPUPMENU: {
          if ("layout/sale_register_item_footer_discounts_popup_menu_0".equals(tag)) {
            return new SaleRegisterItemFooterDiscountsPopupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_register_item_footer_discounts_popup_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEREGISTERMEASUREUNITMENUITEM: {
          if ("layout/sale_register_measure_unit_menu_item_0".equals(tag)) {
            return new SaleRegisterMeasureUnitMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_register_measure_unit_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that the lookup does not list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is registered for several root views, so a known layout with a tagged first
      // view still ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the same "no layout" value that getDataBinder's lookup uses.
    if (tag == null) {
      return 0;
    }
    // A tag string missing from the table also gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside the table, for example 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the framework also consult the base-adapters library mapper for bindings this module
    // does not declare.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The 2 is an initial capacity; the array grows to hold the four entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The ids match the BR constants of this package: 0 is _all, the id that stands for every
      // variable, then viewModel, applyButtonVisible and customPercent.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "applyButtonVisible");
      sKeys.put(3, "customPercent");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder; each tag maps back to the same layout resource
   * it is checked for there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/sale_register_dialog_select_discount_document_content_0", ru.gardetra.retail.sale_register.R.layout.sale_register_dialog_select_discount_document_content);
      sKeys.put("layout/sale_register_item_search_discount_card_0", ru.gardetra.retail.sale_register.R.layout.sale_register_item_search_discount_card);
      sKeys.put("layout/sale_register_item_search_discount_card_more_0", ru.gardetra.retail.sale_register.R.layout.sale_register_item_search_discount_card_more);
      sKeys.put("layout/sale_register_item_regular_discounts_popup_menu_0", ru.gardetra.retail.sale_register.R.layout.sale_register_item_regular_discounts_popup_menu);
      sKeys.put("layout/sale_register_item_footer_discounts_popup_menu_0", ru.gardetra.retail.sale_register.R.layout.sale_register_item_footer_discounts_popup_menu);
      sKeys.put("layout/sale_register_measure_unit_menu_item_0", ru.gardetra.retail.sale_register.R.layout.sale_register_measure_unit_menu_item);
    }
  }
}
