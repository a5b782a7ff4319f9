package unnamed;

/**
 * Holds only the shared log tag, which is computed once when the class loads.
 */
public abstract class ConstraintTrackerTags {
    /** Log tag for constraint tracking. */
    public static final String TAG = LogUtils.tagWithPrefix("ConstraintTracker");
}
