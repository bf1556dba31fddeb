// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served
// here). The app declares no binding adapters that need a component, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
