package app.threading

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MediatorLiveData

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

import java.util.concurrent.CancellationException

/**
 * One-argument callback whose action is chosen by KIND and applied to TARGET and PAYLOAD.
 */
class CompletionCallback(@JvmField val TARGET:Any?, @JvmField val KIND:Int, @JvmField val PAYLOAD:Any?):(Any?)->Unit {

	@OptIn(ExperimentalCoroutinesApi::class)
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
				(TARGET as MediatorLiveData<Any?>).setValue(value)
			}
			else -> (TARGET as CallbackToFutureAdapter.Completer<Any?>).let { f ->
				val ex = p1 as Throwable?
				if(ex != null){
					// Cancellation marks the completer as set; its future, tag and cancellation
					// future are cleared only if cancelling the future succeeds.
					if(ex is CancellationException){
						f.setCancelled()
					}else{ f.setException(ex) }
				}else{ f.set((PAYLOAD as Deferred<*>).getCompleted()) }
			}
		}
	}
}
