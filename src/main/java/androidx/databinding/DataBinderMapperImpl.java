package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name: the app module's mapper, which brings in
 * its dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alsano.six.DataBinderMapperImpl());
    }
}
