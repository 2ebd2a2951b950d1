// Stand-in for an obfuscated event class (com.google.firebase.crashlytics.b_2): a named event at an
// event time.
package com.google.firebase.crashlytics;

public class b_2 {
    public final Object eventTime;
    public final String name;

    public b_2(Object eventTime, String name) {
        this.eventTime = eventTime;
        this.name = name;
    }
}
