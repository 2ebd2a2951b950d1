/*
 * Builds Handlers on a given Looper whose messages are asynchronous. API 28 and later call
 * Handler.createAsync through reflection; older versions reach the constructor that takes an async
 * flag, or fall back to an ordinary Handler.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/** Creates asynchronous handlers for a looper. */
object MainHandlerFactory {

    @Volatile private var choreographer : Choreographer? = null

    /**
     * The initializer runs once, on first access to the object.
     */
    init {
        // A failure while creating the main handler is swallowed.
        val h = try {
            HandlerHolder(createMainHandler(Looper.getMainLooper()))
        } catch(e:Throwable){ null }
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if(Build.VERSION.SDK_INT >= 28) Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        else try {
            // Only NoSuchMethodException selects the plain Handler; other reflection failures
            // propagate to the caller.
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                .newInstance(looper, null, true) as Handler
        } catch(_:NoSuchMethodException){ Handler(looper) }
}
