package unnamed;

/**
 * The object a NoOpContinuation is made for; the continuation takes it without keeping it.
 */
public interface ContinuationHost {
}
