/*
 * Builds the object graph for the cashbox host screen and injects its child screens.
 * Factory.create takes the host fragment and the common component, and the constructor turns them
 * into providers of three kinds. Method references ask the common component on each get.
 * DoubleCheck providers build one instance on first use and keep it for the life of this
 * component. Plain lambdas build a new object on every get. inject(HostFragment) gives the host a
 * DispatchingAndroidInjector whose class map routes every child fragment to one inject method
 * here. The payment screen and the new-position dialog get nested maps for their own children.
 */
package ru.gardetra.retail.cashboxes.ui.host.di;

import ru.gardetra.devices.settings.generated.DeviceFacade;
import ru.gardetra.devices.settings.generated.SalesPointFacade;
import ru.gardetra.devices.settings.generated.WorkplaceFacade;
import ru.gardetra.retail.cashboxes.ui.refund.positions.ReceiptFragment;
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.util.SideFrameFragmentDisplayer;
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.SalesListRouter;
import ru.gardetra.retail.cashboxes.ui.sales_list.presentation.view.SalesListFragment;
import ru.gardetra.retail.cashboxes.ui.shift_filter.utils.DateValidator;
import ru.gardetra.retail.cashboxes.ui.shift_register.ShiftRegisterFragment;
import ru.gardetra.retail.cashboxes.ui.shift_register.ShiftRegisterRouter;
import ru.gardetra.retail.cashboxes.ui.shift_register.ShiftRegisterViewModel_Factory;
import ru.gardetra.retail.cashboxescommon.livedata.shiftkkm.ShiftKkmFacadeLiveData;
import ru.gardetra.retail.cashboxescommon.repository.ShiftFilterRepository;
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository;
import ru.gardetra.sbis.retail_presto.g.CommonShiftKkmFacade;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapperImpl;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceListMapper;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceRepository;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceRepositoryImpl;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointCommandWrapper;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.SalesPointRepositoryImpl;
import ru.gardetra.sbis.crud.devices.settings.di.repository.SalesPointComponentImpl;
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepository;
import ru.gardetra.sbis.crud.devices.settings.crud.workplace.WorkplaceRepositoryImpl;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;
import android.content.Context;
import android.os.Bundle;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.contract.DeviceListInteractor;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data.AvailableDiskSpaceInspector;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.data.PaymentTerminalRepository;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di.DeviceListModule;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di.DeviceListModule_ProvideInteractorFactory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di.DeviceListViewModelFactory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.di.DeviceListViewModelFactory_Factory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.interactor.GetDevicesFromStubDelegate;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListFragment_MembersInjector;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.view.DeviceListRouter;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.devices.viewModel.DeviceListViewModel;
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesRepository;
import ru.gardetra.retail.cashboxescommon.utils.devices.StubDevicesPreferenceManager;
import ru.gardetra.retail.sale_register.register.domain.SaleDataInteractor;
import ru.gardetra.sbis.crud.devices.settings.crud.sales_point.delegate.SalesPointDelegateImpl;
import ru.gardetra.sbis.crud.sale.crud.kkm.KkmCommandWrapper;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.LocalRetailSaleSettingsCommandWrapper;
import ru.gardetra.sbis.retail.settingscommon.feature.devicesettings.DeviceSettingsFragmentProviderImpl;
import ru.gardetra.sbis.retail.taxeditkkm.TaxEditKkmFeatureImpl;
import ru.gardetra.sbis.retail.taxeditkkm.contract.TaxEditKkmFeature;
import ru.gardetra.sbis.retail.taxeditkkm.interactor.TaxEditKkmInteractorImpl;
import ru.gardetra.sbis.retail_decl.TimeZonesFeature;
import ru.gardetra.sbis.version_checker.VersionCheckerPlugin;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.domain.DepositWithdrawalInteractor;
import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation.DepositWithdrawalFragment;
import ru.gardetra.retail.cashboxes.R;
import ru.gardetra.retail.cashboxes.ui.correction_check.domain.CorrectionCheckInteractor_Factory;
import ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view.CorrectionCheckFragment;
import ru.gardetra.retail.cashboxes.ui.correction_check.presentation.view.CorrectionCheckViewModel_Factory;
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.OperationScreenRouter;
import ru.gardetra.retail.cashboxes.ui.deposit_withdrawal.presentation.DepositWithdrawalViewModel_Factory;
import ru.gardetra.retail.cashboxes.ui.host.delegate.CloseShiftDelegateImpl;
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler;
import ru.gardetra.retail.cashboxes.ui.host.presentation.OpenCloseShiftErrorHandler_Factory;
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouter;
import ru.gardetra.retail.cashboxes.ui.host.presentation.router.HostRouterImpl;
import ru.gardetra.retail.cashboxes.ui.host.presentation.view.HostFragment;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.contract.CloseShiftInteractor;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di.CloseShiftModule;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di.CloseShiftModule_ProvideCloseShiftHostFactory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di.CloseShiftModule_ProvideInteractorFactory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.di.CloseShiftModule_ProvideRouterFactory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftFragment;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.view.CloseShiftRouterImpl_Factory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.close.viewModel.CloseShiftViewModel_Factory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.di.OpenShiftModule;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.di.OpenShiftModule_ProvideInteractorFactory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.view.OpenShiftFragment_MembersInjector;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftDelegate_Factory;
import ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftViewModel_Factory;
import ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment;
import ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostFragment_MembersInjector;
import ru.gardetra.retail.cashboxes.ui.shift_host.ShiftHostVM_Factory;
import ru.gardetra.retail.cashboxes.ui.shift_host.ShiftRouter;
import ru.gardetra.retail.cashboxescommon.controller.salemobile.ShiftKkmApi;
import ru.gardetra.retail.cashboxescommon.di.CashboxesCommonComponent;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandler;
import ru.gardetra.retail.cashboxescommon.errors.ShiftErrorHandlerImpl;
import ru.gardetra.retail.cashboxescommon.events.ControllerEventsProvider;
import ru.gardetra.retail.cashboxescommon.events.EventNavigator;
import ru.gardetra.retail.cashboxescommon.repository.cashboxescache.CashboxesCache;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ShiftKkmRepository;
import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.retail.common.error.ErrorHandler;
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand_Factory;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmFacade;
import ru.gardetra.retail.sale_register.register.data.SaleRepository;
import ru.gardetra.retail.sale_register.empty_register.domain.OpenCashboxCommand;
import ru.gardetra.retail.sale_register.filled_register.presentation.viewmodel.ButtonsViewModel;
import ru.gardetra.retail.sale_register.scanned_nomenclature.presentation.ScannedNomenclatureDialogFragment;
import ru.gardetra.retail.cashboxescommon.CashierBalancesPermissionChecker;
import ru.gardetra.retail.cashboxescommon.interactor.CatalogInteractor;
import ru.gardetra.retail.cashboxescommon.interactor.CatalogModelMapper;
import ru.gardetra.retail.cashboxescommon.model.nomenclature.OnScannedNomenclatureSelectedListener;
import ru.gardetra.retail.cashboxescommon.repository.devices.SalePointRepository;
import ru.gardetra.retail.cashboxescommon.search.FoundNomenclaturesMapper;
import ru.gardetra.retail.cashboxescommon.search.NomenclaturesFilterFactory;
import ru.gardetra.retail.common.helpers.MoneyColumnManagerFactory;
import ru.gardetra.sbis.pricing.generated.PriceEntityFacade;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.UUID;
import ru.gardetra.retail.sale_register.register.presentation.router.NegativeSaleRouter;
import ru.gardetra.retail.sale_register.register.presentation.router.SaleUnsupportedNomenclaturesRouter;
import ru.gardetra.retail.sale_register.register.presentation.view.RegisterSaleFragment;
import ru.gardetra.retail.cashboxescommon.interactor.CashboxescommonWarehouseProvider;
import ru.gardetra.retail.cashboxescommon.interactor.ProductCodeInteractor;
import ru.gardetra.retail.cashboxescommon.interactor.SaleProductCodeInteractor;
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider;
import ru.gardetra.sbis.retail_presto.g.SearchFacade;
import ru.gardetra.retail.cashboxescommon.ui.serial_number.LinkAlertDialogFragment;
import ru.gardetra.retail.cashboxescommon.viewmodel.LinkAlertDialogVM;
import ru.gardetra.retail.cashboxescommon.ui.serial_number.router.LinkAlertDialogRouter;
import ru.gardetra.sbis.catalog.CatalogSingletonComponentHolder;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature;
import ru.gardetra.retail.cashboxescommon.markingcode.MarkingCodeValidator;
import ru.gardetra.retail.cashboxescommon.repository.salemobile.ProductCodeRepository;
import ru.gardetra.retail.cashboxescommon.ui.serial_number.SerialNumberValidatorImpl;
import ru.gardetra.retail.cashboxescommon.utils.ScanFromCameraButtonHelper;
import ru.gardetra.retail.sale_register.filled_register.domain.SaleInteractor;
import ru.gardetra.retail.sale_register.marked_product_dialog.di.ScanMarkedCodeDialogModule;
import ru.gardetra.retail.sale_register.marked_product_dialog.router.ScanMarkedCodeDialogRouter;
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeDialog;
import ru.gardetra.retail.sale_register.marked_product_dialog.view.ScanMarkedCodeParams;
import ru.gardetra.retail.sale_register.marked_product_dialog.vm.ScanMarkedCodeViewModel;
import ru.gardetra.retail.sale_register.serial_number_dialog.di.SerialNumberDialogModule;
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.SerialNumberRouter;
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view.OnChangeSerialNumberDialogListener;
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.view.SerialNumberDialogFragment;
import ru.gardetra.retail.sale_register.serial_number_dialog.presentation.viewmodel.SerialNumberViewModel;
import ru.gardetra.sbis.sale.mobile.generated.SerialNumberService;
import ru.gardetra.service.pcs.mobile.generated.ProductCodeService;
import ru.gardetra.retail.sale_register.register.presentation.viewmodel.RegisterSaleViewModel;
import ru.gardetra.sbis.retail_presto.g.CommonNomenclatureFacade;
import ru.gardetra.sbis.retail_presto.g.CommonSaleFacade;
import ru.gardetra.retail.sale_register.new_position_dialog.data.NewPositionRepository;
import ru.gardetra.retail.sale_register.new_position_dialog.NewPositionDialogRouter;
import ru.gardetra.retail.sale_register.new_position_dialog.di.NewPositionDialogModule;
import ru.gardetra.retail.sale_register.nomenclature_type.di.NomenclatureTypeModule;
import ru.gardetra.retail.sale_register.nomenclature_type.presentation.view.NomenclatureTypeFragment;
import ru.gardetra.retail.sale_register.new_position_dialog.domain.NewPositionInteractor;
import ru.gardetra.retail.sale_register.new_position_dialog.view.NewPositionDialogFragment;
import ru.gardetra.retail.sale_register.new_position_dialog.viewmodel.NewPositionDialogViewModel;
import ru.gardetra.sbis.catalog.generated.Controller;
import ru.gardetra.retail.sale_register.client.presentation.view.ClientFragment;
import ru.gardetra.retail.cashboxescommon.bonuses_pincode.feature.BonusesPinCodeFeature;
import ru.gardetra.retail.sale_register.client.di.DaggerClientComponent;
import ru.gardetra.retail.sale_register.discounts.data.DiscountsRepository;
import ru.gardetra.sbis.crud.payment_settings.crud.PaymentSettingsCommandWrapper;
import ru.gardetra.sbis.retail.client.feature.ClientsFeatureImpl;
import ru.gardetra.retail.sale_register.discount_document.DiscountCardRepository;
import ru.gardetra.retail.sale_register.discount_document.presentation.view.SelectDiscountDocumentDialogFragment;
import ru.gardetra.retail.sale_register.discount_document.presentation.viewmodel.SelectDiscountDocumentViewModel;
import ru.gardetra.sbis.pricing.generated.DiscountCardFacade;
import ru.gardetra.sbis.retail_presto.g.ClientsFacade;
import ru.gardetra.retail.cashboxescommon.repository.PacksRepository;
import ru.gardetra.retail.cashboxescommon.repository.devices.ScalesCommandWrapper;
import ru.gardetra.retail.common.helpers.BarcodeCaptureHelper;
import ru.gardetra.retail.sale_register.change_merchandise.ChangeMerchandiseModule;
import ru.gardetra.retail.sale_register.change_merchandise.presentation.router.ChangeMerchandiseRouter;
import ru.gardetra.retail.sale_register.change_merchandise.presentation.view.ChangeMerchandiseDialogFragment;
import ru.gardetra.retail.sale_register.change_merchandise.presentation.viewmodel.ChangeMerchandiseViewModelFactory;
import java.util.List;
import ru.gardetra.retail.cashboxes.ui.host.delegate.ErrorDisplayDelegateImpl;
import ru.gardetra.retail.cashboxes.ui.payment.di.PendingCheckMarkValidationDialogFragmentModule;
import ru.gardetra.retail.cashboxes.ui.payment.di.PendingCheckMarkValidationDialogFragmentModule_ProvideCurrentPaymentType$cashboxes_releaseFactory;
import ru.gardetra.retail.cashboxes.ui.payment.domain.CodeMarksValidator;
import ru.gardetra.retail.cashboxes.ui.payment.domain.PaymentInteractor;
import ru.gardetra.retail.cashboxes.ui.payment.domain.PaymentInteractor_Factory;
import ru.gardetra.retail.cashboxes.ui.payment.model.PaymentRepository;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentFragment_MembersInjector;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentRouter;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentTypeMenuDelegate;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel_Factory;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.SalePaymentDelegateImpl_Factory;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog.PendingCheckMarkValidationDialogFragment;
import ru.gardetra.retail.cashboxes.ui.payment.presentation.pendingcheckmarkdialog.PendingCheckMarkValidationViewModel_Factory;
import ru.gardetra.retail.cashboxes.ui.send_receipt.di.SendReceiptModule;
import ru.gardetra.retail.cashboxes.ui.comment.presentation.view.CommentDialogFragment;
import ru.gardetra.retail.cashboxes.ui.comment.presentation.view.OnSaveCommentListener;
import ru.gardetra.retail.payment.comment.domain.CommentInteractor;
import ru.gardetra.retail.payment.comment.presentation.CommentDialogRouter;
import ru.gardetra.retail.payment.comment.presentation.viewmodel.CommentDialogViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import java.math.BigDecimal;
import ru.gardetra.retail.sale_register.discounts.domain.DiscountsInteractor;
import ru.gardetra.retail.sale_register.discounts.presentation.viewmodel.SaleDiscountsViewModel_Factory;
import ru.gardetra.retail.sale_register.discounts.router.SaleDiscountsRouter;
import ru.gardetra.retail.sale_register.discounts.view.SaleDiscountsDialogFragment;
import ru.gardetra.retail.sale_register.register.presentation.router.SaleHostRouter;
import ru.gardetra.retail.common.BaseFragment;
import ru.gardetra.retail.cashboxes.ui.send_receipt.view.SendReceiptDialogFragment;
import ru.gardetra.retail.cashboxes.ui.send_receipt.view.SendReceiptRouter;
import ru.gardetra.retail.cashboxes.ui.send_receipt.viewmodel.SendReceiptVM;
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentDelegateImpl;
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentSettingsDelegateImpl;
import ru.gardetra.retail.cashboxescommon.delegate.SalePaymentDelegate;
import ru.gardetra.retail.cashboxescommon.model.Contacts;
import ru.gardetra.retail.cashboxescommon.model.ReturnNomenclature;
import ru.gardetra.retail.cashboxescommon.model.salemobile.SaleType;
import ru.gardetra.retail.cashboxescommon.refund.RefundDelegate;
import ru.gardetra.sbis.retail_app.RetailAppPlugin;
import ru.gardetra.retail.cashboxescommon.shared.PaymentSettingsDelegate;
import ru.gardetra.retail.cashboxescommon.utils.TaxSystemAbbreviationUtil;
import ru.gardetra.retail.sale_register.client.domain.LoyaltyInteractor;
import ru.gardetra.retail.sale_register.sales_manager.SaleBasic;
import ru.gardetra.sbis.crud.sbis.retail_settings.crud.settings.RetailSettingsCommandWrapper;
import ru.gardetra.sbis.design.retail_models.Amount;

