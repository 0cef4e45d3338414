/*
 * Delivers a paged result through onPost, or an error message otherwise.
 */
package app.search.callback;

public interface PostCallback<Post>{void onPost(app.model.PagedResult result);void onError(String message);}
