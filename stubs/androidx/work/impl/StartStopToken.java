// Stand-in for WorkManager's StartStopToken (not in the WorkManager version served here): the token
// of one started run of a work item.
package androidx.work.impl;

public class StartStopToken {
}
