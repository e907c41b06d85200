// Stand-in for XPopup's com.lxj.xpopup.animator.PopupAnimator (not served by Maven Central): the type a
// popup may give for its show/dismiss animation; the stand-in shows popups without one.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
