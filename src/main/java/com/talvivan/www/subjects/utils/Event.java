/*
 * Wraps a value so that the first getContentIfNotHandled call returns it and later calls return
 * null.
 */
package com.talvivan.www.subjects.utils;

public class Event<T> {
    T data;
    boolean hasBeenHandled = false;

    public Event(T data) {
        this.data = data;
    }

    /**
     * Does not reset the handled flag, so once the value has been consumed, a new value is
     * reachable only through peekContent.
     */
    public void setData(T data) {
        this.data = data;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return data;
        }
    }

    public T peekContent() {
        return data;
    }
}
