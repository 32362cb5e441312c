// Stand-in for the maker's unpublished framework (stark.common): the answer of a request to the maker's
// back end: whether it succeeded, its message and its data.
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {

    void onResult(boolean success, String msg, T data);
}