/**
 * Written by hand in the form Dagger generates: host-wide bindings are DoubleCheck providers,
 * per-screen bindings are built anew for each injected fragment.
 */
@DaggerGenerated
public final class DaggerHostComponent {
  /**
   * The class cannot be instantiated; the component is reached only through factory().
   */
  private DaggerHostComponent() {
  }

  /**
   * Each call returns a new Factory, which holds no state.
   */
  public static HostComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements HostComponent.Factory {
    @Override
    public HostComponent create(HostFragment fragment, CashboxesCommonComponent commonComponent) {
      // Both inputs are required, so a null throws here rather than at the first provider call.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(commonComponent);
      // Each component gets its own module instances. The close shift module is kept as a field
      // because the close shift injection uses it later. The open shift module is only captured by
      // the view model factory lambda.
      return new HostComponentImpl(new CloseShiftModule(), new OpenShiftModule(), commonComponent, fragment);
    }
  }

  private static final class HostComponentImpl implements HostComponent {
    private final CloseShiftModule closeShiftModule;

    /**
     * This provider always returns the host fragment this component was created for.
     */
    private final Provider<HostFragment> hostFragmentProvider;

    /**
     * This provider and the five after it delegate to the common component on every get. Their
     * lifetime is whatever that component gives them, and none of them is cached here.
     */
    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<ShiftKkmApi> shiftKkmApiProvider;

