/*
 * Base animator listener with empty start, cancel and repeat handlers, so a subclass only has to
 * supply onAnimationEnd. Cancel and repeat are final, and start can be overridden.
 */
package com.lanbenia.calendar.brasil.ui;

import android.animation.Animator;

abstract class EmptyAnimatorListener implements Animator.AnimatorListener {
	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}
}
