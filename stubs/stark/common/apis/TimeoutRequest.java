// Stand-in for the maker's unpublished framework (stark.common): a request with a timeout task posted on a
// handler; only the merged TaskRunnable reads it.
package stark.common.apis;

public class TimeoutRequest {

    public Object timeoutTask;
    public Object handler;
}
