// Stand-in for the request tracker SDK that NetworkInitializer flushes outside the portal channel
// (not published on Maven); it keeps nothing, so flush has nothing to send.
package tracker;

public class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