    private final Provider<ShiftKkmRepository> shiftKkmRepositoryProvider;

    private final Provider<ControllerEventsProvider> controllerEventsProvider;

    private final Provider<ReviewFeature> reviewFeatureProvider;

    private final Provider<HostRouter> hostRouterProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<ShiftErrorHandler> shiftErrorHandlerProvider;

    private final Provider<OpenCloseShiftErrorHandler> openCloseShiftErrorHandlerProvider;

    private final Provider<OpenCashboxCommand> openCashboxCommandProvider;

    private final Provider<CashboxesCache> cashboxesCacheProvider;

    private final Provider<CloseShiftInteractor> closeShiftInteractorProvider;

    private final Provider<CloseShiftDelegateImpl> closeShiftDelegateProvider;

    private final Provider<ViewModelFactory<ru.gardetra.retail.cashboxes.ui.open_close_shift.open.viewModel.OpenShiftViewModel>> openShiftViewModelFactoryProvider;

    private final Provider<DependencyProvider<ShiftKkmFacade>> shiftKkmFacadeProvider;

    private final Provider<WorkplaceRepository> workplaceRepositoryProvider;

    private final Provider<DeviceRepository> deviceRepositoryProvider;

    private final Provider<DeviceCommandWrapper> deviceCommandWrapperProvider;

    private final Provider<SalesPointCommandWrapper> salesPointCommandWrapperProvider;

    private final Provider<ShiftFilterRepository> shiftFilterRepositoryProvider;

    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<PaymentInteractor> paymentInteractorProvider;

    private final Provider<SalePaymentDelegate> salePaymentDelegateProvider;

