/*
 * Builds the compositions graph. builder() returns a builder that collects the parent components,
 * build() checks that both were given and creates the graph, and the graph serves one lazily
 * created feature instance. The parent components are only checked; the graph object does not
 * receive them.
 */
package ru.gardetra.retail.compositions.di.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.retail.compositions_feature.RetailCompositionsFeature;
import ru.gardetra.retail.compositions_feature.RetailCompositionsFeatureImpl;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.retail_app.di.ApplicationSingletonComponent;

/**
 * Written by hand in the form Dagger generates. The feature uses nothing of the parent
 * components yet, so the builder only checks that they are given.
 */
@DaggerGenerated
public final class DaggerCompositionsSingletonComponent {
  /**
   * Graphs are created only through the static builder().
   */
  private DaggerCompositionsSingletonComponent() {
  }

  public static CompositionsSingletonComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CompositionsSingletonComponent.Builder {
    private ApplicationSingletonComponent applicationSingletonComponent;

    /**
     * Written by dbConnectionComponent, connectorSingletonComponent and tensorConnectorComponent
     * alike; each call replaces the previous value.
     */
    private CommonSingletonComponent commonSingletonComponent;

    @Override
    public Builder retailAppSingletonComponent(ApplicationSingletonComponent component) {
      // checkNotNull throws NullPointerException at the call, so a null argument is caught here
      // and not at build().
      this.applicationSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder dbConnectionComponent(CommonSingletonComponent component) {
      this.commonSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder connectorSingletonComponent(CommonSingletonComponent component) {
      this.commonSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder tensorConnectorComponent(CommonSingletonComponent component) {
      this.commonSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public CompositionsSingletonComponent build() {
      // Throws IllegalStateException naming the type when its setter was never called; a second
      // build() call creates a second, separate graph.
      Preconditions.checkBuilderRequirement(applicationSingletonComponent, ApplicationSingletonComponent.class);
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      return new CompositionsSingletonComponentImpl();
    }
  }

  private static final class CompositionsSingletonComponentImpl implements CompositionsSingletonComponent {
    private final CompositionsSingletonComponentImpl compositionsSingletonComponentImpl = this;

    private Provider<RetailCompositionsFeatureImpl> retailCompositionsFeatureImplProvider;

    private CompositionsSingletonComponentImpl() {
      // DoubleCheck.provider creates the feature on the first get() and returns that same instance
      // on every later call, also across threads, which gives the @Singleton scope.
      this.retailCompositionsFeatureImplProvider = DoubleCheck.provider(RetailCompositionsFeatureImpl::new);
    }

    @Override
    public RetailCompositionsFeature getCompositionsFeature() {
      return retailCompositionsFeatureImplProvider.get();
    }
  }
}
