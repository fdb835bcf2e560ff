/*
 * Builds RefundDependenciesComponent instances. The builder collects ten inputs and rejects each
 * one with an exception when it is null. build checks that every input was set before passing six
 * of them to the component. The component answers four accessors straight from those stored
 * inputs. The other two are forwarded to the settings and sale components on every call, and each
 * call fails if the component returns null.
 */
package ru.gardetra.retail.cashboxes.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent;
import ru.gardetra.retail.cashboxescommon.interactor.CashboxescommonWarehouseProvider;
import ru.gardetra.retail.cashboxescommon.payment.PaymentFeature;
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate;
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper;
import ru.gardetra.retail.sale_register.feature.SaleFeatureComponent;
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper;
import ru.gardetra.sbis.crud.sbis.retail_settings.di.RetailSettingsSingletonComponent;
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature;
import ru.gardetra.sbis.retail_decl.cashboxes.PriceListHolderForReturnProvider;
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade;

@DaggerGenerated
public final class DaggerRefundDependenciesComponent {
  /**
   * No instances are made; builder is the only entry point.
   */
  private DaggerRefundDependenciesComponent() {
  }

  public static RefundDependenciesComponent.Builder builder() {
    // Each call gets a fresh builder, so separate builders share no state.
    return new Builder();
  }

  /**
   * Each setter returns the same builder for chaining; calling a setter twice keeps the later
   * value.
   */
  private static final class Builder implements RefundDependenciesComponent.Builder {
    /**
     * Each field stays null until its setter runs, which is how build detects a missing input.
     */
    private DependencyProvider<CommonNomenclatureFacade> baseDatabaseFeature;

    private RetailSettingsSingletonComponent retailSettingsSingletonComponent;

    private ScalesCommandWrapper scalesCommandWrapper;

    private RefundDelegate refundDelegate;

    private CashboxesCommonComponent cashboxesCommonComponent;

    private SaleFeatureComponent saleFeatureComponent;

    private PriceListHolderForReturnProvider priceListHolderForReturnProvider;

    private PaymentFeature paymentFeature;

    private TaxEditKkmFeature taxEditKkmFragmentProvider;

    private CashboxescommonWarehouseProvider offlineStocsContractorFeature;

    @Override
    public Builder baseDatabaseFeature(DependencyProvider<CommonNomenclatureFacade> nomenclatureFacade) {
      // checkNotNull throws a NullPointerException right at the setter. A null is therefore
      // reported where it was passed, not later in build.
      this.baseDatabaseFeature = Preconditions.checkNotNull(nomenclatureFacade);
      return this;
    }

