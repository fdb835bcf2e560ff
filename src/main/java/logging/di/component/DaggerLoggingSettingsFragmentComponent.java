/*
 * Builds the dependency graph of the logging settings screen. factory() hands out a Factory, whose
 * create takes the logging component and the fragment and returns a component. inject(fragment)
 * then stores a ViewModelFactory on that fragment. Each view model get() builds a fresh router
 * around the fragment given to create and a fresh interactor around the log delivery service taken
 * from the logging component.
 */
package logging.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.settings.domain.LoggingSettingsInteractor;
import logging.settings.presentation.LoggingSettingsFragment;
import logging.settings.presentation.LoggingSettingsRouter;
import logging.settings.presentation.LoggingSettingsViewModel;
import ru.gardetra.retail.common.ViewModelFactory;
import ru.gardetra.sbis.logging.domain.LogDeliveryService;

/**
 * Written by hand in the form Dagger generates: the view model is built anew on each get(), the
 * ViewModelProvider of the fragment keeps the one it made first.
 */
@DaggerGenerated
public final class DaggerLoggingSettingsFragmentComponent {
  private DaggerLoggingSettingsFragmentComponent() {
  }

  public static LoggingSettingsFragmentComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LoggingSettingsFragmentComponent.Factory {
    @Override
    public LoggingSettingsFragmentComponent create(LoggingComponent loggingComponent,
        LoggingSettingsFragment fragment) {
      // Both arguments are required, so a null one fails here with a NullPointerException instead
      // of later inside a provider.
      Preconditions.checkNotNull(loggingComponent);
      Preconditions.checkNotNull(fragment);
      return new LoggingSettingsFragmentComponentImpl(loggingComponent, fragment);
    }
  }

  private static final class LoggingSettingsFragmentComponentImpl implements LoggingSettingsFragmentComponent {
    private final LoggingComponent loggingComponent;

    private final Provider<LoggingSettingsFragment> fragmentProvider;

    private final Provider<LoggingSettingsViewModel> loggingSettingsViewModelProvider;

    private LoggingSettingsFragmentComponentImpl(LoggingComponent loggingComponentParam,
        LoggingSettingsFragment fragmentParam) {
      this.loggingComponent = loggingComponentParam;
      // InstanceFactory returns this same fragment on every get, so the router always targets the
      // fragment passed to create, even if inject is later called with another instance.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.loggingSettingsViewModelProvider = new Provider<LoggingSettingsViewModel>() {
        @Override
        public LoggingSettingsViewModel get() {
          return new LoggingSettingsViewModel(loggingSettingsRouter(), loggingSettingsInteractor());
        }
      };
    }

    private LoggingSettingsRouter loggingSettingsRouter() {
      return new LoggingSettingsRouter(fragmentProvider.get());
    }

    private LoggingSettingsInteractor loggingSettingsInteractor() {
      // checkNotNullFromComponent throws if the logging component returns null for its service, so
      // a missing dependency surfaces when the view model is built.
      return new LoggingSettingsInteractor(Preconditions.checkNotNullFromComponent(loggingComponent.getLogDeliveryService()));
    }

    @Override
    public void inject(LoggingSettingsFragment fragment) {
      injectLoggingSettingsFragment(fragment);
    }

    private LoggingSettingsFragment injectLoggingSettingsFragment(LoggingSettingsFragment instance) {
      // The provider is handed over unused; the router, interactor and view model are made only
      // when its get is called.
      instance.factory = new ViewModelFactory<LoggingSettingsViewModel>(loggingSettingsViewModelProvider);
      return instance;
    }
  }
}
