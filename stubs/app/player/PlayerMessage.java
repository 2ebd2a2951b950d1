// Stand-in for media3's PlayerMessage (renamed app.player.PlayerMessage): a message of a type and
// payload for a target, marked processed once delivered; one cancelled before then is not delivered.
package app.player;

public class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;
    private boolean canceled;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void cancel() {
        canceled = true;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackException;
    }
}
