/*
 * Dagger factory that builds a SaleDiscountsViewModel from eight providers. Besides routers, the
 * interactor, the event bus and resources, it injects plain values for the sale total, sale UUID
 * and payment type, which must be bound somewhere in the graph. No scope is applied, so each get()
 * constructs a separate view model. newInstance() allows construction from values that are already
 * resolved.
 */
package ru.gardetra.retail.sale_register.discounts.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.math.BigDecimal;
import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.retail.sale_register.discounts.domain.DiscountsInteractor;
import ru.gardetra.retail.sale_register.discounts.router.SaleDiscountsRouter;
import ru.gardetra.retail.sale_register.register.presentation.router.SaleHostRouter;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud.sale.model.PaymentType;

@DaggerGenerated
public final class SaleDiscountsViewModel_Factory implements Factory<SaleDiscountsViewModel> {
  private final Provider<SaleDiscountsRouter> saleDiscountsRouterProvider;

  private final Provider<SaleHostRouter> hostRouterProvider;

  private final Provider<DiscountsInteractor> discountsInteractorProvider;

  /**
   * A bare BigDecimal is passed through unchanged; its value comes entirely from whatever binding
   * supplies BigDecimal in this graph.
   */
  private final Provider<BigDecimal> totalProvider;

  private final Provider<UUID> saleUUIDProvider;

  private final Provider<PaymentType> paymentTypeProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SaleDiscountsViewModel_Factory(Provider<SaleDiscountsRouter> saleDiscountsRouterProvider,
      Provider<SaleHostRouter> hostRouterProvider,
      Provider<DiscountsInteractor> discountsInteractorProvider,
      Provider<BigDecimal> totalProvider, Provider<UUID> saleUUIDProvider,
      Provider<PaymentType> paymentTypeProvider, Provider<RxBus> rxBusProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.saleDiscountsRouterProvider = saleDiscountsRouterProvider;
    this.hostRouterProvider = hostRouterProvider;
    this.discountsInteractorProvider = discountsInteractorProvider;
    this.totalProvider = totalProvider;
    this.saleUUIDProvider = saleUUIDProvider;
    this.paymentTypeProvider = paymentTypeProvider;
    this.rxBusProvider = rxBusProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SaleDiscountsViewModel get() {
    // Every provider is queried once per call in constructor-argument order, and a new view model
    // is created each time. Unlike a provides-method factory, there is no null check on the result
    // because it comes from a constructor.
    return newInstance(saleDiscountsRouterProvider.get(), hostRouterProvider.get(), discountsInteractorProvider.get(), totalProvider.get(), saleUUIDProvider.get(), paymentTypeProvider.get(), rxBusProvider.get(), resourceProvider.get());
  }

  public static SaleDiscountsViewModel_Factory create(
      Provider<SaleDiscountsRouter> saleDiscountsRouterProvider,
      Provider<SaleHostRouter> hostRouterProvider,
      Provider<DiscountsInteractor> discountsInteractorProvider,
      Provider<BigDecimal> totalProvider, Provider<UUID> saleUUIDProvider,
      Provider<PaymentType> paymentTypeProvider, Provider<RxBus> rxBusProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new SaleDiscountsViewModel_Factory(saleDiscountsRouterProvider, hostRouterProvider, discountsInteractorProvider, totalProvider, saleUUIDProvider, paymentTypeProvider, rxBusProvider, resourceProvider);
  }

  /**
   * Calls the constructor directly with the given arguments, so tests or other factories can build
   * the view model without providers.
   */
  public static SaleDiscountsViewModel newInstance(SaleDiscountsRouter saleDiscountsRouter,
      SaleHostRouter hostRouter, DiscountsInteractor discountsInteractor, BigDecimal total,
      UUID saleUUID, PaymentType paymentType, RxBus rxBus, ResourceProvider resourceProvider) {
    return new SaleDiscountsViewModel(saleDiscountsRouter, hostRouter, discountsInteractor, total, saleUUID, paymentType, rxBus, resourceProvider);
  }
}
