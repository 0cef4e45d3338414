/*
 * Serializable record of one locally kept item's texts, link and timestamp, plus the Content that
 * owns it, which setContent and getContent expose through the ContentHolder contract.
 */
package app.model;

import java.io.Serializable;

import app.config.Content;

/**
 * Serializing an instance also writes owner, so a non-null owner must itself be Serializable or
 * writing fails with NotSerializableException.
 */
public class LocalItem implements Serializable, ContentHolder{

    public String body;
    public String title;
    public String subtitle;
    public String link;
    public String summary;
    /**
     * No constructor sets it, so it stays 0 until setTimestamp is called.
     */
    public long timestamp;
    public Content owner;

    @Override
    public void setContent(Content content) {
        this.owner = content;
    }

    public LocalItem() {

    }

    public LocalItem(String body) {
        this.body = body;
    }
    /**
     * Sets only the owner; every text field starts null.
     */
    public LocalItem(Content owner) {
        this.owner = owner;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public Content getContent() {
        return owner;
    }
}
