// Written for this app in place of the class the data-binding compiler generates.
package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads by name. It hands every lookup to the app module's
 * mapper and, through its dependencies, to the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new watch.trigger.android.DataBinderMapperImpl());
  }
}
