// Stand-in for the maker's unpublished framework (stark.common): runs a job's doBackground() on RxJava's
// io scheduler and hands each value it emits to accept() on the main thread. As in RxJava 3, a null value
// is an error: it ends the job and reaches no accept().
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    private static final String TAG = "RxUtil";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A background job and what to do with its results on the main thread. */
    public interface Callback<T> {

        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        Schedulers.io().scheduleDirect(() -> {
            MainEmitter<T> emitter = new MainEmitter<>(callback);
            try {
                callback.doBackground(emitter);
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }

    /** Posts each value to the main thread; after an error or completion nothing more is posted. */
    private static final class MainEmitter<T> implements ObservableEmitter<T> {

        private final Callback<T> mCallback;
        private volatile boolean mDone;

        MainEmitter(Callback<T> callback) {
            mCallback = callback;
        }

        @Override
        public void onNext(T value) {
            if (value == null) {
                onError(new NullPointerException("onNext called with a null value."));
                return;
            }
            if (!mDone) MAIN.post(() -> mCallback.accept(value));
        }

        @Override
        public void onError(Throwable error) {
            if (mDone) return;
            mDone = true;
            Log.e(TAG, "background job failed", error);
        }

        @Override
        public void onComplete() {
            mDone = true;
        }

        @Override
        public void setDisposable(Disposable disposable) {
        }

        @Override
        public void setCancellable(Cancellable cancellable) {
        }

        @Override
        public boolean isDisposed() {
            return mDone;
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable error) {
            if (mDone) return false;
            onError(error);
            return true;
        }
    }
}
