package com.dalmenex.event;

/** Posted on EventBus when a screen changed data: 110 a code edited or deleted, 112 a code toggled (with its id), 119 a card edited. */
public class CommEvent {
    public final int type;
    public final int id;

    public CommEvent(int type) {
        this(type, 0);
    }

    public CommEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