    /**
     * The lambdas here read other provider fields by simple name. Java requires a final field to
     * be assigned before a lambda that reads it, so the assignments must stay in this order.
     */
    private HostComponentImpl(CloseShiftModule closeShiftModule, OpenShiftModule openShiftModule,
        CashboxesCommonComponent commonComponent, HostFragment fragment) {
      this.closeShiftModule = closeShiftModule;
      this.hostFragmentProvider = InstanceFactory.create(fragment);
      this.resourceProvider = commonComponent::getResourceProvider;
      this.rxBusProvider = commonComponent::getRxBus;
      this.shiftKkmApiProvider = commonComponent::getShiftKkmApi;
      this.shiftKkmRepositoryProvider = commonComponent::getShiftKkmRepository;
      this.controllerEventsProvider = commonComponent::getControllerEventsProvider;
      this.reviewFeatureProvider = commonComponent::getReviewFeature;
      // One router per host, built on the first get with new repositories for sales points and
      // sales. Everything that asks for hostRouterProvider shares this router.
      this.hostRouterProvider = DoubleCheck.provider(() -> new HostRouterImpl(hostFragmentProvider.get(), new DateValidator(),
          new SalesPointRepositoryImpl(SalesPointFacade.instance()),
          new ru.gardetra.retail.sale_register.filled_register.data.SaleRepository(DependencyProvider.create(CommonSaleFacade::instance)),
          new TaxSystemAbbreviationUtil()));
      // One ErrorHandler per host, shared by every shift error handler, router and view model
      // built here.
      this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler::new);
      // A new ShiftErrorHandler on each get, built from the resource provider and the single
      // cached ErrorHandler.
      this.shiftErrorHandlerProvider = () -> new ShiftErrorHandlerImpl(resourceProvider.get(), errorHandlerProvider.get());
      // Built by its factory from the host router and RxBus providers, so those are read only when
      // an instance is requested.
      this.openCloseShiftErrorHandlerProvider = OpenCloseShiftErrorHandler_Factory.create(hostRouterProvider, rxBusProvider);
      // The DependencyProvider is created once, and the lambda returns that same object on each
      // get. Every user therefore shares one ShiftKkmFacade accessor without DoubleCheck.
      DependencyProvider<ShiftKkmFacade> shiftKkmFacade = DependencyProvider.create(ShiftKkmFacade::instance);
      this.shiftKkmFacadeProvider = () -> shiftKkmFacade;
      // The open cashbox command reads the shared facade accessor above.
      this.openCashboxCommandProvider = OpenCashboxCommand_Factory.create(shiftKkmFacadeProvider);
      // Each get builds a new repository over the facade's instance. The device command wrapper
      // below calls deviceRepositoryProvider itself, so it gets a repository separate from the one
      // the cache holds.
      this.workplaceRepositoryProvider = () -> new WorkplaceRepositoryImpl(WorkplaceFacade.instance());
      this.deviceRepositoryProvider = () -> new DeviceRepositoryImpl(DeviceFacade.instance());
      this.deviceCommandWrapperProvider = () -> new DeviceCommandWrapperImpl(
          new BaseListObservableCommand<>(deviceRepositoryProvider.get(), new DeviceListMapper()), WorkplaceFacade.instance());
      // A throwaway SalesPointComponentImpl is built on each get only to hand out its command
      // wrapper.
      this.salesPointCommandWrapperProvider = () -> new SalesPointComponentImpl(SalesPointFacade.instance()).getSalesPointCommandWrapper();
      // Cached so that the shift register router and its view model, which both read this
      // provider, see the same filter repository. A filter written through one is the filter the
      // other reads.
      this.shiftFilterRepositoryProvider = DoubleCheck.provider(ShiftFilterRepository::new);
      // One cache per host. Its workplace and device repositories are created on the first get and
      // kept with it.
      this.cashboxesCacheProvider = DoubleCheck.provider(() -> new CashboxesCache(workplaceRepositoryProvider.get(), deviceRepositoryProvider.get()));
      // Comes from the close shift module, with the common component's shift repository,
      // controller events and review feature.
      this.closeShiftInteractorProvider = CloseShiftModule_ProvideInteractorFactory.create(closeShiftModule, shiftKkmRepositoryProvider, controllerEventsProvider, reviewFeatureProvider);
      // New on each get. The close shift router is built straight from the host fragment with the
      // shared ErrorHandler and a new shift error handler.
      this.closeShiftDelegateProvider = () -> new CloseShiftDelegateImpl(hostRouterProvider.get(),
          CloseShiftRouterImpl_Factory.newInstance(hostFragmentProvider.get(), errorHandlerProvider.get(), shiftErrorHandlerProvider.get()),
          closeShiftInteractorProvider.get(), openCloseShiftErrorHandlerProvider.get());
      // Each get builds a new view model factory. Its interactor comes from the open shift module
      // over the common ShiftKkmApi.
      this.openShiftViewModelFactoryProvider = () -> new ViewModelFactory<>(OpenShiftViewModel_Factory.create(
          OpenShiftDelegate_Factory.create(OpenShiftModule_ProvideInteractorFactory.create(openShiftModule, shiftKkmApiProvider), controllerEventsProvider)));
      // Each get calls mapOfInjectors again and builds a fresh map. The second argument is an
      // empty string-keyed map, so every lookup goes by class.
      this.dispatchingAndroidInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(mapOfInjectors(), Collections.emptyMap());
      // New on each get. The payment fragment's injection and the sale payment delegate each call
      // get separately, so they hold different PaymentInteractor instances, each over its own
      // repositories.
      this.paymentInteractorProvider = () -> PaymentInteractor_Factory.newInstance(
          new PaymentRepository(DependencyProvider.create(CommonSaleFacade::instance)),
          new ru.gardetra.retail.sale_register.filled_register.data.SaleRepository(DependencyProvider.create(CommonSaleFacade::instance)),
          deviceCommandWrapperProvider.get(), reviewFeatureProvider.get(), new QRCodePaymentDelegateImpl());
      // The payment outlives its screen: the delegate and its error display belong to the host.
      this.salePaymentDelegateProvider = DoubleCheck.provider(() -> SalePaymentDelegateImpl_Factory.newInstance(
          paymentInteractorProvider.get(), openCloseShiftErrorHandlerProvider.get(), errorHandlerProvider.get(),
          shiftErrorHandlerProvider.get(), new ErrorDisplayDelegateImpl(hostFragmentProvider.get()), controllerEventsProvider.get()));
    }

    /**
     * Keys are exact fragment classes, and the dispatcher throws IllegalArgumentException for a
     * fragment whose class has no entry. Every child screen injected through the host needs a line
     * here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfInjectors() {
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
      // The device list uses a real subcomponent. The factory's create builds
      // DeviceListFragmentSubcomponentImpl for the fragment, and the dispatcher then calls its
      // inject.
      map.put(DeviceListFragment.class, () -> (AndroidInjector.Factory<DeviceListFragment>) DeviceListFragmentSubcomponentImpl::new);
      // For every other entry, the factory ignores the fragment handed to create and returns a
      // method reference to the matching inject method. The dispatcher then calls it with that
      // same fragment.
      map.put(ShiftHostFragment.class, () -> (AndroidInjector.Factory<ShiftHostFragment>) instance -> this::injectShiftHostFragment);
      map.put(OpenShiftFragment.class, () -> (AndroidInjector.Factory<OpenShiftFragment>) instance -> this::injectOpenShiftFragment);
      map.put(CloseShiftFragment.class, () -> (AndroidInjector.Factory<CloseShiftFragment>) instance -> this::injectCloseShiftFragment);
      map.put(ShiftRegisterFragment.class, () -> (AndroidInjector.Factory<ShiftRegisterFragment>) instance -> this::injectShiftRegisterFragment);
      map.put(SalesListFragment.class, () -> (AndroidInjector.Factory<SalesListFragment>) instance -> this::injectSalesListFragment);
      map.put(ReceiptFragment.class, () -> (AndroidInjector.Factory<ReceiptFragment>) instance -> this::injectReceiptFragment);
      map.put(CorrectionCheckFragment.class, () -> (AndroidInjector.Factory<CorrectionCheckFragment>) instance -> this::injectCorrectionCheckFragment);
      map.put(RegisterSaleFragment.class, () -> (AndroidInjector.Factory<RegisterSaleFragment>) instance -> this::injectRegisterSaleFragment);
      map.put(ScannedNomenclatureDialogFragment.class, () -> (AndroidInjector.Factory<ScannedNomenclatureDialogFragment>) instance -> this::injectScannedNomenclatureDialogFragment);
      map.put(NewPositionDialogFragment.class, () -> (AndroidInjector.Factory<NewPositionDialogFragment>) instance -> this::injectNewPositionDialogFragment);
      map.put(SelectDiscountDocumentDialogFragment.class, () -> (AndroidInjector.Factory<SelectDiscountDocumentDialogFragment>) instance -> this::injectSelectDiscountDocumentDialogFragment);
      map.put(ClientFragment.class, () -> (AndroidInjector.Factory<ClientFragment>) instance -> this::injectClientFragment);
      map.put(DepositWithdrawalFragment.class, () -> (AndroidInjector.Factory<DepositWithdrawalFragment>) instance -> this::injectDepositWithdrawalFragment);
      map.put(ScanMarkedCodeDialog.class, () -> (AndroidInjector.Factory<ScanMarkedCodeDialog>) instance -> this::injectScanMarkedCodeDialog);
      map.put(LinkAlertDialogFragment.class, () -> (AndroidInjector.Factory<LinkAlertDialogFragment>) instance -> this::injectLinkAlertDialogFragment);
      map.put(SerialNumberDialogFragment.class, () -> (AndroidInjector.Factory<SerialNumberDialogFragment>) instance -> this::injectSerialNumberDialogFragment);
      map.put(ChangeMerchandiseDialogFragment.class, () -> (AndroidInjector.Factory<ChangeMerchandiseDialogFragment>) instance -> this::injectChangeMerchandiseDialogFragment);
      // Each entry casts the lambda to a typed factory so that it fits the map's wildcard value
      // type.
      map.put(PaymentFragment.class, () -> (AndroidInjector.Factory<PaymentFragment>) instance -> this::injectPaymentFragment);
      return map;
    }

    @Override
    public void inject(HostFragment fragment) {
      // Child fragments can be injected only after this assignment gives the host its
      // androidInjector.
      fragment.androidInjector = dispatchingAndroidInjectorProvider.get();
      // This is the same cached router that the child screens receive.
      fragment.router = hostRouterProvider.get();
      fragment.shiftKkmApi = shiftKkmApiProvider.get();
    }

    /**
     * Every provider is handed over unresolved, so the members injector decides when each one is
     * read. Each get of the view model factory provider builds a new ShiftHostVM factory, and
     * ShiftRouter and EventNavigator are also new each time.
     */
    private void injectShiftHostFragment(ShiftHostFragment instance) {
      ShiftHostFragment_MembersInjector.create(dispatchingAndroidInjectorProvider, hostRouterProvider,
          () -> new ViewModelFactory<>(ShiftHostVM_Factory.create(cashboxesCacheProvider, shiftKkmRepositoryProvider,
              openCashboxCommandProvider, hostRouterProvider, resourceProvider, closeShiftDelegateProvider)),
          ShiftRouter::new, () -> new EventNavigator(rxBusProvider.get())).injectMembers(instance);
    }

