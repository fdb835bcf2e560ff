/*
 * Binds the production area fragment layout to typed view fields and to a bindable view model
 * slot. The layout exposes five views through these fields. The inflate overloads build the view
 * tree from R.layout.production_area_fragment through ViewDataBinding.inflateInternal. The bind
 * overloads attach to a view already inflated from that layout, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). After creating the binding, a
 * caller hands it a view model through setViewModel, which a concrete subclass implements so it
 * can store the value and schedule a rebind.
 */
package ru.gardetra.sbis.retail.production_area.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.gardetra.retail.common.view.RetailToolbar;
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView;
import ru.gardetra.sbis.design.retail_views.input_view.RetailInputFieldView;
import ru.gardetra.sbis.retail.production_area.R;
import ru.gardetra.sbis.retail.production_area.view.ProductionAreaVM;

public abstract class ProductionAreaFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView productionAreaCheckMenuBtn;
    @NonNull
    public final RecyclerView productionAreaRv;
    @NonNull
    public final RetailInputFieldView productionAreaSearchArea;
    @NonNull
    public final SbisCheckboxView productionAreaSelectAllCheckbox;
    @NonNull
    public final RetailToolbar productionAreaToolbar;
    /**
     * Holds the current view model, which stays null until setViewModel is called; getViewModel
     * returns this field as it is.
     */
    @Bindable
    public ProductionAreaVM mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots it tracks. The
     * view arguments arrive already resolved from the inflated layout, so this constructor only
     * stores them.
     */
    public ProductionAreaFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView productionAreaCheckMenuBtn, RecyclerView productionAreaRv, RetailInputFieldView productionAreaSearchArea, SbisCheckboxView productionAreaSelectAllCheckbox, RetailToolbar productionAreaToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.productionAreaCheckMenuBtn = productionAreaCheckMenuBtn;
        this.productionAreaRv = productionAreaRv;
        this.productionAreaSearchArea = productionAreaSearchArea;
        this.productionAreaSelectAllCheckbox = productionAreaSelectAllCheckbox;
        this.productionAreaToolbar = productionAreaToolbar;
    }

    /**
     * ProductionAreaFragmentBindingImpl implements this by storing the value, marking it dirty and
     * requesting a rebind. Passing null makes the next pass install null for all three click
     * handlers.
     */
    public abstract void setViewModel(@Nullable ProductionAreaVM aViewModel);

    @Nullable
    public ProductionAreaVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProductionAreaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component, so a caller that has no custom component can inflate
        // with just the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductionAreaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ProductionAreaFragmentBinding>inflateInternal(inflater, R.layout.production_area_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductionAreaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductionAreaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root is added to no
        // container and the caller must place it itself.
        return ViewDataBinding.<ProductionAreaFragmentBinding>inflateInternal(inflater, R.layout.production_area_fragment, null, false, bindingComponent);
    }

    public static ProductionAreaFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductionAreaFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from production_area_fragment; the result of the lookup
        // is cast to this type.
        return (ProductionAreaFragmentBinding)bind(bindingComponent, view, R.layout.production_area_fragment);
    }
}
