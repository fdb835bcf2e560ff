package androidx.databinding;

// THROWAWAY (h-mvpcrud): the app-level empty interface the data binding compiler would generate.
public interface DataBindingComponent {
}
