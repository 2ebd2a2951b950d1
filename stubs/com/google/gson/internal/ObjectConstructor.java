// Stand-in for Gson's internal ObjectConstructor (Gson is not served): makes one new instance.
package com.google.gson.internal;

public interface ObjectConstructor<T> {
    T construct();
}
