// Stand-in for chatkit (not served): the message content type marker; Image is an image
// message, getImageUrl() its image url.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType {
    interface Image extends MessageContentType {
        String getImageUrl();
    }
}
