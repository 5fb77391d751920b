// Stand-in for the data-binding compiler's generated androidx.databinding.DataBindingComponent
// (an interface generated per app, shipped in no artifact). The app declares no @BindingAdapter
// instance methods, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
