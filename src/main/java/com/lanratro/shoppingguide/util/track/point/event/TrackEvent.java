/*
 * Mutable holder for one tracking event: the action, event name, page path, event type and a
 * Properties map of extra key-value pairs, each read and written through plain getters and setters
 * with no checks.
 */
package com.lanratro.shoppingguide.util.track.point.event;

import java.util.Properties;

/**
 * 埋点事件
 */
public class TrackEvent {
    private String action;
    private String eventName;
    private String pagePath;
    private String eventType;
    /**
     * Null until set.
     */
    private Properties properties;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