    /**
     * The host fragment is passed through a lambda rather than through the stored provider; both
     * return the same fragment.
     */
    private void injectOpenShiftFragment(OpenShiftFragment instance) {
      OpenShiftFragment_MembersInjector.create(openShiftViewModelFactoryProvider,
          () -> hostFragmentProvider.get(), openCloseShiftErrorHandlerProvider, shiftErrorHandlerProvider).injectMembers(instance);
    }

    private void injectCloseShiftFragment(CloseShiftFragment instance) {
      // InstanceFactory wraps this fragment so that the router factory can build a router bound to
      // it.
      Provider<CloseShiftFragment> fragmentProvider = InstanceFactory.create(instance);
      // The view model factory holds providers, so its interactor, router and handlers are
      // resolved only when a view model is created.
      instance.vmFactory = new ViewModelFactory<>(CloseShiftViewModel_Factory.create(closeShiftInteractorProvider,
          CloseShiftModule_ProvideRouterFactory.create(closeShiftModule, fragmentProvider, errorHandlerProvider, shiftErrorHandlerProvider),
          resourceProvider, openCloseShiftErrorHandlerProvider, controllerEventsProvider, errorHandlerProvider));
      // The close shift host is made by the module from the host fragment, not from this fragment.
      instance.host = CloseShiftModule_ProvideCloseShiftHostFactory.provideCloseShiftHost(closeShiftModule, hostFragmentProvider.get());
    }

    /**
     * Created once per device list fragment. All its providers are built in the constructor and
     * live as long as this subcomponent.
     */
    private final class DeviceListFragmentSubcomponentImpl implements FragmentInjectors_BindOpenCloseShiftModule.DeviceListFragmentSubcomponent {
      private final Provider<DeviceListViewModel> viewModelProvider;

      private DeviceListFragmentSubcomponentImpl(DeviceListFragment fragment) {
        DeviceListModule module = new DeviceListModule();
        Provider<DeviceListFragment> fragmentProvider = InstanceFactory.create(fragment);
        // Read when a provider is used, not now. requireContext throws if the host fragment is
        // detached at that moment, and only the application context is passed on.
        Provider<Context> contextProvider = () -> hostFragmentProvider.get().requireContext().getApplicationContext();
        // New on each get, so the interactor and the SaleDataInteractor below work with different
        // KkmCommandWrapper instances.
        Provider<KkmCommandWrapper> kkmCommandWrapperProvider = KkmCommandWrapper::new;
        // Also new on each get: the interactor and the router each get their own TaxEditKkmFeature
        // over the shared RxBus.
        Provider<TaxEditKkmFeature> taxEditKkmFeatureProvider = () -> new TaxEditKkmFeatureImpl(rxBusProvider.get());
        // Arguments are positional and must follow the module method's parameter order. Several of
        // them are constructor references that build a new object each time.
        Provider<DeviceListInteractor> interactorProvider = DeviceListModule_ProvideInteractorFactory.create(module,
            kkmCommandWrapperProvider, () -> new PaymentTerminalRepository(deviceCommandWrapperProvider.get()),
            cashboxesCacheProvider, salesPointCommandWrapperProvider,
            () -> new SalePointRepository(salesPointCommandWrapperProvider.get()), deviceCommandWrapperProvider,
            () -> new StubDevicesPreferenceManager(contextProvider.get()), shiftKkmRepositoryProvider,
            GetDevicesFromStubDelegate::new, resourceProvider, SalesPointDelegateImpl::new,
            LocalRetailSaleSettingsCommandWrapper::new, ScalesRepository::new, TaxEditKkmInteractorImpl::new,
            taxEditKkmFeatureProvider, () -> VersionCheckerPlugin.INSTANCE.getVersioningComponent().getVersionManager());
        // Built from the fragment, the shared host router and the application context used for the
        // disk space check.
        Provider<DeviceListRouter> routerProvider = () -> new DeviceListRouter(fragmentProvider.get(), hostRouterProvider.get(),
            resourceProvider.get(), new AvailableDiskSpaceInspector(contextProvider.get()),
            new DeviceSettingsFragmentProviderImpl(), taxEditKkmFeatureProvider.get());
        // Uses a fresh OpenShiftModule, not the one this host component was created with.
        Provider<DeviceListViewModelFactory> factoryProvider = DeviceListViewModelFactory_Factory.create(interactorProvider,
            () -> new SaleDataInteractor(kkmCommandWrapperProvider.get()), routerProvider, resourceProvider,
            OpenShiftDelegate_Factory.create(OpenShiftModule_ProvideInteractorFactory.create(new OpenShiftModule(), shiftKkmApiProvider), controllerEventsProvider),
            contextProvider, () -> new TimeZonesFeature() {}, rxBusProvider);
        // Each get asks the module for the view model, given the fragment and a new factory.
        // Whether the same view model comes back is up to the module.
        this.viewModelProvider = () -> module.provideViewModel(fragmentProvider.get(), factoryProvider.get());
      }

      @Override
      public void inject(DeviceListFragment instance) {
        // Only the view model provider and the shift error handler provider are injected.
        DeviceListFragment_MembersInjector.create(viewModelProvider, shiftErrorHandlerProvider).injectMembers(instance);
      }
    }

    private void injectShiftRegisterFragment(ShiftRegisterFragment instance) {
      // A single router is built here over the common ShiftKkmApi and the cached filter
      // repository.
      ShiftRegisterRouter router = new ShiftRegisterRouter(instance, shiftKkmApiProvider.get(),
          shiftFilterRepositoryProvider.get(), new DateValidator());
      // The factory's lambda returns the router above, and the fragment's router field gets it
      // too, so both sides share one instance. The filter repository and the cache are the host's
      // cached ones.
      instance.vmFactory = new ViewModelFactory<>(ShiftRegisterViewModel_Factory.create(shiftKkmRepositoryProvider, () -> router,
          () -> new SalePointRepository(salesPointCommandWrapperProvider.get()), shiftFilterRepositoryProvider,
          openCashboxCommandProvider, () -> new ShiftKkmFacadeLiveData(shiftKkmApiProvider.get()),
          deviceCommandWrapperProvider, cashboxesCacheProvider, resourceProvider));
      instance.router = router;
    }

