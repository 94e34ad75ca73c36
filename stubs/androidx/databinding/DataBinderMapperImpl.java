// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler generates in a Gradle build (DataBindingUtil loads it; the runtime AAR leaves it out).
// As generated: it merges the app module's mapper, which brings in its dependencies' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanlavel.mfjys.DataBinderMapperImpl());
    }
}
