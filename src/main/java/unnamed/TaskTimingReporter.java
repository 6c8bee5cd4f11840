/*
 * Times tasks per task type and writes the results into the MetricsStore values map. onTaskStarted
 * stamps the start time for a type. The success and failure callbacks write the elapsed
 * milliseconds under a "task." key, and for types with a registered tracker they write it again
 * under that tracker's "label." key. Start times are keyed by type, not by task name, so
 * overlapping tasks of one type share one start stamp.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskTimingReporter implements MetricsListener {
   public final MetricsStore store;
   public final HashMap startTimes;
   public final HashMap trackers;
   public final Clock clock;

   public TaskTimingReporter(MetricsStore store, Set taskSet, Clock clock) {
      super();
      this.store = store;
      this.startTimes = new HashMap();
      this.trackers = new HashMap();

      // A put replaces any previous entry of the same type, so with several trackers of one type
      // only the last one the set yields stays mapped.
      for(Object t : taskSet) {
         TimedTask tracker = (TimedTask)t;
         // every tracker is registered under its own type
         this.trackers.put(tracker.type, tracker);
      }

      this.clock = clock;
   }

   /**
    * Writes the status prefix followed by the milliseconds; for example, a success after 1234 ms
    * stores "s.1234" under "label." plus the tracker label. Nothing is written without a prior
    * start for the type. The builder capacity, digits plus 2, fits the two-character prefix
    * exactly.
    */
   public final void recordElapsed(TaskType type, boolean success) {
      TimedTask tracker = (TimedTask)this.trackers.get(type);
      if (tracker != null) {
         String status = success ? "s." : "f.";
         // This is the tracker's own type, the same key it was registered under.
         type = tracker.type;
         if (this.startTimes.containsKey(type)) {
            long elapsed = SystemClock.elapsedRealtime() - (Long)this.startTimes.get(type);
            String label = tracker.label;
            ConcurrentHashMap values = this.store.values;
            int length = String.valueOf(elapsed).length();
            String value = new StringBuilder(length + 2).append(status).append(elapsed).toString();
            values.put("label.".concat(label), value);
         }
      }

   }

   @Override
   public final void onQueued(String task) {
   }

   @Override
   public final void onTaskFailed(TaskType type, String task, Throwable error) {
      if (this.startTimes.containsKey(type)) {
         long elapsedTime = SystemClock.elapsedRealtime() - (Long)this.startTimes.get(type);
         ConcurrentHashMap values = this.store.values;
         String taskName = String.valueOf(task);
         String elapsedText = String.valueOf(Long.toString(elapsedTime));
         values.put("task.".concat(taskName), "f.".concat(elapsedText));
      }

      // A failure with no recorded start still reaches recordElapsed, which then writes nothing.
      if (this.trackers.containsKey(type)) {
         this.recordElapsed(type, false);
      }

   }

   @Override
   public final void onTaskStarted(String task, TaskType type) {
      // Restarting the same type overwrites the earlier stamp, and entries are never removed, so a
      // later result for that type measures from the latest start.
      Long startTime = SystemClock.elapsedRealtime();
      this.startTimes.put(type, startTime);
   }

   @Override
   public final void onTaskSucceeded(String task, TaskType type) {
      if (this.startTimes.containsKey(type)) {
         long elapsedTime = SystemClock.elapsedRealtime() - (Long)this.startTimes.get(type);
         ConcurrentHashMap values = this.store.values;
         String taskName = String.valueOf(task);
         String elapsedText = String.valueOf(Long.toString(elapsedTime));
         values.put("task.".concat(taskName), "s.".concat(elapsedText));
      }

      if (this.trackers.containsKey(type)) {
         this.recordElapsed(type, true);
      }

   }
}
