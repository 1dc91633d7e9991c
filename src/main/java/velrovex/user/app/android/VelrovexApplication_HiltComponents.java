/*
 * Declares the application's Hilt component tree as abstract Dagger component and subcomponent
 * classes. SingletonC is the root and installs ActivityRetainedC and ServiceC through builder
 * modules. ActivityRetainedC installs ViewModelC and ActivityC, ActivityC installs FragmentC and
 * ViewC, and FragmentC installs ViewWithFragmentC. Each component lists the injector interfaces
 * for the Android classes it can inject. Each builder module binds the component's Builder to
 * Hilt's matching builder type so that the Hilt managers can create child components on demand.
 */
package velrovex.user.app.android;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import velrovex.user.app.android.gift.GiftChooseFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftContactListFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftDeeplinkErrorFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftDeeplinkFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftDetailViewModel_HiltModules;
import velrovex.user.app.android.gift.GiftFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftListFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftListViewModel_HiltModules;
import velrovex.user.app.android.gift.GiftNumberInsertBottomSheet_GeneratedInjector;
import velrovex.user.app.android.gift.GiftPaymentFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftPaymentViewModel_HiltModules;
import velrovex.user.app.android.gift.GiftReceivedDetailFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftReceivedListFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftReceivedViewModel_HiltModules;
import velrovex.user.app.android.gift.GiftReceiverFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftReceiverInputFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftReceiverSentListFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftSentDetailFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftSentListFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftSentViewModel_HiltModules;
import velrovex.user.app.android.gift.GiftSuccessActivity_GeneratedInjector;
import velrovex.user.app.android.gift.GiftSuccessFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftUseListFragment_GeneratedInjector;
import velrovex.user.app.android.gift.GiftViewModel_HiltModules;
import velrovex.user.app.android.hilt.CoroutinesModule;
import velrovex.user.app.android.hilt.GlobalRepositoryModule;
import velrovex.user.app.android.hilt.NetworkModule;
import velrovex.user.app.android.member.FindId1Fragment_GeneratedInjector;
import velrovex.user.app.android.member.FindPw1Fragment_GeneratedInjector;
import velrovex.user.app.android.member.FindPw2Fragment_GeneratedInjector;
import velrovex.user.app.android.member.LoginActivity_GeneratedInjector;
import velrovex.user.app.android.member.LoginFormFragment_GeneratedInjector;
import velrovex.user.app.android.member.LoginFragment_GeneratedInjector;
import velrovex.user.app.android.member.LoginViewModel_HiltModules;
import velrovex.user.app.android.quick.PaymentDeliveryBottomSheet_GeneratedInjector;
import velrovex.user.app.android.quick.PaymentDeliveryMapBottomFragment_GeneratedInjector;
import velrovex.user.app.android.quick.PaymentDeliveryMapFragment_GeneratedInjector;
import velrovex.user.app.android.quick.PaymentDeliveryViewModel_HiltModules;
import velrovex.user.app.android.quick.PaymentOrderListFragment_GeneratedInjector;
import velrovex.user.app.android.quick.PaymentOrderListViewModel_HiltModules;
import velrovex.user.app.android.store.StoreCategoryPagerFragment_GeneratedInjector;
import velrovex.user.app.android.store.StoreCategoryPagerViewModel_HiltModules;
import velrovex.user.app.android.store.StoreListFragment_GeneratedInjector;
import velrovex.user.app.android.store.StoreReviewFragmentNew_GeneratedInjector;
import velrovex.user.app.android.store.StoreReviewViewModel_HiltModules;
import velrovex.user.app.android.store.StoreViewFragment_GeneratedInjector;
import velrovex.user.app.android.store.StoreViewModel_HiltModules;
import velrovex.user.app.android.ui.IntroFranchiseFragment_GeneratedInjector;
import velrovex.user.app.android.ui.IntroFranchiseViewModel_HiltModules;

public final class VelrovexApplication_HiltComponents {
  /**
   * Private constructor: the class is only a namespace for the nested components and modules.
   */
  private VelrovexApplication_HiltComponents() {}

