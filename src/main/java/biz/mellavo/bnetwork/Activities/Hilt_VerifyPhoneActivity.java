package biz.mellavo.bnetwork.Activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerifyPhoneActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked lazy creation below publishes a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registers the injection hook at construction, before any context exists, so members are filled
   * as soon as the context becomes available.
   */
  public Hilt_VerifyPhoneActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {

    // Injection runs when the context becomes available, which precedes onCreate, so injected
    // fields are set before subclass code reads them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once set; the second check under
    // the lock stops two threads creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes repeat calls no-ops, so members are injected at most once per
   * instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((VerifyPhoneActivity_GeneratedInjector) generatedComponent()).injectVerifyPhoneActivity(UnsafeCasts.<VerifyPhoneActivity>unsafeCast(this));
    }
  }
}
