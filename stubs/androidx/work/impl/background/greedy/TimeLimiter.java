// Stand-in for WorkManager's TimeLimiter (not in the WorkManager version served here): the runs that
// have a time limit. expire(limiter, token) is the limit running out: that run is no longer tracked.
package androidx.work.impl.background.greedy;

import java.util.HashSet;
import java.util.Set;

import androidx.work.impl.StartStopToken;

public class TimeLimiter {
    public final Set<StartStopToken> tracked = new HashSet<>();

    public static void expire(TimeLimiter limiter, StartStopToken token) {
        limiter.tracked.remove(token);
    }
}
