package app.worker;

import android.media.AudioTrack;

import events.Event;
import platform.Platform;

/**
 * Forwards AudioTrack stream events to the owner's delegate listeners with index -1; the delegate
 * must be a Dispatcher.
 */
public final class TrackEventCallback extends AudioTrack.StreamEventCallback {

    public final Platform owner;

    public TrackEventCallback(Platform owner) {
        super();
        this.owner = owner;
    }

    // 데이터 요청 시 리스너에 알림
    public final void onDataRequest(AudioTrack track, int sizeInFrames) {
        ((Dispatcher) this.owner.delegate).listeners.send(-1, new Event(15));
    }

    // 미디어 재생 완료 시 처리
    public final void onPresentationEnded(AudioTrack track) {
        ((Dispatcher) this.owner.delegate).listeners.send(-1, new Event(16));
    }

    // 트랙 해제 시 리스너에 알림
    public final void onTearDown(AudioTrack track) {
        ((Dispatcher) this.owner.delegate).listeners.send(-1,new Event(15));
    }
}
