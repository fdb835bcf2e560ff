/*
 * Builds the retail login object graph from the values passed to its factory and exposes it
 * through RetailLoginSingletonComponent. Each binding held in a Provider field is a
 * DoubleCheck-wrapped SwitchingProvider. initialize creates it empty, and it builds its object on
 * the first get and returns that same object afterwards; a switch on the provider's id picks the
 * module method or constructor. Unscoped objects such as Prefs, HostInteractor and the controllers
 * are built anew on every request but receive the shared cached objects. Factory arguments are
 * stored unchanged and handed out directly where the interface asks for them.
 */
package ru.gardetra.sbis.login.retail.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService;
import ru.gardetra.sbis.logging.domain.LogDeliveryService;
import ru.gardetra.sbis.login.common.contract.AuthCommonDependency;
import ru.gardetra.sbis.login.common.controllers.AuthenticationEventController;
import ru.gardetra.sbis.login.common.controllers.RestartAppController;
import ru.gardetra.sbis.login.common.controllers.SessionStateController;
import ru.gardetra.sbis.login.common.controllers.UnauthorizedEventController;
import ru.gardetra.sbis.login.common.data.repository.session.SessionRepository;
import ru.gardetra.sbis.login.common.data.services.session.SessionService;
import ru.gardetra.sbis.login.common.data.storage.Prefs;
import ru.gardetra.sbis.login.common.domain.interactor.session.SessionInteractor;
import ru.gardetra.sbis.login.common.host.data.HostRepository;
import ru.gardetra.sbis.login.common.host.data.HostService;
import ru.gardetra.sbis.login.common.host.data.mappers.HostTypeMapper;
import ru.gardetra.sbis.login.common.host.data.mappers.ServerHostMapper;
import ru.gardetra.sbis.login.common.host.domain.HostInteractor;
import ru.gardetra.sbis.login.common.utils.autotests.LoginExtrasManager;
import ru.gardetra.sbis.login.lock_common.LockScreenDataService;
import ru.gardetra.sbis.login.lock_common.LockScreenUseCase;
import ru.gardetra.sbis.login.retail.data.Storage;
import ru.gardetra.sbis.login.retail.di.modules.ControllersModule;
import ru.gardetra.sbis.login.retail.domain.LockScreenDataServices;
import ru.gardetra.sbis.login.retail.domain.UserServiceWrapper;
import ru.gardetra.sbis.login.retail.utils.LocalizationHelper;
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService;
import ru.gardetra.sbis.network_native.httpclient.CookieManager;
import ru.gardetra.sbis.profiles.generated.PersonController;
import ru.gardetra.sbis.retail_decl.cashboxes.PricingSynchronizeFeature;
import ru.gardetra.sbis.user_service.generated.IUserService;
import ru.gardetra.sbis.verification_decl.auth.auth_shared.AuthSharedFeature;
import ru.gardetra.sbis.verification_decl.lockscreen.LockScreenFeature;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;
import ru.gardetra.sbis.verification_decl.login.event.HostEvent;
import ru.gardetra.sbis.verification_decl.login.event.NavigationEvent;

/**
 * Written by hand in the form Dagger generates with fastInit: @PerApp bindings are DoubleCheck
 * providers over one SwitchingProvider; unscoped bindings are built anew on each request.
 */
@DaggerGenerated
public final class DaggerRetailLoginSingletonComponent {
  /**
   * No instances; the only entry point is factory().
   */
  private DaggerRetailLoginSingletonComponent() {
  }

  /**
   * Returns a new stateless Factory on each call; each create call yields a separate graph with
   * its own cached instances.
   */
  public static RetailLoginSingletonComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RetailLoginSingletonComponent.Factory {
    @Override
    public RetailLoginSingletonComponent create(CommonSingletonComponent commonSingletonComponent,
        Application application, AuthCommonDependency dependency, LockScreenFeature lockFeature,
        ApiService.Provider apiServiceProvider, PricingSynchronizeFeature pricingSynchronizeFeature,
        LockScreenUseCase.Provider lockScreenUseCase, LogDeliveryService logDeliveryService,
        AuthSharedFeature authSharedFeature) {
      // Checks the first seven arguments, throwing NullPointerException for a null one; the last
      // two reach the component as given.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(dependency);
      Preconditions.checkNotNull(lockFeature);
      Preconditions.checkNotNull(apiServiceProvider);
      Preconditions.checkNotNull(pricingSynchronizeFeature);
      Preconditions.checkNotNull(lockScreenUseCase);
      // Fresh instances of both modules are created here and kept for the component's lifetime;
      // callers never supply them.
      return new RetailLoginSingletonComponentImpl(new RetailLoginSingletonModule(), new ControllersModule(), commonSingletonComponent, application, dependency, lockFeature, apiServiceProvider, pricingSynchronizeFeature, lockScreenUseCase, logDeliveryService, authSharedFeature);
    }
  }

