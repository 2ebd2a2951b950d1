// Stand-in for Gson's internal UnsafeAllocator (Gson is not served). Allocating an object without
// running a constructor is not available here, so every call fails.
package com.google.gson.internal;

public abstract class UnsafeAllocator {
    public static final UnsafeAllocator INSTANCE = new UnsafeAllocator() {
        @Override
        public <T> T newInstance(Class<T> type) {
            throw new UnsupportedOperationException("Cannot allocate " + type);
        }
    };

    public abstract <T> T newInstance(Class<T> type) throws Exception;
}
