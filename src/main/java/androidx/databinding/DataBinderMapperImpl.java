/*
 * Lets DataBindingUtil find this app's bindings: the constructor adds the app package's mapper to
 * the merged list it searches.
 */
package androidx.databinding;

/**
 * The app's root binder mapper, as the data-binding compiler would generate it: DataBindingUtil asks
 * the app's own mapper and the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvetix.wifispeedtest.DataBinderMapperImpl());
    }
}
