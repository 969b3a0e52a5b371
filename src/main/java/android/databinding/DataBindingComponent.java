package android.databinding;

/**
 * The component handed to every binding. All binding adapters of this app are static methods, so
 * no adapter instance is needed and the interface has no getters.
 */
public interface DataBindingComponent {
}
