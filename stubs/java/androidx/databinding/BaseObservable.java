// Stand-in for androidx.databinding.BaseObservable (Android Data Binding runtime, not served):
// only the member the app's bindings call.
package androidx.databinding;

public class BaseObservable {

    /**
     * Tells observers that the property with the given BR id changed. Nothing in the app registers
     * an observer on a binding, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
