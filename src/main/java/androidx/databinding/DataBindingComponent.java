package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app; this app's layouts declare no
 * binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
