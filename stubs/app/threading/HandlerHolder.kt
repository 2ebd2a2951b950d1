// Stand-in for a renamed library internal (app.threading.HandlerHolder): holds the main-thread
// handler that work is posted to.
package app.threading

import android.os.Handler

class HandlerHolder(@JvmField val handler: Handler)
