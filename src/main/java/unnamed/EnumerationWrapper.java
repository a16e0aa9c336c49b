/*
 * Holds an enumeration for subclasses and reports whether it still has elements left.
 */
package unnamed;

import java.util.Enumeration;

public class EnumerationWrapper {
    protected Enumeration enumeration;

    public EnumerationWrapper(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    public final boolean hasMore() {
        return this.enumeration.hasMoreElements();
    }
}
