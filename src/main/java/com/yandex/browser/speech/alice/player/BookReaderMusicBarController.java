/*
 * Book-reader variant of the small music bar that builds its MusicPlayerModel from the book player
 * controller and answers getPlaying from a stored flag. The public constructor creates the model
 * and passes it to the private constructor, which gives it to the superclass, keeps its own
 * reference and subscribes a forever-observer to the controller's isPlaying data. onDestroy undoes
 * the LiveData subscriptions first, then clears the playback state listener and destroys the
 * strategy.
 */
package com.yandex.browser.speech.alice.player;

import android.content.Context;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;

import com.yandex.alicekit.core.cloud2.BrickLifecycleController;
import com.yandex.alicekit.core.interfaces.Supplier;
import com.yandex.browser.tabs.books.AliceBookPlayerControllerImpl;
import com.yandex.div.DivPaddingModifier;
import com.yandex.music.view.MusicPlayerModel;
import com.yandex.music.view.SmallMusicBarController;
import com.yandex.music.view.SmallMusicTheme;

import javax.inject.Provider;

import ru.rustore.sdk.pushclient.app.n;

public final class BookReaderMusicBarController extends SmallMusicBarController {
    public final MusicPlayerModel model;
    /**
     * getPlaying returns this flag, and no code in this class writes to it.
     */
    public boolean playing;
    public final ForwardingLiveData$$ExternalSyntheticLambda0 playingObserver;

    public BookReaderMusicBarController(Context context, Supplier supplier, AliceBookPlayerControllerImpl aliceBookPlayerController, SmallMusicTheme smallMusicTheme, Provider providerImpl, DivPaddingModifier divPaddingModifier, n musicPlayerDescriptions, BrickLifecycleController brickLifecycleController) {
        this(new MusicPlayerModel(providerImpl, aliceBookPlayerController, divPaddingModifier, brickLifecycleController), supplier, aliceBookPlayerController, smallMusicTheme, musicPlayerDescriptions);
    }

    private BookReaderMusicBarController(MusicPlayerModel model, Supplier supplier, AliceBookPlayerControllerImpl aliceBookPlayerController, SmallMusicTheme smallMusicTheme, n musicPlayerDescriptions) {
        super(model, supplier, smallMusicTheme, musicPlayerDescriptions);
        this.model = model;
        this.playingObserver = new ForwardingLiveData$$ExternalSyntheticLambda0(this, 19);
        // observeForever has no lifecycle owner, so this observer stays registered until onDestroy
        // removes it explicitly.
        aliceBookPlayerController.isPlaying.observeForever(this.playingObserver);
    }

    @Override
    public final boolean getPlaying() {
        return this.playing;
    }

    @Override
    public final void onDestroy() {
        // The casts treat the model's logger as the book controller and its musicBarClickCallback
        // as the observer registered on bookData. The private constructor is only reached from the
        // public one, so the model always comes from MusicPlayerModel built with that controller.
        MusicPlayerModel musicPlayerModel = this.model;
        ((AliceBookPlayerControllerImpl) musicPlayerModel.logger).isPlaying.removeObserver(this.playingObserver);
        ((AliceBookPlayerControllerImpl) musicPlayerModel.logger).bookData
                .removeObserver((ForwardingLiveData$$ExternalSyntheticLambda0) musicPlayerModel.musicBarClickCallback);
        // The LiveData observers are removed before the listener and strategy are torn down, so
        // neither is called during teardown.
        setPlaybackStateListener(null);
        getStrategy().onDestroy();
    }
}
