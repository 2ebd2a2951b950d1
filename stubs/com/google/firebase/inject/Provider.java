// Stand-in for Firebase's component Provider: hands out a component instance.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
