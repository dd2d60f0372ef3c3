package app.timing;

/**
 * Pairs a timestamp with a count.
 */
public final class TimedCount {

  public long timestamp;
  public int count;

  public TimedCount(long timestamp, int count) {
    this.timestamp = timestamp;
    this.count = count;
  }
}
