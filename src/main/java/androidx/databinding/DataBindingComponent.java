package androidx.databinding;

/**
 * The app-level component interface that the data binding compiler would generate; this build has
 * no binding adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
