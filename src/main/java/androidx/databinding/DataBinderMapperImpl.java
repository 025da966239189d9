package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name; it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fm.libro.presentation.DataBinderMapperImpl());
  }
}
