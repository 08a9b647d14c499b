/*
 * Passes a book vocalizer's playing state to one of two owners, chosen by the classId given at
 * construction.
 */
package com.yandex.browser.speech.alice;

import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.tabs.books.BooksLibBridge;

public final class BookPlayingStateAdapter implements BooksLibBridge.VocalizerPlayingStateListener {

	public final int $r8$classId;
	public final Object this$0;

	public BookPlayingStateAdapter(Object owner, int classId) {
		this.$r8$classId = classId;
		this.this$0 = owner;
	}

	@Override
	public final void onStateChanged(boolean isPlaying) {
		Object obj = this.this$0;
		// Role 0 treats the owner as a SpotterController: a playing book blocks spotting, so the
		// flag is stored and the start conditions are checked again. Every other classId posts the
		// state to the owner as a SafeLiveData.
		switch (this.$r8$classId) {
			case 0:
				SpotterController spotterController = (SpotterController) obj;
				spotterController.mIsBookPlaying = isPlaying;
				spotterController.updateSpottingState();
				return;
			default:
				((SafeLiveData) obj).postValue(Boolean.valueOf(isPlaying));
				return;
		}
	}
}