    private void injectSalesListFragment(SalesListFragment instance) {
      // Screens opened from the list go into the host's side container through
      // SideFrameFragmentDisplayer.
      instance.router = new SalesListRouter(hostRouterProvider.get(),
          new SideFrameFragmentDisplayer(hostFragmentProvider.get(), R.id.cashboxes_host_side_container), instance);
      // shiftKkmFacade is the shared accessor, while commonShiftKkmFacade gets a new
      // DependencyProvider on each injection.
      instance.shiftKkmFacade = shiftKkmFacadeProvider.get();
      instance.commonShiftKkmFacade = DependencyProvider.create(CommonShiftKkmFacade::instance);
    }

    private void injectReceiptFragment(ReceiptFragment instance) {
      instance.shiftKkmApi = shiftKkmApiProvider.get();
      // The refund feature comes from the application plugin's provider, not from this component.
      instance.refundSaleFeature = RetailAppPlugin.INSTANCE.getRefundSaleFeatureProvider().get();
      instance.saleRepository = new ru.gardetra.retail.sale_register.filled_register.data.SaleRepository(DependencyProvider.create(CommonSaleFacade::instance));
      // The refusal reason chain is built in order: a manager over the sale mobile service, a
      // repository over the manager, and a list command whose mapper uses the host's context at
      // injection time. The same repository feeds both the list command and the command wrapper.
      ru.gardetra.sbis.crud.sale.di.repository.RefusalReasonModule reasons = new ru.gardetra.sbis.crud.sale.di.repository.RefusalReasonModule();
      ru.gardetra.sbis.crud.sale.crud.refusal_reason.RefusalReasonRepository repository = reasons.provideRepository$crud_retail_settings_release(
          reasons.provideManager$crud_retail_settings_release(DependencyProvider.create(ru.gardetra.sbis.sale.mobile.generated.SaleMobileService::instance)));
      instance.refusalReasonCommandWrapper = reasons.provideCommandWrapper$crud_retail_settings_release(repository,
          reasons.provideListCommand$crud_retail_settings_release(repository,
              reasons.provideListMapper$crud_retail_settings_release(hostFragmentProvider.get().requireContext())));
    }

    private void injectDepositWithdrawalFragment(DepositWithdrawalFragment instance) {
      // The factory lambda runs only when ViewModelProvider has no stored view model for the
      // fragment. It passes the fragment itself as the screen's support flags, a router bound to
      // the fragment with the deposit error title, and a new interactor over the common
      // ShiftKkmApi.
      instance.vmFactory = new ViewModelFactory<>(() -> DepositWithdrawalViewModel_Factory.newInstance(instance,
          new OperationScreenRouter(instance, R.string.cashboxes_deposit_error_title), new DepositWithdrawalInteractor(shiftKkmApiProvider.get()),
          resourceProvider.get(), openCloseShiftErrorHandlerProvider.get(), controllerEventsProvider.get(),
          errorHandlerProvider.get(), shiftErrorHandlerProvider.get()));
    }

    private void injectRegisterSaleFragment(RegisterSaleFragment instance) {
      // One SaleRepository is made per injection and captured by the factory lambda, so every view
      // model that lambda creates for this fragment shares it.
      SaleRepository saleRepository = new SaleRepository(DependencyProvider.create(CommonSaleFacade::instance),
          DependencyProvider.create(CommonNomenclatureFacade::instance));
      // The catalog and product code interactors are new for every view model the factory builds.
      instance.vmFactory = new ViewModelFactory<>(() -> new RegisterSaleViewModel(saleRepository, resourceProvider.get(),
          catalogInteractor(), cashboxesCacheProvider.get(), new SalePointRepository(salesPointCommandWrapperProvider.get()),
          saleProductCodeInteractor(), new LocalRetailSaleSettingsCommandWrapper()));
      // The buttons view model gets an open cashbox command over the shared facade accessor.
      instance.buttonsVmFactory = new ViewModelFactory<>(() -> new ButtonsViewModel(openCashboxCommandProvider.get()));
      instance.negativeSaleRouter = new NegativeSaleRouter(instance, resourceProvider.get());
      instance.unsupportedNomenclaturesRouter = new SaleUnsupportedNomenclaturesRouter(instance, resourceProvider.get());
      instance.hostRouter = hostRouterProvider.get();
      // A fresh HostFragmentModule supplies the barcode listener from the host fragment, and the
      // provider is read at once.
      instance.barcodeScannerListener = HostFragmentModule_ProvideBarcodeScannerListenerFactory.create(new HostFragmentModule(), hostFragmentProvider).get();
    }

    private void injectCorrectionCheckFragment(CorrectionCheckFragment instance) {
      // The router and the interactor are both wrapped in lambdas, so each view model built gets a
      // new router bound to this fragment and a new interactor.
      instance.vmFactory = new ViewModelFactory<>(CorrectionCheckViewModel_Factory.create(
          () -> new OperationScreenRouter(instance, R.string.cashboxes_correction_error_title),
          () -> CorrectionCheckInteractor_Factory.newInstance(shiftKkmFacadeProvider.get(), workplaceRepositoryProvider.get(), salesPointCommandWrapperProvider.get()),
          LocalRetailSaleSettingsCommandWrapper::new, resourceProvider, openCloseShiftErrorHandlerProvider,
          controllerEventsProvider, errorHandlerProvider, shiftErrorHandlerProvider));
    }

    /**
     * Builds a new interactor on each call. The supplier it gets always returns a Single of a new,
     * empty UUID list.
     */
    private CatalogInteractor catalogInteractor() {
      return new CatalogInteractor(DependencyProvider.create(CommonNomenclatureFacade::instance),
          DependencyProvider.create(PriceEntityFacade::instance), CatalogModelMapper.INSTANCE,
          () -> Single.just(new ArrayList<UUID>()), new FoundNomenclaturesMapper(), new NomenclaturesFilterFactory(),
          new CashierBalancesPermissionChecker());
    }

    private void injectScannedNomenclatureDialogFragment(ScannedNomenclatureDialogFragment instance) {
      // The parent fragment must implement the listener. requireParentFragment throws
      // IllegalStateException when there is no parent, and the cast throws ClassCastException when
      // the parent does not implement it.
      instance.listener = (OnScannedNomenclatureSelectedListener) instance.requireParentFragment();
      instance.moneyColumnManagerFactory = new MoneyColumnManagerFactory();
    }

    /**
     * Returns a new repository on each call, over the product code and serial number services.
     */
    private ProductCodeRepository productCodeRepository() {
      return new ProductCodeRepository(DependencyProvider.create(ProductCodeService::instance),
          DependencyProvider.create(SerialNumberService::instance));
    }

    /**
     * Returns a new interactor on each call, with its own product code and packs repositories.
     */
    private SaleProductCodeInteractor saleProductCodeInteractor() {
      return new SaleProductCodeInteractor(productCodeRepository(), new CashboxescommonWarehouseProvider(),
          DependencyProvider.create(CommonNomenclatureFacade::instance), new CatalogItemProvider(), new PacksRepository(DependencyProvider.create(CommonNomenclatureFacade::instance)),
          DependencyProvider.create(SearchFacade::instance));
    }

