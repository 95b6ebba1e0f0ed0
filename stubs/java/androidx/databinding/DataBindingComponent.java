// Stand-in for androidx.databinding.DataBindingComponent (Android Data Binding runtime, not served).
package androidx.databinding;

public interface DataBindingComponent {
}
