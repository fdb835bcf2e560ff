/*
 * Builds CommonSingletonComponent. factory() returns a Factory whose create rejects a null context
 * and constructs the implementation. The constructor stores the context and sets up the two
 * providers. The getters then hand out the context, shared RxBus and ScrollHelper instances, or
 * fresh ResourceProvider and NetworkUtils objects.
 */
package ru.gardetra.sbis.common.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.rx.RxBus_Factory;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper_Factory;

/**
 * RxBus and ScrollHelper are singletons of the component; ResourceProvider and NetworkUtils are
 * unscoped, so each request makes a new one over the same context.
 */
@DaggerGenerated
public final class DaggerCommonSingletonComponent {
  private DaggerCommonSingletonComponent() {
  }

  public static CommonSingletonComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CommonSingletonComponent.Factory {
    @Override
    public CommonSingletonComponent create(Context context) {
      // A null context throws NullPointerException here, before any component exists.
      Preconditions.checkNotNull(context);
      return new CommonSingletonComponentImpl(context);
    }
  }

  private static final class CommonSingletonComponentImpl implements CommonSingletonComponent {
    private final Context context;

    private final CommonSingletonComponentImpl commonSingletonComponentImpl = this;

    private Provider<RxBus> rxBusProvider;

    private Provider<ScrollHelper> scrollHelperProvider;

    private CommonSingletonComponentImpl(Context contextParam) {
      this.context = contextParam;
      // Must run in the constructor, since getRxBus and getScrollHelper read the providers it
      // sets.
      initialize(contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam) {
      // DoubleCheck makes the first get create the object and every later get on this component
      // return that same object, with locking for concurrent callers.
      this.rxBusProvider = DoubleCheck.provider(RxBus_Factory.create());
      this.scrollHelperProvider = DoubleCheck.provider(ScrollHelper_Factory.create());
    }

    @Override
    public Context getContext() {
      return context;
    }

    @Override
    public ResourceProvider getResourceProvider() {
      // Each call creates a new ResourceProvider, so callers should not expect identity between
      // two calls.
      return new ResourceProvider(context);
    }

    @Override
    public RxBus getRxBus() {
      return rxBusProvider.get();
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return new NetworkUtils(context);
    }

    @Override
    public ScrollHelper getScrollHelper() {
      return scrollHelperProvider.get();
    }
  }
}
