/*
 * Builds the client screen's dependency graph by hand. factory() returns a Factory whose create()
 * rejects any null argument and returns a ClientComponentImpl holding a fresh
 * ClientFragmentModule, the sale repository and the bus. inject() then gives ClientFragment a
 * view-model factory that builds ClientViewModel on demand from these and from the fragment
 * itself, so create() has to run before inject().
 */
package ru.gardetra.retail.sale_register.client.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import ru.gardetra.retail.cashboxescommon.bonuses_pincode.feature.BonusesPinCodeFeature;
import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.retail.sale_register.client.presentation.view.ClientFragment;
import ru.gardetra.retail.sale_register.client.presentation.viewmodel.ClientViewModel;
import ru.gardetra.retail.sale_register.client.repository.ClientRepository;
import ru.gardetra.retail.sale_register.discount_document.DiscountCardRepository;
import ru.gardetra.retail.sale_register.discounts.data.DiscountsRepository;
import ru.gardetra.retail.sale_register.filled_register.domain.SaleInteractor;
import ru.gardetra.retail.sale_register.register.data.SaleRepository;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud.payment_settings.crud.PaymentSettingsCommandWrapper;
import ru.gardetra.sbis.retail.client.feature.ClientsFeature;
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade;

/**
 * Written by hand in the form Dagger generates for {@link ClientComponent}.
 */
@DaggerGenerated
public final class DaggerClientComponent {
  private DaggerClientComponent() {
  }

  public static ClientComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ClientComponent.Factory {
    @Override
    public ClientComponent create(ClientFragment fragment, ResourceProvider resourceProvider,
        SaleRepository saleRepository, RxBus rxBus, DiscountCardRepository discountCardRepository,
        DiscountsRepository discountsRepository, SaleInteractor saleInteractor,
        ClientsFeature clientsFeature, PaymentSettingsCommandWrapper paymentSettingsCommandWrapper,
        BonusesPinCodeFeature bonusesPinCodeFeature) {
      // A null argument fails here, through Preconditions, before any object is built.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(resourceProvider);
      Preconditions.checkNotNull(saleRepository);
      Preconditions.checkNotNull(rxBus);
      Preconditions.checkNotNull(discountCardRepository);
      Preconditions.checkNotNull(discountsRepository);
      Preconditions.checkNotNull(saleInteractor);
      Preconditions.checkNotNull(clientsFeature);
      Preconditions.checkNotNull(paymentSettingsCommandWrapper);
      Preconditions.checkNotNull(bonusesPinCodeFeature);
      // Each call builds a new module, so each component created gets its own
      // ClientFragmentModule.
      return new ClientComponentImpl(new ClientFragmentModule(), saleRepository, rxBus);
    }
  }

  private static final class ClientComponentImpl implements ClientComponent {
    private final ClientFragmentModule clientFragmentModule;

    private final SaleRepository saleRepository;

    private final RxBus rxBus;

    private ClientComponentImpl(ClientFragmentModule clientFragmentModule, SaleRepository saleRepository, RxBus rxBus) {
      this.clientFragmentModule = clientFragmentModule;
      this.saleRepository = saleRepository;
      this.rxBus = rxBus;
    }

    @Override
    public void inject(ClientFragment fragment) {
      // Only vmFactory is set; the fragment's other fields are left as they are.
      injectClientFragment(fragment);
    }

    private ClientFragment injectClientFragment(ClientFragment instance) {
      // The lambda runs only when the view model is first requested, so the client facade and the
      // initial params are read from the fragment at that moment, not during inject. Two different
      // SaleRepository types go in: the register one held by this component and a filled-register
      // one built over CommonSaleFacade.
      instance.vmFactory = new ViewModelFactory<>(() -> new ClientViewModel(
          new ClientRepository(clientFragmentModule.provideClientFacade()), saleRepository,
          new ru.gardetra.retail.sale_register.filled_register.data.SaleRepository(DependencyProvider.create(CommonSaleFacade::instance)), rxBus,
          clientFragmentModule.provideClientScreenInitialParams(instance)));
      return instance;
    }
  }
}
