// Stand-in for the maker's unpublished framework (stark.common): the answer of a request to the maker's
// newer back end: its code, its message and its data.
package stark.common.basic.retrofit;

public interface INewReqRetCallback<T> {

    void onResult(int code, String msg, T data);
}
