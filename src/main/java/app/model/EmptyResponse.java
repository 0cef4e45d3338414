/*
 * Adds no fields to ResponseBase, so it carries only the base response fields.
 */
package app.model;

public class EmptyResponse extends ResponseBase {

}