  /**
   * Holds the factory arguments and the cached providers; every provider field is set by
   * initialize before the constructor returns.
   */
  private static final class RetailLoginSingletonComponentImpl implements RetailLoginSingletonComponent {
    private final RetailLoginSingletonModule retailLoginSingletonModule;

    private final ControllersModule controllersModule;

    private final CommonSingletonComponent commonSingletonComponent;

    private final Application application;

    private final AuthCommonDependency dependency;

    private final LockScreenFeature lockFeature;

    private final ApiService.Provider apiServiceProvider;

    private final PricingSynchronizeFeature pricingSynchronizeFeature;

    private final LockScreenUseCase.Provider lockScreenUseCase;

    private final LogDeliveryService logDeliveryService;

    private final AuthSharedFeature authSharedFeature;

    /**
     * Reference handed to each SwitchingProvider so its get can read this component's fields and
     * other providers.
     */
    private final RetailLoginSingletonComponentImpl retailLoginSingletonComponentImpl = this;

    /**
     * Cached providers: each keeps the first object its SwitchingProvider builds, so every getter
     * and dependent binding sees the same instance.
     */
    private Provider<DependencyProvider<AuthService>> provideAuthServiceProvider;

    private Provider<DependencyProvider<IUserService>> provideUserServiceProvider;

    private Provider<DependencyProvider<PersonController>> providePersonControllerProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    private Provider<SessionInteractor> sessionInteractorProvider;

    private Provider<Subject<NavigationEvent>> provideNavigationObservableProvider;

    private Provider<Subject<HostEvent>> provideHostEventObservableProvider;

    private Provider<LoginInterface> provideLoginInterfaceProvider;

    private Provider<LoginExtrasManager> provideExtrasHolderProvider;

    private Provider<LockScreenUseCase> provideLockScreenUseCaseProvider;

    private Provider<Boolean> provideRedirectLoginEnableProvider;

    private Provider<CookieManager> provideCookieManagerProvider;

    private Provider<HostRepository> provideHostRepositoryProvider;

    private Provider<UserServiceWrapper> userServiceWrapperProvider;

    private Provider<Storage> provideStorageProvider;

    private Provider<LockScreenDataServices> lockScreenDataServicesProvider;

    private RetailLoginSingletonComponentImpl(RetailLoginSingletonModule retailLoginSingletonModuleParam,
        ControllersModule controllersModuleParam, CommonSingletonComponent commonSingletonComponentParam,
        Application applicationParam, AuthCommonDependency dependencyParam,
        LockScreenFeature lockFeatureParam, ApiService.Provider apiServiceProviderParam,
        PricingSynchronizeFeature pricingSynchronizeFeatureParam,
        LockScreenUseCase.Provider lockScreenUseCaseParam, LogDeliveryService logDeliveryServiceParam,
        AuthSharedFeature authSharedFeatureParam) {
      this.retailLoginSingletonModule = retailLoginSingletonModuleParam;
      this.controllersModule = controllersModuleParam;
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.application = applicationParam;
      this.dependency = dependencyParam;
      this.lockFeature = lockFeatureParam;
      this.apiServiceProvider = apiServiceProviderParam;
      this.pricingSynchronizeFeature = pricingSynchronizeFeatureParam;
      this.lockScreenUseCase = lockScreenUseCaseParam;
      this.logDeliveryService = logDeliveryServiceParam;
      this.authSharedFeature = authSharedFeatureParam;
      // initialize runs after every field above is assigned, because SwitchingProvider cases read
      // those fields when first asked for a value.
      initialize();

    }

    /**
     * Unscoped: each call makes a new Prefs over the Application, used when building
     * SessionRepository, UserServiceWrapper and LockScreenDataServices.
     */
    private Prefs prefs() {
      return new Prefs(application);
    }

    /**
     * Used only by the SessionRepository case, so it runs when that cached binding is first built;
     * the auth and user service providers it reads are cached too.
     */
    private SessionService sessionService() {
      return new SessionService(provideAuthServiceProvider.get(), provideUserServiceProvider.get());
    }

