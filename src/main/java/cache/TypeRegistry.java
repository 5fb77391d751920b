/*
 * Holds a shared placeholder LoadResult typed Object to Object to Object, whose one l_2 element is
 * built from Object classes, an empty list and an EmptyFactory. Each instance also has a map from
 * ModelKey to LoadResult and an atomic slot for a key.
 */
package cache;

import keys.ModelKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import l2.l_2;
import loading.LoadResult;
import factories.EmptyFactory;

public final class TypeRegistry {
    public static final LoadResult<?, ?, ?> EMPTY_CONVERTER = new LoadResult(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new l_2(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new EmptyFactory(),
                            null
                    )
            ),
            null
    );

    public final m.b_2<ModelKey, LoadResult<?, ?, ?>> converters = new m.b_2<>();
    /**
     * AtomicReference lets threads set and read the key without extra locking.
     */
    public final AtomicReference<ModelKey> pendingKey = new AtomicReference<>();
}