    @Override
    public Builder retailSettingsSingletonComponent(RetailSettingsSingletonComponent component) {
      this.retailSettingsSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder scalesCommandWrapper(ScalesCommandWrapper scalesCommandWrapper) {
      this.scalesCommandWrapper = Preconditions.checkNotNull(scalesCommandWrapper);
      return this;
    }

    @Override
    public Builder refundDelegate(RefundDelegate refundDelegate) {
      this.refundDelegate = Preconditions.checkNotNull(refundDelegate);
      return this;
    }

    @Override
    public Builder cashboxesCommonComponent(CashboxesCommonComponent component) {
      this.cashboxesCommonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder saleFeatureComponent(SaleFeatureComponent component) {
      this.saleFeatureComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder priceListHolderForReturnProvider(PriceListHolderForReturnProvider provider) {
      this.priceListHolderForReturnProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder paymentFeature(PaymentFeature paymentFeature) {
      this.paymentFeature = Preconditions.checkNotNull(paymentFeature);
      return this;
    }

    @Override
    public Builder taxEditKkmFragmentProvider(TaxEditKkmFeature provider) {
      this.taxEditKkmFragmentProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder offlineStocsContractorFeature(CashboxescommonWarehouseProvider warehouseProvider) {
      this.offlineStocsContractorFeature = Preconditions.checkNotNull(warehouseProvider);
      return this;
    }

    @Override
    public RefundDependenciesComponent build() {
      // Any input that was never set fails here with an IllegalStateException naming its class.
      // The checks run in this order, so the first missing input in the list is the one reported.
      // The facade provider is named by the raw DependencyProvider class.
      Preconditions.checkBuilderRequirement(baseDatabaseFeature, DependencyProvider.class);
      Preconditions.checkBuilderRequirement(retailSettingsSingletonComponent, RetailSettingsSingletonComponent.class);
      Preconditions.checkBuilderRequirement(scalesCommandWrapper, ScalesCommandWrapper.class);
      Preconditions.checkBuilderRequirement(refundDelegate, RefundDelegate.class);
      Preconditions.checkBuilderRequirement(cashboxesCommonComponent, CashboxesCommonComponent.class);
      Preconditions.checkBuilderRequirement(saleFeatureComponent, SaleFeatureComponent.class);
      Preconditions.checkBuilderRequirement(priceListHolderForReturnProvider, PriceListHolderForReturnProvider.class);
      Preconditions.checkBuilderRequirement(paymentFeature, PaymentFeature.class);
      Preconditions.checkBuilderRequirement(taxEditKkmFragmentProvider, TaxEditKkmFeature.class);
      Preconditions.checkBuilderRequirement(offlineStocsContractorFeature, CashboxescommonWarehouseProvider.class);
      // Arguments follow the component constructor's parameter order.
      return new RefundDependenciesComponentImpl(baseDatabaseFeature, retailSettingsSingletonComponent, scalesCommandWrapper, saleFeatureComponent, priceListHolderForReturnProvider, offlineStocsContractorFeature);
    }
  }

  /**
   * Holds no mutable state; four of its accessors return the same instance on every call.
   */
  private static final class RefundDependenciesComponentImpl implements RefundDependenciesComponent {
    private final DependencyProvider<CommonNomenclatureFacade> baseDatabaseFeature;

    private final RetailSettingsSingletonComponent retailSettingsSingletonComponent;

    private final ScalesCommandWrapper scalesCommandWrapper;

    private final SaleFeatureComponent saleFeatureComponent;

    private final PriceListHolderForReturnProvider priceListHolderForReturnProvider;

    private final CashboxescommonWarehouseProvider offlineStocsContractorFeature;

    private RefundDependenciesComponentImpl(
        DependencyProvider<CommonNomenclatureFacade> baseDatabaseFeature,
        RetailSettingsSingletonComponent retailSettingsSingletonComponent,
        ScalesCommandWrapper scalesCommandWrapper, SaleFeatureComponent saleFeatureComponent,
        PriceListHolderForReturnProvider priceListHolderForReturnProvider,
        CashboxescommonWarehouseProvider offlineStocsContractorFeature) {
      this.baseDatabaseFeature = baseDatabaseFeature;
      this.retailSettingsSingletonComponent = retailSettingsSingletonComponent;
      this.scalesCommandWrapper = scalesCommandWrapper;
      this.saleFeatureComponent = saleFeatureComponent;
      this.priceListHolderForReturnProvider = priceListHolderForReturnProvider;
      this.offlineStocsContractorFeature = offlineStocsContractorFeature;
    }

    @Override
    public RetailSaleSettingsCommandWrapper retailSaleSettingsCommandWrapper() {
      // Asks the settings component anew on each call; checkNotNullFromComponent throws a
      // NullPointerException if that returns null.
      return Preconditions.checkNotNullFromComponent(retailSettingsSingletonComponent.getRetailSaleSettingsCommandWrapper());
    }

    @Override
    public DependencyProvider<CommonNomenclatureFacade> nomenclatureFacade() {
      // Returns the object given to the builder's baseDatabaseFeature setter, under a different
      // name.
      return baseDatabaseFeature;
    }

    @Override
    public CashboxescommonWarehouseProvider warehouseProvider() {
      // Returns the object given to the builder's offlineStocsContractorFeature setter.
      return offlineStocsContractorFeature;
    }

    @Override
    public ScalesCommandWrapper scalesCommandWrapper() {
      return scalesCommandWrapper;
    }

    @Override
    public SaleRepository saleRepository() {
      // Fetched from the sale component on each call, with the same null check as the settings
      // wrapper.
      return Preconditions.checkNotNullFromComponent(saleFeatureComponent.saleRepository());
    }

    @Override
    public PriceListHolderForReturnProvider priceListHolderForReturnProvider() {
      return priceListHolderForReturnProvider;
    }
  }
}
