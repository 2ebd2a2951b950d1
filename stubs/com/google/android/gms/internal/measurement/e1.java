// Stand-in for an obfuscated measurement SDK internal (com.google.android.gms.internal.measurement.e1):
// a sampling config; G() says whether it has a sampling rate, x() gives it, whose o() is the
// percentage sampled.
package com.google.android.gms.internal.measurement;

public class e1 {
    public Rate rate;

    public boolean G() {
        return rate != null;
    }

    public Rate x() {
        return rate != null ? rate : new Rate(0);
    }

    public static final class Rate {
        public final int percent;

        public Rate(int percent) {
            this.percent = percent;
        }

        public int o() {
            return percent;
        }
    }
}
