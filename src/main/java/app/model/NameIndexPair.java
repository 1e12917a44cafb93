/*
 * Immutable pair of a name, marked non-null, and an int index, held in public final fields that
 * the two getters also return.
 */
package app.model;

import androidx.annotation.NonNull;

public final class NameIndexPair {
    public final String name;
    public final int index;

    public NameIndexPair(@NonNull String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
