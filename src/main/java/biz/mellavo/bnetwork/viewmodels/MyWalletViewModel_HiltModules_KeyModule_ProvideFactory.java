/*
 * Exposes the MyWalletViewModel key string as a Dagger factory with one shared instance. create()
 * hands out the object held by InstanceHolder, get() forwards to provide(), and provide() calls
 * KeyModule.provide() and rejects a null result with an exception.
 */
package biz.mellavo.bnetwork.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyWalletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyWalletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyWalletViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created once on first use of InstanceHolder; the factory has no fields, so one object serves
     * every caller.
     */
    private static final MyWalletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyWalletViewModel_HiltModules_KeyModule_ProvideFactory();

    public static MyWalletViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
