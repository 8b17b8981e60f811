// Stand-in for androidx.room:room-rxjava2 (RxRoom), written for this app.
// room-compiler only checks that this class exists before it accepts the io.reactivex return
// types of MovieDAO. For Maybe and Completable the generated DAO calls Maybe.fromCallable and
// Completable.fromCallable itself, so nothing here is called.
package androidx.room;

public class RxRoom {
    public RxRoom() {
    }
}
