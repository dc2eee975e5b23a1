package com.renlalio.ocrtextrecognition.mvp.model.entity;

/**
 * Posted on EventBus to tell open screens what changed; the type says what (1 paid, 2 collection,
 * 3 user refreshed, 4 free uses changed).
 */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
