package callbacks

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every new value to fn. kind names the observer at its call site
 * (1: the restored-files list of Show_RestoreActivity).
 */
class ObserverWrapper<T>(val kind: Int, private val fn: (T) -> Unit) : Observer<T> {
    /**
     * Each value is passed to fn unchanged, on the thread LiveData dispatches on.
     */
    override fun onChanged(value: T) {
        fn(value)
    }
}
