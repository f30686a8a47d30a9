/*
 * Tests the default RxBus: an event passed to post reaches subscribers of toObservable for its
 * class, and only while they are subscribed.
 */
package com.zenvavia.common.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import rx.Subscription;

public class RxBusTest {

    @Test
    public void deliversPostedEventsOfTheTypeToCurrentSubscribers() {
        List<String> strings = new ArrayList<>();
        List<Integer> ints = new ArrayList<>();
        // This is posted before anyone subscribes, so it must not show up in strings; the bus does
        // not replay it to later subscribers.
        RxBus.getDefault().post("before");
        Subscription s = RxBus.getDefault().toObservable(String.class).subscribe(strings::add);
        Subscription i = RxBus.getDefault().toObservable(Integer.class).subscribe(ints::add);
        RxBus.getDefault().post("user_logout");
        RxBus.getDefault().post(7);
        // Anything posted after this, such as "after", must not reach strings, so strings ends
        // with one element.
        s.unsubscribe();
        RxBus.getDefault().post("after");
        i.unsubscribe();

        assertEquals(Collections.singletonList("user_logout"), strings);
        assertEquals(Collections.singletonList(7), ints);
    }
}