    /**
     * Only wires providers; nothing is constructed until a getter or another binding calls get.
     * The ids 0 to 15 here must match the cases in SwitchingProvider.get, or get returns the wrong
     * type or throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<DependencyProvider<AuthService>>(retailLoginSingletonComponentImpl, 0));
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<DependencyProvider<IUserService>>(retailLoginSingletonComponentImpl, 1));
      this.providePersonControllerProvider = DoubleCheck.provider(new SwitchingProvider<DependencyProvider<PersonController>>(retailLoginSingletonComponentImpl, 2));
      this.provideSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepository>(retailLoginSingletonComponentImpl, 3));
      this.sessionInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SessionInteractor>(retailLoginSingletonComponentImpl, 4));
      this.provideNavigationObservableProvider = DoubleCheck.provider(new SwitchingProvider<Subject<NavigationEvent>>(retailLoginSingletonComponentImpl, 5));
      this.provideHostEventObservableProvider = DoubleCheck.provider(new SwitchingProvider<Subject<HostEvent>>(retailLoginSingletonComponentImpl, 6));
      this.provideLoginInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<LoginInterface>(retailLoginSingletonComponentImpl, 7));
      this.provideExtrasHolderProvider = DoubleCheck.provider(new SwitchingProvider<LoginExtrasManager>(retailLoginSingletonComponentImpl, 8));
      this.provideLockScreenUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LockScreenUseCase>(retailLoginSingletonComponentImpl, 9));
      this.provideRedirectLoginEnableProvider = DoubleCheck.provider(new SwitchingProvider<Boolean>(retailLoginSingletonComponentImpl, 10));
      this.provideCookieManagerProvider = DoubleCheck.provider(new SwitchingProvider<CookieManager>(retailLoginSingletonComponentImpl, 11));
      this.provideHostRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HostRepository>(retailLoginSingletonComponentImpl, 12));
      this.userServiceWrapperProvider = DoubleCheck.provider(new SwitchingProvider<UserServiceWrapper>(retailLoginSingletonComponentImpl, 13));
      this.provideStorageProvider = DoubleCheck.provider(new SwitchingProvider<Storage>(retailLoginSingletonComponentImpl, 14));
      this.lockScreenDataServicesProvider = DoubleCheck.provider(new SwitchingProvider<LockScreenDataServices>(retailLoginSingletonComponentImpl, 15));
    }

    /**
     * The extras holder comes from a case with no null check, so this getter can pass on null.
     */
    @Override
    public LoginExtrasManager getLoginExtrasManager() {
      return provideExtrasHolderProvider.get();
    }

    @Override
    public LocalizationHelper getLocalizationHelper() {
      // Unscoped: the module method runs on every call.
      return retailLoginSingletonModule.provideLocalizationHelper(application);
    }

    @Override
    public LockScreenFeature getLockScreenFeature() {
      return lockFeature;
    }

    @Override
    public LockScreenUseCase getLockScreenUseCase() {
      return provideLockScreenUseCaseProvider.get();
    }

    @Override
    public RxBus getRxBus() {
      // Read from the common component on every call; a null there becomes a NullPointerException
      // here.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getRxBus());
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getNetworkUtils());
    }

    @Override
    public LogDeliveryService getLogDeliveryService() {
      return logDeliveryService;
    }

    @Override
    public Subject<NavigationEvent> getNavigationSubject() {
      // The same Subject instance that LoginInterface was built with.
      return provideNavigationObservableProvider.get();
    }

    @Override
    public PricingSynchronizeFeature getPricingSynchronizeFeature() {
      // Factory arguments like this one are returned as stored, without checks here.
      return pricingSynchronizeFeature;
    }

    @Override
    public AuthSharedFeature getAuthSharedFeature() {
      return authSharedFeature;
    }

    @Override
    public LoginInterface getLoginInterface() {
      return provideLoginInterfaceProvider.get();
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return sessionInteractorProvider.get();
    }

    @Override
    public HostInteractor getHostInteractor() {
      // A new HostInteractor on each call, sharing the cached HostRepository and host event
      // subject.
      return new HostInteractor(provideHostRepositoryProvider.get(), provideHostEventObservableProvider.get());
    }

    @Override
    public LockScreenDataService getLockScreenDataService() {
      // Returns the cached LockScreenDataServices, the retail class, typed as its
      // LockScreenDataService contract.
      return lockScreenDataServicesProvider.get();
    }

    @Override
    public SessionStateController getSessionStateController() {
      // The controllers below are new on each call but share the one cached SessionInteractor.
      return new SessionStateController(sessionInteractorProvider.get());
    }

    @Override
    public UnauthorizedEventController getUnauthorizedEventController() {
      return new UnauthorizedEventController(provideAuthServiceProvider.get(), sessionInteractorProvider.get());
    }

    @Override
    public AuthenticationEventController getAuthenticationEventController() {
      // The RxBus comes through getRxBus, so it is read from the common component each time.
      return new AuthenticationEventController(sessionInteractorProvider.get(), getRxBus());
    }

