package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The sleep timer setting, in minutes; 0 means off. One instance serves the service and the
 * screen.
 */
public final class SleepTimerManager {
    public final BehaviorSubject<Integer> duration = BehaviorSubject.createDefault(0);

    public int getDuration() {
        return this.duration.getValue();
    }

    public void setDuration(int minutes) {
        this.duration.onNext(minutes);
    }

    /**
     * Emits the current value at once, then every change.
     */
    public Observable<Integer> observeDuration() {
        return this.duration;
    }
}
