package androidx.databinding;

/**
 * The binding component interface the Android Gradle plugin normally generates. This app declares
 * no instance binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
