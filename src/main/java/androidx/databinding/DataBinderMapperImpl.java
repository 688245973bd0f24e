/*
 * Builds the mapper DataBindingUtil uses by registering the app module's own generated mapper. The
 * merged mapper consults each mapper added to it.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by name; the Android Gradle plugin
 * normally generates it. It merges this module's mapper with those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mitavel.mdabali.DataBinderMapperImpl());
  }
}
