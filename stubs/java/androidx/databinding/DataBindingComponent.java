// Stand-in for the androidx.databinding runtime library (DataBindingComponent), written for this app.
package androidx.databinding;

/**
 * Holder of instance binding adapters. Every binding adapter of this app is static, so the
 * component has no members and the default component is null.
 */
public interface DataBindingComponent {
}
