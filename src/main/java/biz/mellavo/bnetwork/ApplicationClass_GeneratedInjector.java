package biz.mellavo.bnetwork;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the singleton component; the component implements this method to
 * fill the injected members of ApplicationClass.
 */
@OriginatingElement(
    topLevelClass = ApplicationClass.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationClass_GeneratedInjector {
  void injectApplicationClass(ApplicationClass applicationClass);
}
