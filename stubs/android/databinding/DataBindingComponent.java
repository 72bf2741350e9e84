// Stands in for the data binding library's DataBindingComponent (not served): nothing is called on it.
package android.databinding;

public interface DataBindingComponent {
}
