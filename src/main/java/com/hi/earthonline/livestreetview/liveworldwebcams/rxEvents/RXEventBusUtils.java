package com.hi.earthonline.livestreetview.liveworldwebcams.rxEvents;

import io.reactivex.subjects.PublishSubject;

/**
 * The app's one event bus: rows post their events, the screen that lives subscribes to the subject.
 */
public class RXEventBusUtils {
    private static final RXEventBusUtils INSTANCE = new RXEventBusUtils();
    /**
     * A PublishSubject hands an event only to the subscribers present when it is posted. Nothing
     * is replayed, so an event posted before a screen subscribes is lost to it.
     */
    private final PublishSubject<Object> subject = PublishSubject.create();

    public static RXEventBusUtils getInstance() {
        return INSTANCE;
    }

    public void postEvent(Object event) {
        // Subscribers run right away, on the poster's thread.
        subject.onNext(event);
    }

    public PublishSubject<Object> getSubject() {
        return subject;
    }
}
