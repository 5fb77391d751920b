/*
 * Keeps converter entries in lists grouped by a string key, remembering keys in the order they
 * were first used. It also answers which output types can be reached from a given input type.
 * getOrCreateBucket registers a key and hands back its live list, to which callers add entries.
 * findMatching walks the keys in that order and reads the same lists. Both methods lock on the
 * registry instance.
 */
package cache;

import converters.Converter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConverterRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap buckets = new HashMap();

    /**
     * Returns the same list object for a key on every call, so entries added to it later are seen
     * by findMatching. Each key enters the keys list at most once.
     */
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateBucket(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }

        List<ConverterEntry<?, ?>> bucket = (List<ConverterEntry<?, ?>>) buckets.get(key);

        if (bucket == null) {
            bucket = new ArrayList();
            buckets.put(key, bucket);
        }

        return bucket;
    }

    /**
     * An entry matches when its input type is the given type or a supertype of it, and its output
     * type is the requested type or a subtype of it. For example, input Integer matches an entry
     * declared for Number. Output types come back without duplicates, in the order they are first
     * found.
     */
    public final synchronized ArrayList findMatching(Class inputType, Class outputType) {
        ArrayList result = new ArrayList();
        Iterator keyIterator = keys.iterator();

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            List bucket = (List) buckets.get(key);

            if (bucket == null) {
                continue;
            }

            Iterator entryIterator = bucket.iterator();

            while (entryIterator.hasNext()) {
                ConverterEntry entry = (ConverterEntry) entryIterator.next();

                boolean inputMatches = entry.inputType.isAssignableFrom(inputType);
                boolean outputMatches = outputType.isAssignableFrom(entry.outputType);

                if (inputMatches && outputMatches && !result.contains(entry.outputType)) {
                    result.add(entry.outputType);
                }
            }
        }

        return result;
    }

    public static final class ConverterEntry<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final Converter<T, R> converter;

        public ConverterEntry(Class<T> inputType, Class<R> outputType, Converter<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }
    }
}
