// Shrunk name of an item animator of jp.wasabeef recyclerview-animators; extends ScaleInAnimator.
package p.a.a.d;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

public class r_2 extends ScaleInAnimator {
}
