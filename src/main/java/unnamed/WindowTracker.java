/*
 * Follows a player's timeline and gives each window or media period an entry with a random id,
 * kept in entries. onUpdate is the entry point for player events. On an empty timeline it finishes
 * the current entry. Otherwise it moves currentId to the entry for the event and runs
 * onPlayerEvent, which creates entries, binds them to window sequence numbers and starts a
 * listener session at most once per entry. lastId and the current entry's sequence form a floor
 * below which older events are ignored. The public entry points hold the instance lock, and
 * findOrCreateEntry and finishEntry are called here only from inside that locked code.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.util.Base64;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Keeps timeline entries under generated ids, tracks the current one and reports it to the
 * listener once it becomes active.
 */
public final class WindowTracker {
    /**
     * Maps each entry's random id to its TimelineEntry.
     */
    public final HashMap entries;
    public final Window timeline;
    /**
     * Scratch Period that getPeriodByUid fills in; it is shared, so it is used only inside
     * synchronized code.
     */
    public final Period period;
    public static final Random random = new Random();

    /**
     * Id of the entry currently playing, or null when none is, such as after finishEntry.
     */
    public String currentId;
    public Timeline emptyTimeline;
    /**
     * Sequence number of the last finished entry; the starting value of -1 makes the first
     * accepted sequence 0.
     */
    public long lastId;
    public SessionMetricsListener listener;

    public WindowTracker() {
        this.timeline = new Window();
        this.period = new Period();
        this.entries = new HashMap<>();
        this.emptyTimeline = Timeline.EMPTY;
        this.lastId = -1L;
    }

    public final synchronized String getEntryId(Timeline timeline, MediaPeriodId mediaPeriodId) {
        // The entry is keyed by the window that getPeriodByUid reports for the period, not by an index
        // the caller gives.
        return findOrCreateEntry(timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex, mediaPeriodId).id;
    }

    public final void onPlayerEvent(final EventTime eventTime) {
        final long startPositionUs = Util.usToMs(0L);
        synchronized (this) {
            // A listener must be set before any event arrives; without one this throws a
            // NullPointerException, even for an empty timeline.
            if (listener == null) {
                throw null;
            }
            Timeline newTimeline = eventTime.timeline;
            if (!newTimeline.isEmpty()) {
                final MediaPeriodId currentMediaPeriodId = eventTime.mediaPeriodId;
                // Events with no media period skip both filters below.
                if (currentMediaPeriodId != null) {
                    final TimelineEntry currentEntry = (TimelineEntry) this.entries.get(this.currentId);
                    // Example: with lastId 4 and no bound current entry, events whose windowSequenceNumber is below 5
                    // are ignored.
                    long currentLast = (currentEntry == null || currentEntry.sequenceNumber == -1L) ? (lastId + 1L) : currentEntry.sequenceNumber;
                    if (currentMediaPeriodId.windowSequenceNumber < currentLast) {
                        return;
                    }
                    final TimelineEntry entry = (TimelineEntry) this.entries.get(this.currentId);
                    // An entry that is current but not yet bound to a sequence accepts only events
                    // for its own window.
                    if (entry != null && entry.sequenceNumber == -1L && entry.windowIndex != eventTime.windowIndex) {
                        return;
                    }
                }
                int n = eventTime.windowIndex;
                // This returns an entry for the event's window and period, creating one if needed,
                // and the entry becomes current if no entry is.
                TimelineEntry currentEntry = findOrCreateEntry(n, currentMediaPeriodId);
                if (currentId == null) {
                    currentId = currentEntry.id;
                }

                if (currentMediaPeriodId != null && currentMediaPeriodId.isAd()) {
                    // The three-argument MediaPeriodId is the content period before that ad group,
                    // with no ad indices, so this makes a content entry at the same sequence and
                    // marks it created.
                    TimelineEntry adEntry = findOrCreateEntry(n, new MediaPeriodId(currentMediaPeriodId.periodUid,
                            currentMediaPeriodId.windowSequenceNumber, currentMediaPeriodId.adGroupIndex));
                    if (!adEntry.created) {
                        adEntry.created = true;

                        newTimeline.getPeriodByUid(currentMediaPeriodId.periodUid, period);

                        period.getAdGroupTimeUs(currentMediaPeriodId.adGroupIndex);

                        Math.max(0L, startPositionUs + startPositionUs);
                    }
                }

                if (!currentEntry.created) {
                    currentEntry.created = true;
                }
                // The current entry is activated only once. The listener session starts only when
                // there is no period or isAd() is false.
                if (currentEntry.id.equals(currentId) && !currentEntry.active) {
                    currentEntry.active = true;
                    SessionMetricsListener adListener = this.listener;
                    String entryId = currentEntry.id;
                    if (currentMediaPeriodId == null || !currentMediaPeriodId.isAd()) {
                        // Starting a session resets the listener, gives it this entry's id and a
                        // fresh metrics builder, then reports the start with the event's timeline.
                        adListener.resetSession();
                        adListener.sessionId = entryId;
                        adListener.metrics = new PlaybackMetrics.Builder().setPlayerName(MediaLibraryInfo.TAG).setPlayerVersion(MediaLibraryInfo.VERSION);
                        adListener.onSessionStarted(eventTime.timeline, currentMediaPeriodId);
                    }
                }
            }
        }
    }

