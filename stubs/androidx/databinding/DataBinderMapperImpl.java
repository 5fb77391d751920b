// Stand-in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl
// (the app-level mapper DataBindingUtil instantiates; shipped in no artifact). As the generated one,
// it merges the mappers of the app's modules; each module mapper brings its dependencies through
// collectMappers() (main -> common, framework, BRVAH, base adapters).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.norvetix.main.DataBinderMapperImpl());
        addMapper(new com.norvetix.user.DataBinderMapperImpl());
        addMapper(new com.norvetix.login.DataBinderMapperImpl());
    }
}
