/*
 * Assembles the refund feature. The builder collects the client feature, the resource provider and
 * the dependencies component, and build checks that all three were set. The implementation then
 * wires unscoped providers for repositories and the interactor into one cached provider of
 * RefundSaleFeature. Each component instance therefore hands out a single feature, built on the
 * first getRefundFeature call. A second component built from the same inputs gets its own feature.
 */
package ru.gardetra.retail.cashboxes.ui.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.retail.cashboxes.ui.RefundDependenciesComponent;
import ru.gardetra.retail.cashboxescommon.interactor.RefundProductCodeInteractor;
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidatorFactory;
import ru.gardetra.retail.cashboxescommon.repository.BatchRepository;
import ru.gardetra.retail.cashboxescommon.repository.NomTypeParamsRepository;
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.retail.client.feature.ClientsFeature;
import ru.gardetra.sbis.retail_decl.cashboxes.RefundSaleFeature;
import ru.gardetra.sbis.retail_presto.g.SearchFacade;
import ru.gardetra.sbis.sale.mobile.generated.SerialNumberService;
import ru.gardetra.service.pcs.mobile.generated.ProductCodeService;

@DaggerGenerated
public final class DaggerRefundFeatureComponent {
  private DaggerRefundFeatureComponent() {
  }

  /**
   * This is the only way in: the constructor is private, and each call returns a fresh, empty
   * builder.
   */
  public static RefundFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements RefundFeatureComponent.Builder {
    private ClientsFeature clientsFeature;

    private ResourceProvider resourceProvider;

    private RefundDependenciesComponent dependencies;

    @Override
    public Builder clientsFeature(ClientsFeature clientsFeature) {
      // A null argument throws here at the setter rather than later at build; the same holds for
      // the other two setters.
      this.clientsFeature = Preconditions.checkNotNull(clientsFeature);
      return this;
    }

    @Override
    public Builder resourceProvider(ResourceProvider resourceProvider) {
      this.resourceProvider = Preconditions.checkNotNull(resourceProvider);
      return this;
    }

    @Override
    public Builder dependencies(RefundDependenciesComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public RefundFeatureComponent build() {
      // Each requirement check throws IllegalStateException naming the type when its setter was
      // never called, so all three setters must run before build.
      Preconditions.checkBuilderRequirement(clientsFeature, ClientsFeature.class);
      Preconditions.checkBuilderRequirement(resourceProvider, ResourceProvider.class);
      Preconditions.checkBuilderRequirement(dependencies, RefundDependenciesComponent.class);
      // A new module instance is made for every build. The resource provider goes on to the
      // implementation only for the marking code validator factory.
      return new RefundFeatureComponentImpl(new RefundFeatureModule(), dependencies, resourceProvider);
    }
  }

  private static final class RefundFeatureComponentImpl implements RefundFeatureComponent {
    private final Provider<RefundSaleFeature> provideRefundSaleFeatureProvider;

    private RefundFeatureComponentImpl(RefundFeatureModule module,
        RefundDependenciesComponent dependencies, ResourceProvider resourceProvider) {
      // These plain lambda providers build a new object on every get, so nothing below is shared
      // between consumers.
      Provider<ProductCodeRepository> productCodeRepositoryProvider = () -> new ProductCodeRepository(
          DependencyProvider.create(ProductCodeService::instance), DependencyProvider.create(SerialNumberService::instance));
      Provider<PacksRepository> packsRepositoryProvider = () -> new PacksRepository(dependencies.nomenclatureFacade());
      // This provider calls the two repository providers itself, so the interactor holds its own
      // ProductCodeRepository and PacksRepository, separate from the instances handed to the
      // module method.
      Provider<RefundProductCodeInteractor> refundProductCodeInteractorProvider = () -> new RefundProductCodeInteractor(
          productCodeRepositoryProvider.get(), dependencies.warehouseProvider(), dependencies.nomenclatureFacade(),
          new CatalogItemProvider(), packsRepositoryProvider.get(), DependencyProvider.create(SearchFacade::instance));
      // DoubleCheck keeps the first result, so the arguments below are each read once, on the
      // first get. Their order must match the module method's parameters. The priceListHolder
      // lambda asks the dependencies for the holder at that moment, not when the component is
      // built.
      this.provideRefundSaleFeatureProvider = DoubleCheck.provider(RefundFeatureModule_ProvideRefundSaleFeature$cashboxes_multReleaseFactory.create(
          module,
          dependencies::retailSaleSettingsCommandWrapper,
          productCodeRepositoryProvider,
          () -> dependencies.priceListHolderForReturnProvider().getPriceListHolder(),
          packsRepositoryProvider,
          () -> new MarkingCodeValidatorFactory(resourceProvider),
          refundProductCodeInteractorProvider,
          dependencies::saleRepository,
          dependencies::scalesCommandWrapper,
          () -> new BatchRepository(dependencies.nomenclatureFacade()),
          () -> new NomTypeParamsRepository(dependencies.nomenclatureFacade())));
    }

    @Override
    public RefundSaleFeature getRefundFeature() {
      // This backs the Kotlin property refundFeature; every call after the first returns the same
      // object.
      return provideRefundSaleFeatureProvider.get();
    }
  }
}
