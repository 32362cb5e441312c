package app.activity;

import flc.ast.bean.SendBean;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

// Maps a value by kind: a SendBean's creation time, or wraps it in an Rx source.
public final class SortKeyMapper implements Function {
    public final int kind;

    public SortKeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return ((SendBean) value).getCreateTime();
            case 1:
                return Flowable.just(value);
            case 2:
                return Maybe.just(value);
            default:
                return Observable.just(value);
        }
    }
}
