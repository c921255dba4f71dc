/*
 * Reads the type argument once, in the constructor.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type, such as a list of a given element type, that a class literal cannot
 * name: a subclass fixes the type argument, and {@link #getType()} reads it back.
 */
public abstract class TypeToken<T> {
    private final Type type;

    protected TypeToken() {
        // Needs a direct parameterized subclass, such as new TypeToken<List<String>>() {}; a raw
        // subclass fails this cast.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public final Type getType() {
        return type;
    }
}
