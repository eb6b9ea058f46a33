/*
 * Immutable option key made of an id, a value class and an optional token, compared by value so
 * that equal keys hash alike.
 */
package camera;

import java.util.Objects;

/**
 * Implementation of {@link OptionBase.OptionEntry}.
 */
public final class Option<T> extends OptionBase.OptionEntry<T> {

    public final String id;
    public final Class<T> valueClass;
    public final Object token;

    /**
     * The id and the value class must be non-null; the token may be null and is stored as given.
     */
    public Option(String id, Class<T> valueClass, Object token) {
        Objects.requireNonNull(id, "Null id");
        this.id = id;
        Objects.requireNonNull(valueClass, "Null valueClass");
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Class<T> getValueClass() {
        return valueClass;
    }

    @Override
    public Object getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Option{"
                + "id=" + id
                + ", valueClass=" + valueClass
                + ", token=" + token
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OptionBase.OptionEntry) {
            OptionBase.OptionEntry<?> that = (OptionBase.OptionEntry<?>) o;
            // Two options are equal when the id and value class match and the tokens are both null
            // or equal; this works with any OptionEntry through its getters.
            return this.id.equals(that.getId())
                    && this.valueClass.equals(that.getValueClass())
                    && (this.token == null ? that.getToken() == null : this.token.equals(that.getToken()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-then-XOR mix for each field; a null token contributes 0, which
        // matches equals treating two null tokens as equal.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= valueClass.hashCode();
        h$ *= 1000003;
        h$ ^= (token == null) ? 0 : token.hashCode();
        return h$;
    }

}
