package androidx.databinding;

/**
 * The app module's mapper, in the form the data binding compiler gives it: DataBindingUtil loads
 * it by this name and it hands every layout of the app to biz.mellavo.bnetwork's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new biz.mellavo.bnetwork.DataBinderMapperImpl());
  }
}
