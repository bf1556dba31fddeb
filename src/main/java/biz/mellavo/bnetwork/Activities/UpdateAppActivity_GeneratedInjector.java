/*
 * Hilt entry point installed in the activity component, which implements it and calls
 * injectUpdateAppActivity to fill an UpdateAppActivity's injected fields.
 */
package biz.mellavo.bnetwork.Activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateAppActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdateAppActivity_GeneratedInjector {
  void injectUpdateAppActivity(UpdateAppActivity updateAppActivity);
}
