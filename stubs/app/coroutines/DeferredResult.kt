// Stand-in for a renamed kotlinx.coroutines internal (app.coroutines.DeferredResult): a deferred
// value whose completed result can be read once it is done.
package app.coroutines

interface DeferredResult {
    fun getCompleted(): Any?
}
