/*
 * Sends a back press to the newest enabled ManagerBackCallback on callbackStack, or to
 * fallbackRunnable when none is enabled. updateEnabledState recomputes whether any entry is
 * enabled. On API 33 and up, when that answer flips, it registers or unregisters backCallback with
 * invokerDispatcher. setInvokerRegistered guards those platform calls with invokerRegistered, so
 * registering and unregistering alternate. The constructor builds backCallback for the running API
 * level but never sets invokerDispatcher, which must be assigned before any registration can
 * happen.
 */
package app.backpress;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.BackStackManager;
import androidx.fragment.app.ManagerBackCallback;

import kotlin.collections.ArrayDeque;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class BackPressDispatcher {
    public ManagerBackCallback activeCallback;
    /**
     * Stays null below API 33, so setInvokerRegistered never reaches the platform there.
     */
    public OnBackInvokedCallback backCallback;
    public final ArrayDeque<Object> callbackStack;
    public OnBackInvokedDispatcher invokerDispatcher;
    /**
     * True exactly while backCallback is registered with invokerDispatcher through this class.
     */
    public boolean invokerRegistered;
    public final Runnable fallbackRunnable;
    public boolean enabledState;

    public final void dispatchBackPress() {
        Object obj;
        ArrayDeque<Object> backCallbackStack = this.callbackStack;
        // Walks from the end of the stack backwards, so the most recently added enabled entry
        // wins.
        ListIterator listIterator = backCallbackStack.listIterator(backCallbackStack.getSize());
        while (true) {
            if (!listIterator.hasPrevious()) {
                obj = null;
                break;
            }
            obj = listIterator.previous();
            if (((ManagerBackCallback) obj).enabled) {
                break;
            }
        }
        ManagerBackCallback callback = (ManagerBackCallback) obj;
        // Cleared on every dispatch, whether or not an enabled entry was found.
        this.activeCallback = null;
        if (callback != null) {
            BackStackManager manager = callback.manager;
            // Pending actions run first, so the enabled check below sees the manager's state after
            // them.
            manager.execPendingActions(true);
            // With its back callback enabled the manager pops its stack immediately; otherwise the
            // press goes to manager.fallback.
            if (manager.backCallback.enabled) {
                manager.popBackStackImmediate();
                return;
            } else {
                manager.fallback.onBackPressed();
                return;
            }
        }
        // Runs only when no entry is enabled. A null fallback makes the press a no-op.
        Runnable runnable = this.fallbackRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void setInvokerRegistered(boolean z) {
        OnBackInvokedDispatcher onBackInvokedDispatcher;
        OnBackInvokedCallback onBackInvokedCallback;
        onBackInvokedDispatcher = this.invokerDispatcher;
        onBackInvokedCallback = this.backCallback;
        // Does nothing until both the dispatcher and the callback exist.
        if (onBackInvokedDispatcher == null || onBackInvokedCallback == null) {
            return;
        }
        BackInvokerApi invokerApi = BackInvokerApi.INSTANCE;
        // Only a real transition calls the platform. Registering while already registered, or
        // unregistering while not, falls to the final else and leaves the flag unchanged.
        if (z && !this.invokerRegistered) {
            invokerApi.registerCallback(onBackInvokedDispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
        } else if (!z && this.invokerRegistered) {
            invokerApi.unregisterCallback(onBackInvokedDispatcher, onBackInvokedCallback);
        } else {
            return;
        }
        this.invokerRegistered = z;
    }

    public final void updateEnabledState() {
        boolean z;
        boolean z2 = this.enabledState;
        ArrayDeque<Object> backCallbackStack = this.callbackStack;
        boolean z3 = backCallbackStack instanceof Collection;
        z = false;
        // An empty stack leaves the state false. Otherwise it becomes true if any entry is enabled.
        if (!z3 || !backCallbackStack.isEmpty()) {
            Iterator it = backCallbackStack.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((ManagerBackCallback) it.next()).enabled) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.enabledState = z;
        // Only a flip touches registration. For example, going from [disabled] to [disabled,
        // enabled] turns false into true and registers. Adding a second enabled entry keeps the
        // value true and does nothing.
        if (z != z2 && Build.VERSION.SDK_INT >= 33) {
            setInvokerRegistered(z);
        }
    }

    public BackPressDispatcher(Runnable runnable) {
        OnBackInvokedCallback onBackInvokedCallback;
        this.fallbackRunnable = runnable;
        this.callbackStack = new ArrayDeque<>();
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 and up gets a callback built from four adapters bound to this dispatcher. API
            // 33 gets one that wraps a single runnable adapter, and older levels get none.
            if (Build.VERSION.SDK_INT >= 34) {
                onBackInvokedCallback = BackInvokerApi34.INSTANCE.createFullCallback(new BackInvokedCallbackAdapter(this, 0), new BackInvokedCallbackAdapter(this, 1), new BackInvokedRunnableAdapter(this, 0), new BackInvokedRunnableAdapter(this, 1));
            } else {
                onBackInvokedCallback = BackInvokerApi.INSTANCE.createCallback(new BackInvokedRunnableAdapter(this, 2));
            }
            this.backCallback = onBackInvokedCallback;
        }
    }
}
