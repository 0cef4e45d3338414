/*
 * Exposes a Content value that callers can read and replace.
 */
package app.model;

import app.config.Content;

public interface ContentHolder {

	Content getContent();

	void setContent(Content content);

}
