// Shrunk name of an item animator of jp.wasabeef recyclerview-animators; extends SlideInUpAnimator.
package p.a.a.d;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class o_2 extends SlideInUpAnimator {
}