  /**
   * Root component in Singleton scope. Because subcomponents inherit their parent's bindings,
   * whatever CoroutinesModule, GlobalRepositoryModule and NetworkModule provide is visible to
   * every component below. Implementing VelrovexApplication_GeneratedInjector makes this the
   * component that injects the application object. The builder entry points let Hilt reach the
   * retained-activity and service builders from the root.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          CoroutinesModule.class,
          GlobalRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements VelrovexApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Retained-activity component, whose scope outlives a single activity instance across
   * configuration changes. Each view model's KeyModule is installed here and adds its class key to
   * the set of Hilt-injectable view models. The view models themselves are bound in ViewModelC, so
   * adding a view model needs an entry in both lists. Both lists currently hold the same fourteen
   * view models.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class,
          GiftViewModel_HiltModules.KeyModule.class,
          GiftPaymentViewModel_HiltModules.KeyModule.class,
          GiftReceivedViewModel_HiltModules.KeyModule.class,
          GiftSentViewModel_HiltModules.KeyModule.class,
          GiftListViewModel_HiltModules.KeyModule.class,
          GiftDetailViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          PaymentDeliveryViewModel_HiltModules.KeyModule.class,
          PaymentOrderListViewModel_HiltModules.KeyModule.class,
          StoreReviewViewModel_HiltModules.KeyModule.class,
          StoreViewModel_HiltModules.KeyModule.class,
          StoreCategoryPagerViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          IntroFranchiseViewModel_HiltModules.KeyModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends ActivityRetainedComponentBuilder so the builder module can expose it under Hilt's
    // generic builder type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Naming ActivityRetainedC in subcomponents makes it a child of SingletonC, the component that
   * installs this module. The Binds method exposes the builder under the type that the
   * retained-component manager requests through SingletonC's entry point.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is created beneath the retained component.
   * Hilt's view-model factory uses the bound ViewModelComponentBuilder to create a ViewModelC for
   * each view model it constructs.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Activity-scoped child of ActivityRetainedC. It implements injectors only for IntroActivity,
   * MainActivity, LoginActivity and GiftSuccessActivity, so only those activities can be injected
   * here, and a new injectable activity needs its injector interface added to this list. The
   * default view-model factory module and entry points give activities the factory that reads the
   * view-model key set.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      IntroActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      GiftSuccessActivity_GeneratedInjector,
      GeneratedComponent {
    // Builder type that ActivityCBuilderModule exposes as ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC sees retained-scope bindings such as the
   * view-model key set as well as singleton bindings.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Fragment-scoped child of ActivityC. Each fragment and bottom sheet that can be injected
   * appears as an injector interface in this list, and a fragment missing from it cannot be
   * injected through this component. It installs the builder for ViewWithFragmentC and exposes the
   * fragment-level view-model factory entry point.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      MainNavFragment_GeneratedInjector,
      GiftFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      GiftChooseFragment_GeneratedInjector,
      GiftContactListFragment_GeneratedInjector,
      GiftDeeplinkErrorFragment_GeneratedInjector,
      GiftDeeplinkFragment_GeneratedInjector,
      GiftListFragment_GeneratedInjector,
      GiftPaymentFragment_GeneratedInjector,
      GiftReceivedDetailFragment_GeneratedInjector,
      GiftReceivedListFragment_GeneratedInjector,
      GiftReceiverFragment_GeneratedInjector,
      GiftReceiverInputFragment_GeneratedInjector,
      GiftReceiverSentListFragment_GeneratedInjector,
      GiftSentDetailFragment_GeneratedInjector,
      GiftSentListFragment_GeneratedInjector,
      GiftSuccessFragment_GeneratedInjector,
      GiftUseListFragment_GeneratedInjector,
      LoginFormFragment_GeneratedInjector,
      StoreListFragment_GeneratedInjector,
      StoreReviewFragmentNew_GeneratedInjector,
      StoreViewFragment_GeneratedInjector,
      StoreCategoryPagerFragment_GeneratedInjector,
      GiftNumberInsertBottomSheet_GeneratedInjector,
      PaymentDeliveryMapBottomFragment_GeneratedInjector,
      PaymentDeliveryMapFragment_GeneratedInjector,
      PaymentDeliveryBottomSheet_GeneratedInjector,
      PaymentOrderListFragment_GeneratedInjector,
      IntroFranchiseFragment_GeneratedInjector,
      FindId1Fragment_GeneratedInjector,
      FindPw1Fragment_GeneratedInjector,
      FindPw2Fragment_GeneratedInjector,
      GeneratedComponent {
    // Builder type that FragmentCBuilderModule exposes as FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so each fragment component inherits its activity's bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * View-scoped child of ActivityC with no modules and no injector interfaces, so it offers only
   * the bindings it inherits from its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder type that ViewCBuilderModule exposes as ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so views built through ViewC get activity-level bindings but none from
   * FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Per-view-model component. Each BindsModule adds its view model to a class-keyed ViewModel map,
   * and the view-model factory module and entry point expose that map to Hilt's factory. As a
   * child of ActivityRetainedC, a view model can depend on singleton and retained bindings but not
   * on activity or fragment ones.
   */
  @Subcomponent(
      modules = {
          GiftDetailViewModel_HiltModules.BindsModule.class,
          GiftListViewModel_HiltModules.BindsModule.class,
          GiftPaymentViewModel_HiltModules.BindsModule.class,
          GiftReceivedViewModel_HiltModules.BindsModule.class,
          GiftSentViewModel_HiltModules.BindsModule.class,
          GiftViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroFranchiseViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PaymentDeliveryViewModel_HiltModules.BindsModule.class,
          PaymentOrderListViewModel_HiltModules.BindsModule.class,
          StoreCategoryPagerViewModel_HiltModules.BindsModule.class,
          StoreReviewViewModel_HiltModules.BindsModule.class,
          StoreViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Builder type that ViewModelCBuilderModule exposes as ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root and skips all activity-level
   * components.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Service-scoped component with no modules and no injector interfaces, so it can supply only the
   * singleton bindings it inherits.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Builder type that ServiceCBuilderModule exposes as ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Uses the same ViewScoped annotation as ViewC but is a separate component under FragmentC, so
   * views that are tied to a fragment also see fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder type that ViewWithFragmentCBuilderModule exposes as
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC a child of the fragment component.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
