/*
 * Builds a RefundSaleFeature through Dagger by resolving ten dependencies and passing them,
 * together with the RefundFeatureModule instance, to the module's provide method. The constructor
 * and create() only store the providers. Each call to get() resolves them in a fixed order and
 * delegates to the static provide method. That method can also be called directly with values that
 * are already resolved, and it rejects a null result from the module.
 */
package ru.gardetra.retail.cashboxes.ui.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxescommon.interactor.RefundProductCodeInteractor;
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidatorFactory;
import ru.gardetra.retail.cashboxescommon.repository.BatchRepository;
import ru.gardetra.retail.cashboxescommon.repository.NomTypeParamsRepository;
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository;
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository;
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSaleSettingsCommandWrapper;
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature;
import ru.gardetra.sbis.retail_decl.cashboxes.SaleFeature;

@DaggerGenerated
public final class RefundFeatureModule_ProvideRefundSaleFeature$cashboxes_multReleaseFactory implements Factory<RefundSaleFeature> {
  /**
   * The module is held as an object rather than a provider, so every get() calls the provide
   * method on this same module instance.
   */
  private final RefundFeatureModule module;

  private final Provider<RetailSaleSettingsCommandWrapper> saleSettingsCommandWrapperProvider;

  private final Provider<ProductCodeRepository> productCodeRepositoryProvider;

  private final Provider<SaleFeature.PriceListHolder> priceListHolderProvider;

  private final Provider<PacksRepository> packsRepositoryProvider;

  private final Provider<MarkingCodeValidatorFactory> markingCodeValidatorFactoryProvider;

  private final Provider<RefundProductCodeInteractor> productCodeInteractorProvider;

  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<ScalesCommandWrapper> scalesCommandWrapperProvider;

  private final Provider<BatchRepository> batchRepositoryProvider;

  private final Provider<NomTypeParamsRepository> nomTypeParamsRepositoryProvider;

  /**
   * Nothing is resolved here; repositories, wrappers and the interactor are only requested when
   * get() runs, so building the factory creates none of them.
   */
  public RefundFeatureModule_ProvideRefundSaleFeature$cashboxes_multReleaseFactory(
      RefundFeatureModule module,
      Provider<RetailSaleSettingsCommandWrapper> saleSettingsCommandWrapperProvider,
      Provider<ProductCodeRepository> productCodeRepositoryProvider,
      Provider<SaleFeature.PriceListHolder> priceListHolderProvider,
      Provider<PacksRepository> packsRepositoryProvider,
      Provider<MarkingCodeValidatorFactory> markingCodeValidatorFactoryProvider,
      Provider<RefundProductCodeInteractor> productCodeInteractorProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<ScalesCommandWrapper> scalesCommandWrapperProvider,
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<NomTypeParamsRepository> nomTypeParamsRepositoryProvider) {
    this.module = module;
    this.saleSettingsCommandWrapperProvider = saleSettingsCommandWrapperProvider;
    this.productCodeRepositoryProvider = productCodeRepositoryProvider;
    this.priceListHolderProvider = priceListHolderProvider;
    this.packsRepositoryProvider = packsRepositoryProvider;
    this.markingCodeValidatorFactoryProvider = markingCodeValidatorFactoryProvider;
    this.productCodeInteractorProvider = productCodeInteractorProvider;
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.scalesCommandWrapperProvider = scalesCommandWrapperProvider;
    this.batchRepositoryProvider = batchRepositoryProvider;
    this.nomTypeParamsRepositoryProvider = nomTypeParamsRepositoryProvider;
  }

  @Override
  public RefundSaleFeature get() {
    // Each provider's get() runs once per call, left to right in parameter order. Whether a fresh
    // object or a shared one comes back depends on how that provider is bound, not on this
    // factory.
    return provideRefundSaleFeature$cashboxes_multRelease(module, saleSettingsCommandWrapperProvider.get(), productCodeRepositoryProvider.get(), priceListHolderProvider.get(), packsRepositoryProvider.get(), markingCodeValidatorFactoryProvider.get(), productCodeInteractorProvider.get(), saleRepositoryProvider.get(), scalesCommandWrapperProvider.get(), batchRepositoryProvider.get(), nomTypeParamsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can wire the factory without naming its long
   * class name in a new expression.
   */
  public static RefundFeatureModule_ProvideRefundSaleFeature$cashboxes_multReleaseFactory create(
      RefundFeatureModule module,
      Provider<RetailSaleSettingsCommandWrapper> saleSettingsCommandWrapperProvider,
      Provider<ProductCodeRepository> productCodeRepositoryProvider,
      Provider<SaleFeature.PriceListHolder> priceListHolderProvider,
      Provider<PacksRepository> packsRepositoryProvider,
      Provider<MarkingCodeValidatorFactory> markingCodeValidatorFactoryProvider,
      Provider<RefundProductCodeInteractor> productCodeInteractorProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<ScalesCommandWrapper> scalesCommandWrapperProvider,
      Provider<BatchRepository> batchRepositoryProvider,
      Provider<NomTypeParamsRepository> nomTypeParamsRepositoryProvider) {
    return new RefundFeatureModule_ProvideRefundSaleFeature$cashboxes_multReleaseFactory(module, saleSettingsCommandWrapperProvider, productCodeRepositoryProvider, priceListHolderProvider, packsRepositoryProvider, markingCodeValidatorFactoryProvider, productCodeInteractorProvider, saleRepositoryProvider, scalesCommandWrapperProvider, batchRepositoryProvider, nomTypeParamsRepositoryProvider);
  }

  /**
   * Lets callers that already hold every dependency obtain the feature without going through
   * providers. The module's method does the actual construction, and this wrapper only forwards
   * the arguments in order.
   */
  public static RefundSaleFeature provideRefundSaleFeature$cashboxes_multRelease(
      RefundFeatureModule instance, RetailSaleSettingsCommandWrapper saleSettingsCommandWrapper,
      ProductCodeRepository productCodeRepository, SaleFeature.PriceListHolder priceListHolder,
      PacksRepository packsRepository,
      MarkingCodeValidatorFactory markingCodeValidatorFactory,
      RefundProductCodeInteractor productCodeInteractor, SaleRepository saleRepository,
      ScalesCommandWrapper scalesCommandWrapper, BatchRepository batchRepository,
      NomTypeParamsRepository nomTypeParamsRepository) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so a null feature fails here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRefundSaleFeature$cashboxes_multRelease(saleSettingsCommandWrapper, productCodeRepository, priceListHolder, packsRepository, markingCodeValidatorFactory, productCodeInteractor, saleRepository, scalesCommandWrapper, batchRepository, nomTypeParamsRepository));
  }
}
