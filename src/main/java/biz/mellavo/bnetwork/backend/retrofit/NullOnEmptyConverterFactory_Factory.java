/*
 * Supplies NullOnEmptyConverterFactory objects, which need no dependencies: create hands out one
 * shared factory object, while get still constructs a new converter factory on every call.
 */
package biz.mellavo.bnetwork.backend.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class NullOnEmptyConverterFactory_Factory implements Factory<NullOnEmptyConverterFactory> {
  @Override
  public NullOnEmptyConverterFactory get() {
    return newInstance();
  }

  public static NullOnEmptyConverterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NullOnEmptyConverterFactory newInstance() {
    return new NullOnEmptyConverterFactory();
  }

  // The JVM initialises this holder, and so INSTANCE, on first use of create; every later call
  // returns that same object, which works because the factory has no fields.
  public static final class InstanceHolder {
    private static final NullOnEmptyConverterFactory_Factory INSTANCE = new NullOnEmptyConverterFactory_Factory();

    private InstanceHolder() {}
  }
}
