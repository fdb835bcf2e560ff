/*
 * Builds PaymentInteractor instances from five dependencies: the payment and sale repositories, a
 * device command wrapper, a review feature and a QR code payment delegate. The constructor or
 * create captures a provider for each. get resolves all five in parameter order and passes them to
 * newInstance, which calls the PaymentInteractor constructor. newInstance can also be called
 * directly with ready objects, which skips the providers.
 */
package ru.gardetra.retail.cashboxes.ui.payment.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.gardetra.retail.cashboxes.ui.payment.model.PaymentRepository;
import ru.gardetra.retail.cashboxescommon.delegate.QRCodePaymentDelegateImpl;
import ru.gardetra.retail.sale_register.filled_register.data.SaleRepository;
import ru.gardetra.sbis.crud.devices.settings.crud.device_facade.DeviceCommandWrapper;
import ru.gardetra.sbis.review.decl.ReviewFeature;

@DaggerGenerated
public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
  private final Provider<PaymentRepository> repositoryProvider;

  private final Provider<SaleRepository> saleRepositoryProvider;

  private final Provider<DeviceCommandWrapper> deviceCommandWrapperProvider;

  private final Provider<ReviewFeature> reviewFeatureProvider;

  /**
   * This is bound to the concrete QRCodePaymentDelegateImpl class and not to an interface, so the
   * component must be able to supply that exact class.
   */
  private final Provider<QRCodePaymentDelegateImpl> qrCodePaymentDelegateImplProvider;

  public PaymentInteractor_Factory(Provider<PaymentRepository> repositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<DeviceCommandWrapper> deviceCommandWrapperProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<QRCodePaymentDelegateImpl> qrCodePaymentDelegateImplProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saleRepositoryProvider = saleRepositoryProvider;
    this.deviceCommandWrapperProvider = deviceCommandWrapperProvider;
    this.reviewFeatureProvider = reviewFeatureProvider;
    this.qrCodePaymentDelegateImplProvider = qrCodePaymentDelegateImplProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Each get call resolves every provider from left to right, starting with the repository, and
    // constructs a new PaymentInteractor. Nothing is cached here, so any sharing of the
    // dependencies comes from the providers themselves.
    return newInstance(repositoryProvider.get(), saleRepositoryProvider.get(), deviceCommandWrapperProvider.get(), reviewFeatureProvider.get(), qrCodePaymentDelegateImplProvider.get());
  }

  public static PaymentInteractor_Factory create(Provider<PaymentRepository> repositoryProvider,
      Provider<SaleRepository> saleRepositoryProvider,
      Provider<DeviceCommandWrapper> deviceCommandWrapperProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<QRCodePaymentDelegateImpl> qrCodePaymentDelegateImplProvider) {
    return new PaymentInteractor_Factory(repositoryProvider, saleRepositoryProvider, deviceCommandWrapperProvider, reviewFeatureProvider, qrCodePaymentDelegateImplProvider);
  }

  public static PaymentInteractor newInstance(PaymentRepository repository,
      SaleRepository saleRepository, DeviceCommandWrapper deviceCommandWrapper,
      ReviewFeature reviewFeature, QRCodePaymentDelegateImpl qrCodePaymentDelegateImpl) {
    // The arguments are passed through unchecked, in the same order as the constructor's
    // parameters. Changing the order on either side without the other breaks this call.
    return new PaymentInteractor(repository, saleRepository, deviceCommandWrapper, reviewFeature, qrCodePaymentDelegateImpl);
  }
}