    @Override
    public RestartAppController getRestartAppController() {
      // RestartAppController gets the cached redirect flag; the module method for it runs once per
      // component.
      return new RestartAppController(sessionInteractorProvider.get(), provideRedirectLoginEnableProvider.get());
    }

    /**
     * One class serves every cached binding: id picks the object get builds, and the DoubleCheck
     * around each instance keeps what it returns.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final RetailLoginSingletonComponentImpl retailLoginSingletonComponentImpl;

      private final int id;

      SwitchingProvider(RetailLoginSingletonComponentImpl retailLoginSingletonComponentImpl, int id) {
        this.retailLoginSingletonComponentImpl = retailLoginSingletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        RetailLoginSingletonComponentImpl c = retailLoginSingletonComponentImpl;
        // Cases that need other bindings call those providers' get, so asking for one id can build
        // others first. For example, id 15 pulls ids 13, 14 and 4; id 13 pulls 0, 1 and 2; id 4
        // pulls 3, which pulls 0 and 1 through sessionService.
        switch (id) {
          case 0: // DependencyProvider<AuthService>
          // checkNotNullFromProvides turns a null from the module method into a
          // NullPointerException at this point instead of later.
          return (T) Preconditions.checkNotNullFromProvides(c.controllersModule.provideAuthService());

          case 1: // DependencyProvider<IUserService>
          return (T) Preconditions.checkNotNullFromProvides(c.controllersModule.provideUserService());

          case 2: // DependencyProvider<PersonController>
          return (T) Preconditions.checkNotNullFromProvides(c.controllersModule.providePersonController());

          case 3: // SessionRepository
          return (T) Preconditions.checkNotNullFromProvides(c.retailLoginSingletonModule.provideSessionRepository(c.sessionService(), c.prefs()));

          case 4: // SessionInteractor
          // Built through its constructor, with no module method, so no null check is needed.
          return (T) new SessionInteractor(c.provideSessionRepositoryProvider.get(), c.application);

          case 5: // Subject<NavigationEvent>
          return (T) Preconditions.checkNotNullFromProvides(c.retailLoginSingletonModule.provideNavigationObservable());

          case 6: // Subject<HostEvent>
          return (T) Preconditions.checkNotNullFromProvides(c.retailLoginSingletonModule.provideHostEventObservable());

          case 7: // LoginInterface
          // Receives the same cached SessionInteractor and both subject instances that
          // getSessionInteractor and getNavigationSubject hand out.
          return (T) Preconditions.checkNotNullFromProvides(c.retailLoginSingletonModule.provideLoginInterface(c.sessionInteractorProvider.get(), c.provideNavigationObservableProvider.get(), c.provideHostEventObservableProvider.get()));

          case 8: // LoginExtrasManager, nullable
          return (T) c.retailLoginSingletonModule.provideExtrasHolder(c.dependency);

          case 9: // LockScreenUseCase
          return (T) Preconditions.checkNotNullFromProvides(c.retailLoginSingletonModule.provideLockScreenUseCase(c.lockScreenUseCase));

          case 10: // @RedirectLoginEnable Boolean
          return (T) (Boolean) c.retailLoginSingletonModule.provideRedirectLoginEnable();

          case 11: // CookieManager
          // CookieManager depends on the SessionInteractor, so building it also builds the session
          // chain of ids 3 and 4.
          return (T) Preconditions.checkNotNullFromProvides(c.retailLoginSingletonModule.provideCookieManager(c.sessionInteractorProvider.get(), c.application));

          case 12: // HostRepository
          // HostService and both mappers are created fresh here, but only once per component
          // because this case sits behind DoubleCheck.
          return (T) Preconditions.checkNotNullFromProvides(c.retailLoginSingletonModule.provideHostRepository(c.application, c.provideCookieManagerProvider.get(), new HostService(c.application), new HostTypeMapper(), new ServerHostMapper(), c.apiServiceProvider));

          case 13: // UserServiceWrapper
          return (T) new UserServiceWrapper(c.prefs(), c.provideAuthServiceProvider.get(), c.provideUserServiceProvider.get(), c.providePersonControllerProvider.get());

          case 14: // Storage
          return (T) Preconditions.checkNotNullFromProvides(c.controllersModule.provideStorage(c.application));

          case 15: // LockScreenDataServices
          // Wired from the cached UserServiceWrapper, Storage and SessionInteractor plus a new
          // Prefs; getLockScreenDataService returns this instance.
          return (T) new LockScreenDataServices(c.userServiceWrapperProvider.get(), c.provideStorageProvider.get(), c.sessionInteractorProvider.get(), c.prefs());

          // Reached only if an id outside 0 to 15 was passed in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
