// Stand-in for a measurement SDK internal (renamed
// com.google.android.gms.internal.measurement.SamplingConfig): a sampling config; hasSamplingRate()
// says whether it has a sampling rate, getSamplingRate() gives it, whose getPercent() is the
// percentage sampled.
package com.google.android.gms.internal.measurement;

public class SamplingConfig {
    public Rate rate;

    public boolean hasSamplingRate() {
        return rate != null;
    }

    public Rate getSamplingRate() {
        return rate != null ? rate : new Rate(0);
    }

    public static final class Rate {
        public final int percent;

        public Rate(int percent) {
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }
    }
}
