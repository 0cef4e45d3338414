/*
 * Delivers a Post through onUser, or an error message through onError.
 */
package app.search.callback;

public interface UserCallback{void onUser(app.model.Post post);void onError(String message);}
