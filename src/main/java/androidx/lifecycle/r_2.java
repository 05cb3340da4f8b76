package androidx.lifecycle;

// Observes a changed value.
public interface r_2 {
    void e(Object value);
}
