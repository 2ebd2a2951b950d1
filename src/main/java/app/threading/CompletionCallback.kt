package app.threading

import androidx.concurrent.futures.k
import androidx.lifecycle.D_2

import app.coroutines.DeferredResult

import java.util.concurrent.CancellationException

/**
 * One-argument callback whose action is chosen by KIND and applied to TARGET and PAYLOAD.
 */
class CompletionCallback(@JvmField val TARGET:Any?, @JvmField val KIND:Int, @JvmField val PAYLOAD:Any?):(Any?)->Unit {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?){
		// KIND 0 drops the PAYLOAD runnable from TARGET's handler, 1 maps p1 through PAYLOAD into
		// TARGET, any other value completes TARGET from p1 or PAYLOAD.
		when(KIND){
			0 -> {
				p1 as Throwable?
				(TARGET as HandlerHolder).handler.removeCallbacks(PAYLOAD as Runnable)
			}
			1 -> {
				val value = (PAYLOAD as(Any?)->Any?).invoke(p1)
				(TARGET as D_2<Any?>).k(value)
			}
			else -> (TARGET as k).let { f ->
				val ex = p1 as Throwable?
				if(ex != null){
					// Cancellation sets d, and a, b and c are cleared only if cancelling F
					// succeeds.
					if(ex is CancellationException){
						f.d = true
						f.b?.let { if(it.F.cancel(true)){
							f.a = null
							f.b = null
							f.c = null
						} }
					}else{ f.b(ex) }
				}else{ f.a((PAYLOAD as DeferredResult).getCompleted()) }
			}
		}
	}
}
