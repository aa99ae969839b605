// Stands in for Play Billing's internal immutable list zzco.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class zzco extends AbstractList<Object> {
    private final List<Object> items;

    private zzco(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    /** copyOf */
    public static zzco zzk(Collection<?> items) {
        return new zzco(items);
    }

    /** of */
    public static zzco zzl(Object... items) {
        return new zzco(Arrays.asList(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