    private void injectScanMarkedCodeDialog(ScanMarkedCodeDialog instance) {
      ScanMarkedCodeDialogModule module = new ScanMarkedCodeDialogModule();
      // Params are read from the dialog once and shared by the router, the skip flag and the view
      // model.
      ScanMarkedCodeParams params = module.provideParams(instance);
      // Every dialog injected here gets a router with null and true passed for two of its
      // arguments.
      ScanMarkedCodeDialogRouter router = new ScanMarkedCodeDialogRouter(params, instance, module.provideListener(instance),
          null, true, resourceProvider.get());
      instance.scanCanBeSkipped = module.provideScanCanBeSkipped(instance, params);
      // The view model, created later by the factory, gets a marking code validator that reports
      // through the same router.
      instance.factory = new ViewModelFactory<>(() -> new ScanMarkedCodeViewModel(params, module.provideInitialPack(instance),
          module.provideBarcodeFromSale(instance), module.provideIsFurs(instance), router,
          saleProductCodeInteractor(),
          new MarkingCodeValidator(module.provideMarkingCodeValidationRouter(router)),
          new ScanFromCameraButtonHelper(instance.requireContext()), module.provideSelectedBatch(instance)));
    }

    private void injectLinkAlertDialogFragment(LinkAlertDialogFragment instance) {
      // The application context must implement CatalogSingletonComponentHolder; otherwise the cast
      // throws ClassCastException at injection.
      CatalogFeature catalogFeature = ((CatalogSingletonComponentHolder) instance.requireContext().getApplicationContext())
          .getCatalogSingletonComponent().getCatalogFeature();
      instance.setFactory$crud_retail_settings_release(new ViewModelFactory<>(
          () -> new LinkAlertDialogVM(new LinkAlertDialogRouter(instance, catalogFeature))));
    }

    private void injectSerialNumberDialogFragment(SerialNumberDialogFragment instance) {
      // One repository is shared by the validator and the sale interactor, and one camera helper
      // is shared by the router and the view model.
      ProductCodeRepository repository = productCodeRepository();
      ScanFromCameraButtonHelper scanFromCameraButtonHelper = new ScanFromCameraButtonHelper(instance.requireContext());
      // The parent fragment is cast to OnChangeSerialNumberDialogListener only when the factory
      // builds the view model, so a wrong parent fails then rather than at injection.
      instance.setVmFactory$crud_retail_settings_release(new ViewModelFactory<>(() -> new SerialNumberViewModel(
          (OnChangeSerialNumberDialogListener) instance.requireParentFragment(),
          new SerialNumberRouter(instance, scanFromCameraButtonHelper), resourceProvider.get(), true,
          new SerialNumberValidatorImpl(repository), new SaleInteractor(repository), scanFromCameraButtonHelper,
          new SerialNumberDialogModule().provideSubAccounting(instance))));
    }

    private void injectChangeMerchandiseDialogFragment(ChangeMerchandiseDialogFragment instance) {
      ChangeMerchandiseModule module = new ChangeMerchandiseModule();
      // Params are read from the dialog once. Their nomenclature id and price select the packs,
      // which are looked up right here at injection.
      ChangeMerchandiseDialogFragment.Companion.Params params = module.provideParams(instance);
      ChangeMerchandiseRouter router = new ChangeMerchandiseRouter(instance, new BarcodeCaptureHelper(), resourceProvider.get(), true,
          new PaymentSettingsDelegate(new LocalRetailSaleSettingsCommandWrapper()));
      // One PacksRepository serves the packs lookup, the product code interactor and the view
      // model factory.
      PacksRepository packsRepository = new PacksRepository(DependencyProvider.create(CommonNomenclatureFacade::instance));
      ChangeMerchandiseViewModelFactory factory = new ChangeMerchandiseViewModelFactory(router, resourceProvider.get(),
          module.provideDiscountMenu(instance), params, packsRepository.getNomenclaturePacks(params.getNomenclatureId(), params.getPrice()),
          new ProductCodeInteractor(productCodeRepository(), new CashboxescommonWarehouseProvider(),
              DependencyProvider.create(CommonNomenclatureFacade::instance), new CatalogItemProvider(), packsRepository, true,
              DependencyProvider.create(SearchFacade::instance)),
          new ScanFromCameraButtonHelper(instance.requireContext()), new MarkingCodeValidator(module.provideMarkingCodeValidationRouter(router)),
          new ScalesCommandWrapper(deviceCommandWrapperProvider.get()), packsRepository, true, module.provideScanSkipHelper(instance, params, true));
      // The module makes the view model from the dialog and this factory, and the same router is
      // set on the dialog.
      instance.viewModel = module.provideViewModel(instance, factory);
      instance.router = router;
    }

    /** NewPositionDialogFragmentModule: NewPositionDialogModule и панель типов с NomenclatureTypeModule. */
    private void injectNewPositionDialogFragment(NewPositionDialogFragment instance) {
      // One module instance supplies the dialog's marked goods params now and the type panel's
      // listener later.
      NewPositionDialogModule module = new NewPositionDialogModule();
      // Ошибки диалога показывает экран продажи.
      NewPositionDialogRouter router = new NewPositionDialogRouter(instance,
          (title, text) -> ((BaseFragment) instance.requireParentFragment()).showErrorDialog(title, text, null), new BarcodeCaptureHelper());
      // This single factory goes to the dialog and is captured by the type panel lambdas below, so
      // the panel's choices reach the same factory the dialog uses.
      ViewModelFactory<NewPositionDialogViewModel> factory = new ViewModelFactory<>(() -> new NewPositionDialogViewModel(
          new NewPositionInteractor(new NewPositionRepository(DependencyProvider.create(Controller::instance),
              CommonNomenclatureFacade.instance())),
          module.provideMarkedGoodsParams(instance), resourceProvider.get(), router, saleProductCodeInteractor(), catalogInteractor(),
          new CashboxescommonWarehouseProvider()));
      instance.vmFactory = factory;
      instance.router = router;
      NomenclatureTypeModule typeModule = new NomenclatureTypeModule();
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> children = new HashMap<>();
      // The nested map covers only the type panel. Its factory ignores the panel handed to create
      // and returns an injector that sets the listener and the list helper.
      children.put(NomenclatureTypeFragment.class, () -> (AndroidInjector.Factory<NomenclatureTypeFragment>) panel -> typePanel -> {
        typePanel.listener = module.provideOnNomenclatureTypeSelectedListener(factory, instance);
        typePanel.setMpGroupListHelper$crud_retail_settings_release(typeModule.provideMpGroupListHelper(factory, instance));
      });
      // The dialog gets its own dispatcher, so its children are looked up in this map instead of
      // the host's.
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(children, Collections.emptyMap());
    }

    private void injectSelectDiscountDocumentDialogFragment(SelectDiscountDocumentDialogFragment instance) {
      // The view model is built directly, not through a factory, so each injection makes a new
      // one.
      instance.viewModel = new SelectDiscountDocumentViewModel(new DiscountCardRepository(
          DependencyProvider.create(ClientsFacade::instance), DependencyProvider.create(DiscountCardFacade::instance),
          DependencyProvider.create(CommonSaleFacade::instance)), resourceProvider.get());
    }

    private void injectClientFragment(ClientFragment instance) {
      // Hands the client screen to a separate client component, built anew on each injection with
      // new repositories and the host's RxBus.
      DaggerClientComponent.factory().create(instance, resourceProvider.get(),
          new SaleRepository(DependencyProvider.create(CommonSaleFacade::instance),
              DependencyProvider.create(CommonNomenclatureFacade::instance)), rxBusProvider.get(),
          new DiscountCardRepository(DependencyProvider.create(ClientsFacade::instance),
              DependencyProvider.create(DiscountCardFacade::instance), DependencyProvider.create(CommonSaleFacade::instance)),
          new DiscountsRepository(DependencyProvider.create(CommonSaleFacade::instance)), new SaleInteractor(productCodeRepository()), new ClientsFeatureImpl(),
          new PaymentSettingsCommandWrapper(), new BonusesPinCodeFeature() {}).inject(instance);
    }

