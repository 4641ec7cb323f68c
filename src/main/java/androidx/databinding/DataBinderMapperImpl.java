/*
 * Registers this app's own binding mapper, so data binding can resolve the app's layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new telmelix.net.talkenglish.DataBinderMapperImpl());
  }
}
