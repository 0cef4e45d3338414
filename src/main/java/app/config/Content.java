package app.config;

import java.io.Serializable;

/**
 * The owner of a local item (LocalItem, ContentHolder); serialized with the item.
 */
public class Content implements Serializable {
}
