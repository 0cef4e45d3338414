/*
 * Declares a class with no fields or methods.
 */
package j.k.a.decoration;

public class EmptyDecoration {
}
