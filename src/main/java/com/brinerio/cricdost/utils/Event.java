/*
 * View models wrap each reply in a new Event. An observer that receives the same Event again, as
 * after a screen is recreated, gets null and does not act twice.
 */
package com.brinerio.cricdost.utils;

/**
 * A value that is handed out once: getContentIfNotHandled() returns it the first time and null after that;
 * peekContent() always returns it.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
