package android.databinding;

/**
 * The app's data-binding component. No layout uses an instance binding adapter, so it has no
 * getters; it is only passed through to the bindings.
 */
public interface DataBindingComponent {
}
