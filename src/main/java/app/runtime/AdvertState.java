package app.runtime;

import java.util.NoSuchElementException;

/**
 * A value that may be absent, in the manner of java.util.Optional: of() needs a value,
 * ofNullable() and empty() may hold none, get() throws when none is held.
 */
public final class AdvertState<T> {
    private static final AdvertState<?> EMPTY = new AdvertState<>(null);

    private final T value;

    private AdvertState(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> AdvertState<T> empty() {
        return (AdvertState<T>) EMPTY;
    }

    public static <T> AdvertState<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new AdvertState<>(value);
    }

    public static <T> AdvertState<T> ofNullable(T value) {
        return value == null ? empty() : new AdvertState<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
