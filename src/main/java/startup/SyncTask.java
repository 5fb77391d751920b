package startup;

/** A startup task that runs on the main thread. */
public abstract class SyncTask extends ListItem {
    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