    private void injectPaymentFragment(PaymentFragment instance) {
      // requireArguments throws IllegalStateException when the fragment has no arguments. The
      // sale, the return list and the refund delegate are all read once here.
      Bundle args = instance.requireArguments();
      SaleBasic saleBasic = args.getParcelable(PaymentFragment.SALE_BASIC_KEY);
      // This one interactor goes both to the payment view model and to the code marks validator.
      PaymentInteractor interactor = paymentInteractorProvider.get();
      PaymentRouter router = new PaymentRouter(instance, hostRouterProvider.get(), new PaymentTypeMenuDelegate(instance), resourceProvider.get());
      // If the key is absent, getParcelableArrayList returns null, and that null is what the view
      // model receives.
      List<ReturnNomenclature> returnNomenclatures = args.getParcelableArrayList(PaymentFragment.RETURN_LIST_KEY);
      RefundDelegate refundDelegate = RetailAppPlugin.INSTANCE.getRefundDelegate();
      // Each get creates a new ViewModelFactory. The view model it would build reads the arguments
      // captured above, so every such view model describes the same sale.
      Provider<ViewModelFactory<ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel>> factory = () -> new ViewModelFactory<>(() -> PaymentViewModel_Factory.newInstance(
          interactor, new LoyaltyInteractor(), rxBusProvider.get(), router, resourceProvider.get(),
          new PaymentSettingsDelegate(new LocalRetailSaleSettingsCommandWrapper()), openCloseShiftErrorHandlerProvider.get(), saleBasic,
          instance.getInitialDiscounts$crud_retail_settings_release(), (UUID) args.getSerializable(PaymentFragment.SALE_RETURN_UUID_KEY),
          args.getInt(PaymentFragment.REASON_KEY), returnNomenclatures, (SaleType) args.getSerializable(PaymentFragment.SALE_TYPE_KEY),
          args.getBoolean(PaymentFragment.IS_ENABLE_CHANGE_AMOUNT_KEY), new QRCodePaymentSettingsDelegateImpl(),
          new RetailSettingsCommandWrapper(), salePaymentDelegateProvider.get(), refundDelegate, null, controllerEventsProvider.get(),
          new TaxSystemAbbreviationUtil(), new CodeMarksValidator(saleBasic, interactor, rxBusProvider.get(), new SaleInteractor(productCodeRepository())),
          shiftErrorHandlerProvider.get()));
      // Dialogs opened from the payment screen are injected from this map, not from the host's.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> children = new HashMap<>();
      children.put(SendReceiptDialogFragment.class, () -> (AndroidInjector.Factory<SendReceiptDialogFragment>) dialog -> this::injectSendReceiptDialogFragment);
      children.put(PendingCheckMarkValidationDialogFragment.class, () -> (AndroidInjector.Factory<PendingCheckMarkValidationDialogFragment>) dialog -> this::injectPendingCheckMarkValidationDialogFragment);
      // A comment without an operation goes to the payment screen's view model.
      children.put(CommentDialogFragment.class, () -> (AndroidInjector.Factory<CommentDialogFragment>) dialog -> comment ->
          injectCommentDialogFragment(comment, new ViewModelProvider(instance, factory.get()).get(ru.gardetra.retail.cashboxes.ui.payment.presentation.PaymentViewModel.class)));
      // Ошибки скидки на чек показывает экран оплаты.
      children.put(SaleDiscountsDialogFragment.class, () -> (AndroidInjector.Factory<SaleDiscountsDialogFragment>) dialog -> discounts ->
          injectSaleDiscountsDialogFragment(discounts, saleBasic, (title, text) -> router.showErrorDialog(title, text, null)));
      // The children map is wrapped in a new dispatcher on each get of the injector provider.
      PaymentFragment_MembersInjector.create(factory,
          () -> DispatchingAndroidInjector_Factory.newInstance(children, Collections.emptyMap()), () -> new EventNavigator(rxBusProvider.get())).injectMembers(instance);
    }

    private void injectPendingCheckMarkValidationDialogFragment(PendingCheckMarkValidationDialogFragment instance) {
      // The current payment type comes from the module applied to the dialog itself.
      instance.factory = new ViewModelFactory<>(PendingCheckMarkValidationViewModel_Factory.create(
          PendingCheckMarkValidationDialogFragmentModule_ProvideCurrentPaymentType$cashboxes_releaseFactory.create(
              new PendingCheckMarkValidationDialogFragmentModule(), () -> instance),
          rxBusProvider, resourceProvider));
    }

    private void injectSendReceiptDialogFragment(SendReceiptDialogFragment instance) {
      // The contacts come from the module applied to the dialog.
      instance.viewModel = new SendReceiptVM(new SendReceiptModule().provideSendReceiptContacts$crud_retail_settings_release(instance),
          new SendReceiptRouter(instance));
    }

    /** Без суммы в аргументах продажа не пересчитывалась с открытия экрана оплаты: сумма без скидки - из [saleBasic]. */
    private void injectSaleDiscountsDialogFragment(SaleDiscountsDialogFragment instance, SaleBasic saleBasic, SaleHostRouter hostRouter) {
      Bundle args = instance.requireArguments();
      // An absent TOTAL_KEY gives null from getSerializable, which selects the fallback below.
      BigDecimal argsTotal = (BigDecimal) args.getSerializable(SaleDiscountsDialogFragment.TOTAL_KEY);
      // A total in the arguments wins. Without one, a total price of 900 and a total discount of
      // 100 give 1000, and with a null discount the total price of 900 is used alone.
      BigDecimal total = argsTotal != null ? argsTotal
          : saleBasic.getTotalDiscount() == null ? saleBasic.getTotalPrice() : saleBasic.getTotalPrice().add(saleBasic.getTotalDiscount());
      // One facade accessor is shared by the discounts repository and the sale repository.
      DependencyProvider<CommonSaleFacade> saleFacade = DependencyProvider.create(CommonSaleFacade::instance);
      // The host router given here is the lambda from the payment injection, so discount errors
      // show as the payment router's error dialog.
      instance.factory = new ViewModelFactory<>(() -> SaleDiscountsViewModel_Factory.newInstance(new SaleDiscountsRouter(instance), hostRouter,
          new DiscountsInteractor(new DiscountsRepository(saleFacade), new ru.gardetra.retail.sale_register.filled_register.data.SaleRepository(saleFacade)),
          total, (UUID) args.getSerializable(SaleDiscountsDialogFragment.SALE_UUID_KEY), saleBasic.getRecalcPaymentType(),
          rxBusProvider.get(), resourceProvider.get()));
    }

    private void injectCommentDialogFragment(CommentDialogFragment instance, OnSaveCommentListener listener) {
      // The operation UUID comes from the dialog's arguments. The listener is whatever the caller
      // passes, which for the payment screen is its stored view model.
      instance.factory = new CommentDialogViewModelFactory((UUID) instance.requireArguments().getSerializable(CommentDialogFragment.OPERATION_UUID_KEY),
          new CommentInteractor(new ru.gardetra.retail.sale_register.filled_register.data.SaleRepository(DependencyProvider.create(CommonSaleFacade::instance))),
          new CommentDialogRouter(listener));
    }
  }
}
