// Stand-in for Firebase's Deferred component: a component that may become available later; its
// handler is given the provider then.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