    public final synchronized void onUpdate(final EventTime update) {
        Timeline timelineGroups = update.timeline;
        boolean b = timelineGroups.isEmpty();
        // The entry that was current before this event is captured before currentId moves, for the
        // ad comparison at the end.
        String currentId = this.currentId;
        final HashMap entries = this.entries;
        if (b) {
            // An empty timeline finishes the current entry, if there is one, and clears currentId,
            // so the next non-empty event starts over from findOrCreateEntry.
            if (currentId != null) {
                final TimelineEntry entry = (TimelineEntry) entries.get(currentId);
                finishEntry(entry);
            }
            return;
        } else {
            TimelineEntry entry = (TimelineEntry) entries.get(currentId);
            int windowIndex = update.windowIndex;
            MediaPeriodId currentMediaPeriodId = update.mediaPeriodId;
            final String childData = findOrCreateEntry(windowIndex, currentMediaPeriodId).id;
            // currentId is switched before onPlayerEvent runs, so its filters and activation apply
            // to the new entry; that call re-enters this object's lock, which Java monitors allow.
            this.currentId = childData;
            onPlayerEvent(update);
            if (currentMediaPeriodId != null) {
                final long currentStreamPos = currentMediaPeriodId.windowSequenceNumber;
                // When isAd() is true, nothing more happens if the previous entry has the same
                // sequence, ad group and ad index. Otherwise a content entry for the same period and sequence is also
                // ensured.
                if (currentMediaPeriodId.isAd()) {
                    if (entry != null) {
                        long startStreamPos = entry.sequenceNumber;
                        if (startStreamPos == currentStreamPos) {
                            final MediaPeriodId startMediaPeriodId = entry.mediaPeriodId;
                            if (startMediaPeriodId != null) {
                                final int n = currentMediaPeriodId.adGroupIndex;
                                if (startMediaPeriodId.adGroupIndex == n) {
                                    final int currentPeriodId = currentMediaPeriodId.adIndexInAdGroup;
                                    if (startMediaPeriodId.adIndexInAdGroup == currentPeriodId) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    final Object currentPeriodIndex = currentMediaPeriodId.periodUid;
                    findOrCreateEntry(windowIndex, new MediaPeriodId(currentPeriodIndex, currentStreamPos));
                }
            }
        }
    }

    /**
     * entry must not be null. Example: finishing an entry with sequence 7 sets lastId to 7, so
     * later events need a windowSequenceNumber of at least 8.
     */
    public final void finishEntry(final TimelineEntry entry) {
        long measurementWindowStartPositionUs = entry.sequenceNumber;
        // An entry that was never bound to a sequence leaves lastId unchanged.
        if (measurementWindowStartPositionUs != -1L) {
            lastId = measurementWindowStartPositionUs;
        }
        this.currentId = null;
    }

    public final TimelineEntry findOrCreateEntry(int windowIndex, final MediaPeriodId mediaPeriodId) {
        // Among matching entries the lowest sequence wins, and an unbound entry (-1) beats any
        // bound one. For example, a call with no period for window 0, with bound entries at
        // sequences 2 and 4, returns the entry at 2.
        long bestStartRange = Long.MAX_VALUE;
        TimelineEntry bestMatch = null;

        Iterator iterator = entries.values().iterator();
        while(iterator.hasNext()) {
            TimelineEntry entry = (TimelineEntry)iterator.next();
            long entryStartPositionUs = entry.sequenceNumber;
            MediaPeriodId entryMediaPeriodId = entry.mediaPeriodId;

            // Before matching, an unbound entry for the same window takes the query's sequence,
            // but only if that sequence is not below the floor: lastId + 1, or the current entry's
            // sequence when one is bound. The floor is read through the entry's own tracker.
            if (entryStartPositionUs == -1L) {
                if (windowIndex == entry.windowIndex && mediaPeriodId != null) {
                    WindowTracker parent = entry.tracker;
                    long sequence = mediaPeriodId.windowSequenceNumber;
                    TimelineEntry parentEntry = (TimelineEntry) parent.entries.get(parent.currentId);
                    long currentRange;
                    if (parentEntry == null || parentEntry.sequenceNumber == -1L) {
                        currentRange = 1L + parent.lastId;
                    } else {
                        currentRange = parentEntry.sequenceNumber;
                    }
                    if (sequence >= currentRange) {
                        entry.sequenceNumber = sequence;
                    }
                }
            }

            // With no period only the window must match. An entry without a period needs isAd() false
            // and the same sequence. Otherwise sequence, ad group and ad index must all match.
            if (mediaPeriodId == null) {
                if (windowIndex != entry.windowIndex) {
                    continue;
                }
            } else if (entryMediaPeriodId == null) {
                // The binding step above may just have set sequenceNumber, which lets a fresh
                // unbound entry match here.
                if (mediaPeriodId.isAd() || mediaPeriodId.windowSequenceNumber != entry.sequenceNumber) {
                    continue;
                }
            } else {
                if (mediaPeriodId.windowSequenceNumber != entryMediaPeriodId.windowSequenceNumber) continue;
                if (mediaPeriodId.adGroupIndex != entryMediaPeriodId.adGroupIndex) continue;
                if (mediaPeriodId.adIndexInAdGroup != entryMediaPeriodId.adIndexInAdGroup) continue;
            }

            long entrySequence = entry.sequenceNumber;
            if (entrySequence == -1L || entrySequence < bestStartRange) {
                bestMatch = entry;
                bestStartRange = entrySequence;
            }
            else if (entrySequence == bestStartRange) {
                String label = Util.DEVICE;
                // on a tie, an entry with a media period id replaces the earlier one
                if (bestMatch.mediaPeriodId != null && entryMediaPeriodId != null) {
                    bestMatch = entry;
                    bestStartRange = entrySequence;
                }
            }
        }

        if (bestMatch == null) {
            byte[] bytes = new byte[12];
            WindowTracker.random.nextBytes(bytes);
            // Twelve random bytes encode to a 16-character id; flags 10 are URL_SAFE plus NO_WRAP,
            // so the id contains no line break.
            String string = Base64.encodeToString(bytes, 10);
            final TimelineEntry created = new TimelineEntry(this, string, windowIndex, mediaPeriodId);
            entries.put(string, created);
            return created;
        }
        return bestMatch;
    }
}
